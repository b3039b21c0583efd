/*
 * Draws a filled circle with a blurred rim and animates the view's own scale and alpha through
 * chains of AnimationBean steps. setAnimation turns a bean into an AnimatorSet through
 * getAnimatorSet, then either plays it at once or holds it as the action or color set, which
 * start() plays later. When a set ends and the view is not stopped, its listener builds and plays
 * the bean's next step, so a chain runs until a bean has no next step or stopAnimation raises the
 * stop flag. Every set that is built is kept in animatorSetList so stopAnimation can end them all.
 */
package com.huawei.audiodevicekit.uikit.widget.circleanimation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Animation
 * View that draws a blurred circle and runs chained scale and alpha animations.
 *
 */
public class CircleAnimation extends View {
    private static final String TAG = "CircleAnimation";

    private Rect bounds;

    /**
     * Starts true, so chained steps do not advance until start() clears it; start() is the only
     * place that sets it false.
     */
    protected boolean isStopFlag = true;

    /**
     * Holds every set built by setAnimation plus the held sets that start() re-adds; stopAnimation
     * empties it.
     */
    protected List<AnimatorSet> animatorSetList = new ArrayList<>();

    protected AnimatorSet actionAnimatorSet;

    protected AnimatorSet colorAnimatorSet;

    private int circleColor;

    private Paint mPaint;

    /**
     * Blur radius in pixels; onDraw also shrinks the circle by this amount so the outer halo stays
     * inside the view.
     */
    private int radio = 11;

    /**
     * CircleAnimation
     *
     * @param context context
     * @param attrs attrs
     */
    public CircleAnimation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    /**
     * CircleAnimation
     *
     * @param context context
     */
    public CircleAnimation(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        mPaint = new Paint();
        // SOLID keeps the inside of the shape solid and blurs only outside its edge.
        mPaint.setMaskFilter(new BlurMaskFilter(radio, BlurMaskFilter.Blur.SOLID));
        bounds = new Rect();
    }

    /**
     * getAnimatorSet
     *
     * @param animationBean AnimationBean
     * @return AnimatorSet
     */
    protected AnimatorSet getAnimatorSet(final AnimationBean animationBean) {
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator scaleX = null;
        ObjectAnimator scaleY = null;
        // A value of -1 in the start or end value skips that property, so a bean with -1 in both
        // pairs yields a set with no child animators.
        if (animationBean.getStartScale() != -1 && animationBean.getEndScale() != -1) {
            scaleX = ObjectAnimator.ofFloat(this, "scaleX",
                    animationBean.getStartScale(),
                    animationBean.getEndScale());
            scaleY = ObjectAnimator.ofFloat(this, "scaleY",
                    animationBean.getStartScale(),
                    animationBean.getEndScale());
            animatorList.add(scaleX);
            animatorList.add(scaleY);
        }
        ObjectAnimator alpha = null;
        if (animationBean.getStartAlpha() != -1 && animationBean.getEndAlpha() != -1) {
            alpha = ObjectAnimator.ofFloat(this, "alpha",
                    animationBean.getStartAlpha(),
                    animationBean.getEndAlpha());
            animatorList.add(alpha);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Scale and alpha run in parallel, and setDuration on the set gives every child the bean's
        // duration.
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(animationBean.getDuration());
        // Cubic Bézier ease-in-out with control points (0.33, 0) and (0.67, 1).
        animatorSet.setInterpolator(new PathInterpolator(0.33f, 0f, 0.67f, 1.0f));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // stopAnimation raises the stop flag before calling end(), which also fires this
                // callback, so ending a set neither starts its successor nor adds to the list
                // while that list is being iterated.
                if (!isStopFlag && animationBean.getNextAnimation() != null) {
                    // Both flags are false, so the next step starts at once and is added to the
                    // list.
                    setAnimation(animationBean.getNextAnimation(), false, false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animatorSet;
    }

    /**
     * isStopFlag
     *
     * @return true: Animation stopped with no animation playing
     */
    public boolean isStopFlag() {
        return isStopFlag;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setAntiAlias(true); // The anti-aliasing
        canvas.drawColor(Color.TRANSPARENT);
        getDrawingRect(bounds);
        int viewHeight = bounds.height();
        int viewWidth = bounds.width();
        int r;
        // Uses the shorter side. For example, a 100×60 view gives r = 30 and a drawn radius of 30
        // − 11 = 19.
        if (viewHeight > viewWidth) {
            r = viewWidth / 2;
        } else {
            r = viewHeight / 2;
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(circleColor);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), r - radio, mPaint);
    }

    /**
     * setAnimation
     *
     * @param animationBean animationBean
     * @param isAction whether to keep the set as the action animation
     * @param isColor whether to keep the set as the color animation
     */
    public void setAnimation(AnimationBean animationBean, boolean isAction, boolean isColor) {
        AnimatorSet animatorSet = getAnimatorSet(animationBean);
        // isAction wins if both flags are true; a held set is not started here but by start().
        if (isAction) {
            actionAnimatorSet = animatorSet;
        } else if (isColor) {
            colorAnimatorSet = animatorSet;
        } else {
            animatorSet.start();
        }
        // Held sets are listed too, so stopAnimation can end them even before start() runs.
        animatorSetList.add(animatorSet);
    }

    /**
     * setCircleColor
     *
     * @param color ARGB
     */
    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    /**
     * start
     *
     */
    public void start() {
        isStopFlag = false;
        // The contains checks stop start() from listing a held set twice, and they re-list it
        // after stopAnimation has cleared the list; calling start() again restarts the set.
        if (actionAnimatorSet != null) {
            if (!animatorSetList.contains(actionAnimatorSet)) {
                animatorSetList.add(actionAnimatorSet);
            }
            actionAnimatorSet.start();
        }
        if (colorAnimatorSet != null) {
            if (!animatorSetList.contains(colorAnimatorSet)) {
                animatorSetList.add(colorAnimatorSet);
            }
            colorAnimatorSet.start();
        }
    }

    /**
     * stopAnimation
     */
    public void stopAnimation() {
        // end() jumps each listed set to its final values. The list is cleared even when already
        // stopped, but the held sets stay referenced so start() can replay them.
        if (!isStopFlag) {
            isStopFlag = true;
            for (AnimatorSet animatorSet : animatorSetList) {
                animatorSet.end();
            }
        }
        animatorSetList.clear();
    }
}
