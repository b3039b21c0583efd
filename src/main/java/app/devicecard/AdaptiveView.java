/*
 * View contract for an adaptive device card: it is given a DeviceInfo2, a mode and a volume level,
 * and it can be refreshed or released.
 */
package app.devicecard;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import app.mvp.base.BaseView;

public interface AdaptiveView extends BaseView {

    void setDevice(DeviceInfo2 deviceInfo);

    void setMode(int mode);

    void setVolumeLevel(int volumeLevel);

    void refreshStatus();

    void release();

}
