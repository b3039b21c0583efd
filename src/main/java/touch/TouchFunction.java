/*
 * Contract for one touch gesture: protocol ids, reply parsing, labels and query or set commands
 * for the current device.
 */
package touch;

import app.deviceapi.CurrentDeviceAccess;
import com.huawei.audiodevicekit.voiceassistant.bean.ParseDataBean;

public interface TouchFunction extends CurrentDeviceAccess {
    byte getServiceId();

    byte getReportCommandId();

    /**
     * No-op unless overridden; long-hold handlers override it to re-query after a successful set.
     */
    default void handleReportData(byte[] result) {
    }

    byte getQueryCommandId();

    ParseDataBean parseQueryData(byte[] data);

    String getFunctionId();

    String getFunctionName(int function);

    boolean isSupportType(String value);

    void queryFunction();

    void setFunction(int one, int second);
}
