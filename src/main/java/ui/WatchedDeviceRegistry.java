/*
 * Builds the store lazily on the first getStore call. Double-checked locking on the class lets
 * concurrent first calls create only one store, and volatile makes the finished store visible to
 * other threads.
 */
package ui;

import com.huawei.audiodevicekit.utils.AppContext;

import vi.WatchedDeviceStore;

/**
 * Holds the one WatchedDeviceStore of the app.
 */
public final class WatchedDeviceRegistry {
    private static volatile WatchedDeviceStore store;

    private WatchedDeviceRegistry() {
    }

    public static WatchedDeviceStore getStore() {
        if (store == null) {
            synchronized (WatchedDeviceRegistry.class) {
                if (store == null) {
                    store = new WatchedDeviceStore(AppContext.getContext());
                }
            }
        }
        return store;
    }
}
