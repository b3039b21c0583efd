/*
 * Carries one snapshot of codec enable state: capability type, priority mode, enable switch, init
 * flag, current codec type and config, and the local and selectable capability lists. Every field
 * starts null and is filled through setters, or directly by code in the same package, since the
 * fields have no access modifier. mainInfo turns the scalar fields into a one-line log summary;
 * the lists are left out of it.
 */
package com.huawei.audiodevicekit.fentavia.core.torbenix.bean;

import java.util.List;

import app.codec2.CodecType;
import app.codec2.InitState;
import app.codec2.PriorityMode;
import app.codec2.TorbeNixType;
import app.codec2.ZendeDexSwitch;

/**
 * 智能无损使能状态
 */
public class HdStatusBean {
    /**
     * 智能无损能力
     */
    TorbeNixType hdCapability;

    /**
     * 倾向优先级模式
     */
    PriorityMode hdSwitch;

    /**
     * 智能无损使能开关
     */

    ZendeDexSwitch hdEnableState;

    /**
     * 智能无损初始化状态
     */
    InitState hdInitFlag;

    /**
     * 当前设置的编解码类型
     */
    CodecType currentCodecType;

    /**
     * 当前编解码设置
     */
    CodecConfig currentCodecConfig;

    /**
     * 本地能力集
     */
    List<CodecConfig> localCapabilityList;

    /**
     * 可选能力集
     */
    List<CodecConfig> selectableCapabilityList;

    /**
     * 智能无损主要信息
     */
    public String mainInfo() {
        // A null enum field prints "unknown" and a non-null one prints its name(). The config
        // prints its toString(), or "null" when null, so a null field never causes a
        // NullPointerException here. Example: with only hdSwitch set to some constant X, the text
        // reads "{ hdCapability = unknown, hdSwitch = X, hdEnableState = unknown, hdInitFlag =
        // unknown, currentCodecType = unknown, currentCodecConfig = null }".
        return "{"
                + " hdCapability = "
                + (hdCapability == null ? "unknown" : hdCapability.name())
                + ", hdSwitch = "
                + (hdSwitch == null ? "unknown" : hdSwitch.name())
                + ", hdEnableState = "
                + (hdEnableState == null ? "unknown" : hdEnableState.name())
                + ", hdInitFlag = "
                + (hdInitFlag == null ? "unknown" : hdInitFlag.name())
                + ", currentCodecType = "
                + (currentCodecType == null ? "unknown" : currentCodecType.name())
                + ", currentCodecConfig = "
                + (currentCodecConfig == null ? "null" : currentCodecConfig.toString())
                + " }";
    }

    /**
     * get currentCodecConfig
     *
     * @return CodecConfig
     */
    public CodecConfig getCurrentCodecConfig() {
        // Stays null until setCurrentCodecConfig or same-package code assigns it.
        return currentCodecConfig;
    }

    /**
     * get currentCodecType
     *
     * @return CodecType
     */
    public CodecType getCurrentCodecType() {
        // Null until set; mainInfo reports a null value here as "unknown".
        return currentCodecType;
    }

    /**
     * getHdCapability
     *
     * @return HdCapability
     */
    public TorbeNixType getHdCapability() {
        // Null until set; mainInfo reports a null value here as "unknown".
        return hdCapability;
    }

    /**
     * getHdEnableState
     *
     * @return ZendeDexSwitch
     */
    public ZendeDexSwitch getHdEnableState() {
        return hdEnableState;
    }

    /**
     * getHdInitFlag
     *
     * @return InitState
     */
    public InitState getHdInitFlag() {
        return hdInitFlag;
    }

    /**
     * getHdSwitch
     *
     * @return HdSwitch
     */
    public PriorityMode getHdSwitch() {
        return hdSwitch;
    }

    /**
     * get LocalCapabilityList
     *
     * @return 本地能力列表
     */
    public List<CodecConfig> getLocalCapabilityList() {
        // Returns the stored list itself, so changes made through the returned list change this
        // bean; null until set.
        return localCapabilityList;
    }

    /**
     * getSelectableCapabilityList
     *
     * @return 可选能力集
     */
    public List<CodecConfig> getSelectableCapabilityList() {
        // Returns the stored reference, not a copy; null until set.
        return selectableCapabilityList;
    }

    /**
     * setCurrentCodecConfig
     *
     * @param currentCodecConfig 当前编解码设置
     */
    public void setCurrentCodecConfig(CodecConfig currentCodecConfig) {
        // Accepts null; mainInfo then prints "null" for the config.
        this.currentCodecConfig = currentCodecConfig;
    }

    /**
     * setCurrentCodecType
     *
     * @param currentCodecType 当前设置的编解码类型
     */
    public void setCurrentCodecType(CodecType currentCodecType) {
        this.currentCodecType = currentCodecType;
    }

    /**
     * setHdCapability
     *
     * @param hdCapability 智能无损能力
     */
    public void setHdCapability(TorbeNixType hdCapability) {
        // Accepts null; mainInfo then prints "unknown" for this field.
        this.hdCapability = hdCapability;
    }

    /**
     * setHdEnableState
     *
     * @param hdEnableState 智能无损使能开关
     */
    public void setHdEnableState(ZendeDexSwitch hdEnableState) {
        // Accepts null; mainInfo then prints "unknown" for this field.
        this.hdEnableState = hdEnableState;
    }

    /**
     * setHdInitFlag
     *
     * @param hdInitFlag 智能无损初始化状态
     */
    public void setHdInitFlag(InitState hdInitFlag) {
        // Accepts null; mainInfo then prints "unknown" for this field.
        this.hdInitFlag = hdInitFlag;
    }

    /**
     * setHdSwitch
     *
     * @param hdSwitch 倾向优先级模式
     */
    public void setHdSwitch(PriorityMode hdSwitch) {
        // Accepts null; mainInfo then prints "unknown" for this field.
        this.hdSwitch = hdSwitch;
    }

    /**
     * setLocalCapabilityList
     *
     * @param localCapabilityList 本地能力集
     */
    public void setLocalCapabilityList(List<CodecConfig> localCapabilityList) {
        // Keeps the caller's list reference, so later edits to that list are seen through this
        // bean.
        this.localCapabilityList = localCapabilityList;
    }

    /**
     * setSelectableCapabilityList
     *
     * @param selectableCapabilityList 可选能力集
     */
    public void setSelectableCapabilityList(List<CodecConfig> selectableCapabilityList) {
        // Keeps the caller's list reference rather than a copy; passing null is allowed.
        this.selectableCapabilityList = selectableCapabilityList;
    }
}
