/*
 * Data holder for one dialog option: its action string, primary and secondary texts, an int array
 * of data, selection, show, gone, in-call and capability-negotiation flags, and a selected value.
 * Accessors are plain get and set with no checks, and no toString is defined, so logging prints
 * the default object form.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * dialog对象类
 */
public class DialogItemBean {
    private String functionActionStr;
    private String dialogPrimaryText;
    private String secondaryText;
    /**
     * Stored and returned by reference, so a caller that edits the returned array changes this
     * option's data too.
     */
    private int[] sendData;
    /**
     * All five flags default to false, so a new option reports unselected and not shown until
     * setters change them.
     */
    private boolean isSelect;
    private boolean isShow;
    private boolean isGoneItem;
    private boolean isInCall;
    private boolean isSupportCapabilitiesNegotiate;
    /**
     * Starts at -1 instead of 0, so a fresh object reports -1 until setDialogSelectedValue is
     * called; any int is accepted afterwards.
     */
    private int dialogSelectedValue = -1;

    public String getDialogPrimaryText() {
        return dialogPrimaryText;
    }

    public int getDialogSelectedValue() {
        return dialogSelectedValue;
    }

    public String getFunctionActionStr() {
        return functionActionStr;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public int[] getSendData() {
        return sendData;
    }

    public boolean isGoneItem() {
        return isGoneItem;
    }

    public boolean isInCall() {
        return isInCall;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isSupportCapabilitiesNegotiate() {
        return isSupportCapabilitiesNegotiate;
    }

    public void setDialogPrimaryText(String dialogPrimaryText) {
        this.dialogPrimaryText = dialogPrimaryText;
    }

    public void setDialogSelectedValue(int dialogSelectedValue) {
        this.dialogSelectedValue = dialogSelectedValue;
    }

    public void setFunctionActionStr(String functionActionStr) {
        this.functionActionStr = functionActionStr;
    }

    public void setGoneItem(boolean goneItem) {
        isGoneItem = goneItem;
    }

    public void setInCall(boolean inCall) {
        isInCall = inCall;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSendData(int[] sendData) {
        this.sendData = sendData;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSupportCapabilitiesNegotiate(boolean supportCapabilitiesNegotiate) {
        isSupportCapabilitiesNegotiate = supportCapabilitiesNegotiate;
    }
}
