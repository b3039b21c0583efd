/*
 * Adds one button text to BaseHeadBean's fields for a result screen. It is null until set.
 */
package com.huawei.audiodevicekit.pelvirex.bean;

/**
 * 配置结果实体类
 *
 */

public class ResultBean extends BaseHeadBean {
    /**
     * 结果界面按钮文本
     */
    private String buttonRes;

    public String getButtonRes() {
        return buttonRes;
    }

    public void setButtonRes(String buttonRes) {
        this.buttonRes = buttonRes;
    }
}
