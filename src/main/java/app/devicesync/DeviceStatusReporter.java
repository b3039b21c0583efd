/*
 * Reports the battery and connection state of devices through AlveRoApi, once per change. Each
 * public method checks supported, skips repeats with a per-MAC cache, and builds a Data payload
 * for reportDeviceStatus. reportDeviceStatus looks up the device id and sends the request on an io
 * scheduler, only logging the outcome.
 */
package app.devicesync;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.devicecloud.entity.Data;
import com.huawei.audiodevicekit.devicecloud.entity.DevStatusData;
import com.huawei.audiodevicekit.devicecloud.entity.Services;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.alvero.AlveRoApi;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceStatusReporter {
    /**
     * Last reported connect state per MAC; ConcurrentHashMap lets callers on different threads
     * read and update it.
     */
    private static final ConcurrentHashMap<String, Integer> connectStateCache = new ConcurrentHashMap<>();

    /**
     * Last reported battery JSON per MAC, compared as text to skip unchanged values.
     */
    private static final ConcurrentHashMap<String, String> batteryCache = new ConcurrentHashMap<>();

    /**
     * Gate for both report methods; while it is false they log and return without reporting.
     */
    private static boolean supported = false;

    /**
     * Returns an empty string when the MAC has no stored record, which makes reportDeviceStatus
     * skip the report.
     */
    private static String getDeviceIdByMac(String btMac) {
        String devId;
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(btMac);
        if (deviceMessage == null) {
            LogUtils.d("DeviceStatusReportHelper", "getDeviceIdByMac:deviceMessage is null");
            devId = "";
        } else {
            devId = deviceMessage.getDevId();
        }
        return devId;
    }

    private static void onReportSuccess(String response) throws Exception {
        LogUtils.i("DeviceStatusReportHelper", "report device status success");
    }

    private static void onReportFailure(Throwable throwable) throws Exception {
        LogUtils.e("DeviceStatusReportHelper", "report device status failed: %s", String.valueOf(throwable));
    }

    public static void reportBatteryStatus(String btMac, BatteryPercent batteryInfo) {
        if (!supported) {
            LogUtils.i("DeviceStatusReportHelper", "unSupport device battery status report");
            return;
        }
        String batteryJson = GsonUtils.objToJson(batteryInfo);
        LogUtils.i("DeviceStatusReportHelper", "batteryJson: %s", batteryJson);
        if (StringUtils.isEmpty(batteryJson)) {
            LogUtils.w("DeviceStatusReportHelper", "battery info is empty");
            return;
        }
        if (StringUtils.isEquals(batteryCache.get(btMac), batteryJson)) {
            LogUtils.w("DeviceStatusReportHelper", "battery info no change");
            return;
        }
        // The cache is updated before sending, so the same battery JSON is not sent again even if
        // this request fails.
        batteryCache.put(btMac, batteryJson);
        Data data = new Data();
        data.setDeviceBatter(batteryJson);
        // A battery report also marks the device as connected with 1.
        data.setConnectState(1);
        reportDeviceStatus(btMac, data);
    }

    public static void reportConnectStatus(String btMac, int connectState) {
        if (!supported) {
            LogUtils.i("DeviceStatusReportHelper", "unSupport device connect status report");
            return;
        }
        // Only the connected (3) and disconnected (0) states are reported
        if (connectState != 3 && connectState != 0) {
            return;
        }
        Integer cacheState = connectStateCache.get(btMac);
        if (cacheState != null && cacheState == connectState) {
            LogUtils.w("DeviceStatusReportHelper", "device connect state no change");
            return;
        }
        // As for battery, the state is cached before sending, so a failed report of the same state
        // is not repeated.
        connectStateCache.put(btMac, connectState);
        Data data = new Data();
        // Maps the device state to the reported value: 3 becomes 1 and 0 stays 0.
        if (connectState == 3) {
            data.setConnectState(1);
        }
        if (connectState == 0) {
            data.setConnectState(0);
        }
        reportDeviceStatus(btMac, data);
    }

    private static void reportDeviceStatus(String btMac, Data data) {
        LogUtils.i("DeviceStatusReportHelper", "reportDeviceStatus mac: %s data: %s",
                BluetoothUtils.convertMac(btMac), data);
        String deviceId = getDeviceIdByMac(btMac);
        if (StringUtils.isEmpty(deviceId)) {
            LogUtils.w("DeviceStatusReportHelper", "reportDeviceStatus deviceId is empty");
            return;
        }
        List<Services> services = new ArrayList<>();
        // The payload is wrapped as a single service named Default.
        services.add(new Services("Default", data));
        DevStatusData statusData = new DevStatusData(services);
        // subscribeOn moves the request onto an RxJava io thread, so the caller does not wait;
        // results and errors are only logged.
        AlveRoApi.reportDeviceStatus(deviceId, statusData)
                .subscribeOn(Schedulers.io())
                .subscribe(DeviceStatusReporter::onReportSuccess, DeviceStatusReporter::onReportFailure);
    }
}
