/*
 * Implements NoddedShakeService on top of MbbAbilityCache ability updates. It reports whether the
 * NODDED_SHAKE feature is supported. requestFeatureAbility reads the device mac from the intent
 * extra "mac" and, when present, registers under this class's TAG a listener that stores the
 * answer in DeviceAbilityManager as the "pelvirex" ability. Listeners are keyed by tag, so
 * unregisterListener with the same tag removes what registerListener added.
 */
package app.pelvirex;

import android.content.Intent;
import android.text.TextUtils;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.noddedandshake.NoddedShakeService;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.feature.FeatureAbilityListener;
import app.whitelist.MbbAbilityCache;

import device.ability.DeviceAbilityManager;

import java.util.Map;

/**
 * Registered with FentaVia under this alias as the NoddedShakeService implementation.
 */
@Service(alias = "/pelvirex/service/PelviRexApi", function = NoddedShakeService.class, cache = 2)
public class PelviRexService implements NoddedShakeService {
    private static final String TAG = "PelviRexApi";

    private static void sendPelviRexState(String deviceMac, boolean enable) {
        // 1-打开，2-关闭
        DeviceAbilityManager.getInstance().updateAbilityAsync(deviceMac, "pelvirex", enable ? 1 : 2);
    }

    @Override
    public void registerListener(final String tag, final ISupportCapListener listener) {
        // The callback fires only when the ability bean, its feature map and a NODDED_SHAKE entry
        // are all present. Feature state changes are ignored.
        MbbAbilityCache.getInstance().registerAbilityStateListener(tag, new FeatureAbilityListener() {
            @Override
            public void onFeatureStateChanged(final FeatureState featureState, final String name) {
            }

            @Override
            public void onFeatureAbilityUpdated(final FeatureAbilityBean featureAbilityBean) {
                if (featureAbilityBean == null) {
                    return;
                }
                final Map<FeatureMbbState, FeatureState> map = featureAbilityBean.getFeatureMap();
                if (null == map) {
                    return;
                }
                LogUtils.i(TAG, "map:%s", map.size());
                FeatureState featureState = map.get(FeatureMbbState.NODDED_SHAKE);
                if (featureState == null) {
                    return;
                }
                listener.onCapAbility(featureState.isSupportFeature());
            }
        });
    }

    @Override
    public void unregisterListener(final String tag) {
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(tag);
    }

    @Override
    public void requestFeatureAbility(final Intent intent) {
        final String macString = intent.getStringExtra("mac");
        if (!TextUtils.isEmpty(macString)) {
            // Every call registers again under the same TAG. A missing or empty mac extra
            // registers nothing.
            registerListener(TAG, isSupport -> sendPelviRexState(macString, isSupport));
        }
    }
}
