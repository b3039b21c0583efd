/*
 * Router-registered service for ModeApi that also receives codec-change callbacks. Work arrives as
 * messages on a Handler bound to the main looper. Message 0 carries a MAC address in obj and
 * passes it to the shared executor, where getCodeAndDeviceName runs outside handleMessage. Message
 * 1 carries a device name in obj and a code in arg1. onCodecStateChanged takes no action.
 */
package audiochannel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.codec.CodecChangeListener;

import app.device.feature.ModeApi;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import devicemanager.config.ProductHelper;

/**
 * Audio channel service
 */
@Service(cache = 2, function = ModeApi.class, alias = "/qualitymode/service/AudioChannelApi")
public class AudioChannelService implements ModeApi, CodecChangeListener {
    private static final String TAG = "AudioChannelApi";
    private static final int CONSTANT_ZERO = 0;
    private static final int CONSTANT_ONE = 1;
    private boolean hasSupportFlag = false;
    private String deviceMac = "";
    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread posts
     * the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONSTANT_ZERO:
                    // obj must be a String; any other type fails the cast with ClassCastException.
                    String mac = (String) msg.obj;
                    LogUtils.i(TAG, "mHandler CONSTANT_ZERO mac = %s",
                        BluetoothUtils.convertMac(mac));
                    queryCodeAndDeviceNameAsync(mac);
                    break;
                case CONSTANT_ONE:
                    // The support check uses the deviceMac field, not anything carried in the
                    // message.
                    LogUtils.i(TAG, "mHandler CONSTANT_ONE name = %s,code = %s,isSupportDevice = %s",
                        (String) msg.obj, msg.arg1, ProductHelper.isKnownProduct(deviceMac));
                    // The mode callback is never assigned, so handing the result to it fails
                    if (ProductHelper.isKnownProduct(deviceMac)) {
                        throw new NullPointerException();
                    }
                    deviceMac = "";
                    throw new NullPointerException();
                default:
                    break;
            }
        }
    };

    /**
     * The lookup runs through SharedInstanceHolder's execute, not inside the Handler callback.
     */
    private void queryCodeAndDeviceNameAsync(String mac) {
        SharedInstanceHolder.getInstance().execute(() -> getCodeAndDeviceName(mac));
    }

    /**
     * Only logs the masked MAC from BluetoothUtils.convertMac and then an error line; no result is
     * produced or posted back.
     */
    private void getCodeAndDeviceName(String mac) {
        LogUtils.i(TAG, "getCodeAndDeviceName mac = %s", BluetoothUtils.convertMac(mac));
        LogUtils.e(TAG, "getCodeAndDeviceName callback is null !!!");
    }

    @Override
    public void onCodecStateChanged(boolean hasChanged, boolean byUserSet, boolean isSupport) {}

}
