/*
 * Provides a router-registered service that passes charging-case tone ability and switch-state
 * updates to callers, each stored under a tag. Registering a new tag adds an ability listener to
 * MbbAbilityCache under this class's TAG. That listener picks the BOX_TONE feature and pushes
 * either the support flag with protocol type, or the state as JSON, to every stored listener. The
 * last ability is kept in fields and replayed to a caller that registers again under a known tag.
 * Removing the last tag drops the cache listener, while requestFeatureAbility separately queries
 * the charging-tip capability for a MAC.
 */
package app.calrevel;

import android.content.Intent;
import android.text.TextUtils;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.calrevel.CalreVelService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.prompttone.bean.ChargingBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.whitelist.MbbAbilityCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import device.ability.DeviceAbilityManager;

import app.jalrevio.DeviceStatusParser;

import app.bluetooth.control.MbbCommand;

import app.feature.FeatureAbilityListener;

/**
 * 提示音对外服务
 */
@Service(alias = "/calrevel/service/CalreVelApi", cache = 2, function = CalreVelService.class)
public class CalreVelApiImpl implements CalreVelService {
    private static final String TAG = "CalreVelApi";

    /**
     * ConcurrentHashMap lets the notify loops iterate over values while tags are added or removed
     * on other threads without a ConcurrentModificationException.
     */
    private final ConcurrentHashMap<String, ISupportCalreVelListener> listeners =
            new ConcurrentHashMap<>();
    /**
     * calreVelSupported and protocolType hold the last reported ability, so a caller that
     * registers again under a known tag gets it replayed.
     */
    private boolean calreVelSupported;
    /**
     * Set only from a BOX_TONE state, so it keeps its old value when a null state resets the
     * support flag to false.
     */
    private int protocolType;
    private AtomicBoolean featureRequested = new AtomicBoolean();

    /**
     * Only a cached state of 1 skips the device query, so a device stored as 2 is asked again on
     * the next request.
     */
    private void queryChargingTip(String mac) {
        // 1 = supported, 2 = unsupported
        if (DeviceAbilityManager.getInstance().getState(mac, "charging_tip") == 1) {
            LogUtils.i(TAG, "getChargingTipEnable charging tip Supported");
            return;
        }
        MbbCommand.getInstance().sendCommand(mac, DeviceStatusParser.buildChargingQuery(),
                new IResultListener() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        ChargingBean bean = DeviceStatusParser.parseChargingBean(bytes);
                        // The parse result maps to the ability codes: isSupport true stores 1,
                        // false stores 2.
                        DeviceAbilityManager.getInstance().updateAbilityAsync(mac, "charging_tip",
                                bean.isSupport() ? 1 : 2);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.e(TAG, "getChargingTipCap:%s", String.valueOf(errorCode));
                        // A failed command is recorded as unsupported (2), which still lets a
                        // later request retry the query.
                        DeviceAbilityManager.getInstance().updateAbilityAsync(mac, "charging_tip", 2);
                    }
                });
    }

    /**
     * A null state counts as unsupported, and every listener then gets the same (supported,
     * protocolType) pair.
     */
    private void notifyAbility(FeatureState featureState) {
        if (featureState != null) {
            calreVelSupported = featureState.isSupportFeature();
            // Other feature keys change only the support flag and leave protocolType as it was.
            if (featureState.getFeatureKey().equals(FeatureMbbState.BOX_TONE)) {
                protocolType = featureState.getProtocolType();
            }
        } else {
            calreVelSupported = false;
        }

        // The flag goes true at most once, the first time the ability is reported as supported
        // while the network is up, and this class never clears it.
        if (calreVelSupported && !featureRequested.get()&& NetworkUtils.isNetworkAvailable(ContextUtils.getContext())) {
            featureRequested.set(true);
        }

        for (ISupportCalreVelListener listener : listeners.values()) {
            listener.onCalreVelAbility(calreVelSupported, protocolType);
        }
    }

    private void notifySwitchState(String state) {
        for (ISupportCalreVelListener listener : listeners.values()) {
            listener.onCalreVelSwitchState(state);
        }
    }

    @Override
    public void registerListener(String tag, ISupportCalreVelListener listener) {
        if (TextUtils.isEmpty(tag) || listener == null) {
            LogUtils.w(TAG, "tag or listener isnull");
            return;
        }
        // For a tag that is already present, the new listener object is not stored: it gets the
        // cached ability once, and the earlier listener keeps receiving updates.
        if (listeners.containsKey(tag)) {
            listener.onCalreVelAbility(calreVelSupported, protocolType);
            return;
        }
        listeners.put(tag, listener);
        // Each new tag registers under the shared TAG key rather than the caller's tag, so
        // unRegisterListener removes it only after the map is empty.
        MbbAbilityCache.getInstance().registerAbilityStateListener(
                TAG, new FeatureAbilityListener() {
                    @Override
                    public void onFeatureAbilityUpdated(FeatureAbilityBean bean) {
                        // Each of the three missing-data cases (bean, map, BOX_TONE entry) ends in
                        // notifyAbility(null), which reports unsupported to all listeners.
                        if (bean == null) {
                            LogUtils.e(TAG, "registerListener bean is null");
                            notifyAbility(null);
                            return;
                        }
                        Map<FeatureMbbState, FeatureState> featureMap = bean.getFeatureMap();
                        if (featureMap == null) {
                            LogUtils.e(TAG, "registerListener featureMap is null");
                            notifyAbility(null);
                            return;
                        }
                        FeatureState featureState = featureMap.get(FeatureMbbState.BOX_TONE);
                        if (featureState == null) {
                            LogUtils.e(TAG, "registerListener featureState is null");
                            notifyAbility(null);
                            return;
                        }
                        notifyAbility(featureState);
                    }

                    @Override
                    public void onFeatureStateChanged(FeatureState state, String address) {
                        if (state == null) {
                            LogUtils.e(TAG, "featureKey is null");
                            return;
                        }

                        // Enum constants are singletons, so the reference comparison is enough,
                        // and changes to any other feature are ignored.
                        if (state.getFeatureKey() != FeatureMbbState.BOX_TONE) {
                            LogUtils.e(TAG, "featureKey %s", state.getFeatureKey());
                            return;
                        }
                        // Listeners receive the whole FeatureState serialized to a JSON string
                        // instead of the object.
                        String calreVelInfo = GsonUtils.objToJson(state);
                        notifySwitchState(calreVelInfo);
                    }
                });
    }

    @Override
    public void unRegisterListener(String tag) {
        LogUtils.i(TAG, "unRegisterListener tag:%s", tag);
        listeners.remove(tag);
        // Other callers may still be registered, so the shared cache listener stays until the last
        // tag is gone.
        if (listeners.isEmpty()) {
            MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
        }
    }

    @Override
    public void requestFeatureAbility(Intent intent) {
        String mac = intent.getStringExtra("mac");
        String productId = intent.getStringExtra("productId");
        // Needs a MAC that BluetoothUtils.checkMac accepts and a non-empty productId, otherwise no
        // query is sent.
        if (!BluetoothUtils.checkMac(mac) || TextUtils.isEmpty(productId)) {
            LogUtils.w(TAG, "requestFeatureAbility mac or productId invalid");
            return;
        }
        queryChargingTip(mac);
    }
}
