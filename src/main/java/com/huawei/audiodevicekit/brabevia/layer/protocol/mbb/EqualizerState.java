package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

import java.util.Arrays;

/**
 * ANC state of the device: the current mode and the per-item values that came with it.
 */
public class EqualizerState {
    private int ancMode;

    private int[] bands;

    public int getAncMode() {
        return ancMode;
    }

    public void setAncMode(int ancMode) {
        this.ancMode = ancMode;
    }

    public int[] getSupportedItems() {
        return bands;
    }

    public void setBands(int[] bands) {
        this.bands = bands;
    }

    @Override
    public String toString() {
        return "EqualizerState{ancMode=" + ancMode + ", bands=" + Arrays.toString(bands) + '}';
    }
}
