/*
 * Keeps a DeviceFeatureListener in a public final field, so it can be passed wherever a
 * RemoteSettingView.ResultListener is expected.
 */
package app.devicesettings2;

import app.settings.callback.RemoteSettingView;

public final class FeatureCallbackAdapter implements RemoteSettingView.ResultListener {
    public final DeviceFeatureControl.DeviceFeatureListener callback;

    public FeatureCallbackAdapter(DeviceFeatureControl.DeviceFeatureListener callback) {
        this.callback = callback;
    }

}
