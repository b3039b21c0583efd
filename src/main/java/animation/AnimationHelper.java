package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

/**
 * Opens a page out of the card that was tapped, and closes it back into that card. On enter the
 * page grows from the card's screen bounds to its full size while the card picture fades out and
 * the content fades in; on exit the same runs backwards and the end listener is told when it is
 * done.
 */
public class AnimationHelper {
    private static final long DURATION_MS = 350L;

    private final Rect sourceBounds;
    private final ViewGroup rootView;
    private View contentLayout;
    private View clickCardLayout;
    private View clickCardContainer;
    private AnimationEndListener animationEndListener;
    private ValueAnimator runningAnimator;

    /**
     * Hears that the exit animation has finished.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    public AnimationHelper(Rect sourceBounds, ViewGroup rootView) {
        this.sourceBounds = new Rect(sourceBounds);
        this.rootView = rootView;
    }

    public void setContentLayout(View contentLayout) {
        this.contentLayout = contentLayout;
    }

    public void setClickCardLayout(View clickCardLayout) {
        this.clickCardLayout = clickCardLayout;
    }

    public void setClickCardContainer(View clickCardContainer) {
        this.clickCardContainer = clickCardContainer;
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * Grows the page out of the card. Runs once the page has been laid out.
     */
    public void startEnterAnimation() {
        rootView.post(() -> {
            rootView.setVisibility(View.VISIBLE);
            setVisible(clickCardLayout, true);
            run(0f, 1f, null);
        });
    }

    /**
     * Shrinks the page back into the card, then tells the end listener.
     */
    public void exitAnimation() {
        setVisible(clickCardLayout, true);
        run(1f, 0f, () -> {
            if (animationEndListener != null) {
                animationEndListener.onAnimationEnd();
            }
        });
    }

    private void run(float from, float to, Runnable onEnd) {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new PathInterpolator(0.2f, 0f, 0.2f, 1f));
        animator.addUpdateListener(animation -> apply((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimator = null;
                if (to >= 1f) {
                    setVisible(clickCardLayout, false);
                }
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        runningAnimator = animator;
        apply(from);
        animator.start();
    }

    /**
     * Places the page between the card bounds (fraction 0) and its full size (fraction 1).
     */
    private void apply(float fraction) {
        int width = rootView.getWidth();
        int height = rootView.getHeight();
        if (width <= 0 || height <= 0 || sourceBounds.isEmpty()) {
            return;
        }
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        float startScaleX = (float) sourceBounds.width() / width;
        float startScaleY = (float) sourceBounds.height() / height;
        float startX = sourceBounds.left - location[0];
        float startY = sourceBounds.top - location[1];
        rootView.setPivotX(0f);
        rootView.setPivotY(0f);
        rootView.setScaleX(startScaleX + (1f - startScaleX) * fraction);
        rootView.setScaleY(startScaleY + (1f - startScaleY) * fraction);
        rootView.setTranslationX(startX * (1f - fraction));
        rootView.setTranslationY(startY * (1f - fraction));
        if (contentLayout != null) {
            contentLayout.setAlpha(fraction);
        }
        if (clickCardContainer != null) {
            clickCardContainer.setAlpha(1f - fraction);
        }
    }

    private static void setVisible(View view, boolean isVisible) {
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
