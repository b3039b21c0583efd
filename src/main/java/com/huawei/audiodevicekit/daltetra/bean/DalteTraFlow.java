/*
 * Holds the values that one processing flow for a single device needs to keep between steps: the
 * device info, a ciphertext string, its integer type, a nonce bean and a silent-switch config. The
 * mac and log tag are fixed in the constructor, and the other fields stay null or 0 until their
 * setters run. Each setter returns this, so a caller can set several values in one chained
 * expression. The three log methods pass every message to LogUtils under the tag given at
 * construction.
 */
package com.huawei.audiodevicekit.daltetra.bean;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.utils.LogUtils;

import silentswitch.SilentSwitchConfig;

/**
 * PSIEncryption的流程
 */
public class DalteTraFlow {
    /**
     * Log tag shared by logE, logI and logW, so all messages from one flow are grouped under the
     * caller's name.
     */
    private final String tag;

    // 传入的以下值需要临时存储
    private final String mac;
    private DeviceInfo2 deviceInfo;
    private String encryptionData;
    /**
     * Stays 0 until setEncryptionType is called, so callers cannot tell "unset" from an explicit
     * 0.
     */
    private int encryptionType;
    private PSINonceBean nonceBean;
    private SilentSwitchConfig silentSwitch;

    /**
     * cls becomes the log tag, and mac is kept as the flow's fixed device key.
     */
    public DalteTraFlow(String cls, String mac) {
        tag = cls;
        this.mac = mac;
    }

    /**
     * 获取设备信息
     * @return 设备信息
     */
    public DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * 获取密文
     * @return 密文
     */
    public String getEncryptionData() {
        return encryptionData;
    }

    /**
     * 获取密文类型
     * @return 类型
     */
    public int getEncryptionType() {
        return encryptionType;
    }

    /**
     * 获取mac
     * @return mac
     */
    public String getMac() {
        return mac;
    }

    /**
     * 获取nonce
     * @return nonce
     */
    public PSINonceBean getNonceBean() {
        return nonceBean;
    }

    /**
     * 获取静音开关
     * @return 配置
     */
    public SilentSwitchConfig getSilentSwitch() {
        return silentSwitch;
    }

    public void logE(String msg, Object... args) {
        LogUtils.e(tag, msg, args);
    }

    public void logI(String msg, Object... args) {
        LogUtils.i(tag, msg, args);
    }

    public void logW(String msg, Object... args) {
        LogUtils.w(tag, msg, args);
    }

    /**
     * 设置设备信息
     * @param deviceInfo 设备信息
     * @return 当前流程
     */
    public DalteTraFlow setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
        // Returning this allows chains such as flow.setDeviceInfo(info).setNonceBean(nonce).
        return this;
    }

    public DalteTraFlow setEncryptionData(String encryptionData) {
        this.encryptionData = encryptionData;
        return this;
    }

    public DalteTraFlow setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
        return this;
    }

    public DalteTraFlow setNonceBean(PSINonceBean nonceBean) {
        this.nonceBean = nonceBean;
        return this;
    }

    public DalteTraFlow setSilentSwitch(SilentSwitchConfig silentSwitch) {
        this.silentSwitch = silentSwitch;
        return this;
    }
}
