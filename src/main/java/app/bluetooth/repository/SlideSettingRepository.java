/*
 * Sets and queries each earbud's slide gesture through the MbbCommand singleton and reports the
 * outcome to a SlideSettingCallback. The device MAC is taken from the inherited
 * getCurrentDeviceMac when the repository is built. Both sides go in a single request.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

public class SlideSettingRepository implements SlideSettingView {

    protected SlideSettingCallback callback;
    private final String deviceMac;

    public SlideSettingRepository(SlideSettingCallback callback) {
        this.callback = callback;
        // Fixed at construction, so later requests go to the device that was current at that
        // moment.
        deviceMac = getCurrentDeviceMac();
    }

    @Override
    public void setSlideFunction(int leftGestureType, int rightGestureType) {
        // -1 becomes null, so that side is left out. Any other value is narrowed to a byte, for
        // example 300 becomes 44.
        MbbCommand.getInstance().setBytePairResult(deviceMac, (leftGestureType == -1) ? null : (byte) leftGestureType,
                (rightGestureType == -1) ? null : (byte) rightGestureType, new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult result) {
                        // Success is always reported as true and the EarSideResult is not
                        // inspected. The callback field is not null-checked anywhere in this
                        // class.
                        callback.onSetSlideFunction(true);
                    }

                    @Override
                    public void onFailed(int error) {
                        LogUtils.e("SlideSettingRepository", "---------setSlideFunction onFailed->%s", String.valueOf(error));
                        callback.onSetSlideFunction(false);
                    }
                });
    }

    @Override
    public void getSlideFunction() {
        // A successful query passes on the parsed result, and a failure passes on null.
        MbbCommand.getInstance().queryBoolFlag(deviceMac, false,new IRspListener<VolumeFunctionStrings>() {
            @Override
            public void onSuccess(VolumeFunctionStrings result) {
                callback.onGetSlideFunction(true, result);
            }

            @Override
            public void onFailed(int error) {
                LogUtils.e("SlideSettingRepository", "---------getSlideFunction onFailed->%s", String.valueOf(error));
                callback.onGetSlideFunction(false, null);
            }
        });
    }
}
