package app.devicesettings2;

import zaltator.ZaltaTorApi;

/**
 * Passed to the PrileVo status service with each request, and holds the listener of the repository
 * that made it.
 */
public final class PrileVoCallback implements ZaltaTorApi.ResultCallback {
    public final DeviceFeatureControl.DeviceFeatureListener listener;

    public PrileVoCallback(DeviceFeatureControl.DeviceFeatureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isSuccess, boolean isFirst) {
        listener.onFeatureEnabled(isSuccess);
    }
}
