package com.huawei.audiodevicekit.kitutils.observer;

import java.lang.ref.WeakReference;
import java.util.Observable;

/**
 * Tells observers (see {@link ObserverUtils}) when the top device or the view in front changes.
 * The view is held weakly, so a closed screen is not kept alive.
 */
public final class ObservableUtils extends Observable {
    private static final String KEY_TOP_DEVICE = "ObservableTopDevice";

    private static final String KEY_BASE_VIEW = "ObservableBaseView";

    private static final ObservableUtils INSTANCE = new ObservableUtils();

    private volatile String topDeviceMac;

    private volatile WeakReference<Object> baseView = new WeakReference<>(null);

    private ObservableUtils() {
    }

    public static ObservableUtils getInstance() {
        return INSTANCE;
    }

    public String getTopDeviceMac() {
        return topDeviceMac;
    }

    /**
     * The activity, dialog view or other view last brought to front, or null.
     */
    public Object getBaseView() {
        return baseView.get();
    }

    public void postTopDeviceChange(String mac) {
        topDeviceMac = mac;
        setChanged();
        notifyObservers(KEY_TOP_DEVICE);
    }

    public void postBaseViewChange(Object view) {
        baseView = new WeakReference<>(view);
        setChanged();
        notifyObservers(KEY_BASE_VIEW);
    }
}
