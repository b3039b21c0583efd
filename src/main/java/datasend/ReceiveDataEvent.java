/*
 * Wraps an application payload received from the link layer, taking its group and code from the
 * first two payload bytes.
 */
package datasend;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import java.util.Arrays;

public class ReceiveDataEvent extends MbbFrameBase {
    private byte[] appData;
    private String sourceAddress;

    private boolean success;

    private Object entity;

    public ReceiveDataEvent(byte flag, byte[] appData) {
        this.flag = flag;
        this.appData = appData;
        // Needs a non-null array. With fewer than two bytes the event is marked unsuccessful, and
        // group, code and text keep their defaults.
        success = appData.length >= 2;
        if (success) {
            group = appData[0];
            code = appData[1];
            updateHeaderText(appData);
        }
    }

    public byte[] getAppData() {
        return appData;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getHeaderText() {
        // With at least three bytes, the header hex adds the third payload byte. Otherwise it
        // falls back to the flag, group and code text, which is empty for an unsuccessful event.
        if (appData == null || appData.length < 3) {
            return getText();
        }
        return ByteArrayUtils.bytesToHex(new byte[]{flag, group, code, appData[2]});
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void updateHeaderText(byte[] data) {
        String hex = ByteArrayUtils.bytesToHex(new byte[]{flag, group, code});
        text = hex;
    }

    @Override
    public String toString() {
        return "ReceiveDataEvent{" +
                "isSuccess=" + success +
                ", appData=" + Arrays.toString(appData) +
                ", entity=" + entity +
                '}';
    }
}
