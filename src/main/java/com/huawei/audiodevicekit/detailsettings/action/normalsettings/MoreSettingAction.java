/*
 * Decides whether the more-settings card is shown, and opens the settings screen with the list of
 * setting items. checkSupport loads the product's config asynchronously; its callback stores the
 * audio setting items and walks them. Support is reported at once for the reset or pair items or
 * for any item whose stored ability is 1; otherwise per-item services for wear detection, health
 * alert and game mode answer through callbacks. Each item that doesn't prove support adds to a
 * shared counter, and when the counter reaches the item total the card is reported unsupported.
 * onResultSupport passes on only the first verdict.
 */
package com.huawei.audiodevicekit.detailsettings.action.normalsettings;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.pritatec.model.OfflineFindService;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.DeviceConfigLoader;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import device.ability.DeviceAbilityManager;

import app.eq.dialog.EqDialogCallbacks;

import zaltator.ZaltaTorApi;
import router.FentaViaHelper;
import com.didi.drouter.api.DRouter;

/**
 * 更多设置卡片点击事件
 */
public class MoreSettingAction extends BaseAction implements ICardAction {
    private static final String TAG = "MoreSettingAction";

    /**
     * 设备mac地址
     */
    private String mac;

    /**
     * 设备id
     */
    private String productId;

    /**
     * 当前设备支持的设置界面数据
     */
    private CardItemBean[] mAudioSetting;

    /**
     * 佩戴检测service
     */
    private OfflineFindService wearSettingService;

    /**
     * Resolved in init; if the lookup returns null, health alert items count as unsupported.
     */
    private ZaltaTorApi prileVoService;

    /**
     * Resolved in init; if the lookup returns null, game mode items count as unsupported.
     */
    private EqDialogCallbacks velveNexService;

    /**
     * 用于防止出现相同的结果回调多次
     */
    private boolean isFirstBack = false;

    /**
     * 检测过的总个数  从零开始
     */
    private AtomicInteger currentSize = new AtomicInteger(0);

    /**
     * 需要检测的总个数
     */
    private int allSize;

    @Override
    public void checkSupport() {
        // The config arrives in a callback; until then mAudioSetting is null and clicks do
        // nothing.
        DeviceConfigLoader.getInstance().loadConfigAsync(deviceParam.get("productId"),
            bean -> checkSupportCallback(bean));
    }

