/*
 * Callbacks for bond changes and for a device's ACL, A2DP and HFP state, plus the inherited
 * data-channel callback.
 */
package app.bluetooth;

public interface BluetoothStateListener extends DataChannelListener {

    void onBondStateChanged(String address, int bondStatus);

    void onDeviceACLChanged(int deviceAclState);

    void onDeviceA2DPChanged(int deviceA2dpState);

    void onDeviceHFPChanged(int deviceHfpState);
}
