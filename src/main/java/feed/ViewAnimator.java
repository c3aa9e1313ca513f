package feed;

import android.view.View;

/** Receives the view on each animation frame (ViewUpdateListener). */
interface ViewAnimator {
    void onUpdate(View view);
}
