package com.huawei.audiodevicekit.uikit.widget.circleanimation;

/**
 * AnimationBean is an animation description
 *
 */
public class AnimationBean {
    /**
     * True unless setAction(false) is called; getAnimatorSet in CircleAnimation does not read this
     * flag.
     */
    private boolean isAction = true;

    /**
     * A start or end scale of -1 leaves scaleX and scaleY out of the animator set built from this
     * bean.
     */
    private float startScale;

    private float endScale;

    /**
     * A start or end alpha of -1 leaves alpha out of the animator set, in the same way as scale.
     */
    private float startAlpha;

    private float endAlpha;

    private long duration;

    /**
     * When a set built from this bean ends while the view is not stopped, CircleAnimation builds
     * and starts this next bean. Linking back to an earlier bean repeats the chain until
     * stopAnimation.
     */
    private AnimationBean nextAnimation;

    /**
     * AnimationBean
     *
     * @param startScale scale
     * @param endScale scale
     * @param startAlpha Transparency
     * @param endAlpha Transparency
     * @param duration time
     */
    public AnimationBean(float startScale, float endScale, float startAlpha, float endAlpha, long duration) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.duration = duration;
    }

    /**
     * getDuration
     *
     * @return duration
     */
    public long getDuration() {
        return duration;
    }

    /**
     * getEndAlpha
     *
     * @return Transparency
     */
    public float getEndAlpha() {
        return endAlpha;
    }

    /**
     * getEndScale
     *
     * @return scale
     */
    public float getEndScale() {
        return endScale;
    }

    /**
     * getNextAnimation
     *
     * @return AnimationBean
     */
    public AnimationBean getNextAnimation() {
        return nextAnimation;
    }

    /**
     * getStartAlpha
     *
     * @return Transparency
     */
    public float getStartAlpha() {
        return startAlpha;
    }

    /**
     * getStartScale
     *
     * @return scale
     */
    public float getStartScale() {
        return startScale;
    }

    /**
     * isAction
     *
     * @return the action flag
     */
    public boolean isAction() {
        return isAction;
    }

    /**
     * setAction
     *
     * @param action action flag
     * @return AnimationBean
     */
    public AnimationBean setAction(boolean action) {
        // Returns this so the call can be chained after the constructor.
        isAction = action;
        return this;
    }

    /**
     * setDuration
     *
     * @param duration time
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * setEndAlpha
     *
     * @param endAlpha Transparency
     */
    public void setEndAlpha(float endAlpha) {
        this.endAlpha = endAlpha;
    }

    /**
     * setEndScale
     *
     * @param endScale endScale
     */
    public void setEndScale(float endScale) {
        this.endScale = endScale;
    }

    /**
     * setNextAnimation
     *
     * @param nextAnimation AnimationBean
     */
    public void setNextAnimation(AnimationBean nextAnimation) {
        this.nextAnimation = nextAnimation;
    }

    /**
     * setStartAlpha
     *
     * @param startAlpha Transparency
     */
    public void setStartAlpha(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    /**
     * setStartScale
     *
     * @param startScale scale
     */
    public void setStartScale(float startScale) {
        this.startScale = startScale;
    }
}
