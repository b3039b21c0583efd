/*
 * Implements EarbudHearModel over three services: the MbbAbilityCache feature cache, a nod/shake
 * service and an offline-find plugin controller, the last two looked up by route strings.
 * Constructing it registers a feature-state listener. getEarplugsType only sends a query, and the
 * answer comes back through that listener as callback.onEarplugsType; setEarplugsType writes the
 * value. getMenuItems reads and parses a per-product asset on a single worker thread and returns
 * the result through onParseMenuResult. destroy must be called to remove the listener and stop the
 * worker.
 */
package com.huawei.audiodevicekit.velrevia.model;

import app.whitelist.MbbAbilityCache;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import storage.AssetsUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.noddedandshake.NoddedShakeService;
import com.huawei.audiodevicekit.velrevia.constant.MermaidFitConstant;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.feature.FeatureAbilityListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import dialog2.DialogState;

import app.plugin.PluginController;

import devicemanager.config.ProductHelper;

import router.FentaViaHelper;

public class EarbudHearRepository implements EarbudHearModel {
    /**
     * Receives every result; onParseMenuResult is called on the worker thread, not on the caller's
     * thread.
     */
    private final EarbudHearModel.Callback mCallback;

    /**
     * Appending hashCode gives each instance its own key with MbbAbilityCache and the nod/shake
     * service, and the unregister calls use the same key.
     */
    private final String tag = "EarbudHearRepository" + hashCode();

    private PluginController offlineService;

    private NoddedShakeService noddedShakeService;

    private ExecutorService executorService;

    public EarbudHearRepository(EarbudHearModel.Callback callback) {
        this.mCallback = callback;
        if (executorService == null) {
            // One core thread, one maximum thread and an unbounded queue mean menu loads run one
            // at a time in the order they were submitted.
            executorService = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
        // Either service lookup may return null; the methods that use a service return early when
        // it is null.
        noddedShakeService = FentaViaHelper.getService(NoddedShakeService.class,
                "/pelvirex/service/PelviRexApi");
        offlineService = FentaViaHelper.getService(PluginController.class, "/offline/service/OfflinePritaTecApi");
        MbbAbilityCache.getInstance().registerAbilityStateListener(tag, new FeatureAbilityListener() {
            @Override
            public void onFeatureStateChanged(FeatureState state, String macAddress) {
                LogUtils.i(EarbudHearRepository.this.tag, "featureKey:%s, state:%s", state, state.getState());
                // Only EARPLUGS_HEAR_TYPE changes are forwarded, as the raw int state; all other
                // feature keys are only logged.
                if (state.getFeatureKey() == FeatureMbbState.EARPLUGS_HEAR_TYPE) {
                    callback.onEarplugsType(state.getState());
                }
            }

            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean bean) {

            }
        });
    }

