package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

/**
 * Ambient sound setting reported by the device; -1 when the reply carried none.
 */
public class AmbientSoundResult {
    private int result = -1;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "AmbientSoundResult{result=" + result + '}';
    }
}
