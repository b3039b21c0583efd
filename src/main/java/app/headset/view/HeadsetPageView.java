/*
 * Declares the view contract for a headset page: connection and finding states, a locating
 * indicator, find and ring enable flags, progress, device name and details, battery level, a
 * feature-support check by function id, and creation of the page view.
 */
package app.headset.view;

import android.content.Context;
import android.view.View;

import app.mvp.base.BaseView;

public interface HeadsetPageView extends BaseView {

    void showFindingDevice();

    boolean isConnected();

    void showDisconnected();

    void showConnecting();

    void showLocating();

    void hideLocating();

    void setFindEnabled(boolean enabled);

    void setRingEnabled(boolean enabled);

    void setProgress(int progress);

    void showContent();

    void showError();

    void showDeviceName(String deviceName);

    /**
     * The device name is passed again here along with the MAC, versions and wearing-detection
     * type.
     */
    void showDeviceInfo(String deviceName, String bluetoothMac, String versions, String wearingDetectionType);

    void setBatteryLevel(int level);

    boolean isDeviceSupported(int funcId);

    View createView(Context context);
}
