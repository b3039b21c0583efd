/*
 * Buffers app and nearby event records per earphone MAC and hands them to the reporters in
 * batches. dotting and dottingNearby build a record on the caller's thread and queue its insertion
 * on a single put thread, which adds it to one of two maps keyed by MAC under flushLock. flush and
 * a fixed-delay timer both run onEvent on a single flush thread; under the same lock it passes
 * each MAC's list to every reporter, then clears both maps and the counter. onCreate must first
 * receive a Context while at least one reporter exists, and until then every dotting call is
 * ignored.
 */
package com.huawei.audiodevicekit.framework.bigdata;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.framework.bigdata.api.BigData;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppData;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppNearbyData;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.UnexpectException;
import com.huawei.audiodevicekit.framework.bigdata.report.BigDataReporter;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.thread.DefaultThreadFactory;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Conditions(oversea = false, followUEIorPS = true)
@AutoSpi(Plugin.class)
public class AppBigDataManager implements Plugin<DataRouterComponent>, DataRouterComponent, BigData {
    private static final String TAG = "DataReport_AppBigDataManager";
    /**
     * Only app records count toward this limit; nearby records never trigger an early flush and
     * wait for the timer or an explicit flush.
     */
    private static final int MAX_CACHE = 20;
    private static final String OPER_KEY = "oper_key";
    /**
     * Seconds between timer runs, measured from the end of one run to the start of the next; the
     * first run comes 10 seconds after onCreate.
     */
    private static final long INTERVAL_TIME = 300;
    /**
     * Bucket key for app records whose MAC fails BluetoothUtils.checkMac, so they are still
     * batched and reported together under one key.
     */
    private static final String EMPTY_MAC = "EMPTY_MAC";

    private ConcurrentHashMap<String, List<AppData>> dataListMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, List<AppNearbyData>> nearbyListMap = new ConcurrentHashMap<>();
    private Context context;
    /**
     * App records added since the last clearData; read and written under flushLock.
     */
    private int count = 0;
    /**
     * Single thread, so at most one onEvent runs at a time, whether the timer or flush started it.
     */
    private ScheduledExecutorService flushService = Executors
        .newSingleThreadScheduledExecutor(new DefaultThreadFactory("AppBigDataManager-flush"));
    /**
     * Single thread, so records are inserted in the order the dotting calls queued them.
     */
    private ScheduledExecutorService putDataService = Executors
        .newSingleThreadScheduledExecutor(new DefaultThreadFactory("AppBigDataManager-put"));
    private final Object flushLock = new Object();

    private void addAppData(String mac, AppData appData) {
        int newCount;
        synchronized (flushLock) {
            List<AppData> appDataList = ObjectUtils.checkInMap(dataListMap, mac, ArrayList::new);
            appDataList.add(appData);
            // Putting the list back makes sure a list that was just created for this MAC ends up
            // in the map.
            dataListMap.put(mac, appDataList);
            newCount = ++count;
        }
        // The count is copied inside the lock so the check sees a consistent value. flush only
        // queues work, so the put thread never waits for reporting. For example, the 20th add
        // gives 20 and queues a flush, and each later add queues another until clearData resets
        // the count.
        if (newCount >= MAX_CACHE) {
            flush();
        }
    }

    private void addAppNearbyData(String mac, AppNearbyData appData) {
        synchronized (flushLock) {
            List<AppNearbyData> appNearbyDataList = ObjectUtils.checkInMap(nearbyListMap, mac, ArrayList::new);
            appNearbyDataList.add(appData);
            nearbyListMap.put(mac, appNearbyDataList);
        }
    }

    private void setAppBigDataTimer() {
        flushService.scheduleWithFixedDelay(() -> onEvent(context), 10, INTERVAL_TIME, TimeUnit.SECONDS);
    }

    private void clearData() {
        dataListMap.clear();
        nearbyListMap.clear();
        count = 0;
    }

