/*
 * Collects one headset's state: battery, volume, mode, name, connection and playback flags, two
 * integer lists and a raw byte array. Setters keep the references they are given, so the lists and
 * the array are shared with the caller, and later changes on either side show through this object.
 * Until set, the lists, array and name read as null, the numbers as 0 and the flags as false.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

import java.util.List;

public class HeadsetStatus {
    private int battery;
    private int volume;
    private List<Integer> optionList;
    private List<Integer> supportList;
    private boolean isConnected;
    private boolean isPlaying;
    /**
     * getData returns this same array reference, so changing its bytes changes the stored data.
     */
    private byte[] data;
    private String name;
    private int mode;

    public HeadsetStatus() {
    }

    public int getVolume() {
        return this.volume;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getMode() {
        return this.mode;
    }

    public List<Integer> getOptionList() {
        return this.optionList;
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setOptionList(List<Integer> optionList) {
        this.optionList = optionList;
    }

    public void setSupportList(List<Integer> supportList) {
        this.supportList = supportList;
    }

    public void setConnected(boolean connected) {
        this.isConnected = connected;
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }
}
