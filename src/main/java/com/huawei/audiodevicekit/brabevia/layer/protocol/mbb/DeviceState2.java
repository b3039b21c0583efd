/*
 * Mutable Serializable state record with a shared EMPTY default. setPosition records the prior
 * value in previousPosition whenever the position changes, and setName runs the name through
 * ByteArrayUtils.sanitize while the constructor stores it unchanged. The payload array is stored
 * and returned by reference.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import java.io.Serializable;

public class DeviceState2 implements Serializable {
    /**
     * A shared instance with public setters, so any change made through it is seen by every user
     * of EMPTY.
     */
    public static final DeviceState2 EMPTY = new DeviceState2();
    private static final long serialVersionUID = -2589766491699675794L;
    private int mode;
    private int gain;
    private int type;
    private int duration;
    private int level;
    private int position;
    private int previousPosition;
    private int status;
    private byte[] payload;
    private boolean enabled;
    private String name;
    private String text;
    private boolean flag;

    /**
     * Starts with empty name and text and type 0.
     */
    public DeviceState2() {
        this("", "", 0);
    }

    /**
     * Stores name directly, without the sanitize step that setName applies.
     */
    public DeviceState2(String name, String text, int type) {
        this.name = name;
        this.text = text;
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int i) {
        duration = i;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Example: from position 2, setPosition(5) makes previousPosition 2; a second setPosition(5)
     * leaves it at 2 because the value did not change.
     */
    public void setPosition(int i) {
        int old = position;
        if (i != old) {
            previousPosition = old;
        }
        position = i;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = ByteArrayUtils.sanitize(name);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPreviousPosition() {
        return previousPosition;
    }

    /**
     * Overwrites the history directly, bypassing the comparison in setPosition.
     */
    public void setPreviousPosition(int previousPosition) {
        this.previousPosition = previousPosition;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
