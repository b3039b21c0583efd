/*
 * Builds looping tip animations for a view out of alpha and scale ObjectAnimators.
 * genAlphaAnimator and genScaleAnimator make the basic animators, and the private getAnimatorSet
 * helpers pair an alpha step with a scale step into reusable pulse steps. Each public start method
 * chains these steps with playSequentially. Its end listener logs the elapsed time and calls
 * dealPostDelayed, which one second later calls the same start method again by its type key. Each
 * animation therefore repeats for as long as its view keeps running posted actions.
 */
package com.huawei.audiodevicekit.uikit.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

/**
 * 动画帮助类
 *
 */
public class AnimHelper {
    private static final String TAG = "AnimHelper";

    /**
     * Type keys that dealPostDelayed switches on. Each one maps to one public start method, and an
     * unmatched key does nothing.
     */
    private static final String ROC_DOUBLE = "ROC_DOUBLE";

    private static final String ROC_ANC = "ROC_ANC";

    private static final String ROC_LONG_PRESS_ON_TOP = "ROC_LONG_PRESS_ON_TOP";
    private static final String ROC_LONG_PRESS_ON_BOTTOM = "ROC_LONG_PRESS_ON_BOTTOM";

    private static final String MERMAID_LIGHT_HOLD = "MERMAID_LIGHT_HOLD";
    private static final String MERMAID_LONG_HOLD_ON_TOP = "MERMAID_LONG_HOLD_ON_TOP";
    private static final String MERMAID_LONG_HOLD_ON_BOTTOM = "MERMAID_LONG_HOLD_ON_BOTTOM";

    // 1s 后按类型重新播放动画
    private static void dealPostDelayed(View view, String animType){
        // This postDelayed delay is the one-second gap between loops; the callback runs on the
        // view's UI thread.
        view.postDelayed(() -> {
            switch (animType){
                case ROC_DOUBLE:
                    AnimHelper.startRocDoubleClickAnim(view);
                    break;
                case ROC_ANC:
                    AnimHelper.startRocANCAnim(view);
                    break;
                case ROC_LONG_PRESS_ON_TOP:
                    AnimHelper.startRocLongPressAnimOnTopView(view);
                    break;
                case ROC_LONG_PRESS_ON_BOTTOM:
                    AnimHelper.startRocLongPressAnimOnBottomView(view);
                    break;
                case MERMAID_LIGHT_HOLD:
                    AnimHelper.startMermaidLightHoldAnim(view);
                    break;
                case MERMAID_LONG_HOLD_ON_TOP:
                    AnimHelper.startMermaidLongHoldAnimOnTopView(view);
                    break;
                case MERMAID_LONG_HOLD_ON_BOTTOM:
                    AnimHelper.startMermaidLongHoldAnimOnBottomView(view);
                    break;
                default:
                    break;
            }
        }, 1000L);
    }

    /**
     * Passes interpolator tag -1 unchanged to InterpolatorHelper.getInterpolatorByTag.
     */
    public static ObjectAnimator genAlphaAnimator(Object target,float start,float end,long duration){
        return genAlphaAnimator(target,start,end,duration,-1);
    }

    public static ObjectAnimator genAlphaAnimator(Object target,float start,float end,long duration,int interpolateType){
        // Animates the target's "alpha" property by name. Equal start and end values make a timed
        // hold that keeps its slot in a sequence, as the alphaHold steps below do.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha",start,end).setDuration(duration);
        animator.setInterpolator(InterpolatorHelper.getInterpolatorByTag(interpolateType));
        return animator;
    }

    public static AnimatorSet genScaleAnimator(Object target,float start,float end,long duration) {
        return genScaleAnimator(target,start,end,duration,-1);
    }

