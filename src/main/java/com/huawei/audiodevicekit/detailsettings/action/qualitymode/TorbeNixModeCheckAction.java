/*
 * Ties the smart HD sound quality card to a view controller obtained from the router. init fetches
 * the controller, registers this action as its support-state listener and asks DeviceConfigLoader
 * for the product's config. When the config arrives with sound quality data, the callback marks
 * initialization done. It then hands the controller the device's mac, the product ID and whether
 * the app must set the highest quality. Later lifecycle calls (checkSupport, onPause, release)
 * reach the controller only after that, and support changes it reports go to mActionCallback for
 * this card.
 */
package com.huawei.audiodevicekit.detailsettings.action.qualitymode;

import android.os.Bundle;

import androidx.annotation.NonNull;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import app.device.feature.DeviceViewController;

import app.listener2.SupportStateListener;

import devicemanager.config.DeviceConfigLoader;

/**
 * 智能高清模式卡片的支持状态检查
 */
public class TorbeNixModeCheckAction extends BaseAction implements ISwitchAction, SupportStateListener {
    /**
     * 是否需要APP设置支持最高音质
     */
    public static final String NEED_SET_APP = "is_need_set_app";

    private static final String TAG = TorbeNixModeCheckAction.class.getSimpleName();

    private DeviceViewController mTorbeNixViewModeService;

    /**
     * Set only by the config callback. It stays false when the config, its sound quality part or
     * the controller is missing, and while false the lifecycle forwarding is switched off.
     */
    private boolean initSuccess;

    private DeviceConfigLoader.ConfigCallback mOnGetAudioConfig = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            if (configBean == null || configBean.getSoundQuality() == null || mTorbeNixViewModeService == null) {
                return;
            }
            initSuccess = true;
            boolean isNeedSetApp = configBean.getSoundQuality().isNeedAppSetHighQuality();
            Bundle bundle = new Bundle();
            // The bundle uses the key product_id, not the productId key used in deviceParam.
            bundle.putString("mac", deviceParam.get("mac"));
            bundle.putString("product_id", deviceParam.get("productId"));
            bundle.putBoolean(NEED_SET_APP, isNeedSetApp);
            mTorbeNixViewModeService.restoreState(bundle);
        }
    };

    @Override
    public void checkSupport() {
        if (mTorbeNixViewModeService == null) {
            LogUtils.w(TAG, "torbeNixViewModeService is null");
            return;
        }
        if (initSuccess) {
            mTorbeNixViewModeService.onResume();
        }
    }

    @Override
    public void checkSwitchState() {
    }

    @Override
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(cardTag, actionBean, deviceParam);
        mTorbeNixViewModeService = FentaViaHelper.getService(DeviceViewController.class,
                "/qualitymode/service/TorbeNixViewModeApi");
        // Until this callback has delivered a usable config, checkSupport, onPause and release do
        // nothing beyond their null check.
        DeviceConfigLoader.getInstance().loadConfigAsync(this.deviceParam.get("productId"), mOnGetAudioConfig);
        if (mTorbeNixViewModeService != null) {
            mTorbeNixViewModeService.setListener(this);
        }
    }

    @Override
    public void onPause() {
        if (mTorbeNixViewModeService == null) {
            LogUtils.w(TAG, "torbeNixViewModeService is null");
            return;
        }
        if (initSuccess) {
            mTorbeNixViewModeService.onPause();
        }
    }


    @Override
    public void setSwitchState(boolean isChecked) {
        // do nothing
    }

    @Override
    public void onSupportState(boolean isSupport) {
        // Reports under this card's tag whatever the controller decides about support.
        mActionCallback.onSupportState(cardTag, isSupport, false);
    }

    @Override
    public void release() {
        if (mTorbeNixViewModeService == null) {
            LogUtils.w(TAG, "torbeNixViewModeService is null");
            return;
        }
        // onStop is sent first, then the listener registered in init is detached.
        if (initSuccess) {
            mTorbeNixViewModeService.onStop();
            mTorbeNixViewModeService.setListener(null);
        }
    }
}
