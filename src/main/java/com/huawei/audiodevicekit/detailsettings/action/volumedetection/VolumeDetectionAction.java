/*
 * Backs the volume detection settings card: it reports whether the device supports the feature and
 * opens the volume safety page when the card is clicked. init has to run before checkSupport,
 * because init stores the device MAC from the device params and looks up the service through the
 * router. checkSupport then asks that service asynchronously and passes the answer to the action
 * callback under this card's tag.
 */
package com.huawei.audiodevicekit.detailsettings.action.volumedetection;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import router.FentaViaHelper;
import com.didi.drouter.api.DRouter;

public class VolumeDetectionAction extends BaseAction implements ICardAction {
    private static final String TAG = VolumeDetectionAction.class.getSimpleName();

    /**
     * Found by router path in init. It may be null, and checkSupport handles that case.
     */
    private SyvaRoService syvaRoService;

    private String mDeviceMac;

    @Override
    public void checkSupport() {
        // If the service lookup failed, the card is reported as unsupported at once, without
        // asking the device.
        if (syvaRoService == null) {
            LogUtils.w(TAG, "syvaRoService is null");
            mActionCallback.onSupportState(cardTag, false, false);
            return;
        }
        syvaRoService.checkVolumeCapability(mDeviceMac, new ISyvaRoStateChangeListener() {
            @Override
            public void onVolumeCapabilityChange(int onVolumeCapabilityChange) {
                // 1 means the device supports volume detection
                boolean isSupport = onVolumeCapabilityChange == 1;
                // A capability value of 1 reports support, and any other value reports no support.
                // The third argument is false on both paths.
                mActionCallback.onSupportState(cardTag, isSupport, false);
            }
        });
    }

    @Override
    public void clickCard(String action) {
        LogUtils.i(TAG, "clickCard actionType:%s", action);
        // The action string is only logged, so every click opens the same page.
        DRouter.build("/syvaro/activity/VolumeSafetyActivity").start();
    }


    @Override
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(cardTag, actionBean, deviceParam);
        // The MAC comes from the deviceParam field after super.init, not from the method argument.
        mDeviceMac = this.deviceParam.get("mac");
        syvaRoService = FentaViaHelper.getService(SyvaRoService.class,
                "/syvaro/service/SyvaRoService");
    }

}
