package feed;

import android.animation.ValueAnimator;
import android.view.View;

class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimationHost owner;
    final ViewAnimator target;
    final View view;

    ViewUpdateListener(AnimationHost animationHost, ViewAnimator viewAnimator, View view) {
        this.owner = animationHost;
        this.target = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Runs on every animation frame and passes the stored view to the target. The animator
        // itself is not passed.
        this.target.onUpdate(this.view);
    }
}
