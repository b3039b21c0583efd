/*
 * Holds the fields of a device that a DeviceRegisterBean carries when it is registered: mac,
 * prodId, devType, manu, model, sn, the integer protType and the strings fwv, swv, hwv and hiv.
 * Each field is a plain value with a getter and setter and no validation.
 */
package com.huawei.audiodevicekit.net.model;

/**
 * Device information of a device being registered in the cloud.
 */
public class DeviceRegisterDevInfoBean {
    /**
     * Stored exactly as the caller gives it; nothing here changes its case or separators.
     */
    private String mac;

    private String prodId;

    private String devType;

    private String manu;

    private String model;

    private String sn;

    /**
     * The only int field; it reads 0 until setProtType is called, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int protType;

    /**
     * The four version strings stay null until set; nothing here compares or parses them.
     */
    private String fwv;

    private String swv;

    private String hwv;

    private String hiv;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getManu() {
        return manu;
    }

    public void setManu(String manu) {
        this.manu = manu;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getProtType() {
        return protType;
    }

    public void setProtType(int protType) {
        this.protType = protType;
    }

    public String getFwv() {
        return fwv;
    }

    public void setFwv(String fwv) {
        this.fwv = fwv;
    }

    public String getSwv() {
        return swv;
    }

    public void setSwv(String swv) {
        this.swv = swv;
    }

    public String getHwv() {
        return hwv;
    }

    public void setHwv(String hwv) {
        this.hwv = hwv;
    }

    public String getHiv() {
        return hiv;
    }

    public void setHiv(String hiv) {
        this.hiv = hiv;
    }
}
