package touch;

import app.deviceapi.CurrentDeviceAccess;
import com.huawei.audiodevicekit.voiceassistant.bean.ParseDataBean;

/**
 * One touch gesture's command ids, reply parsing and query/set sending. The target device address
 * comes from CurrentDeviceAccess.
 */
public interface TouchFunction extends CurrentDeviceAccess {
    byte getNotifyCommandId();

    byte getSetCommandId();

    /**
     * By default set results are ignored and no re-query follows.
     */
    default void onResult(byte[] result) {
    }

    byte getQueryCommandId();

    ParseDataBean parseData(byte[] data);

    String getFunctionType();

    String getFunctionDesc(int function);

    boolean matchesFunctionType(String value);

    void queryFunction();

    void setFunction(int one, int second);
}
