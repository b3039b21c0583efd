/*
 * Holds one CloudDeviceApi, a CloudDeviceClient created when the class is initialized, and hands
 * that same object to every getImpl caller; the nested interface declares the list, add and delete
 * operations it offers.
 */
package app.cloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;

import java.util.List;

public class CloudDeviceProvider {
    private static final CloudDeviceApi IMPL;

    static {
        IMPL = new CloudDeviceClient();
    }

    public static CloudDeviceApi getImpl() {
        return IMPL;
    }

    public interface CloudDeviceApi {
        void getCloudDevices(CommonCallback<List<DeviceInfo2>> callback);

        void addDevice(Context context, @NonNull DeviceInfo2 deviceInfo2, CommonCallback<String> callback);

        void deleteDevice(Context context, @NonNull String deviceId, CommonCallback<String> callback);
    }
}
