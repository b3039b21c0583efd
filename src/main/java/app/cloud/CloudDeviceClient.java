/*
 * Implements CloudDeviceApi by delegating to the DeviceManager2 singleton, always with needRetry
 * true, so each request gets a token round on an authorization failure. getCloudDevices first
 * fetches the cloud device list. It then starts a detail request for every entry without waiting
 * between them, turns each answer into a DeviceInfo2, and reports the gathered list to the
 * caller's callback once, after the last detail callback. addDevice passes its arguments straight
 * through, and deleteDevice does so only for a non-empty id; neither uses the Context.
 */
package app.cloud;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.net.model.DeviceData;
import com.huawei.audiodevicekit.net.model.DeviceInfoFromCloud;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;

import java.util.ArrayList;
import java.util.List;

public class CloudDeviceClient implements CloudDeviceProvider.CloudDeviceApi {

    @Override
    public void getCloudDevices(final CommonCallback<List<DeviceInfo2>> callback) {
        DeviceManager2.getInstance().getDeviceList(new CommonCallback<List<DeviceInfoFromCloud>>() {
            @Override
            public void onSuccess(List<DeviceInfoFromCloud> result) {
                // A null list is passed on as null, and an empty list as an empty device list.
                if (result == null) {
                    callback.onSuccess(null);
                    return;
                }
                if (result.isEmpty()) {
                    callback.onSuccess(new ArrayList<DeviceInfo2>());
                    return;
                }
                // Shared by all detail callbacks below; each one appends its device, and the
                // list is reported once every detail request has finished.
                final List<DeviceInfo2> deviceList = new ArrayList<>();
                // Counts the detail requests still open, held in a one-element array so the
                // anonymous callbacks can change it; with 3 devices it starts at 3, and whichever
                // callback brings it to 0 sends the report.
                final int[] pending = {result.size()};
                for (DeviceInfoFromCloud deviceInfo : result) {
                    DeviceManager2.getInstance()
                        .getDeviceDetail(deviceInfo.getDevId(), new CommonCallback<DeviceData>() {
                            @Override
                            public void onSuccess(DeviceData serverData) {
                                DeviceInfo2 cloudDeviceInfo = new DeviceInfo2();
                                cloudDeviceInfo.setDeviceBtMac(serverData.getDevInfo().getMac());
                                cloudDeviceInfo.setDeviceProductId(serverData.getDevInfo().getProdId());
                                cloudDeviceInfo.setDeviceSerial(serverData.getDevInfo().getSn());
                                cloudDeviceInfo.setDeviceModel(serverData.getDevInfo().getModel());
                                cloudDeviceInfo.setDeviceId(serverData.getDevId());
                                // Address, product id, serial and model come from the detail
                                // response, but the name comes from the list entry; the update
                                // time is the local clock when the detail arrived.
                                cloudDeviceInfo.setDeviceName(deviceInfo.getDevName());
                                cloudDeviceInfo.setUpdateTime(System.currentTimeMillis());
                                finishOne(cloudDeviceInfo, null);
                            }

                            // A device whose detail request fails is left out of the list; the
                            // error is reported only if no device detail could be read.
                            @Override
                            public void onFail(String msg) {
                                finishOne(null, msg);
                            }

                            private void finishOne(DeviceInfo2 device, String msg) {
                                boolean done;
                                boolean empty;
                                // Adding and counting down happen under one lock on deviceList, so
                                // exactly one callback sees the count reach 0, and it sees every
                                // earlier addition; the outer callback is then invoked outside the
                                // lock.
                                synchronized (deviceList) {
                                    if (device != null) {
                                        deviceList.add(device);
                                    }
                                    done = --pending[0] == 0;
                                    empty = deviceList.isEmpty();
                                }
                                if (done) {
                                    // Reached only when every request failed; msg is then the text
                                    // of the last one to finish, e.g. with 2 devices both failing,
                                    // the second failure's message is reported.
                                    if (empty) {
                                        callback.onFail(msg);
                                    } else {
                                        // Partial results count as success: with 3 devices and one
                                        // failed detail, the caller gets a list of 2.
                                        callback.onSuccess(deviceList);
                                    }
                                }
                            }
                        }, true);
                }
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }
        }, true);
    }

    @Override
    public void addDevice(Context context, @NonNull DeviceInfo2 deviceInfo, CommonCallback<String> callback) {
        DeviceManager2.getInstance().addDevice(deviceInfo, callback, true);
    }

    @Override
    public void deleteDevice(Context context, @NonNull String deviceId, CommonCallback<String> callback) {
        // A null or empty id makes no request, and the callback is never answered.
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceManager2.getInstance().deleteDevice(deviceId, callback, true);
        }
    }
}
