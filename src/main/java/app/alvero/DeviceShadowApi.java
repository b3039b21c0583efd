package app.alvero;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.devicecloud.entity.DevStatusData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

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
    @POST("/wisedevice/device-shadow/v2/devices/{devId}/reported")
    Observable<String> reportDeviceStatus(@Path("devId") String deviceId,
        @Body DevStatusData reportRequest);
}
