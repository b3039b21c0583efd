/*
 * Decides for each device MAC whether to show a find-device card and which jump action it uses. It
 * combines a config ability value with the earphone's local find ability and the system's
 * find-my-phone support. Config values are loaded asynchronously by product id and cached in
 * memory per MAC. The local ability is kept in preferences under a salted hash key and is queried
 * from the device only when nothing is cached and SPP is connected. Every path ends in
 * handleAbilityResult, which stores the jump action and sets the card state; a separately set
 * callback answers earphone-state queries.
 */
package evnelix.helper;

import android.content.Intent;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.fentavia.core.evnelix.EvneLixService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.activity.SystemUtils;
import app.bluetooth.control.MbbCommand;
import datasend.EndCallbackAdapter;
import device.ability.DeviceAbilityManager;
import devicemanager.config.DeviceConfigLoader;
import security.KeyUtils;
import storage.PreferenceStore;

/**
 * 寻找耳机业务相关
 *
 */
@Service(
        alias = "/evnelix/service/FindDeviceHelper",
        cache = 2,
        function = {EvneLixService.class})
public class FindDeviceHelper implements EvneLixService {
    // Volatile so that the double-checked locking in getInstance publishes a fully constructed
    // instance to other threads.
    private static volatile FindDeviceHelper mInstance;
    // Static and set through setEarphoneState; state queries fail at once while it is null.
    private static OnGetEarphoneStateCallback mEarphoneStateCallback;
    // Holds the config ability per MAC. A present key means the config has already been loaded, so
    // requestFeatureAbility skips loading it again.
    private static final Map<String, Integer> ABILITY_CONFIG_CACHE = new ConcurrentHashMap<>();