    /**
     * 跳转更多设置界面
     *
     * @param actionType actionType
     */
    @Override
    public void clickCard(String actionType) {
        // Still null before the config loads or when the loaded config has no audio setting list.
        if (mAudioSetting == null) {
            return;
        }
        BiReportUtils.dotting("oper_key", "17314001");
        // The items are serialized to JSON so the settings screen receives the whole list as one
        // extra.
        DRouter.build("/devicesettings/activity/AudioSettingActivity")
            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("mac", mac)
            .putExtra("productId", productId)
            .putExtra("deviceName", deviceParam.get("deviceName"))
            .putExtra("setting_param", GsonUtils.objToJson(mAudioSetting))
            .start();
    }

    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean,
        Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        mac = this.deviceParam.get("mac");
        productId = this.deviceParam.get("productId");
        // 初始化佩戴检测
        wearSettingService = FentaViaHelper.getService(OfflineFindService.class, "/wearsetting/service/WearApi");
        prileVoService = FentaViaHelper.getService(ZaltaTorApi.class,
            "/prilevo/service/PrileVoApi");
        velveNexService = FentaViaHelper.getService(EqDialogCallbacks.class,
            "/velvenex/service/VelveNexApi");
    }

    /**
     * 功能是否可用集合
     */
    private void checkFunctionAbility() {
        // A config without items leaves nothing to show, so the card is reported unsupported.
        if (mAudioSetting == null) {
            onResultSupport(false);
            return;
        }
        // Each item either ends the scan with a positive result or adds one to currentSize, now or
        // later from a service callback; the negative verdict fires when the count equals allSize.
        allSize = mAudioSetting.length;
        for (CardItemBean item : mAudioSetting) {
            String tag = item.getTag();
            if (!TextUtils.isEmpty(tag)) {
                int resultAbility = DeviceAbilityManager.getInstance().getAbility(mac, tag);
                // 回调更新界面，防止因以下几个工具类判断结果慢，导致界面显示慢
                if (TextUtils.equals("factory_reset", tag) || TextUtils.equals("pare_new_device", tag)
                    || resultAbility == 1) {
                    // Returning here leaves the counter below allSize, but the verdict has already
                    // been sent and later ones are dropped.
                    onResultSupport(true);
                    return;
                }
                // Example with items [wear_detection, other]: "other" counts 1 at once; if the
                // wear service answers -1 the count becomes 2, which equals allSize, so
                // unsupported is sent; any other version sends supported.
                switch (tag) {
                    case "wear_detection": // 耳机佩戴检测
                        isSupportWear();
                        break;
                    case "headset_health_alert":
                        isSupportPrileVo();
                        break;
                    case "game_low_latency":
                    case "smart_game_low_latency":
                        isSupportSmartGameMode();
                        break;
                    default:
                        isGetAllFunction();
                        break;
                }
            } else {
                isGetAllFunction();
            }
        }
        // An empty array skips the loop, so no counter path can fire and the negative verdict is
        // sent here.
        if (allSize == 0) {
            onResultSupport(false);
        }
    }

    /**
     * 当前支持界面一起回调
     */
    private void isGetAllFunction() {
        // Counts one more item that did not prove support.
        currentSize.set(currentSize.get() + 1);
        if (currentSize.get() == allSize) {
            // Skips the log once a verdict has gone out; onResultSupport would drop the call
            // anyway.
            if (!isFirstBack) {
                LogUtils.d(TAG, "isGetAllFunction:");
                onResultSupport(false);
            }
        }
    }

    /**
     * Common end point for the service callbacks: a positive answer reports support, and a
     * negative one counts the item.
     */
    private void isSupportFunction(boolean isSuccess) {
        if (isSuccess) {
            onResultSupport(true);
        } else {
            isGetAllFunction();
        }
    }

    private void isSupportPrileVo() {
        if (prileVoService != null) {
            // Only the first boolean of the callback decides support; the second is ignored.
            prileVoService.fetchStatus(mac, (isBack, isFirst) -> isSupportFunction(isBack));
        } else {
            LogUtils.e(TAG, "PrileVo Service UnSupported");
            isGetAllFunction();
        }
    }

    private void isSupportSmartGameMode() {
        if (velveNexService != null) {
            // Only the boolean of the callback decides support; the version code is ignored.
            velveNexService.requestRename(mac, (isBack, versionCode) -> isSupportFunction(isBack));
        } else {
            LogUtils.e(TAG, "VelveNex Service UnSupported");
            isGetAllFunction();
        }
    }

    /**
     * 判断是否满足设备佩戴检测条件
     */
    private void isSupportWear() {
        // A MAC that fails the check is not queried, and the item counts as unsupported.
        if (!BluetoothUtils.checkMac(mac)) {
            isGetAllFunction();
            return;
        }
        if (wearSettingService != null) {
            wearSettingService.queryVersion(mac, productId, (macAddress, versionCode) -> {
                // A version code of -1 is taken as not supported; any other value counts as
                // support.
                boolean result = versionCode != -1;
                isSupportFunction(result);
            });
        } else {
            LogUtils.w(TAG, "unSupport wear detection, please check if the module is imported");
            isGetAllFunction();
        }
    }

    private void checkSupportCallback(ConfigBean bean) {
        mAudioSetting = bean.getAudioSetting();
        checkFunctionAbility();
    }

    /**
     * synchronized so that callbacks on different threads can't both pass the isFirstBack check.
     * isFirstBack is never cleared, so one instance sends at most one verdict.
     */
    private synchronized void onResultSupport(boolean canSupport) {
        LogUtils.d(TAG, "onResultSupport:" + canSupport);
        if (isFirstBack) {
            return;
        }
        isFirstBack = true;
        mActionCallback.onSupportState(cardTag, canSupport, true);
    }
}
