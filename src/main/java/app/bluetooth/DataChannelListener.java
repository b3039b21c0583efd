/*
 * A single callback for changes in a device's data-channel state.
 */
package app.bluetooth;

public interface DataChannelListener {

    void onDeviceDataChannelChanged(int deviceAclState);
}
