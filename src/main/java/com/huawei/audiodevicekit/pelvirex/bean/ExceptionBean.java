/*
 * Adds the exception screen's continue text, exit button text and exit button colour to the fields
 * of BaseHeadBean. The strings stay null and the colour stays 0 until they are set.
 */
package com.huawei.audiodevicekit.pelvirex.bean;

/**
 * 异常界面实体类
 *
 */
public class ExceptionBean extends BaseHeadBean {
    /**
     * 异常-继续配置文本
     */
    private String continueRes;

    /**
     * 异常-退出按钮色值
     */
    private int exitColor;

    /**
     * 异常-退出按钮文本
     */
    private String exitRes;

    public String getContinueRes() {
        return continueRes;
    }

    /**
     * The colour is kept as a plain int, and the setter stores any value it is given without a
     * range check.
     */
    public int getExitColor() {
        return exitColor;
    }

    public String getExitRes() {
        return exitRes;
    }

    public void setContinueRes(String continueRes) {
        this.continueRes = continueRes;
    }

    public void setExitColor(int exitColor) {
        this.exitColor = exitColor;
    }

    public void setExitRes(String exitRes) {
        this.exitRes = exitRes;
    }
}
