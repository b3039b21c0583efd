/*
 * Holds device properties passed in at construction: three identifier strings and two flags, each
 * readable through a getter and replaceable through a setter.
 */
package com.huawei.audiodevicekit.dora.bean;

public class BasicPropertiesBean {

    private String mDeviceId;

    private String mMac;

    private String mProductId;

    private boolean isShowDoubleLens;

    private boolean isSupportShortAudioLens;

    /**
     * The two booleans come in the order isSupportShortAudioLens then isShowDoubleLens, the
     * reverse of the field order, so positional literals must follow this order. For example, new
     * BasicPropertiesBean(id, mac, pid, true, false) sets isSupportShortAudioLens to true and
     * isShowDoubleLens to false.
     */
    public BasicPropertiesBean(
            String mDeviceId,
            String mMac,
            String mProductId,
            boolean isSupportShortAudioLens,
            boolean isShowDoubleLens) {
        this.mDeviceId = mDeviceId;
        this.mMac = mMac;
        this.mProductId = mProductId;
        this.isSupportShortAudioLens = isSupportShortAudioLens;
        this.isShowDoubleLens = isShowDoubleLens;
    }

    /**
     * The getter and setter names keep the m prefix of the fields, so they read getmDeviceId,
     * getmMac, getmProductId and setm….
     */
    public String getmDeviceId() {
        return mDeviceId;
    }

    public String getmMac() {
        return mMac;
    }

    public String getmProductId() {
        return mProductId;
    }

    public boolean isShowDoubleLens() {
        return isShowDoubleLens;
    }

    public boolean isSupportShortAudioLens() {
        return isSupportShortAudioLens;
    }

    public void setShowDoubleLens(boolean showDoubleLens) {
        isShowDoubleLens = showDoubleLens;
    }

    public void setSupportShortAudioLens(boolean supportShortAudioLens) {
        isSupportShortAudioLens = supportShortAudioLens;
    }

    public void setmDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setmMac(String mMac) {
        this.mMac = mMac;
    }

    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }
}
