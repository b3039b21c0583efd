/*
 * Shows the device's current equalizer preset as the card's single line and reports whether the
 * card is supported. init looks up the equalizer and preset services by router path, builds a
 * per-instance tag and registers a notify listener, so later reports refresh the line.
 * checkSupport registers an eq-change listener under the class TAG and then requests the cached
 * query result for the device MAC; that listener's callback decides support. A click opens a
 * dialog activity by route, and release unregisters both listeners. init has to run first, since
 * every other method reads the services it sets.
 */
package com.huawei.audiodevicekit.detailsettings.action.eqmode;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.ArrayList;
import java.util.Map;

import app.device.feature.EqualizerApi;

import com.didi.drouter.api.DRouter;

import router.FentaViaHelper;

public class CynoNoMode extends BaseAction implements ICardAction {
    private static final String TAG = "CynoNoMode";

    private CynoNoService cynoNoService;

    private EqualizerApi mQualityModeService;

    /**
     * Class name plus hashCode gives each instance its own notify tag, while the eq-change
     * listener always uses the shared TAG.
     */
    private String mRegisterEqChangeTag;

    private void registerNotifyListener() {
        if (cynoNoService == null) {
            LogUtils.d(TAG, "registerNotifyListener cynoNoService is null");
            return;
        }
        cynoNoService.registerCynoNo(mRegisterEqChangeTag, new CynoNoService.IEqReportListener() {
            @Override
            public <T> void onCynoNoGet(boolean isUsingEqMode, boolean isSupportEq, int eqMode, ArrayList<T> adjustList) {
                updateSingleLine(eqMode);
            }
        });
    }

    /**
     * Maps the mode to a string resource id through getPresetIndex. A result of -1, or a missing
     * preset service, leaves the card line unchanged.
     */
    private void updateSingleLine(int eqMode) {
        if (mQualityModeService != null) {
            int resId = mQualityModeService.getPresetIndex(eqMode);
            if (resId != -1) {
                mActionCallback.onUpdateSingleLine(cardTag,
                        ContextUtils.getContext().getString(mQualityModeService.getPresetIndex(eqMode)), "");
            }
        }
    }

    @Override
    public void checkSupport() {
        if (cynoNoService == null) {
            LogUtils.d(TAG, "checkSupport cynoNoService is null");
            mActionCallback.onSupportState(cardTag, false, false);
            return;
        }
        // Registered before the cache query is made, so a result for that query has a receiver.
        cynoNoService.registerEqChangeListener(TAG, new CynoNoService.IEqGetAdjustListener() {
            @Override
            public <T> void onEqSupportAndModeResult(boolean isAllSupport, boolean isSupportAdjustMode, int usingEqMode, ArrayList<T> adjustList) {
                LogUtils.d(TAG, "isSuccess:" + isAllSupport + ",isSupport:" + isSupportAdjustMode + ",eqMode:" + usingEqMode);
                // Supported only when isAllSupport is true and isEqSupportParams is false. For
                // example, true/false gives onSupportState(tag, isSupportAdjustMode, false) and a
                // line update. Any other pair reports unsupported.
                if (isAllSupport && !cynoNoService.isEqSupportParams()) {
                    mActionCallback.onSupportState(cardTag, isSupportAdjustMode, false);
                    updateSingleLine(usingEqMode);
                } else {
                    mActionCallback.onSupportState(cardTag, false, false);
                }
            }
        });
        cynoNoService.getCacheCynoNoQueryResult(deviceParam.get("mac"));
    }

    @Override
    public void clickCard(String tag) {
        // The extra names the page that opens the dialog.
        DRouter.build("/cynono/activity/CynoNoDialogActivity")
                .putExtra("page_name", "SoundQualityActivity")
                .start();
    }

    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        cynoNoService = FentaViaHelper.getService(CynoNoService.class, "/cynono/service/CynoNoApi");
        mQualityModeService = FentaViaHelper.getService(EqualizerApi.class, "/qualitymode/service/QualityModeHelper");
        mRegisterEqChangeTag = "CynoNoMode" + hashCode();
        registerNotifyListener();
    }

    @Override
    public void release() {
        if (cynoNoService == null) {
            LogUtils.d(TAG, "unregisterEqChangeListener cynoNoService is null");
            return;
        }
        // Both tags must be removed: the shared TAG for the eq-change listener and the
        // per-instance tag for the notify listener.
        cynoNoService.unregisterEqChangeListener(TAG);
        cynoNoService.unregisterNotify(mRegisterEqChangeTag);
    }
}
