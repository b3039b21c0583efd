/*
 * A settings card that opens the paired-device management screen and decides its visibility from
 * the connection-center service. init must run first, because it stores the card tag and
 * parameters and looks up the service that checkState relies on. checkState reports unsupported
 * when no service was found; otherwise it registers a callback that caches the reported ability
 * and reports support. clickCard sends a report event, then starts the management activity by
 * class name with a bundle built from deviceParam, paramMap and the cached ability.
 */
package com.huawei.audiodevicekit.detailsettings.action.cynoria;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.Map;

import app.device.view.DeviceListApi;

/**
 *
 * 双连接Action
 */
public class DualConCard extends BaseAction implements ICardAction {
    /**
     * The activity is started by this fully qualified name string rather than by a class
     * reference.
     */
    private static final String CLASS_DUAL_CONNECT_MANAGER
        = "com.huawei.audiodevicekit.cynoria.view.PairedDeviceManageActivity";
    /**
     * Assigned in init; when the lookup returns null, checkState reports the card as unsupported.
     */
    private DeviceListApi mConnManageService;

    /**
     * Last ability delivered by the service callback; it stays 0 until the first callback, and
     * clickCard forwards whatever value is current.
     */
    private int  mAbility;

    @Override
    public void checkState() {
            if (mConnManageService == null) {
                mActionCallback.onSupportState(cardTag, false, true);
            } else {
                mConnManageService.setCallback((abilityNew) -> {
                        this.mAbility = abilityNew;
                        mActionCallback.onSupportState(cardTag,abilityNew >= 2, false);
                });
            }
    }

    @Override
    public void checkSupport() {
        if (mActionCallback != null) {
            mActionCallback.onSupportState(cardTag, true, true);
        }
    }

    @Override
    public void clickCard(String cardTag) {
        BiReportUtils.dotting("oper_key", "17312001");
        Bundle bundle = new Bundle();
        // True only when productId equals the fixed code; a missing productId compares as unequal
        // and gives false.
        bundle.putBoolean("lens_or_headset", TextUtils.equals(this.deviceParam.get("productId"),"ZCA0"));
        bundle.putBoolean("is_hide_audio_switch", true);
        bundle.putString("productId", this.deviceParam.get("productId"));
        bundle.putInt("conn_center_ability", this.mAbility);
        // extendParam is added only when paramMap exists and titleRes is non-empty; otherwise the
        // key is absent from the bundle.
        if (paramMap != null && !TextUtils.isEmpty(paramMap.get("titleRes"))) {
            String res = paramMap.get("titleRes");
            bundle.putString("extendParam", res);
        }
        ActivityUtils.startActivityByName(ContextUtils.getContext(), CLASS_DUAL_CONNECT_MANAGER, bundle);
    }

    @Override
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(cardTag, actionBean, deviceParam);
        // super.init runs first so cardTag, paramMap and deviceParam are set before the service is
        // looked up.
        mConnManageService = FentaViaHelper.getService(DeviceListApi.class,"/cynoria/service/AudioConnCenter");
    }
}