    /**
     * Scales X and Y over the same range and duration, so the view scales evenly. The interpolator
     * is set on the set, which applies it to both child animators.
     */
    public static AnimatorSet genScaleAnimator(Object target,float start,float end,long duration,int interpolateType){
        ObjectAnimator scaleAnimator1 = ObjectAnimator.ofFloat(target, "scaleX", start, end).setDuration(duration);
        ObjectAnimator scaleAnimator2 = ObjectAnimator.ofFloat(target, "scaleY", start, end).setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator1,scaleAnimator2);
        animatorSet.setInterpolator(InterpolatorHelper.getInterpolatorByTag(interpolateType));
        return animatorSet;
    }

    private static AnimatorSet getAnimatorSetZoomOutAndShowZero(View view){
        // 300 ms step: alpha 0.6 to 0.9 while the view shrinks from 1.0 to 0.8. Its end values
        // (alpha 0.9, scale 0.8) are the start values of the steps that follow it.
        ObjectAnimator alphaAnimator = genAlphaAnimator(view,0.6f,0.9f,300,3);
        AnimatorSet scaleSet = genScaleAnimator(view,1.0f,0.8f,300,3);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator,scaleSet);
        return animatorSet;
    }

    private static AnimatorSet getAnimatorSetZoomInAndHideOne(View view){
        // 200 ms step: alpha 0.9 to 0.6 while the view grows from 0.8 to 1.1, starting where the
        // previous step ends.
        ObjectAnimator alphaAnimator = genAlphaAnimator(view,0.9f,0.6f,200,3);
        AnimatorSet scaleSet = genScaleAnimator(view,0.8f,1.1f,200,3);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator,scaleSet);
        return animatorSet;
    }

    private static AnimatorSet getAnimatorSetZoomOutAndHide(View view){
        // 400 ms exit step: fades 0.6 to 0 while the scale drifts 1.1 to 1.15, continuing from the
        // end of ZoomInAndHideOne without a jump.
        ObjectAnimator alphaAnimator = genAlphaAnimator(view,0.6f,0.0f,400,3);
        AnimatorSet scaleSet = genScaleAnimator(view,1.1f,1.15f,400,3);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator,scaleSet);
        return animatorSet;
    }

    private static AnimatorSet getAnimatorSetZoomOutAndShowOne(View view){
        // 200 ms second press: it starts from scale 1.1 where ZoomInAndHideOne left off and
        // returns to alpha 0.9 and scale 0.8.
        ObjectAnimator alphaAnimator = genAlphaAnimator(view,0.6f,0.9f,200,3);
        AnimatorSet scaleSet = genScaleAnimator(view,1.1f,0.8f,200,3);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator,scaleSet);
        return animatorSet;
    }

    /**
     * 淡入并保持 500ms，缩放闪烁一次后放大淡出，结束后延迟重播
     */
    public static void startMermaidLightHoldAnim(View view) {

        ObjectAnimator fadeIn = genAlphaAnimator(view,0.0f, 0.6f, 300,5);
        ObjectAnimator alphaHold = genAlphaAnimator(view,0.6f, 0.6f, 500);

        AnimatorSet zoomOutAndShowZero = getAnimatorSetZoomOutAndShowZero(view);
        AnimatorSet zoomInAndHideOne = getAnimatorSetZoomInAndHideOne(view);
        AnimatorSet zoomOutAndHide = getAnimatorSetZoomOutAndHide(view);
        AnimatorSet animatorSet = new AnimatorSet();
        // One loop lasts 300 + 500 + 300 + 200 + 400 = 1700 ms, then a 1000 ms gap before the
        // replay, giving a cycle of about 2.7 s.
        animatorSet.playSequentially(fadeIn, alphaHold,zoomOutAndShowZero, zoomInAndHideOne, zoomOutAndHide);

        // Captured by the listener, so the log shows the measured run time to compare with the
        // 1700 ms sum.
        long start = System.currentTimeMillis();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long end = System.currentTimeMillis();
                Log.d(TAG, "durationTime = " + (end - start));
                dealPostDelayed(view,MERMAID_LIGHT_HOLD);
            }
        });

        animatorSet.start();
    }

    /**
     * 淡入后缩小，保持 2.5s，松开时放大淡出，结束后延迟重播
     */
    public static void startMermaidLongHoldAnimOnBottomView(View view) {
        final long ALPHA_HOLD_TIME = 2500;
        final long ALPHA_CLOSE_TIME = 200;
        final long scaleHoldTime = 2500;
        final long scaleCloseTime = 200;

        // The hold keeps alpha 0.9 and scale 0.8, exactly where zoomOutAndShowZero ends, so the
        // view stays still for 2.5 s.
        AnimatorSet scaleHoldSet = genScaleAnimator(view, 0.8f, 0.8f, scaleHoldTime);
        AnimatorSet holdSet = new AnimatorSet();
        holdSet.playTogether(genAlphaAnimator(view, 0.9f, 0.9f, ALPHA_HOLD_TIME), scaleHoldSet);

        // The close step uses tag 0 and returns the scale to 1.0 while fading out, so the next
        // loop starts from full size.
        ObjectAnimator alphaClose = genAlphaAnimator(view, 0.9f, 0.0f, ALPHA_CLOSE_TIME, 0);
        AnimatorSet scaleCloseSet = genScaleAnimator(view, 0.8f, 1.0f, scaleCloseTime, 0);
        AnimatorSet closeSet = new AnimatorSet();
        closeSet.playTogether(alphaClose, scaleCloseSet);


        ObjectAnimator fadeIn = genAlphaAnimator(view,0.0f, 0.6f, 600,1);
        ObjectAnimator alphaHold = genAlphaAnimator(view,0.6f, 0.6f, 400);

        AnimatorSet zoomOutAndShowZero = getAnimatorSetZoomOutAndShowZero(view);

        AnimatorSet animatorSet = new AnimatorSet();
        // The loop runs 600 + 400 + 300 + 2500 + 200 = 4000 ms before the one-second replay gap.
        animatorSet.playSequentially(fadeIn, alphaHold,zoomOutAndShowZero, holdSet, closeSet);

        final long start = System.currentTimeMillis();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long end = System.currentTimeMillis();
                Log.d(TAG, "durationTime = " + (end - start));

                dealPostDelayed(view,MERMAID_LONG_HOLD_ON_BOTTOM);
            }
        });

        animatorSet.start();
    }


    /**
     * 淡入并保持 500ms，缩放闪烁一次后放大淡出，结束后延迟重播
     */
    public static void startRocANCAnim(View view) {
        ObjectAnimator fadeIn = genAlphaAnimator(view,0.0f, 0.6f, 300,5);
        ObjectAnimator alphaHold = genAlphaAnimator(view,0.6f, 0.6f, 500);

        AnimatorSet zoomOutAndShowZero = getAnimatorSetZoomOutAndShowZero(view);
        AnimatorSet zoomInAndHideOne = getAnimatorSetZoomInAndHideOne(view);
        AnimatorSet zoomOutAndHide = getAnimatorSetZoomOutAndHide(view);
        AnimatorSet animatorSet = new AnimatorSet();
        // Same steps and timing as startMermaidLightHoldAnim (1700 ms); only the replay key
        // differs.
        animatorSet.playSequentially(fadeIn, alphaHold,zoomOutAndShowZero, zoomInAndHideOne, zoomOutAndHide);


        long start = System.currentTimeMillis();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long end = System.currentTimeMillis();
                Log.d(TAG, "durationTime = " + (end - start));
                dealPostDelayed(view,ROC_ANC);
            }
        });

        animatorSet.start();
    }

    /**
     * 淡入并保持 500ms，连续两次缩放闪烁后放大淡出，结束后延迟重播
     */
    public static void startRocDoubleClickAnim(View view) {

        AnimatorSet zoomOutAndShowZero = getAnimatorSetZoomOutAndShowZero(view);
        AnimatorSet zoomInAndHideOne = getAnimatorSetZoomInAndHideOne(view);
        AnimatorSet zoomOutAndShowOne = getAnimatorSetZoomOutAndShowOne(view);
        // A second instance is built because one Animator can take only one place in an
        // AnimatorSet sequence.
        AnimatorSet secondZoomInAndHideOne = getAnimatorSetZoomInAndHideOne(view);
        AnimatorSet zoomOutAndHide = getAnimatorSetZoomOutAndHide(view);

        ObjectAnimator fadeIn = genAlphaAnimator(view,0.0f, 0.6f, 300,5);
        // Start and end values are equal, so tag 3 does not change what the hold shows.
        ObjectAnimator alphaHold = genAlphaAnimator(view,0.6f, 0.6f, 500,3);

        AnimatorSet animatorSet = new AnimatorSet();
        // Two press pulses make the loop 300 + 500 + 300 + 200 + 200 + 200 + 400 = 2100 ms.
        animatorSet.playSequentially(fadeIn,alphaHold,zoomOutAndShowZero,zoomInAndHideOne,zoomOutAndShowOne,secondZoomInAndHideOne,zoomOutAndHide);

        long start = System.currentTimeMillis();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long end = System.currentTimeMillis();
                Log.d(TAG, "durationTime = " + (end - start));
                dealPostDelayed(view,ROC_DOUBLE);
            }
        });

        animatorSet.start();
    }

    /**
     * 淡入后缩小，保持 2.5s，松开时放大淡出，结束后延迟重播
     */
    public static void startRocLongPressAnimOnBottomView(View view) {
        final long ALPHA_HOLD_TIME = 2500;
        final long ALPHA_CLOSE_TIME = 200;
        final long scaleHoldTime = 2500;
        final long scaleCloseTime = 200;

        ObjectAnimator animator = genAlphaAnimator(view, 0.9f, 0.9f, ALPHA_HOLD_TIME);
        AnimatorSet scaleHoldSet = genScaleAnimator(view, 0.8f, 0.8f, scaleHoldTime);

        AnimatorSet holdSet = new AnimatorSet();
        holdSet.playTogether(animator, scaleHoldSet);

        ObjectAnimator alphaClose = genAlphaAnimator(view, 0.9f, 0.0f, ALPHA_CLOSE_TIME, 0);
        AnimatorSet scaleCloseSet = genScaleAnimator(view, 0.8f, 1.0f, scaleCloseTime, 0);
        AnimatorSet closeSet = new AnimatorSet();
        closeSet.playTogether(alphaClose, scaleCloseSet);


        ObjectAnimator fadeIn = genAlphaAnimator(view,0.0f, 0.6f, 600,1);
        ObjectAnimator alphaHold = genAlphaAnimator(view,0.6f, 0.6f, 400);

        AnimatorSet zoomOutAndShowZero = getAnimatorSetZoomOutAndShowZero(view);

        AnimatorSet animatorSet = new AnimatorSet();
        // Same steps and timing as startMermaidLongHoldAnimOnBottomView: 4000 ms per loop.
        animatorSet.playSequentially(fadeIn, alphaHold,zoomOutAndShowZero, holdSet, closeSet);


        final long start = System.currentTimeMillis();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long end = System.currentTimeMillis();
                Log.d(TAG, "durationTime = " + (end - start));
                dealPostDelayed(view,ROC_LONG_PRESS_ON_BOTTOM);
            }
        });

        animatorSet.start();
    }

    /**
     * 隐藏状态下缩小 1.2s，随后淡入并放大扩散 2.5s，再淡出缩回，结束后延迟重播
     */
    public static void startRocLongPressAnimOnTopView(View view) {
        final long ALPHA_HOLD_TIME = 1200;

        // The view stays invisible at alpha 0 while it shrinks from 1.0 to 0.8 over 1.2 s, so the
        // expansion starts from the same size the bottom view presses to.
        ObjectAnimator animator = genAlphaAnimator(view, 0.0f, 0.0f, ALPHA_HOLD_TIME);
        AnimatorSet scaleHoldSet = genScaleAnimator(view, 1.0f, 0.8f, ALPHA_HOLD_TIME);

        AnimatorSet holdSet = new AnimatorSet();
        holdSet.playTogether(animator, scaleHoldSet);


        ObjectAnimator fadeIn = genAlphaAnimator(view,0.0f, 0.3f, 100,3);
        // The expansion starts only after the 100 ms fade-in has reached alpha 0.3, because the
        // set plays its steps in sequence.
        AnimatorSet expandSet = genScaleAnimator(view, 0.8f, 1.6f, 2500, 3);

        ObjectAnimator alphaClose = genAlphaAnimator(view, 0.3f, 0.0f, 100, 0);
        // The alpha reaches 0 after 100 ms while the shrink runs for 200 ms, so the last half of
        // the shrink is invisible.
        AnimatorSet shrinkSet = genScaleAnimator(view, 1.6f, 0.8f, 200, 0);

        AnimatorSet closeSet = new AnimatorSet();
        closeSet.playTogether(alphaClose, shrinkSet);


        AnimatorSet animatorSet = new AnimatorSet();
        // 1200 + 100 + 2500 + 200 = 4000 ms, the same length as the bottom-view loops, so a top
        // and bottom pair started together replay in step.
        animatorSet.playSequentially(holdSet, fadeIn, expandSet, closeSet);


        final long start = System.currentTimeMillis();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long end = System.currentTimeMillis();
                Log.d(TAG, "durationTime = " + (end - start));
                dealPostDelayed(view, ROC_LONG_PRESS_ON_TOP);
            }
        });

        animatorSet.start();
    }

    /**
     * 隐藏状态下缩小 1.2s，随后淡入并放大扩散 2.5s，再淡出缩回，结束后延迟重播
     */
    public static void startMermaidLongHoldAnimOnTopView(View view) {
        final long ALPHA_HOLD_TIME = 1200;

        ObjectAnimator animator = genAlphaAnimator(view, 0.0f, 0.0f, ALPHA_HOLD_TIME);
        AnimatorSet scaleHoldSet = genScaleAnimator(view, 1.0f, 0.8f, ALPHA_HOLD_TIME);

        AnimatorSet holdSet = new AnimatorSet();
        holdSet.playTogether(animator, scaleHoldSet);


        ObjectAnimator fadeIn = genAlphaAnimator(view,0.0f, 0.3f, 100,3);
        AnimatorSet expandSet = genScaleAnimator(view, 0.8f, 1.6f, 2500, 3);

        ObjectAnimator alphaClose = genAlphaAnimator(view, 0.3f, 0.0f, 100, 0);
        AnimatorSet shrinkSet = genScaleAnimator(view, 1.6f, 0.8f, 200, 0);

        AnimatorSet closeSet = new AnimatorSet();
        closeSet.playTogether(alphaClose, shrinkSet);


        AnimatorSet animatorSet = new AnimatorSet();
        // Same steps and timing as startRocLongPressAnimOnTopView; only the replay key differs.
        animatorSet.playSequentially(holdSet, fadeIn, expandSet, closeSet);


        final long start = System.currentTimeMillis();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                long end = System.currentTimeMillis();
                Log.d(TAG, "durationTime = " + (end - start));

                dealPostDelayed(view,MERMAID_LONG_HOLD_ON_TOP);


            }
        });

        animatorSet.start();
    }





}
