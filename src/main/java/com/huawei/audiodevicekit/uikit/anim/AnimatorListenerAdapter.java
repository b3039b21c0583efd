/*
 * Logs animation lifecycle events: start records the wall-clock time, and end logs the
 * milliseconds elapsed since that start. Cancel and repeat only log the animator, and subclasses
 * can override single callbacks.
 */
package com.huawei.audiodevicekit.uikit.anim;

import android.animation.Animator;
import android.util.Log;

/**
 * Animator Adapter
 *
 */
public class AnimatorListenerAdapter implements Animator.AnimatorListener {
    private static final String TAG = AnimatorListenerAdapter.class.getSimpleName();

    /**
     * Wall-clock start time in milliseconds. It stays 0 until onAnimationStart runs, so an end
     * without a start logs the full current time.
     */
    private long startTime = 0L;

    @Override
    public void onAnimationStart(Animator animator) {
        startTime = System.currentTimeMillis();
        Log.d(TAG, "onAnimationStart startTime = " + startTime);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        long durationTime = System.currentTimeMillis() - startTime;
        Log.d(TAG, "onAnimationEnd durationTime = " + durationTime);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Log.d(TAG, "onAnimationCancel animation = " + animator);

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Log.d(TAG, "onAnimationRepeat animation = " + animator);

    }
}
