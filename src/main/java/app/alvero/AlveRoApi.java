package app.alvero;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.devicecloud.entity.DevStatusData;

import io.reactivex.Observable;

/**
 * Calls of the device shadow cloud service.
 */
public final class AlveRoApi {
    private AlveRoApi() {
    }

    /**
     * Reports a device's status to its shadow.
     *
     * @param deviceId the device id in the cloud
     * @param statusData the reported services
     * @return the cloud's answer
     */
    public static Observable<String> reportDeviceStatus(String deviceId, DevStatusData statusData) {
        return ApiProxy.getApi(DeviceShadowApi.class).reportDeviceStatus(deviceId, statusData);
    }
}
