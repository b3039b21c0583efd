/*
 * Runs one shared Bluetooth LE scan and hands each advertisement to listeners registered under
 * string tags. startScanWithListener registers the caller's listener under the tag
 * "DiscoveryHelper", builds the scan filter and settings once, and starts the platform scanner
 * with a fresh BleScanCallback; stopScan removes that tag and stops the scanner. Each result from
 * onScanResult goes to a one-thread executor while the scanner callback thread waits at most 50
 * ms. dispatchScanResult then offers the result to every registered listener through
 * notifyListener, which applies the signal, manufacturer-data and name checks. The volatile
 * mIsScanning flag makes a second start fail until stopScan has run.
 */
package com.huawei.audiodevicekit.brabevia.layer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import scandata.ScanDataParser;

/**
 * 蓝牙扫描类
 *
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class BleDiscoveryHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * helper.
     */
    private static volatile BleDiscoveryHelper instance = null;
    /**
     * Listeners keyed by tag; the concurrent map lets addListener and removeListener run on caller
     * threads while the executor thread iterates it, and a put with an existing tag replaces the
     * earlier entry.
     */
    private final ConcurrentHashMap<String, ListenerEntry> mScanListener;
    private final ExecutorService mExecutor;
    /**
     * Can be null when taken before Bluetooth is on; startScanWithListener fetches it again if so.
     */
    private BluetoothLeScanner mBleScanner;
    /**
     * Replaced on every start; stopScan must pass the same instance that started the current scan.
     */
    private BleScanCallback mScanCallback;

    // 蓝牙扫开标识
    private volatile boolean mIsScanning = false;
    // 蓝牙扫描设备计数
    private int mScanResultCount = 0;
    /**
     * Built once by buildScanFilters and reused by every later start.
     */
    private ArrayList<ScanFilter> mScanFilters;
    /**
     * Built once by buildScanSettings and reused by every later start.
     */
    private ScanSettings mScanSettings;

    private BleDiscoveryHelper() {
        mScanCallback = null;
        // The platform returns no scanner while the adapter is off, so this may store null.
        mBleScanner = BluetoothManager.getInstance().getAdapter().getBluetoothLeScanner();
        mScanListener = new ConcurrentHashMap<>();
        // At most one worker, no queue and DiscardPolicy: a result submitted while the worker is
        // busy is dropped, its future never completes, and submitWithTimeout waits the full 50 ms
        // before cancelling it; with zero core threads the worker ends after one idle second.
        mExecutor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * 获取单例BleDiscoveryHelper
     *
     * @return Instance of BleDiscoveryHelper
     */
    public static BleDiscoveryHelper getInstance() {
        // First check skips locking once the instance exists; the second check inside the lock
        // stops two threads from both constructing it.
        if (instance == null) {
            synchronized (BleDiscoveryHelper.class) {
                if (instance == null) {
                    instance = new BleDiscoveryHelper();
                }
            }
        }
        return instance;
    }

    /**
     * notifyListener dereferences the device and scan record, so any result missing either is
     * rejected here.
     */
    private static boolean isValidResult(ScanResult scanResult) {
        if (scanResult == null) {
            LogUtils.d("DiscoveryHelper", "Ble result is null");
            return false;
        }
        if (scanResult.getDevice() == null) {
            LogUtils.d("DiscoveryHelper", "Scanned bt device is null");
            return false;
        }
        if (scanResult.getScanRecord() == null) {
            LogUtils.d("DiscoveryHelper", "Scanned record is null");
            return false;
        }
        return true;
    }

    /**
     * isWeakWeakDevice carries the listener's allowWeakSignal choice; the listener is called only
     * when ScanDataParser reports a name in the advertisement and an advertised or fallback name
     * is non-empty.
     */
    private void notifyListener(ScanResult scanResult, ScanResultListener listener, boolean isWeakWeakDevice) {
        if (listener == null || !isValidResult(scanResult)) {
            return;
        }

        // Without weak-signal permission an RSSI of -80 is dropped while -75 passes.
        if (!isWeakWeakDevice && scanResult.getRssi() < -75) {
            return;
        }

        // Results with no manufacturer-specific data, or data that ScanDataParser rejects, never
        // reach the listener.
        SparseArray<byte[]> data = ScanDataParser.getManufacturerSpecificData(scanResult);
        if (data.size() <= 0) {
            return;
        }

        if (!ScanDataParser.isValidData(data)) {
            return;
        }

        // Resolved before the name check, so the stored or advertised name is the third argument
        // of either callback below.
        String deviceName = resolveDeviceName(scanResult.getDevice(), scanResult.getScanRecord());
        if (ScanDataParser.isNameAdvertised(scanResult)) {
            String trueName = ScanDataParser.getAdvertisedName(data);
            if (TextUtils.isEmpty(trueName)) {
                String fallbackName = ScanDataParser.getFallbackName(data);
                if (TextUtils.isEmpty(fallbackName)) {
                    // With neither an advertised nor a fallback name the result is dropped
                    // silently.
                    return;
                }
                listener.onDeviceFound(scanResult.getDevice(), fallbackName, deviceName);
            } else {
                listener.onDeviceFound(scanResult.getDevice(), trueName, deviceName);
            }
        }


    }

    /**
     * Called on the scanner's callback thread, which blocks here for up to 50 ms per result.
     */
    private void postScanResult(final ScanResult result) {
        submitWithTimeout(() -> dispatchScanResult(result));
    }

    /**
     * Prefers the name BluetoothDeviceHelper holds for this MAC address and falls back to the
     * local name in the scan record, which may be null.
     */
    private String resolveDeviceName(BluetoothDevice device, ScanRecord record) {
        String address = device.getAddress();
        String name = BluetoothDeviceHelper.getDeviceName(address);
        return TextUtils.isEmpty(name) ? record.getDeviceName() : name;
    }

    /**
     * Runs on the executor thread; the map iterator is weakly consistent, so a listener added or
     * removed during the loop may or may not see this result.
     */
    private void dispatchScanResult(ScanResult result) {
        logScanResult(result);

        for (Map.Entry<String, ListenerEntry> entry : mScanListener.entrySet()) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            notifyListener(result, entry.getValue().listener, entry.getValue().isWeakWeakDevice);
        }
    }

    /**
     * Logs only when the counter is a multiple of 5000 (results 0, 5000, 10000, ...);
     * startScanWithListener resets it to 0.
     */
    private void logScanResult(ScanResult scanResult) {
        if (mScanResultCount % 5000 == 0) {
            LogUtils.i("DiscoveryHelper", "onScanResult: %s", scanResult.getRssi());
        }
        mScanResultCount += 1;
    }

    private void submitWithTimeout(Runnable runnable) {
        Future<?> future = mExecutor.submit(runnable);
        try {
            // Caps how long the scanner thread waits for listeners to handle one result.
            future.get(50L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException ex) {
            LogUtils.w("DiscoveryHelper", "handle scan result: timeout");
            // cancel(true) interrupts a worker still running after 50 ms, so a slow listener is
            // cut off mid-call.
            future.cancel(true);
        } catch (InterruptedException ex) {
            LogUtils.w("DiscoveryHelper", "handle scan result: interrupted");
        } catch (ExecutionException ex) {
            LogUtils.w("DiscoveryHelper", "handleNotifyResult: execution exception");
        }
    }

    /**
     * Only results whose service data for the UUID from ScanDataParser matches the three given
     * bytes are reported by the platform.
     */
    private void buildScanFilters() {
        if (mScanFilters != null) {
            return;
        }
        ArrayList<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter scanFilter = new ScanFilter.Builder()
                .setServiceData(ScanDataParser.getServiceUuid(), new byte[]{0x01, 0x01, 0x01}).build();
        scanFilters.add(scanFilter);
        mScanFilters = scanFilters;
    }

    /**
     * Low latency, every match reported and sticky matching; the report delay is set to 0 only
     * when the adapter supports offloaded batching.
     */
    private void buildScanSettings() {
        if (mScanSettings != null) {
            return;
        }
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        if (BluetoothManager.getInstance().getAdapter().isOffloadedScanBatchingSupported()) {
            // report results immediately instead of batching them
            builder.setReportDelay(0L);
        }
        mScanSettings = builder.build();
    }

    /**
     * 添加广播结果监听器
     *
     * @param tag             广播结果监听器标识
     * @param scanResultListener 广播结果监听器
     * @param allowWeakSignal If weak signal devices are allowed
     */
    public void addListener(String tag, ScanResultListener scanResultListener, boolean allowWeakSignal) {
        // An empty tag or null listener is ignored, so a start with a null listener registers
        // nothing.
        if (TextUtils.isEmpty(tag) || scanResultListener == null) {
            return;
        }
        mScanListener.put(tag, new ListenerEntry(scanResultListener, allowWeakSignal));
    }

    /**
     * 开始进行蓝牙扫描
     *
     * @return If scan succeed
     */
    public boolean startScan(Context context) {
        // Unlike startScanWithListener, an already running scan counts as success here.
        if (mIsScanning) {
            LogUtils.w("DiscoveryHelper", "BLE is scanning");
            return true;
        }
        // Passes no listener, so results reach only listeners added earlier through addListener.
        return startScanWithListener(context, null, true);
    }

    public boolean startScanWithListener(Context context, ScanResultListener scanResultListener, boolean allowWeakSignal) {
        if (!BluetoothManager.getInstance().supportsBle(context)) {
            LogUtils.w("DiscoveryHelper", "Device does not support BLE");
            return false;
        }
        if (mIsScanning) {
            LogUtils.w("DiscoveryHelper", "Pls cancel last scan task");
            return false;
        }
        // The fixed tag means a second caller's listener replaces the first, and stopScan removes
        // it.
        addListener("DiscoveryHelper", scanResultListener, allowWeakSignal);

        // Set before the Bluetooth check below, so a start while Bluetooth is off still returns
        // true and leaves the flag set until stopScan.
        mIsScanning = true;
        // Restarts the log sampling in logScanResult for the new scan.
        mScanResultCount = 0;

        if (mBleScanner == null) {
            mBleScanner = BluetoothManager.getInstance().getAdapter().getBluetoothLeScanner();
        }
        LogUtils.i("DiscoveryHelper", "Start BLE search...");
        // With Bluetooth off or no scanner, no platform scan is started even though the method
        // reports success.
        if (!BluetoothManager.getInstance().isBluetoothEnabled() || mBleScanner == null) {
            return true;
        }
        buildScanFilters();
        buildScanSettings();

        // A new callback per start; stopScan uses this instance to stop the matching scan.
        mScanCallback = new BleScanCallback();
        mBleScanner.startScan(mScanFilters, mScanSettings, mScanCallback);
        return true;
    }

    /**
     * 停止蓝牙扫描
     */
    public void stopScan() {
        // Nothing to undo when no scan was started.
        if (!mIsScanning) {
            return;
        }
        LogUtils.i("DiscoveryHelper", "Stop BLE search...");

        mIsScanning = false;

        // Only the internal tag is removed; listeners added under other tags stay registered for
        // the next scan.
        removeListener("DiscoveryHelper");

        // With Bluetooth off or no scanner only the flag and listener are cleared and the platform
        // stop is skipped.
        if (!BluetoothManager.getInstance().isBluetoothEnabled() || mBleScanner == null) {
            return;
        }
        mBleScanner.stopScan(mScanCallback);
    }

    /**
     * 移除广播结果监听器
     *
     * @param tag             广播结果监听器标识
     */
    public void removeListener(String tag) {
        // An empty tag is ignored; removing an absent tag is harmless.
        if (!TextUtils.isEmpty(tag)) {
            mScanListener.remove(tag);
        }
    }

    /**
     * notifyListener passes the name parsed from manufacturer data second and the name from
     * resolveDeviceName third.
     */
    public interface ScanResultListener {
        void onDeviceFound(BluetoothDevice enceDev, String deviceName, String trueName);
    }

    /**
     * Pairs a listener with whether it accepts results below -75 dBm.
     */
    private static class ListenerEntry {
        private final ScanResultListener listener;
        private final boolean isWeakWeakDevice;

        private ListenerEntry(ScanResultListener listener, boolean isWeakDevice) {
            this.listener = listener;
            this.isWeakWeakDevice = isWeakDevice;
        }
    }

    /**
     * Only single results are forwarded; batched results and failures go no further than the base
     * class and the log.
     */
    private class BleScanCallback extends ScanCallback {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failure is only logged; mIsScanning stays true, so stopScan is still needed before
            // another start.
            LogUtils.i("DiscoveryHelper", "Ble Scan failed %s", errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BleDiscoveryHelper.this.postScanResult(result);
        }
    }
}
