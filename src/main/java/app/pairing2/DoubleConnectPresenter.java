/*
 * Model contract to set or query a device's double-connect state; results arrive through
 * DoubleConnectCallback.
 */
package app.pairing2;

import app.mvp.MvpModel;

public interface DoubleConnectPresenter extends MvpModel {

    void setDoubleConnectStatus(String mac, boolean isOpen);

    void queryDoubleConnectStatus(String deviceMac);

    interface DoubleConnectCallback {
        void onDoubleConnectChanged(boolean isOpen);
    }
}
