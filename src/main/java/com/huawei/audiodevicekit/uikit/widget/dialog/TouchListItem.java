/*
 * Option list entry that adds an int array and an in-call flag to the id, name and optional
 * description kept by OptionItem.
 */
package com.huawei.audiodevicekit.uikit.widget.dialog;

import app.ui.model.OptionItem;

/**
 * 触控的Item
 *
 */
public class TouchListItem extends OptionItem {

    /**
     * Stored and returned as the same array the caller passes, so later changes to that array show
     * through getSendData.
     */
    private int[] sendData;

    private boolean isInCall;

    public TouchListItem(int id, String name, int[] sendData, boolean inCall) {
        super(id, name);
        this.sendData = sendData;
        isInCall = inCall;
    }

    public TouchListItem(int id, String name, String description, int[] sendData, boolean inCall) {
        super(id, name, description);
        this.sendData = sendData;
        isInCall = inCall;
    }

    public int[] getSendData() {
        return sendData;
    }

    public boolean isInCall() {
        return isInCall;
    }

    public void setInCall(boolean inCall) {
        isInCall = inCall;
    }

    public void setSendData(int[] sendData) {
        this.sendData = sendData;
    }
}
