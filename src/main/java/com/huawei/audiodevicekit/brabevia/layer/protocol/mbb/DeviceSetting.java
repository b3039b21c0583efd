/*
 * Holds one reply's audio settings in eight int fields, set one by one. Only setters are shown and
 * there is no toString, so values go in here but the class shown offers no way to read them. Each
 * field starts at 0 until set.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * Audio settings of the device as one reply reports them.
 */
public class DeviceSetting {
    private int volume;

    private int mute;

    private int mode;

    private int gain;

    private int level;

    private int battery;

    private int channel;

    private int offset;

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
