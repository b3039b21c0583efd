/*
 * Sets the long-pinch function for both sides in one request and queries it through a device
 * notification rather than a direct reply. A query registers notifyListener for the current
 * device, then sends the request; the listener waits for a matching event, removes itself, reads
 * left and right levels from TLV fields and posts them to the callback on the main thread. Set
 * results and errors also arrive on the main thread.
 */
package app.bluetooth.repository;

import android.os.Handler;
import android.os.Looper;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.EndCallbackAdapter;
import datasend.ReceiveDataEvent;

public class LongPinchRepository implements LongPinchSetting {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LongPinchCallback callback;
    /**
     * Events from other devices, or with other group and code values, are ignored and leave the
     * listener registered.
     */
    private final INotifyListener notifyListener = new INotifyListener() {
        @Override
        public void onNotify(ReceiveDataEvent event) {
            String macAddress = getCurrentDeviceMac();
            // The address is re-read at event time, so events are matched against whichever device
            // is current then.
            if (!StringUtils.isEquals(event.getSourceAddress(), macAddress)) {
                return;
            }
            if (event.getGroup() == 0x2b && event.getCode() == (byte) 0x93) {
                // The listener removes itself on the first matching event, so each
                // queryLongPinchFunc call yields at most one status report.
                BluetoothDeviceManager.getInstance().unregisterNotifyListener(LongPinchRepository.this.getCurrentDeviceMac(), "LongPinchSettingRepository");
                onPinchNotify(event);
            }
        }
    };

    public LongPinchRepository(LongPinchCallback callback) {
        this.callback = callback;
    }

    private void onPinchNotify(ReceiveDataEvent receiveDataEvent) {
        ChannelSettingsB settings = new ChannelSettingsB();
        // A missing or empty type 3 or 4 field leaves that level untouched, and the settings are
        // dispatched anyway.
        ByteArrayUtils.parseTlv(receiveDataEvent.getAppData(), 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                // Type 3 carries the left side, type 4 the right side.
                if (type == 0x03 && value.length > 0) {
                    // Masking reads the byte as unsigned: 0xC8 gives 200, not -56.
                    settings.setLeftLevel(value[0] & 0xFF);
                }
                if (type == 0x04 && value.length > 0) {
                    settings.setRightLevel(value[0] & 0xFF);
                }
            }
        });
        handler.post(() -> dispatchPinchStatus(settings));
    }

    private void dispatchPinchStatus(ChannelSettingsB settings) {
        callback.onPinchStatus(settings);
    }

    @Override
    public void setLongPinchFunc(int leftParam, int rightParam) {
        // Both sides go in one request; each int keeps only its low 8 bits, so 260 is sent as 4.
        MbbCommand.getInstance().setFourBytesWithResult(getCurrentDeviceMac(), (byte) 0x03, (byte) 0x00, (byte) (leftParam & 0xFF), (byte) (rightParam & 0xFF), new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult result) {
                LogUtils.i("LongPinchSettingRepository", "setLongPinchFunc result = %s", result.toString());
                handler.post(() -> notifySuccess(result));
            }

            @Override
            public void onFailed(int errorCode) {
                handler.post(() -> notifyFailed(errorCode));
            }

            private void notifyFailed(int errorCode) {
                callback.onPinchError(errorCode);
            }

            private void notifySuccess(EarSideResult result) {
                callback.onPinchResult(result);
            }
        });
    }

    @Override
    public void queryLongPinchFunc() {
        // Registration comes before the send so a reply arriving at once is not missed.
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(), "LongPinchSettingRepository", notifyListener);
        MbbCommand.getInstance().sendBoolAndBytes(getCurrentDeviceMac(), false, (byte) 0x03, (byte) 0);
    }

}
