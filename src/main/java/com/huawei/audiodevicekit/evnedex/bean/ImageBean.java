/*
 * Gathers what is needed to show one gesture-page image: the fragment to use, two image resources,
 * product, layout, animation name, animation time and a text id. All fields are plain values that
 * start null, or 0 for the time, and are filled only through setters. toString prints five of the
 * fields and leaves out imageResDark, imageProductId and animationTime, so log lines never show
 * those.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * 手势页面图片对象类
 */
public class ImageBean {
    /**
     * Picks the image fragment: my_long_click_animator, double_click_animator, texture_view,
     * image_anim, ripple_view or apng_view.
     */
    private String fragmentPath;
    private String imageRes;
    /**
     * Set separately from imageRes, and no fallback between the two is made in this class.
     */
    private String imageResDark;
    private String imageProductId;
    private String currentLayout;
    private String currentAnim;
    /**
     * A plain int with no unit stated in this class; it is 0 when never set.
     */
    private int animationTime;
    private String textId;

    public int getAnimationTime() {
        return animationTime;
    }

    public String getCurrentAnim() {
        return currentAnim;
    }

    public String getCurrentLayout() {
        return currentLayout;
    }

    public String getFragmentPath() {
        return fragmentPath;
    }

    public String getImageProductId() {
        return imageProductId;
    }

    public String getImageRes() {
        return imageRes;
    }

    public String getImageResDark() {
        return imageResDark;
    }

    public String getTextId() {
        return textId;
    }

    public void setAnimationTime(int animationTime) {
        this.animationTime = animationTime;
    }

    public void setCurrentAnim(String currentAnim) {
        this.currentAnim = currentAnim;
    }

    public void setCurrentLayout(String currentLayout) {
        this.currentLayout = currentLayout;
    }

    public void setFragmentPath(String fragmentPath) {
        this.fragmentPath = fragmentPath;
    }

    public void setImageProductId(String imageProductId) {
        this.imageProductId = imageProductId;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageResDark(String imageResDark) {
        this.imageResDark = imageResDark;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    /**
     * String concatenation prints unset fields as the text null. For example, fragmentPath
     * "image_anim" with nothing else set gives ImageBean{fragmentPath='image_anim',
     * imageRes='null', currentLayout='null', currentAnim='null', textId='null'}.
     */
    @Override
    public String toString() {
        return "ImageBean{" + "fragmentPath='" + fragmentPath + '\'' + ", imageRes='" + imageRes + '\''
            + ", currentLayout='" + currentLayout + '\'' + ", currentAnim='" + currentAnim + '\'' + ", textId='"
            + textId + '\'' + '}';
    }
}
