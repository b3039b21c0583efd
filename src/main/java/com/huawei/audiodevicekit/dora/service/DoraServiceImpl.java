package com.huawei.audiodevicekit.dora.service;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.drouter.core.dora.DoraService;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.listener.DoraAbilityListener;
import com.huawei.audiodevicekit.drouter.core.dora.listener.DoraGetDeviceIdListener;
import com.huawei.audiodevicekit.drouter.core.dora.listener.MorningGreetingsListener;
import com.huawei.audiodevicekit.drouter.core.dora.listener.ShortAudioListener;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.deviceapi.DevicePlugin;
import app.grs.GrsUrlManager;
import cache.DeviceCacheManager;
import config.EndpointKey;
import config.PackageName;
import devicemanager.config.ProductHelper;
import devices.manager.DeviceManager2;
import okhttp3.Response;
import storage.PreferenceStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Dora service ("/dora/service/main") as the morning greetings screen uses it: it keeps the
 * current headset's morning greeting settings (the chosen items, the audio resource and the weather
 * location, in the cached JSON that the screen reads) and its greeting switch, and tells the
 * registered listeners each state that it holds. The assistant's cloud parts come from the cloud:
 * the audio resources that a greeting can play (for the product in use) and the weather cities
 * that match a searched word; each answer is told to the listeners as its own operation key.
 */
public class DoraServiceImpl implements DoraService {
    private static final String TAG = "DoraServiceImpl";

    private static final String MORNING_GREETING = "morning_greeting";

    private static final String GREETING_SWITCH = "_morning_greeting_switch";

    private static final String AUDIO_RESOURCE = "audio_resource";

    private static final String CITY_INFO = "city_info";

    private static final String EYE_GLASSES = "EyeGlasses";

    private final ExecutorService cloud = Executors.newSingleThreadExecutor();

    /** Counts the audio resource requests; a request answers only while it is the latest one. */
    private final AtomicInteger audioRequest = new AtomicInteger();

    private final Map<String, MorningGreetingsListener> listeners = new ConcurrentHashMap<>();

    @Override
    public void registerMorningGreetingsListener(String tag, MorningGreetingsListener morningGreetingsListener) {
        listeners.put(tag, morningGreetingsListener);
    }

    @Override
    public void unregisterMorningGreetingsListener(String tag) {
        listeners.remove(tag);
    }

    @Override
    public void queryMorningGreetingsStates(String entertainmentType, String deviceId) {
        String json = DeviceCacheManager.getInstance().getCacheJson(currentMac(), entertainmentType, false);
        LogUtils.i(TAG, "query %s: %d", entertainmentType, json.length());
        for (MorningGreetingsListener listener : listeners.values()) {
            listener.notify(entertainmentType, json);
        }
    }

    @Override
    public void setMorningGreetingsStates(DoraCheckBean doraCheckBean, String[] operKeys, String[] needGroupTypes) {
        save(doraCheckBean, operKeys, needGroupTypes, false);
    }

    @Override
    public void setMorningGreetingsStates(DoraCheckGenerationBean doraCheckGenerationBean, String[] operKeys,
            String[] needGroupTypes) {
        save(doraCheckGenerationBean, operKeys, needGroupTypes, true);
    }

