package app.device.card;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;

/**
 * Single callback that receives each DeviceState change as it happens.
 */
public interface DeviceStateView extends BaseView {

    /**
     * on device state change
     *
     * @param state change
     */
    void onDeviceStateChanged(DeviceState state);
}
