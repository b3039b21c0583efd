package com.huawei.audiodevicekit.brabevia.constant;

/**
 * Stages of a device's SPP data channel, as SppDevice reports them: 0 disconnected, 1 connecting,
 * 2 connected with channels being registered, 3 data channel ready.
 */
public final class ConnectState {
    private static final int DISCONNECTED = 0;

    private static final int CONNECTING = 1;

    private static final int CONNECTED = 2;

    private static final int DATA_CHANNEL_READY = 3;

    private ConnectState() {
    }

    /**
     * Name of a stage, for logs.
     *
     * @param state stage
     * @return its name
     */
    public static String toString(int state) {
        switch (state) {
            case DISCONNECTED:
                return "DISCONNECTED";
            case CONNECTING:
                return "CONNECTING";
            case CONNECTED:
                return "CONNECTED";
            case DATA_CHANNEL_READY:
                return "DATA_CHANNEL_READY";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }
}
