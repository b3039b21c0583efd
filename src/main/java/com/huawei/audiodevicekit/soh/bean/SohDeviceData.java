/*
 * Holds device identity and left/right per-side values as plain fields. Each of the three
 * constructors fills a different subset, and the other fields keep their defaults.
 */
package com.huawei.audiodevicekit.soh.bean;

/**
 * 设备信息数据
 *
 */
public class SohDeviceData {
    private String modelId;
    private String productId;
    private String deviceSoftVersion;
    private String deviceSn;
    private Integer leftDiffDays;
    private Integer rightDiffDays;
    /**
     * The no-arg constructor sets these to -1, while the other two constructors leave them at 0.
     */
    private int lCyc;
    private int rCyc;
    /**
     * Empty after the no-arg constructor, but null after the other two constructors.
     */
    private String lBsn;
    private String rBsn;
    private double lCycData;
    private double rCycData;

    /**
     * Marks both cycle counts as unset with -1 and both codes as empty. Identity fields and diff
     * days stay null.
     */
    public SohDeviceData() {
        lCyc = -1;
        rCyc = -1;
        lBsn = "";
        rBsn = "";
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceSoftVersion() {
        return deviceSoftVersion;
    }

    public String getLBsn() {
        return lBsn;
    }

    public int getLCyc() {
        return lCyc;
    }

    public Integer getLeftDiffDays() {
        return leftDiffDays;
    }

    public String getModelId() {
        return modelId;
    }

    public String getProductId() {
        return productId;
    }

    public String getRBsn() {
        return rBsn;
    }

    public int getRCyc() {
        return rCyc;
    }

    public Integer getRightDiffDays() {
        return rightDiffDays;
    }

    public double getlCycData() {
        return lCycData;
    }

    public double getrCycData() {
        return rCycData;
    }

    public void setLBsn(String lBsn) {
        this.lBsn = lBsn;
    }

    public void setLCyc(int lCyc) {
        this.lCyc = lCyc;
    }

    public void setRBsn(String rBsn) {
        this.rBsn = rBsn;
    }

    public void setRCyc(int rCyc) {
        this.rCyc = rCyc;
    }

    /**
     * Sets identity fields only. Cycle counts stay 0, codes stay null and diff days stay null.
     */
    public SohDeviceData(String modelId, String productId, String deviceSoftVersion, String deviceSn) {
        this.modelId = modelId;
        this.productId = productId;
        this.deviceSoftVersion = deviceSoftVersion;
        this.deviceSn = deviceSn;
    }

    /**
     * Sets the per-side day and cycle data only. Identity fields stay null.
     */
    public SohDeviceData(Integer leftDiffDays, Integer rightDiffDays, double lCycData,
        double rCycData) {
        this.leftDiffDays = leftDiffDays;
        this.rightDiffDays = rightDiffDays;
        this.lCycData = lCycData;
        this.rCycData = rCycData;
    }
}
