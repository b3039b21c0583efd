/*
 * Keeps the parsed switch fields: a type byte, an open-value byte, a support flag and two strings
 * for the push back and push front values. Setters store values as given with no range checks. An
 * unset bean reports bytes of 0, isSupport false and null strings.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * Volume adjust switch state parsed from the device's TLV answer.
 */
public class SwitchStatusBean {
    private byte typeId;
    /**
     * This is a signed Java byte, so a raw value above 127 reads back negative; for example, 0xFF
     * becomes -1.
     */
    private byte openValue;
    private boolean isSupport;
    private String pushBackValue;
    private String pushFrontValue;

    public byte getOpenValue() {
        return openValue;
    }

    public String getPushBackValue() {
        return pushBackValue;
    }

    public String getPushFrontValue() {
        return pushFrontValue;
    }

    public byte getTypeId() {
        return typeId;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setOpenValue(byte openValue) {
        this.openValue = openValue;
    }

    public void setPushBackValue(String pushBackValue) {
        this.pushBackValue = pushBackValue;
    }

    public void setPushFrontValue(String pushFrontValue) {
        this.pushFrontValue = pushFrontValue;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    public void setTypeId(byte typeId) {
        this.typeId = typeId;
    }
}
