/*
 * Declares the device detail model: removing, renaming and querying a device by MAC, plus a
 * saveSettings call that takes a tag.
 */
package devicedetail;

import app.mvp.MvpModel;
import app.plugin.PluginController;

public interface DeviceDetailContract extends MvpModel {

    interface ResultCallback {

    }

    void removeDevice(String mac);

    void queryHeadsetState(String mac, PluginController.PluginResultListener resultListener);

    void renameDevice(String mac, String newName);

    void saveSettings(String tag);
}