    /**
     * Makes one reporter call per MAC bucket, each with its own BigDataContext; app lists are
     * tagged APP and nearby lists NEARBY, and the EMPTY_MAC bucket also goes through
     * getOrCreateEarphoneEnv.
     */
    private void flushData(Context context, BigDataReporter reporter) {
        if (!dataListMap.isEmpty()) {
            for (String mac : dataListMap.keySet()) {
                reporter.onAppEvent(new BigDataContext(context, BigDataUtils.getPhoneEnv(),
                    BigDataUtils.getOrCreateEarphoneEnv(mac), ReportEarSide.APP), dataListMap.get(mac));
            }
        }

        if (!nearbyListMap.isEmpty()) {
            for (String mac : nearbyListMap.keySet()) {
                reporter.onAppNearbyEvent(new BigDataContext(context, BigDataUtils.getPhoneEnv(),
                    BigDataUtils.getOrCreateEarphoneEnv(mac), ReportEarSide.NEARBY), nearbyListMap.get(mac));
            }
        }
    }

    private void onEvent(Context context) {
        if (context == null) {
            Logger.logger().e(TAG, "onEvent fail cause context is null");
            return;
        }

        // Checked without the lock; a record inserted right after this check is picked up by a
        // later run.
        if (dataListMap.isEmpty() && nearbyListMap.isEmpty()) {
            Logger.logger().i(TAG, "both dataListMap and nearbyList empty, no need onEvent");
            return;
        }

        if (BigDataUtils.getPhoneEnv() == null) {
            Logger.logger().e(TAG, "missing phone data");
            return;
        }

        synchronized (flushLock) {
            try {
                // Reporters are looked up with the field, while flushData gets the parameter;
                // every caller in this class passes the field.
                for (BigDataReporter reporter : BigDataUtils.getOrCreateReporters(this.context)) {
                    flushData(context, reporter);
                }
                // Reached only after every reporter has been given the data. If any reporter
                // throws, the maps are kept and the whole batch is offered again on the next run.
                clearData();
            } catch (NoSuchMethodError | Exception e) {
                Logger.logger().e(TAG, e, "flushData failed");
            }
        }
    }

    @Override
    public void dotting(@Nullable String mac, String key, String value) {
        // Before onCreate has stored a context, records are dropped silently.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            // Thrown synchronously on the caller's thread, before anything is queued.
            throw new UnexpectException("", mac, "BigData dotting key is empty, please check!!!");
        }

        AppData appData = new AppData();
        // With OPER_KEY, the value becomes the key; for example, dotting(mac, "oper_key", "X")
        // stores key "X" with an empty value.
        if (TextUtils.equals(OPER_KEY, key)) {
            appData.setKey(value);
            appData.setValue("");
        } else {
            appData.setKey(key);
            appData.setValue(value);
        }
        // The timestamp is taken at call time rather than at insertion, so the queue delay does
        // not shift it.
        appData.setTimestamp(String.valueOf(System.currentTimeMillis()));

        // The MAC check runs on the put thread; a null or malformed MAC files the record under
        // EMPTY_MAC.
        putDataService.submit(() -> addAppData(BluetoothUtils.checkMac(mac) ? mac : EMPTY_MAC, appData));
    }

    @Override
    public void dottingNearby(String mac, String modelId, String key, String value) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            throw new UnexpectException("", mac, "BigData dottingNearby key is empty, please check!!!");
        }

        // Unlike dotting, a record with an invalid MAC is dropped here instead of going to a
        // shared bucket.
        if (!BluetoothUtils.checkMac(mac)) {
            Logger.logger().w(TAG, "mac invalid");
            return;
        }

        AppNearbyData nearbyData = new AppNearbyData();
        if (TextUtils.equals(OPER_KEY, key)) {
            nearbyData.setKey(value);
            nearbyData.setValue("");
        } else {
            nearbyData.setKey(key);
            nearbyData.setValue(value);
        }
        nearbyData.setTimestamp(String.valueOf(System.currentTimeMillis()));
        nearbyData.setMac(mac);
        nearbyData.setModelId(modelId);

        putDataService.submit(() -> addAppNearbyData(mac, nearbyData));
    }

    @Override
    public void flush() {
        flushService.submit(() -> onEvent(context));
    }

    @Override
    public void onCreate(Object service, Object... args) {
        if (!(service instanceof Context)) {
            return;
        }
        // The context is kept only when a reporter exists; otherwise dotting stays disabled and the
        // phone env and timer are never set up.
        if (BigDataUtils.getOrCreateReporters((Context) service).isEmpty()) {
            return;
        }
        // The context is set before the phone env and timer, since the timer's onEvent reads this
        // field.
        context = (Context) service;
        BigDataUtils.createPhoneEnv(context);
        setAppBigDataTimer();
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent previous) {
        // The previous component is ignored; this instance replaces it.
        return this;
    }
}
