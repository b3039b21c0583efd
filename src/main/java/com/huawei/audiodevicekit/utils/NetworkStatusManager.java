/*
 * Tracks whether the device is online by acting as a ConnectivityManager network callback, and
 * passes each change to listeners registered under string tags. register stores the context and
 * hooks this callback in through NetworkUtils; a validated capability change marks the state
 * connected, and onLost or onUnavailable marks it disconnected. The shared connected flag lets
 * these broadcasts fire only on a change of state. A listener added while a context is stored is
 * told the current state at once from NetworkUtils.isNetworkConnected, and registering a tag again
 * replaces its listener.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * NetworkStatusManager
 *
 */
public class NetworkStatusManager extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "NetworkStatusManager";

    private NetworkStatusManager() {
    }

    /**
     * 获取单例
     *
     * @return The {@link NetworkStatusManager} object.
     */
    public static NetworkStatusManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static NetworkStatusManager INSTANCE = new NetworkStatusManager();
    }

    /**
     * Keyed by tag, so there is one listener per tag; the concurrent map lets callbacks iterate
     * while screens add or remove listeners.
     */
    private final ConcurrentHashMap<String, NetworkListener> listeners = new ConcurrentHashMap<>();

    /**
     * Starts false and changes only in notifyConnected and notifyDisconnected, so a repeated
     * validated event or loss sends no duplicate callbacks.
     */
    private boolean connected;

    private Context context;

    /**
     * 通知已联网
     */
    private void notifyConnected() {
        if (connected) {
            return;
        }
        connected = true;
        for (NetworkListener listener : listeners.values()) {
            listener.onConnected();
        }
    }

    /**
     * 通知指定监听器联网状态
     *
     * @param tag    The tag.
     * @param isOnLine Whether online.
     */
    private void notifyListener(String tag,boolean isOnLine){
        // Sends the state to one tag's listener only and leaves the shared connected flag
        // unchanged.
        if (StringUtils.isEmpty(tag)) {
            return;
        }
        NetworkListener listener = listeners.get(tag);
        if (listener == null) {
            return;
        }
        if (isOnLine){
            listener.onConnected();
        }else {
            listener.onDisconnected();
        }

    }

    /**
     * 通知断网
     */
    private void notifyDisconnected() {
        if (!connected) {
            return;
        }
        connected = false;
        for (NetworkListener listener : listeners.values()) {
            listener.onDisconnected();
        }
    }

    /**
     * 取消注册上下文监听网络
     */
    public void unregister() {
        // Uses the context saved by register, so register must come first; the tagged listeners
        // stay in the map.
        NetworkUtils.unregisterNetworkCallback(context, this);
    }

    /**
     * 注册网络状态监听
     *
     * @param context The context.
     */
    public void register(Context context) {
        this.context = context;
        NetworkUtils.registerNetworkCallback(context, this);
    }

    /**
     * 注册特定类联网监听器
     *
     * @param tag      The tag.
     * @param listener The listener.
     */
    public void registerNetworkListener(String tag, NetworkListener listener) {
        if (StringUtils.isEmpty(tag) || listener == null) {
            return;
        }
        LogUtils.i(TAG,"registerNetworkListener tag = %s",tag);
        listeners.put(tag, listener);
        // Before register there is no context, so the new listener gets no immediate state and
        // waits for the next change broadcast.
        if (context==null){
            return;
        }
        notifyListener(tag,NetworkUtils.isNetworkConnected(context));
    }

    /**
     * 取消注册指定标签的联网监听
     *
     * @param tag The tag.
     */
    public void unregisterNetworkListener(String tag) {
        if (StringUtils.isEmpty(tag)) {
            return;
        }
        LogUtils.i(TAG,"unRegisterNetworkListener tag = %s",tag);
        listeners.remove(tag);
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        LogUtils.i(TAG, "network onAvailable");
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network,
            @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Only a validated network counts as connected, since onAvailable only logs; each
        // validated update calls notifyConnected, which does nothing while the state is already
        // connected.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            LogUtils.i(TAG, "network onCapabilitiesChanged");
            notifyConnected();
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        LogUtils.i(TAG, "network onLost");
        notifyDisconnected();
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        LogUtils.i(TAG, "network onUnavailable");
        notifyDisconnected();
    }

    public interface NetworkListener {

        /**
         * 已联网回调
         */
        void onConnected();

        /**
         * 已断网回调
         */
        void onDisconnected();

    }

    /**
     * {@link NetworkListener} under the other name that screens use.
     */
    public interface NetworkChangeListener extends NetworkListener {
    }
}
