/*
 * Shows one ImageView above the layout's vertical centre and cycles it through a list of
 * drawables. Becoming visible resets to the first entry, and every three seconds after that a
 * switch fades the image out, swaps the resource and fades it back in; hiding cancels the pending
 * switch. Switching only runs when the list holds more than one entry.
 */
package com.huawei.smartaudio.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.audiodevicekit.utils.LogUtils;

import display.DisplayUtils2;

public class HwEmptyDeviceLayout extends RelativeLayout {
    private ImageView imageView;
    private Runnable switchRunnable;
    private int[] imageResIds = new int[] {
        2131689561
    };
    private int imageIndex = 0;
    private static final long SWITCH_DURATION_MS = 3000;
    private static final long ANIM_DURATION_MS = 300;
    private static final float DEFAULT_ADJUST_DP = 80.0f;

    public HwEmptyDeviceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One shared instance, so removeCallbacks can find and drop the posted switch.
        switchRunnable = () -> onSwitchTimeout();
        inflate(context, 2131558887, this);
        initViews();
    }

    private void initViews() {
        imageView = findViewById(2131362804);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustImagePosition());
        updateImage();
    }

    private void adjustImagePosition() {
        int parentHeight = getHeight();
        // With a parent 1000 px tall, 80 dp converting to 240 px and an image 200 px tall, the
        // result is 500 - 240 - 100 = 160, so the image centre sits 80 dp above the parent centre.
        float newImageY = parentHeight / 2.0f
            - DisplayUtils2.dpToPx(getContext(), DEFAULT_ADJUST_DP) - imageView.getHeight() / 2.0f;
        imageView.setY(newImageY);
    }

    private void onSwitchTimeout() {
        fadeImage(true);
        scheduleNextSwitch();
    }

    private void updateImageAlpha(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            imageView.setAlpha((float) animatedValue);
        }
    }

    private void fadeImage(final boolean fadeIn) {
        // A true run animates alpha from 1 to 0, and when it ends it swaps the image and starts a
        // false run from 0 to 1, so one switch takes two 300 ms fades.
        ValueAnimator animator = ValueAnimator.ofFloat(fadeIn ? 1.0f : 0.0f, fadeIn ? 0.0f : 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(ANIM_DURATION_MS);
        animator.addUpdateListener(animation -> updateImageAlpha(animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (fadeIn) {
                    updateImage();
                    fadeImage(false);
                }
            }
        });
        animator.start();
    }

    private void updateImage() {
        LogUtils.i("HwEmptyDeviceLayout", "updateImage mBitmapIndex = %s", imageIndex);
        imageView.setImageResource(imageResIds[imageIndex]);
        imageIndex = (imageIndex + 1) % imageResIds.length;
    }

    private void scheduleNextSwitch() {
        if (imageResIds.length > 1) {
            // Removing first keeps at most one switch pending when visibility is set to VISIBLE
            // repeatedly.
            removeCallbacks(switchRunnable);
            postDelayed(switchRunnable, SWITCH_DURATION_MS);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            imageIndex = 0;
            updateImage();
            scheduleNextSwitch();
        } else {
            removeCallbacks(switchRunnable);
        }
    }
}
