/*
 * Holds one device's A2DP, HFP and SPP connection states in atomic integers so reads and writes
 * from different threads see the latest values.
 */
package app.bluetooth.profile;

import android.bluetooth.BluetoothProfile;

import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionStates {
    private AtomicInteger a2dpState;
    private AtomicInteger hfpState;
    private AtomicInteger sppState;

    public ConnectionStates() {
        // A2DP and HFP start at STATE_CONNECTED (2) and SPP at -1, which lies outside the
        // BluetoothProfile state range.
        a2dpState = new AtomicInteger(BluetoothProfile.STATE_CONNECTED);
        hfpState = new AtomicInteger(BluetoothProfile.STATE_CONNECTED);
        sppState = new AtomicInteger(-1);
    }

    public int getA2dpState() {
        return a2dpState.get();
    }

    public void setA2dpState(int a2dpState) {
        this.a2dpState.set(a2dpState);
    }

    public int getHfpState() {
        return hfpState.get();
    }

    public void setHfpState(int hfpState) {
        this.hfpState.set(hfpState);
    }

    public void setSppState(int sppState) {
        this.sppState.set(sppState);
    }
}
