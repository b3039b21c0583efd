/*
 * Passes a connection-state snapshot to java.util.Observable observers only when it differs from
 * the holder given to the constructor. That holder sits in a final field, so every call is
 * compared against the same object. A snapshot that matches it is logged and dropped.
 */
package app.connection;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Observable;

import app.bluetooth.model.ConnectionStateHolder;

public class ConnectionObservable extends Observable {

    private final ConnectionStateHolder connection;

    public ConnectionObservable(ConnectionStateHolder connão) {
        this.connection = connão;
    }

    public synchronized void publishConnection(ConnectionStateHolder conne) {
        // if state change, then notify
        setChanged();
        if (!isDifferent(conne)) {
            LogUtils.d("ObservableConnection", "Same connection status, ");
            return;
        }

        // Observers are reached only because setChanged ran above; Observable clears that flag
        // again after notifying.
        notifyObservers(conne);
    }

    /**
     * Compares voice, HFP, A2DP, data channel and device state in that order using !=, and returns
     * true at the first mismatch. For example, equal voice state with a different HFP state
     * returns true without reading A2DP.
     */
    private boolean isDifferent(ConnectionStateHolder conne) {
        boolean changed;
        changed = this.connection.getVoiceState() != conne.getVoiceState();
        if (changed) {
            return changed;
        }

        changed = this.connection.getHfpState() != conne.getHfpState();
        if (changed) {
            return changed;
        }

        changed = this.connection.getA2dpState() != conne.getA2dpState();
        if (changed) {
            return changed;
        }

        changed = this.connection.getDataChannelState() != conne.getDataChannelState();
        if (changed) {
            return changed;
        }

        changed = this.connection.getDeviceState() != conne.getDeviceState();
        return changed;
    }
}
