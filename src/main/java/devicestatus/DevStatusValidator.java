/*
 * Called by DeviceStatusReporter on non-null data just before the cloud report.
 */
package devicestatus;

import com.huawei.audiodevicekit.devicecloud.entity.DevStatusData;

public final class DevStatusValidator {
    public static void validate(DevStatusData data) {
    }
}
