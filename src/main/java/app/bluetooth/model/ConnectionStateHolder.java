/*
 * Holds one device's connection-related states in atomic fields, so any thread can read or set a
 * single state without a lock. Updates to different fields are not coordinated with each other.
 * Integer states start at -1, which matches none of the BluetoothProfile state constants, and the
 * flags start false. Callers such as the Bluetooth data channel combine the HFP, A2DP and data
 * channel values to decide which state to report.
 */
package app.bluetooth.model;

import android.bluetooth.BluetoothProfile;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionStateHolder {
    /**
     * Because -1 differs from STATE_DISCONNECTED, a profile that was never reported does not count
     * as disconnected when profile states are checked.
     */
    private final AtomicInteger a2dpState = new AtomicInteger(-1);
    private final AtomicInteger hfpState = new AtomicInteger(-1);
    private final AtomicInteger dataChannelState = new AtomicInteger(-1);
    /**
     * Holds the last state actually sent to data channel listeners, so a repeated value can be
     * detected and skipped. It starts at -1, so the first real value always differs.
     */
    private final AtomicInteger notifiedState = new AtomicInteger(-1);
    private final AtomicBoolean connected = new AtomicBoolean(false);
    private final AtomicInteger scoState = new AtomicInteger(-1);
    private final AtomicInteger voiceState = new AtomicInteger(-1);
    private final AtomicInteger deviceState = new AtomicInteger(-1);
    private final AtomicBoolean ready = new AtomicBoolean(false);
    private final AtomicInteger sppState = new AtomicInteger(-1);
    private final AtomicBoolean otaUpdating = new AtomicBoolean(false);

    public int getA2dpState() {
        return a2dpState.get();
    }

    public int getVoiceState() {
        return voiceState.get();
    }

    public int getDeviceState() {
        return deviceState.get();
    }

    public int getNotifiedState() {
        return notifiedState.get();
    }

    public int getDataChannelState() {
        return dataChannelState.get();
    }

    public int getHfpState() {
        return hfpState.get();
    }

    public int getScoState() {
        return scoState.get();
    }

    /**
     * True when either profile reads STATE_CONNECTED. A profile at -1 or in any other state counts
     * as not connected.
     */
    public boolean isAnyProfileConnected() {
        return a2dpState.get() == BluetoothProfile.STATE_CONNECTED
                || hfpState.get() == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnected() {
        return connected.get();
    }

    public boolean isReady() {
        return ready.get();
    }

    public void setA2dpState(int state) {
        a2dpState.set(state);
    }

    public void setVoiceState(int state) {
        voiceState.set(state);
    }

    public void setDeviceState(int state) {
        deviceState.set(state);
    }

    public void setNotifiedState(int state) {
        notifiedState.set(state);
    }

    public void setDataChannelState(int state) {
        dataChannelState.set(state);
    }

    public void setHfpState(int state) {
        hfpState.set(state);
    }

    public void setConnected(boolean connected) {
        this.connected.set(connected);
    }

    public void setReady(boolean ready) {
        this.ready.set(ready);
    }

    public void setScoState(int state) {
        scoState.set(state);
    }

    /**
     * Stage of the SPP state machine: 0 down, 1 connecting, 2 registering channels, 3 ready.
     */
    public int getSppState() {
        return sppState.get();
    }

    public void setSppState(int state) {
        sppState.set(state);
    }

    /**
     * Covers the two middle SPP stages. Down (0), ready (3) and the initial -1 all return false.
     */
    public boolean isSppConnecting() {
        int state = sppState.get();
        return state == 1 || state == 2;
    }

    public boolean isOtaUpdating() {
        return otaUpdating.get();
    }

    public void setOtaUpdating(boolean updating) {
        otaUpdating.set(updating);
    }

    @Override
    public String toString() {
        // Each AtomicInteger prints its current value. Only the A2DP and HFP states are shown.
        return "A2DP: " + a2dpState + " HFP: " + hfpState;
    }
}
