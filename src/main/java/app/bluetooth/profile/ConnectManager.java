/*
 * Wraps the SdkHelper data channel in a process-wide singleton built by the SingletonHolder enum,
 * whose one constant creates the manager on first use. init stores the application context and
 * calls SdkHelper.init, marking the manager initialized only when that returns true; a
 * SecurityException yields false. reinitTask, meant for the main-looper handler, retries the init
 * while not initialized, destroying a bound session first, and removes its own pending posts on
 * success. sendData hands bytes for an address straight to the SDK.
 */
package app.bluetooth.profile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.iconnect.wearable.IDeviceChannelListener;
import com.huawei.iconnect.wearable.InterfaceListener;
import com.huawei.iconnect.wearable.SdkHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import audio.device.AudioDeviceManager;

/**
 * iConnect管理.
 *
 */
public class ConnectManager {
    private Context context;
    /**
     * Atomic flags let the main-thread reinitTask and callers of init on other threads see each
     * other's updates.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean bound = new AtomicBoolean(false);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ChannelListener channelListener = new ChannelListener();
    private final Runnable reinitTask = new Runnable() {
        @Override
        public void run() {
            // Needs a context stored by an earlier init; without one the retry only logs a
            // warning.
            if (context != null) {
                if (initialized.get()) {
                    return;
                }

                if (bound.get()) {
                    setBound(false);
                    SdkHelper.destroy();
                }

                if (SdkHelper.init(context, interfaceListener)) {
                    // On success any further queued copies of this task are removed, so the
                    // retries stop.
                    handler.removeCallbacks(reinitTask);
                    LogUtils.i(TAG, "IConnect_SDK reInit callback true");
                } else {
                    LogUtils.i(TAG, "IConnect_SDK reInit callback false");
                }
            } else {
                LogUtils.w(TAG, "IConnect_SDK reInit FAILED mContext == null");
            }
        }
    };
    private final InterfaceListener interfaceListener = new InterfaceListener() {

    };
    private final AudioDeviceManager deviceManager;

    public static ConnectManager getInstance() {
        return ConnectManager.SingletonHolder.SINGLETON.getManager();
    }

    private void setBound(boolean isBound) {
        // Writes and logs only when the value actually changes, so repeated calls with the same
        // value are silent.
        if (isBound != bound.get()) {
            LogUtils.i(TAG, "setBindState from %s -> %s", bound.get(), isBound);
            bound.set(isBound);
        }
    }

    private class ChannelListener implements IDeviceChannelListener {
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    /**
     * 初始化.
     *
     * @param context context
     * @return true 初始化成功 false 初始化失败
     */
    public synchronized boolean init(Context context) {
        // After a successful init a second call returns true at once, without touching the SDK or
        // replacing the stored context.
        if (initialized.get()) {
            LogUtils.d(TAG, "SDK has initiated, no need to re-init");
            return true;
        }
        // The application context is kept instead of the caller's, so the singleton does not hold
        // a short-lived component such as an activity.
        this.context = context.getApplicationContext();
        try {
            boolean res = SdkHelper.init(this.context, interfaceListener);
            if (res) {
                initialized.set(true);
            }
            LogUtils.i(TAG, "IConnect_SDK init callback %s", res);
            return res;
        } catch (SecurityException e) {
            LogUtils.e(TAG, "IConnect_SDK SecurityException e, please check if iConnect.apk exist");
        }
        return false;
    }

    /**
     * 发送数据.
     *
     * @param address 地址
     * @param data 数据
     * @return 发送结果
     */
    public boolean sendData(String address, byte[] data) {
        // No initialization check; the result is exactly what SdkHelper.sendCommonData returns.
        return SdkHelper.sendCommonData(address, data);
    }

    private ConnectManager() {
        deviceManager = BluetoothManager.getInstance().getDeviceManager();
    }

    public enum SingletonHolder {
        SINGLETON;

        private final ConnectManager manager;

        SingletonHolder() {
            // Java creates an enum constant once, on first use of the enum, so this constructor
            // runs a single time and needs no locking.
            manager = new ConnectManager();
        }

        public ConnectManager getManager() {
            return manager;
        }
    }

    private static final String TAG = "IConnectManager";
}
