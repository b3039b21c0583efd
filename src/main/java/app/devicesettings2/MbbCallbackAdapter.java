package app.devicesettings2;

import zaltator.ZaltaTorApi;

/**
 * Holds the listener that ZaltaTorApi results are meant for; it is set once and never replaced.
 */
public final class MbbCallbackAdapter implements ZaltaTorApi.ResultCallback {
    public final DeviceFeatureControl.DeviceFeatureListener callback;

    public MbbCallbackAdapter(DeviceFeatureControl.DeviceFeatureListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean isSuccess, boolean isFirst) {
        callback.onFeatureEnabled(isSuccess);
    }
}
