/*
 * Reads the phone's connectivity through ConnectivityManager, taking the application context when
 * a caller passes none: whether a network is connected, whether it reaches the internet, whether
 * it is mobile data, and its type. A one-off check runs through NetworkTask, which does the work
 * on the thread that runs it and posts the result to the main thread. Status listeners share one
 * default-network callback. The first listener creates and registers that callback, the two
 * synchronized methods guard it, and the last listener to leave unregisters it.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Network state of the phone.
 */
public final class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /**
     * No active network, for {@link #getNetworkType(Context)}.
     */
    public static final int NETWORK_NONE = -1;

    /**
     * A copy-on-write set lets the main-thread loops in the callback iterate while listeners are
     * added or removed, and adding the same listener twice keeps one entry.
     */
    private static final Set<OnNetworkStatusChangedListener> STATUS_LISTENERS = new CopyOnWriteArraySet<>();

    /**
     * Set when the first listener arrives and cleared when the set becomes empty. It stays set
     * even if the system registration failed and was only logged.
     */
    private static ConnectivityManager.NetworkCallback statusCallback;

    private NetworkUtils() {
    }

    /**
     * Kind of the active network.
     */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_ETHERNET,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * Receives a result.
     */
    public interface Callback<T> {
        void accept(T t);
    }

    /**
     * Told when the network comes and goes.
     */
    public interface OnNetworkStatusChangedListener {
        void onConnected(NetworkType networkType);

        void onDisconnected();
    }

    /**
     * {@link OnNetworkStatusChangedListener} under the other method names.
     */
    public abstract static class NetworkStatusListener implements OnNetworkStatusChangedListener {
        @Override
        public void onConnected(NetworkType networkType) {
            // Adapter that forwards the interface methods to the abstract ones, so subclasses
            // implement only the onNetwork... names.
            onNetworkConnected(networkType);
        }

        @Override
        public void onDisconnected() {
            onNetworkDisconnected();
        }

        public abstract void onNetworkConnected(NetworkType networkType);

        public abstract void onNetworkDisconnected();
    }

    /**
     * Work run on a background thread whose result is handed to the callback on the main thread.
     */
    public abstract static class NetworkTask<T> implements Runnable {
        private final Callback<T> callback;

        protected NetworkTask(Callback<T> callback) {
            this.callback = callback;
        }

        protected abstract T doInBackground();

        @Override
        public void run() {
            // Runs on whatever thread runs this task. The result is captured first, so the posted
            // lambda hands over this value, and a null callback skips the post but not the work.
            final T result = doInBackground();
            if (callback != null) {
                ThreadUtils.runOnMainThread(() -> callback.accept(result));
            }
        }
    }

    private static ConnectivityManager getManager(Context context) {
        // A null context falls back to the application context. Before the application has set it,
        // there is no manager, so every query reports no network.
        Context ctx = context != null ? context : AppContext.getOrNull();
        if (ctx == null) {
            return null;
        }
        Object service = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The instanceof check also covers a null service.
        return service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = getManager(context);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // A SecurityException is treated as having no active network, so callers see "not
            // connected" rather than a crash.
            LogUtils.e(TAG, "getActiveNetworkInfo failed");
            return null;
        }
    }

    /**
     * Whether a network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(null);
    }

    /**
     * Whether the active network reaches the internet (validated); a connected network that is
     * not yet validated also counts when the capabilities are not known.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = getManager(context);
        if (manager == null) {
            return false;
        }
        try {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            if (capabilities != null) {
                // Both capabilities are required. A network with INTERNET but not VALIDATED, such
                // as one behind a captive portal, reports false here.
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } catch (SecurityException e) {
            LogUtils.e(TAG, "getNetworkCapabilities failed");
        }
        // Reached when there is no active network, its capabilities are null, or the lookup threw.
        // With no active network, getActiveNetworkInfo also gives null, so the result is false.
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(null);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Whether the active network is the mobile data network.
     */
    public static boolean isMobileData(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE, ...), or
     * {@link #NETWORK_NONE} without a connected network.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // For example, a connected Wi-Fi network gives ConnectivityManager.TYPE_WIFI. Any type is
        // passed through unchanged, not only the three that getNetworkType() names.
        return info.getType();
    }

    /**
     * The kind of the active network.
     */
    public static NetworkType getNetworkType() {
        int type = getNetworkType(null);
        // Worked cases: no connected network gives -1, which maps to NETWORK_NO. TYPE_MOBILE maps
        // to NETWORK_MOBILE. A type such as TYPE_BLUETOOTH or TYPE_VPN falls to NETWORK_UNKNOWN.
        switch (type) {
            case NETWORK_NONE:
                return NetworkType.NETWORK_NO;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * Checks the network on a background thread and hands the result to the callback on the main
     * thread.
     */
    public static void checkNetwork(Callback<Boolean> callback) {
        // The anonymous task checks availability off the caller's thread, and NetworkTask.run
        // posts the Boolean to the main thread.
        ThreadUtils.executeTask(new NetworkTask<Boolean>(callback) {
            @Override
            protected Boolean doInBackground() {
                return isNetworkAvailable();
            }
        });
    }

    public static void checkNetworkAvailable(Callback<Boolean> callback) {
        checkNetwork(callback);
    }

    public static void registerNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = getManager(context);
        if (manager == null || callback == null) {
            return;
        }
        try {
            // The default callback follows whichever network the system currently uses.
            // Registering the same callback twice throws IllegalArgumentException, which is caught
            // and only logged here.
            manager.registerDefaultNetworkCallback(callback);
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtils.e(TAG, "registerNetworkCallback failed");
        }
    }

    public static void unregisterNetworkCallback(Context context, ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = getManager(context);
        if (manager == null || callback == null) {
            return;
        }
        try {
            manager.unregisterNetworkCallback(callback);
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtils.e(TAG, "unregisterNetworkCallback failed");
        }
    }

    /**
     * Adds a listener; the first one starts watching the default network. Listeners are told on
     * the main thread.
     */
    public static synchronized void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        // Added before the callback exists, so the set already holds this listener when the first
        // onAvailable is posted.
        STATUS_LISTENERS.add(listener);
        // Only the first listener creates and registers the shared callback; later ones just join
        // the set.
        if (statusCallback == null) {
            statusCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // The type is read once on the callback's thread, so every listener in this
                    // dispatch gets the same value.
                    NetworkType type = getNetworkType();
                    ThreadUtils.runOnMainThread(() -> {
                        for (OnNetworkStatusChangedListener item : STATUS_LISTENERS) {
                            item.onConnected(type);
                        }
                    });
                }

                @Override
                public void onLost(@NonNull Network network) {
                    // No network type is passed on loss; each listener gets onDisconnected in set
                    // order.
                    ThreadUtils.runOnMainThread(() -> {
                        for (OnNetworkStatusChangedListener item : STATUS_LISTENERS) {
                            item.onDisconnected();
                        }
                    });
                }
            };
            registerNetworkCallback(null, statusCallback);
        }
    }

    /**
     * Removes a listener; the last one stops watching the network.
     */
    public static synchronized void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        STATUS_LISTENERS.remove(listener);
        // The callback is only dropped when no listener is left. Removing a listener that was
        // never added still reaches this check.
        if (STATUS_LISTENERS.isEmpty() && statusCallback != null) {
            unregisterNetworkCallback(null, statusCallback);
            // Clearing the field lets the next registration create and register a fresh callback
            // instead of reusing one the system no longer knows.
            statusCallback = null;
        }
    }
}
