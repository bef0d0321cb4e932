// Stand-in for Carbon's animated visibility change: a plain alpha fade shared by the widgets here.
package carbon.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

final class VisibilityAnimator {
    private VisibilityAnimator() {
    }

    // Showing makes the view visible at once and fades it in; hiding fades it out and then applies
    // the new visibility. A newer call on the same view cancels the running one.
    static Animator animate(final View view, final int visibility) {
        final boolean show = visibility == View.VISIBLE;
        if (show) {
            if (view.getVisibility() != View.VISIBLE) view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, show ? 1 : 0);
        animator.setDuration(200);
        animator.setAutoCancel(true);
        if (!show) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (canceled) return;
                    view.setVisibility(visibility);
                    view.setAlpha(1);
                }
            });
        }
        animator.start();
        return animator;
    }
}
