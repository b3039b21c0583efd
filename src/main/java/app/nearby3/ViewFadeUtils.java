/*
 * Changes a view's visibility at once and plays an alpha animation alongside it: 0 to 1 for
 * VISIBLE, 1 to 0 for GONE or INVISIBLE, and 0 to 0 for any other value.
 */
package app.nearby3;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewFadeUtils {

    private static void fadeView(final View view,long duration, float currentAlpha, float targetValue) {
        AlphaAnimation aa = new AlphaAnimation(currentAlpha, targetValue);

        aa.setDuration(duration);
        // Fill-after holds the end alpha until onAnimationEnd clears the animation from the view.
        aa.setFillAfter(true);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {


            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                // Detaches the finished animation from the view.
                view.clearAnimation();
            }
        });
        view.setAnimation(aa);
        aa.start();

    }

    /**
     * The duration is passed straight to AlphaAnimation, in milliseconds.
     */
    public static void setVisibilityWithFade(View view,int visibility, long duration) {
        float currentAlpha;
        float targetValue;
        if (visibility == View.VISIBLE) {
            view.setVisibility(visibility);
            currentAlpha = 0.0f;
            targetValue = 1.0f;

        } else if (visibility == View.GONE) {

            view.setVisibility(visibility);
            currentAlpha = 1.0f;
            targetValue = 0.0f;

        } else if (visibility == View.INVISIBLE) {
            view.setVisibility(visibility);
            currentAlpha = 1.0f;
            targetValue = 0.0f;

        } else {
            view.setVisibility(visibility);
            currentAlpha = 0.0f;
            targetValue = 0.0f;
        }

        fadeView(view,duration, currentAlpha, targetValue);
    }
}