    public static FindDeviceHelper getInstance() {
        if (mInstance == null) {
            synchronized (FindDeviceHelper.class) {
                if (mInstance == null) {
                    mInstance = new FindDeviceHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据设备不同的能力值处理对应是否显示卡片和页面跳转条件
     *
     * @param findLocalEarphoneAbility 耳机本地能力
     * @param findMobileAbility 配置中的寻找能力
     * @param intent 携带mac的请求
     */
    private void handleAbilityResult(Integer findLocalEarphoneAbility, Integer findMobileAbility,
        Intent intent) {
        // 通过系统接口判断是否支持寻找手机能力
        boolean isSystemSupportLocalFind = SystemUtils.isFindMyPhoneAvailable(ContextUtils.getContext());

        // Both ability arguments are unboxed in the comparisons below, so neither may be null; mac
        // also feeds the preference key.
        final String mac = intent.getStringExtra("mac");
        // 本地能力为0或6、配置能力为1或-1时不支持寻找耳机
        boolean isHasFindLocalEarbudsAbility =
            (findLocalEarphoneAbility != 0 && findLocalEarphoneAbility != 6)
                && findMobileAbility != 1 && findMobileAbility != -1;

        // 配置能力为3时不支持寻找手机，否则取系统能力
        boolean isHasFindMobileAbility = findMobileAbility != 3 && isSystemSupportLocalFind;

        // For example, local 2 with config 3 gives earbuds true and phone false, so the card shows
        // (1) with action 1. Local 6 with config 2 and system support gives earbuds false and
        // phone true, so the card shows with action 2. With neither ability the card is hidden (2)
        // with action 3.
        final int isShowFindDeviceCard;
        if (isHasFindLocalEarbudsAbility || isHasFindMobileAbility) {
            // 寻找耳机和寻找手机有其中任意一项则显示卡片
            isShowFindDeviceCard = 1;
        } else {
            isShowFindDeviceCard = 2;
        }

        // 跳转行为由寻找耳机能力和寻找手机能力共同决定
        final int findDeviceCardJumpAction;
        if (!isHasFindLocalEarbudsAbility) {
            if (isHasFindMobileAbility) {
                // 无寻找耳机能力，有寻找手机能力
                findDeviceCardJumpAction = 2;
            } else {
                // 无寻找耳机能力，无寻找手机能力
                findDeviceCardJumpAction = 3;
            }
        } else {
            // 有寻找耳机能力
            findDeviceCardJumpAction = 1;
        }

        LogUtils.d(
            "request find device feature ability result mac"
                + BluetoothUtils.convertMac(mac)
                + " isShowFindDeviceCard :"
                + isShowFindDeviceCard
                + " findDeviceCardJumpAction :"
                + findDeviceCardJumpAction);
        // Stores the jump action under a key hashed from the MAC plus a suffix and salted with the
        // compact MAC, so each device has its own value. The local-ability cache uses the same
        // scheme with a different suffix.
        PreferenceStore.getInstance().putInt(
            KeyUtils.hashPasswordWithSalt(mac + "find_app_jump_action", ConvertUtils2.compactMac(mac)),
            findDeviceCardJumpAction);

        // Card visibility, 1 to show and 2 to hide, is written to the ability manager under the
        // "earpuds_search" key.
        DeviceAbilityManager.getInstance()
            .setState(mac, "earpuds_search", isShowFindDeviceCard);
    }

    private void onConfigLoaded(String mac, Intent intent, ConfigBean configBean) {
        // A null config is logged and dropped, which leaves the MAC out of the cache so the next
        // request loads the config again.
        if (configBean == null) {
            LogUtils.e("FindDeviceHelper", "config bean in file is null");
            return;
        }
        // Caches the value before checking, so later requests for this MAC skip the config load.
        ABILITY_CONFIG_CACHE.put(mac, configBean.getPritaTec());
        checkAbility(configBean.getPritaTec(), intent);
    }

    private void checkAbility(Integer pritaTecAbility, Intent intent) {
        final String mac = intent.getStringExtra("mac");
        boolean isSppConnected = intent.getBooleanExtra("isSppConnected", false);

        // Config value 1 already rules out finding earbuds, so the device is not queried and local
        // ability 6 is used. This branch runs before the MAC is validated.
        if (pritaTecAbility.equals(1)) {
            handleAbilityResult(6, pritaTecAbility, intent);
            return;
        }

        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w("FindDeviceHelper", "requestFeatureAbility mac invalid");
            return;
        }

        String abilityPrefKey =
            KeyUtils.hashPasswordWithSalt(mac + "support_local_find", ConvertUtils2.compactMac(mac));
        // A value of -1 means no local ability has been cached yet.
        int findLocalEarphoneCache = PreferenceStore.getInstance().getInt(abilityPrefKey, -1);

        if (findLocalEarphoneCache != -1) {
            handleAbilityResult(findLocalEarphoneCache, pritaTecAbility, intent);
            return;
        }

        // Without SPP the device cannot be queried, so ability 6 is used without caching it. A
        // later call with SPP connected will query the device.
        if (!isSppConnected) {
            handleAbilityResult(6, pritaTecAbility, intent);
            return;
        }

        // The query is asynchronous. On success the value is cached so later calls skip the
        // device; on failure it falls back to 6 without caching.
        MbbCommand.getInstance()
                .queryFindAbility(
                        mac,
                        new IRspListener<Integer>() {
                            @Override
                            public void onSuccess(Integer findEarphoneAbility) {
                                LogUtils.i(
                                        "FindDeviceHelper", " checkFindAbility  success==%s", findEarphoneAbility);

                                PreferenceStore.getInstance()
                                        .putInt(
                                                KeyUtils.hashPasswordWithSalt(
                                                        mac + "support_local_find", ConvertUtils2.compactMac(mac)),
                                                findEarphoneAbility);

                                handleAbilityResult(findEarphoneAbility, pritaTecAbility, intent);
                            }

                            @Override
                            public void onFailed(int errCode) {
                                LogUtils.e("FindDeviceHelper", " checkFindAbility  errorCode ==%s",
                                        String.valueOf(errCode));
                                // 查询失败时按本地能力6处理
                                handleAbilityResult(6, pritaTecAbility, intent);
                            }
                        });
    }

    /**
     * 查询耳机状态
     */
    public void queryEarphoneState(OnDeviceStateResultCallback callback) {
        // Passes the result callback to the registered state callback; with none registered the
        // caller is told of failure at once.
        if (mEarphoneStateCallback != null) {
            mEarphoneStateCallback.onEarphoneState(callback);
        } else {
            callback.onDeviceStateonFailed();
        }
    }

    @Override
    public boolean getLocalSearchState(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return false;
        }
        String abilityPrefKey =
                KeyUtils.hashPasswordWithSalt(mac + "support_local_find", ConvertUtils2.compactMac(mac));
        int localEarphoneAbility = PreferenceStore.getInstance().getInt(abilityPrefKey, -1);
        // Only cached ability values 1, 2 and 4 count as supported; a missing cache (-1), 0, 6 and
        // any other value return false.
        return localEarphoneAbility == 1
                || localEarphoneAbility == 2
                || localEarphoneAbility == 4;
    }

    /**
     * 解析寻找能力数据
     */
    public IntegerResult parseAbilityPacket(byte[] payload) {
        IntegerResult result = new IntegerResult();
        // Only a field of type 0x04 with length 1 sets the result, from its single byte, and a
        // later such field overwrites an earlier one. With no such field the result keeps whatever
        // IntegerResult starts with.
        ByteArrayUtils.parseTlv(
                payload,
                2,
                new EndCallbackAdapter() {
                    @Override
                    public void onField(byte type, int length, byte[] value) {
                        LogUtils.d("FindDeviceHelper", "value:" + Arrays.toString(value));
                        if (type == 0x04 && length == 1) {
                            result.setResult(value[0]);
                        }
                    }
                });
        return result;
    }

    @Override
    public void onResumeRequestFeatureAbility(Intent intent) {
        LogUtils.d(
                "FindDeviceHelper",
                "on resume request find device Feature Ability mac : "
                        + BluetoothUtils.convertMac(intent.getStringExtra("mac")));

        String mac = intent.getStringExtra("mac");

        // Uses only cached values, with no config load or device query. A missing config becomes
        // -1 and a missing local ability becomes 6. With nothing cached, earbuds are unsupported
        // and the phone ability follows system support alone.
        Integer pritaTecAbility = ABILITY_CONFIG_CACHE.get(mac);
        if (pritaTecAbility == null) {
            LogUtils.e("FindDeviceHelper", "find device ability in config is null");
            pritaTecAbility = -1;
        }

        String abilityPrefKey =
                KeyUtils.hashPasswordWithSalt(mac + "support_local_find", ConvertUtils2.compactMac(mac));
        int findLocalEarphoneCache = PreferenceStore.getInstance().getInt(abilityPrefKey, -1);
        if (findLocalEarphoneCache == -1) {
            findLocalEarphoneCache = 6;
        }

        handleAbilityResult(findLocalEarphoneCache, pritaTecAbility, intent);
    }

    @Override
    public void requestFeatureAbility(Intent intent) {
        final String mac = intent.getStringExtra("mac");
        String productId = intent.getStringExtra("productId");

        LogUtils.d(
                "FindDeviceHelper",
                "request find device Feature Ability mac : "
                        + BluetoothUtils.convertMac(mac)
                        + " productId : "
                        + productId);
        // The first request for a MAC loads the config asynchronously and continues in
        // onConfigLoaded. Later requests reuse the cached value, and a null entry is read as -1.
        if (!ABILITY_CONFIG_CACHE.containsKey(mac)) {
            DeviceConfigLoader.getInstance().loadConfigAsync(productId, bean -> onConfigLoaded(mac, intent, bean));
        } else {
            Integer pritaTecAbility = ABILITY_CONFIG_CACHE.get(mac);
            if (pritaTecAbility == null) {
                LogUtils.e("FindDeviceHelper", "Ability in cache is null");
                pritaTecAbility = -1;
            }
            checkAbility(pritaTecAbility, intent);
        }
    }

    @Override
    public void setEarphoneState(OnGetEarphoneStateCallback callback) {
        // Replaces any earlier callback; the field is static, so the callback is shared by every
        // instance.
        mEarphoneStateCallback = callback;
    }
}
