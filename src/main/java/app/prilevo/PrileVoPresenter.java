/*
 * Queries and sets a device switch through the singleton command channel and turns the responses
 * into callback calls. A query reports on only when the left value is exactly 1. A negative left
 * value and a failed query report nothing. A set reports success only for one specific response
 * code, reports any failure as false, and always echoes back the requested state.
 */
package app.prilevo;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelPair;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

/**
 * PrileVoPresenter.
 *
 */

public class PrileVoPresenter implements PrileVoContract {
    private static final String logTag = "b";

    private final PrileVoCallback callback;

    public PrileVoPresenter(PrileVoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void queryPrileVoSwitch(String mac) {
        IRspListener<ChannelPair> listener = new IRspListener<ChannelPair>() {
            @Override
            public void onSuccess(ChannelPair channelPair) {
                // negative values carry no switch state
                if (channelPair.getLeft() >= 0) {
                    // For example, a left value of 1 gives true, while 0 or 2 gives false.
                    PrileVoPresenter.this.callback.onSwitchQueried(channelPair.getLeft() == 0x01);
                }
            }

            @Override
            public void onFailed(int errorId) {
            }
        };
        MbbCommand.getInstance().queryDeviceInfo(listener, mac);
    }

    @Override
    public void setPrileVoSwitch(String mac, boolean isOpen) {
        IRspListener<Integer> listener = new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer errorId) {
                // Only the exact code 100000 counts as success. Any other returned code is
                // reported as false together with the requested isOpen.
                PrileVoPresenter.this.callback.onSwitchResult(errorId == 100000, isOpen);
            }

            @Override
            public void onFailed(int errorId) {
                LogUtils.e(logTag, "setPrileVoSwitch onFailed :%s", String.valueOf(errorId));
                PrileVoPresenter.this.callback.onSwitchResult(false, isOpen);
            }
        };
        // The requested state is sent as 1 for true and 0 for false.
        MbbCommand.getInstance().setVolumeLevel(isOpen ? 0x01 : 0x00, listener, mac);
    }
}
