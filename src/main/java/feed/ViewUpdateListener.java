/*
 * Adapts a platform ValueAnimator's per-frame update callback to an androidx
 * ViewPropertyAnimatorUpdateListener. On each frame it passes the view stored at construction
 * instead of the animator.
 */
package feed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ViewPropertyAnimatorCompat owner;
    final ViewPropertyAnimatorUpdateListener target;
    final View view;

    ViewUpdateListener(ViewPropertyAnimatorCompat animatorCompat, ViewPropertyAnimatorUpdateListener updateListener, View view) {
        this.owner = animatorCompat;
        this.target = updateListener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.target.onAnimationUpdate(this.view);
    }
}