    /**
     * For action 1, the JSON under "data" becomes a DialogState, and the entry is shown only when
     * the feature is supported, not activated and ready. For example, supported=true,
     * activate=false, ready=true gives onResult(true), and any other mix gives false. Malformed
     * JSON reports false, and any other action id gets no callback at all.
     */
    void onOfflineFindInfoChange(Context context, OfflineFindStateCallback callback,
                                         int actionId,
                                         Bundle bundle) {
        LogUtils.i(tag, "onOfflineFindInfoChange: %d", actionId);
        switch (actionId) {
            case MermaidFitConstant.OFFLINE_INFO_CHANGE_ACTION:
                try {
                    boolean isSupported = isSupportOfflineFind(context);
                    DialogState state = GsonUtils.jsonToObj(bundle.getString(
                            "data"), DialogState.class);
                    LogUtils.i(tag, "tryUpdateOfflineFindState %s %s %s",
                            isSupported, state.isActivate(), state.isReady());
                    callback.onResult(isSupported && !state.isActivate() && state.isReady());
                } catch (JsonSyntaxException error) {
                    callback.onResult(false);
                    LogUtils.e(tag, "parseOfflineInfoFailed: JsonSyntaxException");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(tag);
        // shutdown lets a queued menu load finish; a later getMenuItems call makes submit throw
        // RejectedExecutionException.
        executorService.shutdown();
    }

    @Override
    public void getEarplugsType() {
        MbbAbilityCache.getInstance().sendSwitchState(getCurrentDeviceMac(),
                FeatureMbbState.EARPLUGS_HEAR_TYPE);
    }

    @Override
    public void getMenuItems(Context context) {
        if (getCurrentDeviceProductId() == null) {
            LogUtils.e(tag, "productId() is null !!!");
            return;
        }
        executorService.submit(() -> {
            String jsonStr = AssetsUtils.readAssetString(context, MermaidFitConstant.MENU_CONFIG_FILE_NAME
                    + getCurrentDeviceProductId().toUpperCase()
                    + MermaidFitConstant.MENU_CONFIG_FILE_FORMAT);
            // Missing or empty asset content ends the task without any callback.
            if (TextUtils.isEmpty(jsonStr)) {
                LogUtils.e(tag, "parseMenuConfig jsonStr is null !!!");
                return;
            }
            try {
                MenuItemsBean parseList = GsonUtils.jsonToType(jsonStr,
                        MenuItemsBean.class);
                if (parseList == null || parseList.getMenuItems() == null) {
                    LogUtils.e(tag, "parseList is empty !!!");
                    return;
                }
                Map<String, MenuItemsBean.ItemsBean> tagMapToBeanItem = new HashMap<>();

                // 以tag为键建立菜单项映射
                tagMapToBeanItem =
                        parseList.getMenuItems().stream().collect(Collectors.toMap(MenuItemsBean.ItemsBean::getTag,
                                Function.identity()));
                String subTitle;
                String subTitleId = parseList.getSubTitleId();
                // An empty or null subTitleId yields "" instead of a resource lookup.
                subTitle = TextUtils.isEmpty(subTitleId) ? "" : ResourceUtils2.getString2(subTitleId);
                mCallback.onParseMenuResult(parseList.getMenuItems(), tagMapToBeanItem, subTitle);
            } catch (JsonSyntaxException error) {
                LogUtils.e(tag, "JsonSyntaxException");
            }
        });
    }

    /**
     * All three plugin checks must pass, and a null service gives false. The log line runs each
     * check once and the return runs them again.
     */
    boolean isSupportOfflineFind(Context context) {
        if (offlineService == null) {
            return false;
        }
        String productId = getCurrentDeviceProductId();
        String modelId = ProductHelper.getModelId(productId);
        LogUtils.i(tag, "isSupportOfflineFind: %s %s %s",
                offlineService.isInstalled(),
                offlineService.isDeviceSupported(modelId),
                offlineService.checkInstalled(context, "isSupportMultiDevice"));
        return offlineService.isInstalled()
                && offlineService.isDeviceSupported(modelId)
                && offlineService.checkInstalled(context,
                "isSupportMultiDevice");
    }

    @Override
    public void registerCapListener(NoddedShakeService.ISupportCapListener listener) {
        if (noddedShakeService == null) {
            return;
        }
        noddedShakeService.registerListener(tag, listener);
    }

    @Override
    public void registerOfflineFindListener(Context context,
                                            OfflineFindStateCallback callback) {
        if (offlineService == null) {
            return;
        }
        // The plugin for this device's MAC is selected before a listener is registered under the
        // same MAC.
        offlineService.selectPlugin(getCurrentDeviceMac());
        offlineService.registerListener(getCurrentDeviceMac(),
                new EarbudHearOfflineFindTask(this, context, callback));
    }

    @Override
    public void setEarplugsType(int state) {
        MbbAbilityCache.getInstance().setFeatureSwitch(getCurrentDeviceMac(),
                FeatureMbbState.EARPLUGS_HEAR_TYPE, state);
    }

    @Override
    public void unregisterCapListener() {
        if (noddedShakeService == null) {
            return;
        }
        noddedShakeService.unregisterListener(tag);
    }

    @Override
    public void unregisterOfflineFindListener() {
        if (offlineService == null) {
            return;
        }
        offlineService.refresh();
    }
}
