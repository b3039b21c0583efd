package devicestatus;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.devicecloud.entity.DevStatusData;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.alvero.DeviceShadowApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备状态上报管理器
 */
public final class DeviceStatusReporter {
    private static final String TAG = "c";

    // 获取设备API的辅助方法
    private static DeviceShadowApi getDeviceApi() {
        return ApiProxy.getApi(DeviceShadowApi.class);
    }
    
    // 记录成功日志的辅助方法
    private static void logSuccess(String result) throws Exception {
        // Only the fact of success is logged; the result text itself is not written.
        LogUtils.i(TAG, "report device status success");
    }
    
    // 记录失败日志的辅助方法
    private static void logFailure(Throwable e) throws Exception {
        LogUtils.e(TAG, "report device status failed", e);
    }

    /**
     * 上报设备状态
     * @param devId 设备id
     * @param data 上报的数据
     * @return 上报结果
     */
    public static Observable<String> reportStatus(String devId,
        DevStatusData data) {
        // An empty devId or null data returns an empty Observable at once, without validating the data or
        // calling the cloud API.
        if (StringUtils.isEmpty(devId)) {
            LogUtils.w(TAG, "devId is null");
            return Observable.empty();
        }
        if (data == null) {
            LogUtils.w(TAG, "data is null");
            return Observable.empty();
        }

        // Validation runs only after both checks above, so validate never receives null data.
        DevStatusValidator.validate(data);

        return getDeviceApi()
                .reportDeviceStatus(devId, data)
                .subscribeOn(Schedulers.io())
                .doOnNext(res -> logSuccess(res))
                .doOnError(e -> logFailure(e));
    }
}
