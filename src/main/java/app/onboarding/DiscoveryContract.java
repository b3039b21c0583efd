/*
 * Declares a discovery-starting model and the callback that receives each discovered device's MAC.
 */
package app.onboarding;

import app.mvp.MvpModel;

public interface DiscoveryContract extends MvpModel {
    void startDiscovery();

    interface DiscoveryCallback {
        void onDeviceDiscovered(String mac, boolean isFromDiscoveryTab);
    }
}
