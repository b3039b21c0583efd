/*
 * Implements LightSettingContract by forwarding each request to LightSettingManager with the
 * device address and an IRspListener. Results reach the StateCallback given at construction. A set
 * reports the requested flags only after the device confirms success. A query reports the device's
 * call and media flags, and reports both as off when the request fails.
 */
package app.lightsetting2;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.lightsetting.bean.LightSettingConfigBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.lightsetting.LightSettingManager;

/**
 * 灯光控制Presenter
 */
public class LightSettingPresenter implements LightSettingContract {
    private static final String TAG = "b";

    /**
     * Both listeners call this without a null check, so the constructor argument must be non-null.
     */
    private StateCallback callback;

    public LightSettingPresenter(StateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setLightSettingState(String address, final boolean isCallShowOpen,
                                     final boolean isRingShowOpen) {
        LogUtils.d(TAG, "setLightSettingState");
        // 设备协议中开启对应 0，关闭对应 1
        LightSettingManager.getInstance().setLightSettingConfig(address, !isCallShowOpen ? (byte) 1 : 0,
            !isRingShowOpen ? (byte) 1 : 0, new IRspListener<LightSettingConfigBean>() {
                @Override
                public void onSuccess(LightSettingConfigBean lightSettingConfigBean) {
                    // A null response neither calls the callback nor logs anything.
                    if (lightSettingConfigBean == null) {
                        return;
                    }
                    if (lightSettingConfigBean.isSuccess()) {
                        // Echoes the requested flags rather than values read back from the device.
                        callback.onLightSettingStateChanged(isCallShowOpen, isRingShowOpen);
                    } else {
                        LogUtils.e(TAG, "setLightSettingState error  lightSettingConfigBean.isSuccess() == false");
                    }
                }

                @Override
                public void onFailed(int errorCode) {
                    // A failure is only logged, so the callback gets no notification and keeps its
                    // last reported state.
                    LogUtils.e(TAG, "setLightSettingState error%s", String.valueOf(errorCode));
                }
            });
    }

    @Override
    public void queryLightSettingState(String address) {
        LogUtils.d(TAG, "queryLightSettingState");
        LightSettingManager.getInstance().getLightSettingConfig(address, new IRspListener<LightSettingConfigBean>() {
            @Override
            public void onSuccess(LightSettingConfigBean lightSettingConfigBean) {
                if (lightSettingConfigBean == null) {
                    return;
                }
                // The media flag is passed as the ring flag.
                callback.onLightSettingStateChanged(lightSettingConfigBean.isCallOpen(),
                    lightSettingConfigBean.isMediaOpen());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "queryLightSettingState errorCode:" + errorCode);

                // A failure is reported as both lights off, which the callback cannot tell apart
                // from a real off state.
                callback.onLightSettingStateChanged(false, false);
            }
        });
    }
}
