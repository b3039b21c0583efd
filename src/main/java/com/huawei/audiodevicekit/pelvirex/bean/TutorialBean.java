/*
 * Describes one gesture tutorial item on top of BaseHeadBean: light and dark image names, a
 * gesture type, step and title texts, a success flag and an int type. Nothing is validated.
 * Strings stay null, type stays 0 and the success flag stays false until they are set.
 */
package com.huawei.audiodevicekit.pelvirex.bean;

/**
 * 手势控制指导实体类
 */
public class TutorialBean extends BaseHeadBean {
    /**
     * 深色模式的图片名字
     */
    private String darkImageName;

    /**
     * 手势类别
     */
    private String gestureType;

    /**
     * 浅色模式的图片名字
     */
    private String lightImageName;

    /**
     * 动画运行速度次一档
     */
    private String slowTitle;

    /**
     * 详细步骤文本
     */
    private String smallTitle;

    /**
     * 动画步骤详情
     */
    private String step;

    /**
     * 引导手势控制是否成功
     */
    private boolean isSuccess;

    /**
     * 已配对设备-手势功能配置结果页-开启手势控制成功界面标题
     */
    private String successTitle;

    /**
     * 功能动画控制列表加载类型
     */
    private int type;

    /**
     * 未检测到首次配置问题标题
     */
    private String wrongTitle;

    public String getDarkImageName() {
        return darkImageName;
    }

    public String getGestureType() {
        return gestureType;
    }

    public String getLightImageName() {
        return lightImageName;
    }

    public String getSlowTitle() {
        return slowTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public String getStep() {
        return step;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    /**
     * The value is returned exactly as stored. setType accepts any int, so callers that branch on
     * it must handle unexpected values.
     */
    public int getType() {
        return type;
    }

    public String getWrongTitle() {
        return wrongTitle;
    }

    /**
     * Under the JavaBeans boolean naming convention, this getter and setSuccess form a property
     * called "success" rather than "isSuccess".
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDarkImageName(String darkImageName) {
        this.darkImageName = darkImageName;
    }

    public void setGestureType(String gestureType) {
        this.gestureType = gestureType;
    }

    public void setLightImageName(String lightImageName) {
        this.lightImageName = lightImageName;
    }

    public void setSlowTitle(String slowTitle) {
        this.slowTitle = slowTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public void setStep(String step) {
        this.step = step;
    }

    /**
     * The parameter name differs from the field, so the assignment works without "this.".
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWrongTitle(String wrongTitle) {
        this.wrongTitle = wrongTitle;
    }
}
