/*
 * Keeps a table of BLE search sessions keyed by a caller's string and drives one shared BLE scan
 * through BluetoothDeviceManager. The scan starts when a session is added or the app returns to
 * the foreground. It stops at once when Bluetooth is off; otherwise it stops 5000 ms after the app
 * goes to the background or a finish leaves no session. Each session registers its own scan-result
 * listener under its key, keeps only results whose first six model-id characters name a known
 * product, and posts DeviceInfo2 objects to its SearchListener on the main thread.
 * pendingClearTask is the state shared by the foreground callbacks, startSearch and finishSession,
 * and at most one delayed stop is posted at a time.
 */
package app.bluetooth.discovery;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.lifecycle.ForegroundMonitor;

import app.bluetooth.control.BluetoothDeviceManager;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单例类，管理设备搜索会话
 * 后台时延迟释放搜索，前台时继续搜索
 */
public class FoundDeviceManager {
    private static final String TAG = "FoundDevice";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile FoundDeviceManager instance;

    /**
     * Bound to the main looper, so the delayed stop, the session timeouts and the found-device
     * callbacks all run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // app后台计时器
    private Runnable pendingClearTask;

    private final ForegroundMonitor.Callback appStateListener = new ForegroundMonitor.Callback() {
        @Override
        public void onForeground() {
            LogUtils.i(TAG, "onAppForeground");
            // APP 在前台
            if (tryStartScan() && pendingClearTask != null) {
                // The pending stop is cancelled only when the scan actually restarted; with no
                // session or with Bluetooth off it still fires.
                mainHandler.removeCallbacks(pendingClearTask);
                pendingClearTask = null;
            }
        }

        @Override
        public void onBackground() {
            // Going to the background stops the scan after 5000 ms even while sessions remain;
            // releaseScan keeps the sessions, so onForeground can restart the scan for them.
            LogUtils.i(TAG, "onAppBackground");
            // APP 在后台
            scheduleStopOnBackground();
        }
    };

    /**
     * A non-empty table is what lets tryStartScan start a scan; each entry also owns a scan-result
     * listener registered under the same key.
     */
    private final ConcurrentHashMap<String, SearchSession> searchSessions = new ConcurrentHashMap<>();

    private FoundDeviceManager() {
        // 监听前后台状态切换
        ForegroundMonitor.getInstance().addCallback(TAG, appStateListener);
    }

    /**
     * 获取单例。
     *
     * @return 单例对象
     */
    public static FoundDeviceManager getInstance() {
        if (instance == null) {
            synchronized (FoundDeviceManager.class) {
                if (instance == null) {
                    instance = new FoundDeviceManager();
                }
            }
        }
        return instance;
    }

    private void releaseScan() {
        BluetoothDeviceManager.getInstance().stopBleScan();
        // Clearing the field lets the next scheduleStopOnBackground post a fresh stop.
        pendingClearTask = null;
    }