    /**
     * Keeps the settings as the cached JSON: check, value (the resource) and the location inputs,
     * which the screen reads as three: the province from the first, the city from the second, the
     * district from the third.
     */
    private void save(Object check, String[] resource, String[] location, boolean isGeneration) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("columnType", resource[0]);
        value.put("name", resource[1]);
        value.put("musicType", resource[2]);
        List<Map<String, String>> input = Arrays.asList(Collections.singletonMap("province", location[0]),
                Collections.singletonMap("city", location[1]), Collections.singletonMap("district", location[2]));
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("check", check);
        settings.put("value", value);
        settings.put(isGeneration ? "input" : "config", isGeneration ? input
                : Collections.singletonMap("actions", Collections.singletonList(Collections.singletonMap("input", input))));
        String json = GsonUtils.objToJson(settings);
        DeviceCacheManager.getInstance().putCacheJson(currentMac(), MORNING_GREETING, isGeneration, json);
        for (MorningGreetingsListener listener : listeners.values()) {
            listener.notify(MORNING_GREETING, json);
        }
    }

    @Override
    public void getSmartGreetingState() {
        boolean isOpen = PreferenceStore.getInstance().getBoolean(currentMac() + GREETING_SWITCH);
        for (MorningGreetingsListener listener : listeners.values()) {
            listener.onGetSmartGreetingStateResult(isOpen);
        }
    }

    @Override
    public void setGreetingsStates(boolean isOpen) {
        PreferenceStore.getInstance().putBoolean(currentMac() + GREETING_SWITCH, isOpen);
        for (MorningGreetingsListener listener : listeners.values()) {
            listener.setUpSmartGreetingStateResult(isOpen);
        }
    }

    @Override
    public void setIsCreate(boolean isCreate) {
        LogUtils.i(TAG, "screen created: %s", isCreate);
    }

    /** The device in use is a pair of glasses (its whitelist model's device type). */
    @Override
    public boolean isHarmonyEyewear() {
        return TextUtils.equals(EYE_GLASSES, ProductHelper.getDeviceType(Plugin.get(DevicePlugin.class).getProductId()));
    }

    /**
     * Asks the cloud for the audio resources of the product in use (true), or drops the answer of
     * a request still on its way (false).
     */
    @Override
    public void getAudio(boolean isGetAudio) {
        int request = audioRequest.incrementAndGet();
        if (!isGetAudio) {
            return;
        }
        String productId = Plugin.get(DevicePlugin.class).getProductId();
        cloud.execute(() -> {
            String json = get(EndpointKey.HI_VOICE, "/dora/v1/audio-resources?productId=" + encode(productId));
            if (json != null && request == audioRequest.get()) {
                tell(AUDIO_RESOURCE, json);
            }
        });
    }

    /**
     * Searches the cloud's weather cities for the typed word; the listeners are told the matching
     * cities (a JSON list, district first).
     */
    @Override
    public void queryCityInfo(String keyword) {
        cloud.execute(() -> {
            String json = get(EndpointKey.WEATHER_SERVICE, "/weather/v1/cities?keyword=" + encode(keyword));
            if (json != null) {
                tell(CITY_INFO, json);
            }
        });
    }

    private void tell(String operKey, String json) {
        for (MorningGreetingsListener listener : listeners.values()) {
            listener.notify(operKey, json);
        }
    }

    private static String get(EndpointKey endpoint, String path) {
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, endpoint) + path;
        try (Response response = OkHttpUtil.getInstance(ContextUtils.getContext()).syncGetRequest(url, null)) {
            if (response == null || response.code() != 200 || response.body() == null) {
                LogUtils.w(TAG, "dora cloud request failed: %s", path);
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            LogUtils.e(TAG, "dora cloud request failed: %s", path);
            return null;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String currentMac() {
        return DeviceManager2.getInstance().getCurrentMac();
    }

    // Members that no caller in this program uses.

    @Override
    public void setShortAudioCallback(ShortAudioListener shortAudioListener) {
    }

    @Override
    public void setDoraGetDeviceIdCallback(DoraGetDeviceIdListener doraGetDeviceIdListener) {
    }

    @Override
    public void getDoraAbility(String deviceId) {
    }

    @Override
    public void setDoraAbilityCallback(DoraAbilityListener doraAbilityListener) {
    }

    @Override
    public void saveAudio(String endTime) {
    }

    @Override
    public void enterShortAudioActivity(String deviceId, String deviceType, String productId) {
    }

    @Override
    public void queryDoraPrivacyPermissionGrant() {
    }

    @Override
    public void setInitializationValues(Context context, String deviceId, String productId, boolean isFirstStart,
            boolean isVerifyPairStatus) {
    }

    @Override
    public void controlMorningGreetingsTts(Context context, boolean isOpenAll) {
    }

    @Override
    public void initQuickRemind(Context context, String deviceId, String productId, boolean isVerifyGroupCodeType) {
    }

    @Override
    public void enterMorningGreetActivity(String deviceId, String deviceType, String productId) {
    }

    @Override
    public void updateMorningGreetingSettings(String scenarios) {
    }

    @Override
    public void getDeviceId(Context context, String module) {
    }

    @Override
    public void onDefaultValue() {
    }

    @Override
    public void unbindREmoteService(Context context) {
    }

    @Override
    public boolean isValidDeviceId(String deviceId) {
        return deviceId != null && !deviceId.isEmpty();
    }

    @Override
    public boolean isSoftwareDoraSupport(Context context) {
        return false;
    }

    @Override
    public boolean isSoftwareDoraSupportV2(Context context) {
        return false;
    }

    @Override
    public String map2Json(DoraCheckGenerationBean doraCheckGenerationBean, String deviceName) {
        return GsonUtils.objToJson(doraCheckGenerationBean);
    }
}
