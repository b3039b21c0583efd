package app.devicesettings2;

import app.settings.callback.RemoteSettingView;

/**
 * Passed to the large-ear-mode service with each request, and holds the listener of the repository
 * that made it.
 */
public final class LargeEarModeCallback implements RemoteSettingView.ResultListener {
    public final DeviceFeatureControl.DeviceFeatureListener listener;

    public LargeEarModeCallback(DeviceFeatureControl.DeviceFeatureListener listener) {
        this.listener = listener;
    }
}
