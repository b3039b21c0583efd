/*
 * Subscribes to MbbAbilityCache under one listener key and turns ability updates into the list of
 * adaptive modes that the device supports. Mode definitions come from an asset JSON chosen by the
 * product's model id and are cached per product id. Feature state changes go to the callback
 * unchanged, while setFeatureState and updateFeatureState send switches back through the same
 * cache. release only makes sense after subscribe, since it unregisters the key that subscribe
 * stored.
 */
package elbevex.helper;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.elbevex.constant.ElbeVexType;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.SystemUtils;
import app.feature.FeatureAbilityListener;
import app.whitelist.MbbAbilityCache;
import devicemanager.config.ProductHelper;
import storage.AssetsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class ElbeVexManager {
    private static final String TAG = "ElbeVexManager";
    /**
     * Parsed modes per product id; empty or failed parses are not stored, so they are read again
     * on the next load.
     */
    private ConcurrentHashMap<String, List<ElbeVexBean>> cache = new ConcurrentHashMap<>();
    private String mac;
    private String productId;
    /**
     * Set on the first supported mode; from then on this instance makes no further
     * onModesLoaded(true) calls, even on later ability updates.
     */
    private boolean notified;
    /**
     * The listener key from the last subscribe, which release uses.
     */
    private String deviceId;

    public ElbeVexManager(String mac, String productId) {
        this.mac = mac;
        this.productId = productId;
    }

    /**
     * When the SystemUtils device check fails, only modes flagged as supported out of the device's
     * own ecosystem pass; each mode must then be supported by the feature map. The callback fires
     * once, on the first match, and later matches are appended to that same list object after it
     * has been handed out. If nothing matches, the callback is not called.
     */
    private void notifyModes(FeatureAbilityBean featureAbilityBean, ElbeVexCallback callback) {
        LogUtils.d(TAG, "size:%d", String.valueOf(featureAbilityBean.getFeatureMap().size()));
        List<ElbeVexBean> elbeVexBeans = new ArrayList<>();
        for (ElbeVexBean elbeVexBean : loadModes(productId)) {
            if (!SystemUtils.isHuaweiDevice()) {
                if (!elbeVexBean.isSupportOutEnd()) {
                    continue;
                }
            }
            if (ElbeVexType.getElbeVexType(elbeVexBean.getElbeVexType()).isSupport(featureAbilityBean.getFeatureMap())) {
                elbeVexBeans.add(elbeVexBean);
                if (!notified) {
                    notified = true;
                    callback.onModesLoaded(true, elbeVexBeans);
                }
             } else {
                LogUtils.d(TAG, "elbeVexType.isSupport on");
            }
        }
    }

    /**
     * An empty product id gives a fresh empty list. Example: model id "x1" reads
     * config/adaptive_mode_X1.json.
     */
    private List<ElbeVexBean> loadModes(String productId) {
        if (TextUtils.isEmpty(productId)) {
             LogUtils.e(TAG, "get ProductId is null");
            return new ArrayList<>();
        }
        try {
            // This class never removes entries, so a key that is present always returns its cached
            // list.
            if (cache.containsKey(productId)) {
                return cache.get(productId);
            }
            String modelId = ProductHelper.getModelId(productId);
            String config = AssetsUtils.readAssetString(ContextUtils.getContext(), "config/adaptive_mode_" + modelId.toUpperCase(Locale.ROOT) + ".json");
            List<ElbeVexBean> elbeVexBeans = GsonUtils.arrayToList(config, ElbeVexBean.class);
            if (elbeVexBeans == null || elbeVexBeans.isEmpty()) {
                return new ArrayList<>();
            }
            cache.put(productId, elbeVexBeans);
            return elbeVexBeans;
        } catch (JsonSyntaxException exception) {
            LogUtils.i(TAG, "JsonSyntaxException try");
            return new ArrayList<>();
        }
    }

    public void updateFeatureState(String key,  FeatureMbbState featureKey) {
        MbbAbilityCache.getInstance().sendSwitchState(key,featureKey);
    }

    /**
     * Registers a listener under key. With checkAdaptive false, ability updates are ignored, but
     * feature state changes still reach the callback. A null ability bean reports
     * onModesLoaded(false, null).
     */
    public void subscribe(String key, boolean checkAdaptive, ElbeVexCallback callback) {
        deviceId = key;
        MbbAbilityCache.getInstance().registerAbilityStateListener(key, new FeatureAbilityListener() {
            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {
                if (!checkAdaptive) {
                    LogUtils.e(TAG,"isCheckAdaptive is false");
                    return;
                }
                if (featureAbilityBean == null) {
                    LogUtils.e(TAG,"featureAbilityBean is null");
                    callback.onModesLoaded(false, null);
                } else {
                    notifyModes(featureAbilityBean, callback);
                }
            }

            @Override
            public void onFeatureStateChanged(FeatureState featureState, String key) {
                if (featureState == null) {
                    LogUtils.e(TAG,"featureKey is null");
                    return;
                }
                LogUtils.i(TAG,"featureKey:%s, state:%s", featureState, featureState.getState());
                callback.onFeatureState(featureState.getFeatureKey(), featureState.getState());
            }
        });
    }

    public void setFeatureState(String key, FeatureMbbState featureKey, int state) {
        MbbAbilityCache.getInstance().setFeatureSwitch(key, featureKey, state);
    }
    
    public void release() {
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(deviceId);
    }
}
