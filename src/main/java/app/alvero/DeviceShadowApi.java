package app.alvero;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.devicecloud.entity.DevStatusData;

import httpapi.BodyValue;
import httpapi.PathValue;
import httpapi.PostUrl;

import reactive.ReactiveResult;

/**
 * 设备影子相关接口
 */
public interface DeviceShadowApi extends CloudApi {

    /**
     * 上报设备状态
     *
     * @param deviceId      设备id
     * @param reportRequest 请求体
     * @return 结果
     */
    @PostUrl("/wisedevice/device-shadow/v2/devices/{devId}/reported")
    ReactiveResult<String> reportDeviceStatus(@PathValue("devId") String deviceId,
        @BodyValue DevStatusData reportRequest);
}
