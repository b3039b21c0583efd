/*
 * Declares the add-device model methods and the view callbacks, for a model that drives discovery,
 * connection, info query and saving.
 */
package app.adddevice;

import android.content.Context;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

public interface AddValdaRia extends MvpModel {

  void startDiscovery(Context context);

  void saveLocalData();

  DeviceInfo2 getDevice();

  void fetchDeviceInfo(String mac);

  void connectDevice(String mac);

  void saveToCloud();

  void unregisterListeners();

  /**
   * Receives every result the model reports, mostly as booleans for success or connection state.
   */
  interface AddDeviceView {

    void onDeviceFound(DeviceInfo2 device);

    void onAddFailed(DeviceInfo2 device);

    void onConnectionState(boolean connected);

    void onDeviceReady(String mac, boolean success);

    void onDeviceInfoResult(boolean success);

    void onScanFinished();

    void onCloudSaved(boolean success);

    void onLocalSaved(boolean success);
  }
}
