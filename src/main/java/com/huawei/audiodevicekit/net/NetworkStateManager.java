/*
 * Tracks whether any network is connected and whether the active network is Wi-Fi, caches both
 * values in atomic flags, and pushes changes to listeners stored by tag. init fills the cache and
 * registers a receiver for Wi-Fi and connectivity broadcasts. On each broadcast the receiver
 * queries ConnectivityManager again and, through onStatusChange, notifies every listener only when
 * either value differs from the cache. setNetworkStateListener replays the cached pair at once, so
 * init has to run first for that replay to reflect the device.
 */
package com.huawei.audiodevicekit.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络状态管理类
 */
public class NetworkStateManager {
    private static final String TAG = "NetworkStateManager";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NetworkStateManager instance;

    /**
     * Keyed by tag: registering again with the same tag replaces the earlier listener instead of
     * adding a second one.
     */
    private final ConcurrentHashMap<String, NetworkStateListener> mNetworkStateListenerList = new ConcurrentHashMap<>();

    /**
     * Last pair reported to listeners; AtomicBoolean starts false, so both read false until init
     * runs.
     */
    private final AtomicBoolean isNetworkAvailable = new AtomicBoolean();
    private final AtomicBoolean isWifiAvailable = new AtomicBoolean();

    private NetworkStateManager() { }

    public static NetworkStateManager getInstance() {
        if (instance == null) {
            synchronized (NetworkStateManager.class) {
                if (instance == null) {
                    instance = new NetworkStateManager();
                }
            }
        }
        return instance;
    }

    private void onStatusChange(Context context) {
        boolean isAvailableStatus = isNetworkAvailable(context);
        boolean isWifiStatus = isWiFi(context);
        // Suppresses repeat notifications. With a cache of (true, true), a broadcast that still
        // finds a connected Wi-Fi network returns here with no callbacks. A switch to mobile
        // yields (true, false) and notifies.
        if (isAvailableStatus == isNetworkAvailable.get() && isWifiStatus == isWifiAvailable.get()) {
            return;
        }
        isNetworkAvailable.set(isAvailableStatus);
        isWifiAvailable.set(isWifiStatus);

        for (String key : mNetworkStateListenerList.keySet()) {
            NetworkStateListener listener = mNetworkStateListenerList.get(key);
            // A listener can be removed between the key-set walk and get on the concurrent map, so
            // a null lookup is skipped.
            if (listener != null) {
                listener.onStatusChange(isAvailableStatus, isWifiStatus);
            }
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // With a null context nothing is cached or registered, so both flags stay false and no
        // broadcasts arrive.
        if (context == null) {
            return;
        }

        // The cache is filled before registering so that the first broadcast is compared with the
        // real state rather than the false defaults.
        isNetworkAvailable.set(isNetworkAvailable(context));
        isWifiAvailable.set(isWiFi(context));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With no listeners only the cache is refreshed, so a listener registered later
                // receives the current values.
                if (mNetworkStateListenerList.isEmpty()) {
                    isNetworkAvailable.set(isNetworkAvailable(context));
                    isWifiAvailable.set(isWiFi(context));
                    return;
                }
                onStatusChange(context);
            }
        };
        // Registered without a handler, so onReceive runs on the main thread; the receiver is not
        // kept, and each call to init registers another one.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Whether mobile network is used
     *
     * @param context context
     * @return Whether mobile network is used
     */
    public boolean isMobile(Context context) {
        // Returns false when the service is unavailable or there is no active network; only the
        // active network's type is checked.
        Object cm = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = cm instanceof ConnectivityManager ? (ConnectivityManager) cm : null;
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * check network state
     *
     * @param context context
     * @return network state
     */
    public boolean isNetworkAvailable(Context context) {
        if (!(context.getSystemService(Context.CONNECTIVITY_SERVICE) instanceof ConnectivityManager)) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Unlike isWiFi and isMobile, this scans every network rather than only the active one and
        // returns true at the first CONNECTED entry. A null or empty array gives false.
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null && info.length > 0) {
            for (NetworkInfo networkInfo : info) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * whether wifi is connected
     *
     * @param context context
     * @return wifi state
     */
    public boolean isWiFi(Context context) {
        Object cm = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = cm instanceof ConnectivityManager ? (ConnectivityManager) cm : null;
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Set callback when network status changes;
     * the listener is called once right away with the current status
     *
     * @param tag      key under which the listener is stored
     * @param listener Network status listener
     */
    public void setNetworkStateListener(String tag, NetworkStateListener listener) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (listener == null) {
            return;
        }
        mNetworkStateListenerList.put(tag, listener);
        // The replay uses the cached values, not a fresh query, and runs on the caller's thread;
        // later calls come from the broadcast receiver.
        listener.onStatusChange(isNetworkAvailable.get(), isWifiAvailable.get());
    }

    /**
     * 网络变化监听器
     */
    public interface NetworkStateListener {
        /**
         * 网络状态改变时回调
         *
         * @param isNetworkAvailable 是否有网络
         * @param isWifi             是否是Wi-FI
         */
        void onStatusChange(boolean isNetworkAvailable, boolean isWifi);
    }
}
