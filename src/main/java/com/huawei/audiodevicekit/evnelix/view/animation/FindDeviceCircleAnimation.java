/*
 * Routes animator sets built from AnimationBean objects into one of three kinds of slot and winds
 * the running ones down. The slots are default, added-default, or current action/color.
 * setAnimation records every set in the inherited animatorSetList, but starts only the non-default
 * ones, which it keeps as the current action or color set. stopAnimation either eases those
 * current sets back to 0 over a given duration or ends every recorded set at once.
 */
package com.huawei.audiodevicekit.evnelix.view.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.huawei.audiodevicekit.uikit.widget.circleanimation.AnimationBean;
import com.huawei.audiodevicekit.uikit.widget.circleanimation.CircleAnimation;

/**
 * 自定义特定动画实现
 */
public class FindDeviceCircleAnimation extends CircleAnimation {
    private static final String TAG = "FindDeviceCircleAnimation";

    private AnimatorSet curColorAnimatorSet;

    private AnimatorSet curActionAnimatorSet;

    public FindDeviceCircleAnimation(Context context) {
        super(context);
    }

    public FindDeviceCircleAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For each ObjectAnimator child: cancel it, take the property's present value as the new
     * start, then animate to 0 over delayTime, so the fall-back begins where the motion stopped
     * instead of jumping. Children that are not ObjectAnimator are left running.
     */
    private void stopChildAnimation(long delayTime, AnimatorSet animatorSet) {
        for (Animator childAnimations : animatorSet.getChildAnimations()) {
            if (childAnimations instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) childAnimations;
                objectAnimator.cancel();
                objectAnimator.setupStartValues();
                objectAnimator.setDuration(delayTime);
                objectAnimator.setFloatValues(0F);
                objectAnimator.start();
            }
        }
    }

    /**
     * isDefault wins over isAddDefault when both are true. Neither default branch starts the set.
     * Only the third branch starts it, and every set, started or not, is appended to
     * animatorSetList.
     */
    @Override
    public void setAnimation(AnimationBean animationBean, boolean isDefault,
                             boolean isAddDefault) {
        AnimatorSet set = getAnimatorSet(animationBean);
        if (isDefault) {
            actionAnimatorSet = set;
        } else if (isAddDefault) {
            colorAnimatorSet = set;
        } else {
            if (animationBean.isAction()) {
                curActionAnimatorSet = set;
            } else {
                curColorAnimatorSet = set;
            }
            set.start();
        }
        animatorSetList.add(set);
    }

    /**
     * 停止当前动画
     * @param delayTime 动画回落时长，不大于0时立即结束全部动画
     */
    public void stopAnimation(long delayTime) {
        // Positive delay: only a current set that is still running gets the eased stop. The list
        // is then emptied without ending the other recorded sets.
        if (delayTime > 0) {
            if (curActionAnimatorSet != null && curActionAnimatorSet.isRunning()) {
                stopChildAnimation(delayTime, curActionAnimatorSet);
            }
            if (curColorAnimatorSet != null && curColorAnimatorSet.isRunning()) {
                stopChildAnimation(delayTime, curColorAnimatorSet);
            }
            animatorSetList.clear();
        } else {
            // The flag is raised before any set is ended, and then every recorded set is ended at
            // once.
            isStopFlag = true;
            for (AnimatorSet set : animatorSetList) {
                set.end();
            }
            animatorSetList.clear();
        }
    }
}
