/*
 * Sets and queries the double-click gesture of each earbud through the MbbCommand singleton and
 * reports the outcome to a DoubleClickCallback. A request for both sides is sent in two steps
 * chained through the success listener. The device MAC comes from getCurrentDeviceMac, which this
 * class inherits through MvpModel.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

public class DoubleClickRepository implements DoubleClickView {

    protected DoubleClickCallback callback;
    /**
     * Captured once in the constructor, so every later request targets the device that was current
     * when this repository was built.
     */
    private final String deviceMac;

    public DoubleClickRepository(DoubleClickCallback callback) {
        this.callback = callback;
        deviceMac = getCurrentDeviceMac();
    }

    @Override
    public void setDoubleClickFunction(int leftGestureType, int rightGestureType) {
        // A value above -1 means the left side is sent in this request. For example (3, 5) sends
        // left 3 with right null, and on success calls itself with (-1, 5), which sends right 5
        // with left null. (-1, 5) sends only the right side.
        boolean set = leftGestureType > -1;
        MbbCommand.getInstance().setDoubleClickFunction(deviceMac, set ? (byte) (leftGestureType & 0xff) : null, !set ? (byte) (rightGestureType & 0xff) : null, new IRspListener<EarSideResult>() {
            @Override
            public void onSuccess(EarSideResult result) {
                // The left side is sent first; the right side follows in a second request
                if (set && rightGestureType > -1) {
                    setDoubleClickFunction(-1, rightGestureType);
                } else if (callback != null) {
                    // Only the final step reaches the callback, and its success flag comes from
                    // the device reply rather than always being true.
                    callback.onSetDoubleClick(result.isOk());
                }
            }

            @Override
            public void onFailed(int error) {
                LogUtils.e("DoubleClickRepository", "---------setDoubleClickFunction onFailed->%s", String.valueOf(error));
                // A failure in either step reports false. With a two-step request the left side
                // may already have been applied when the right-side request fails.
                if (callback != null) {
                    callback.onSetDoubleClick(false);
                }
            }
        });
    }

    @Override
    public void getDoubleClickFunction(boolean isSupportFourTouch) {
        // isSupportFourTouch is passed through unchanged to the query.
        MbbCommand.getInstance().queryToggleReply(deviceMac, isSupportFourTouch, new IRspListener<KeyFunctionTableA>() {
            @Override
            public void onSuccess(KeyFunctionTableA result) {
                if (callback != null) {
                    // A successful query always reports true together with the parsed table. A
                    // failure reports false with a null table.
                    callback.onGetDoubleClick(true, result);
                }
            }

            @Override
            public void onFailed(int error) {
                LogUtils.e("DoubleClickRepository", "---------getDoubleClickFunction onFailed->%s", String.valueOf(error));
                if (callback != null) {
                    callback.onGetDoubleClick(false, null);
                }
            }
        });
    }

}
