/*
 * Sets and fetches the multiple-click function through MultipleClickProtocol for the device that
 * was current when the repository was built. Sets write one side per request, left before right,
 * and fetches hand back a MultipleClickFunction; both report through the callback straight from
 * the listener, without switching threads.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.minedex.bean.MultipleClickFunction;
import com.huawei.audiodevicekit.utils.LogUtils;
import gesture.protocol.MultipleClickProtocol;

public class MultipleClickRepository implements MultipleClick {
    protected MultipleClickCallback callback;
    /**
     * Captured once in the constructor, so later requests keep targeting this device even if the
     * current device changes.
     */
    private final String deviceMac;

    public MultipleClickRepository(MultipleClickCallback callback) {
        this.callback = callback;
        deviceMac = getCurrentDeviceMac();
    }

    @Override
    public void setMultipleClickFunction(int leftParam, int rightParam) {
        boolean worksOnLeft = leftParam > -1;
        // A left value of 0 or more sends only the left byte, with null for the right; a negative
        // left sends only the right byte.
        MultipleClickProtocol.setMultipleClick(deviceMac, worksOnLeft ? (byte) (leftParam & 0xFF) : null, worksOnLeft ? null : ((byte) (rightParam & 0xFF)),
                new IRspListener<EarSideResult>() {
                    @Override
                    public void onSuccess(EarSideResult result) {
                        // The left side is sent first; the right side follows in a second request.
                        if (worksOnLeft && rightParam > -1 && result.isOk()) {
                            // The chain also needs result.isOk(): if the left write replies not
                            // OK, the right side is never sent and onSetResult(false) is reported.
                            setMultipleClickFunction(-1, rightParam);
                            return;
                        }
                        // callback is protected and not final, so it may be null here; each report
                        // checks it first.
                        if (callback != null) {
                            callback.onSetResult(result.isOk());
                        }
                    }

                    @Override
                    public void onFailed(int errorMessage) {
                        LogUtils.e("MultipleClickRepository", "---------setMultipleClickFunction onFailed->%s", String.valueOf(errorMessage));
                        if (callback != null) {
                            callback.onSetResult(false);
                        }
                    }
                });
    }

    @Override
    public void getMultipleClickFunction(boolean enable) {
        MultipleClickProtocol.requestFunction(deviceMac, enable, new IRspListener<MultipleClickFunction>() {
            @Override
            public void onSuccess(MultipleClickFunction function) {
                if (callback != null) {
                    callback.onGetResult(true, function);
                }
            }

            @Override
            public void onFailed(int errorMessage) {
                LogUtils.e("MultipleClickRepository", "---------getMultipleClickFunction onFailed->%s", String.valueOf(errorMessage));
                if (callback != null) {
                    callback.onGetResult(false, null);
                }
            }
        });
    }

}