    private void scheduleStopOnBackground() {
        // With Bluetooth off the scan is stopped now instead of after the delay, and any pending
        // delayed stop is dropped.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            BluetoothDeviceManager.getInstance().stopBleScan();
            if (pendingClearTask != null) {
                mainHandler.removeCallbacks(pendingClearTask);
                pendingClearTask = null;
            }
        } else if (pendingClearTask == null) {
            // A stop is posted only when none is pending, so repeated calls do not push the
            // deadline back: calls at 0 ms and at 3000 ms still stop the scan at 5000 ms.
            pendingClearTask = this::releaseScan;
            mainHandler.postDelayed(pendingClearTask, 5000L);
        }
    }

    private void removeSession(String deviceKey) {
        if (StringUtils.isEmpty(deviceKey)) {
            return;
        }
        SearchSession session = searchSessions.get(deviceKey);
        if (session == null) {
            return;
        }
        // The entry is removed before finish(), so the key is already gone when the listener's
        // onFinish runs; the scan-result listener is unregistered last.
        searchSessions.remove(deviceKey);
        session.finish();
        BluetoothDeviceManager.getInstance().removeScanResultListener(deviceKey);
    }

    /**
     * Starts a BLE scan when at least one session exists. True only when startBleScan reports that
     * the scan started; it is false while Bluetooth is off.
     */
    private boolean tryStartScan() {
        if (searchSessions.isEmpty()) {
            return false;
        }
        return BluetoothDeviceManager.getInstance().startBleScan();
    }

    /**
     * 启动扫描
     *
     * @param deviceKey       请求key
     * @param listener        设备监听
     * @param continuousSearch true/false 连续搜索/一次搜索
     */
    public void startSearch(String deviceKey, SearchListener listener, boolean continuousSearch) {
        if (StringUtils.isEmpty(deviceKey)) {
            return;
        }
        // A new search cancels any delayed stop, so the running scan is not stopped under the new
        // session.
        if (pendingClearTask != null) {
            mainHandler.removeCallbacks(pendingClearTask);
            pendingClearTask = null;
        }
        // Reusing a key replaces the old session: its listener gets onFinish and its scan listener
        // is unregistered before the new session registers one under the same key.
        if (searchSessions.containsKey(deviceKey)) {
            removeSession(deviceKey);
        }
        // Constructing the session registers its scan-result listener and, for continuous
        // searches, posts the timeout. If tryStartScan then fails, for example with Bluetooth off,
        // the session is finished at once and the caller's listener gets onFinish before
        // startSearch returns.
        searchSessions.put(deviceKey, new SearchSession(deviceKey, listener, continuousSearch));
        // 开启搜索后，判断当前状态，需要不需要销毁
        if (!tryStartScan()) {
            // 清除
            finishSession(deviceKey);
        }
    }

    /**
     * 结束搜索会话
     *
     * @param deviceKey deviceKey
     */
    public void finishSession(String deviceKey) {
        removeSession(deviceKey);
        // Returns early only when other sessions remain and Bluetooth is on. When this was the
        // last session, the scan stops 5000 ms later; with Bluetooth off it stops now.
        if (!searchSessions.isEmpty() && BluetoothManager.getInstance().isBluetoothEnabled()) {
            return;
        }
        scheduleStopOnBackground();
    }

    /**
     * SearchListener
     */
    public interface SearchListener {
        /**
         * 监听设备
         *
         * @param deviceInfo2 deviceInfo2
         */
        void onDeviceFound(DeviceInfo2 deviceInfo2);

        /**
         * Called each time a session is removed: through finishSession, through the continuous
         * timeout, or through a new startSearch with the same key.
         */
        void onFinish();
    }

    /**
     * SearchSession
     */
    private class SearchSession {
        /**
         * MACs already reported by a continuous session. One-shot sessions never fill it, so they
         * may report the same device many times.
         */
        private final List<String> foundAddresses;

        private final SearchListener listener;

        private final boolean continuousSearch;

        /**
         * 持续搜索的超时任务
         */
        private Runnable timeoutTask;

        private SearchSession(String deviceKey, SearchListener listener, boolean continuousSearch) {
            this.listener = listener;
            this.continuousSearch = continuousSearch;
            this.foundAddresses = new ArrayList<>();
            if (continuousSearch) {
                this.timeoutTask = () -> onTimeout(deviceKey);
                // A continuous session ends itself 15000 ms after creation through finishSession,
                // which removes it by key; one-shot sessions get no timeout.
                mainHandler.postDelayed(timeoutTask, 15000L);
            }
            // Registered under deviceKey, which is the key removeSession later uses to unregister
            // it.
            BluetoothDeviceManager.getInstance().addScanResultListener(deviceKey,
                    (bluetoothDevice, fullModelId, deviceName)
                            -> dispatchDevice(bluetoothDevice, fullModelId, deviceName), continuousSearch);
        }

        private void dispatchDevice(BluetoothDevice bluetoothDevice,
                final String fullModelId, final String deviceName) {
            if (continuousSearch) {
                handleFoundDevice(bluetoothDevice, fullModelId, deviceName);
            } else {
                handleOneShotDevice(bluetoothDevice, fullModelId, deviceName);
            }
        }

        private void handleFoundDevice(BluetoothDevice bluetoothDevice,
                final String fullModelId, final String deviceName) {
            // Duplicates are dropped first, so a device seen again is never reported twice within
            // a continuous session.
            if (isAlreadyFound(bluetoothDevice.getAddress())) {
                return;
            }

            // At least seven characters are needed: the first six are the product prefix and the
            // rest is the sub-model id, e.g. "ABCDEF12" gives model "ABCDEF" and sub-model "12".
            // Exactly six characters is rejected.
            if (StringUtils.isEmpty(fullModelId) || fullModelId.length() <= 6) {
                LogUtils.e(TAG, "fullModelId length less than 6");
                return;
            }
            String deviceIdPrefix = fullModelId.substring(0, 6);
            if (!ProductHelper.isKnownProduct(deviceIdPrefix)) {
                return;
            }

            String mac = bluetoothDevice.getAddress();
            // An invalid MAC is not recorded, so the same device is checked again on every later
            // result.
            if (!BluetoothUtils.checkMac(mac)) {
                LogUtils.d(TAG, "mac is null or not regular");
                return;
            }
            // The MAC is recorded before the post to the main thread, so later results for it stop
            // at isAlreadyFound even before the listener has run.
            foundAddresses.add(mac);
            String deviceNameTemp = deviceName;
            // Name fallback order is the advertised name, then the name BluetoothDeviceHelper
            // gives for the MAC, then the product display name for the prefix.
            if (TextUtils.isEmpty(deviceNameTemp)) {
                LogUtils.d(TAG, "deviceName is null");
                if (BluetoothUtils.checkMac(mac)) {
                    deviceNameTemp = BluetoothDeviceHelper.getDeviceName(mac);
                }
                if (TextUtils.isEmpty(deviceNameTemp)) {
                    deviceNameTemp = ProductHelper.getDeviceDisplayName(deviceIdPrefix);
                }
            }
            LogUtils.i(TAG, " FOUND [%s] %s",
                    BluetoothUtils.convertMac(bluetoothDevice.getAddress()), deviceNameTemp);
            if (TextUtils.isEmpty(deviceNameTemp)) {
                deviceNameTemp = ProductHelper.getDeviceDisplayName(deviceIdPrefix);
            }
            LogUtils.i(TAG, " ModelId(full) = %s", fullModelId);

            if (listener != null) {
                final DeviceInfo2 deviceInfo2 = new DeviceInfo2();
                deviceInfo2.setDeviceModelId(deviceIdPrefix);
                deviceInfo2.setDeviceSubModelId(fullModelId.substring(6));
                deviceInfo2.setDeviceBtMac(bluetoothDevice.getAddress());
                deviceInfo2.setSpreadingName(deviceNameTemp);
                deviceInfo2.setDeviceProductId(ProductHelper.getProductId(deviceIdPrefix));
                // Posted through the main handler, so onDeviceFound runs on the main thread
                // whatever thread delivered the scan result.
                mainHandler.post(() -> notifyFound(deviceInfo2));
            }
        }

        private void handleOneShotDevice(BluetoothDevice bluetoothDevice,
                final String fullModelId, final String deviceName) {
            // Same length and product filter as the continuous path, but with no duplicate or MAC
            // check; an empty name falls straight back to the product display name.
            if (StringUtils.isEmpty(fullModelId) || fullModelId.length() <= 6) {
                LogUtils.e(TAG, "fullModelId length less than 6");
                return;
            }
            String deviceIdPrefix = fullModelId.substring(0, 6);
            if (!ProductHelper.isKnownProduct(deviceIdPrefix)) {
                return;
            }
            if (listener != null) {
                final DeviceInfo2 deviceInfo2 = new DeviceInfo2();
                deviceInfo2.setDeviceModelId(deviceIdPrefix);
                deviceInfo2.setDeviceSubModelId(fullModelId.substring(6));
                deviceInfo2.setDeviceBtMac(bluetoothDevice.getAddress());
                String displayName = deviceName;
                if (TextUtils.isEmpty(deviceName)) {
                    displayName = ProductHelper.getDeviceDisplayName(
                            fullModelId.substring(0, 6));
                }
                deviceInfo2.setSpreadingName(displayName);
                deviceInfo2.setDeviceProductId(ProductHelper.getProductId(deviceIdPrefix));
                mainHandler.post(() -> notifyFoundOneShot(deviceInfo2));
            }
        }

        private synchronized boolean isAlreadyFound(String mac) {
            return foundAddresses.contains(mac);
        }

        private void notifyFound(DeviceInfo2 deviceInfo2) {
            this.listener.onDeviceFound(deviceInfo2);
        }

        private void notifyFoundOneShot(DeviceInfo2 deviceInfo2) {
            this.listener.onDeviceFound(deviceInfo2);
        }

        private void onTimeout(String deviceKey) {
            finishSession(deviceKey);
        }

        private void finish() {
            // Cancels the continuous timeout, so a session that ended early does not run
            // finishSession again later.
            mainHandler.removeCallbacks(timeoutTask);
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

}
