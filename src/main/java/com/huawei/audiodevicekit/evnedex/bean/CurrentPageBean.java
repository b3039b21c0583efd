/*
 * Data holder for one displayed page: its image, pager index, title and function strings, whether
 * it is a pinch page, its ContentBean sections, the SendMbbData list, a gesture type, a
 * negotiation int array, pinch settings and a notify-registration flag. Accessors are plain get
 * and set with no checks, and unset fields stay null, 0 or false.
 */
package com.huawei.audiodevicekit.evnedex.bean;

import java.util.List;

/**
 * 当前页面显示的固件对象类
 */
public class CurrentPageBean {
    private ImageBean imageBean;
    private int pager;
    private String titleId;
    private String function;
    private boolean isPinchFragment;
    /**
     * Same list reference that was set; changes through the getter affect this page.
     */
    private List<ContentBean> contentBeans;
    /**
     * Separate from negotiateSendMbbData, which is a flat int array instead of a list of objects.
     */
    private List<SendMbbData> sendMbbData;
    private String gestureType;
    /**
     * Stored and returned by reference, not copied, so changes by any holder show everywhere.
     */
    private int[] negotiateSendMbbData;
    /**
     * Null until setPinchSettings is called, regardless of isPinchFragment; nothing here ties the
     * two together.
     */
    private PinchBean pinchSettings;
    private boolean isRegisterNotify;

    public List<ContentBean> getContentBeans() {
        return contentBeans;
    }

    public String getFunction() {
        return function;
    }

    public String getGestureType() {
        return gestureType;
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public int[] getNegotiateSendMbbData() {
        return negotiateSendMbbData;
    }

    public int getPager() {
        return pager;
    }

    public PinchBean getPinchSettings() {
        return pinchSettings;
    }

    public List<SendMbbData> getSendMbbData() {
        return sendMbbData;
    }

    public String getTitleId() {
        return titleId;
    }

    public boolean isPinchFragment() {
        return isPinchFragment;
    }

    public boolean isRegisterNotify() {
        return isRegisterNotify;
    }

    public void setContentBeans(List<ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public void setNegotiateSendMbbData(int[] negotiateSendMbbData) {
        this.negotiateSendMbbData = negotiateSendMbbData;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setPinchFragment(boolean pinchFragment) {
        isPinchFragment = pinchFragment;
    }

    public void setPinchSettings(PinchBean pinchSettings) {
        this.pinchSettings = pinchSettings;
    }

    public void setRegisterNotify(boolean registerNotify) {
        isRegisterNotify = registerNotify;
    }

    public void setSendMbbData(List<SendMbbData> sendMbbData) {
        this.sendMbbData = sendMbbData;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    @Override
    public String toString() {
        // gestureType and negotiateSendMbbData are left out of this string, so logs do not show
        // them.
        return "CurrentPageBean{" + "imageBean=" + imageBean + ", pager=" + pager + ", titleId='" + titleId
            + '\'' + ", function='" + function + '\'' + ", isPinchFragment=" + isPinchFragment + ", contentBeans="
            + contentBeans + ", sendMbbData=" + sendMbbData + ", pinchSettings=" + pinchSettings + ", "
            + "isRegisterNotify=" + isRegisterNotify + '}';
    }
}
