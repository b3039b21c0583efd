package voiceassistant;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.voiceassistant.bean.VoiceAssistantBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.keymapping.LongHoldFunction;
import storage.AssetsUtils;

/**
 * Voice assistant page config of each product, read from assets/voiceassistant/config_<product>.json.
 */
public class VoiceAssistantUtils {
    private static final String TAG = "VoiceAssistantUtils";

    private static final String LONG_HOLD_TYPE = "touch_long_hold";

    private static volatile VoiceAssistantUtils instance;

    private final HashMap<String, VoiceAssistantBean> beanCache = new HashMap<>();

    public static VoiceAssistantUtils getInstance() {
        if (instance == null) {
            synchronized (VoiceAssistantUtils.class) {
                if (instance == null) {
                    instance = new VoiceAssistantUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Reads and caches the config of the product; null when the product id is empty or the file is
     * missing or malformed.
     */
    public VoiceAssistantBean getVoiceAssistantBean(String productId) {
        if (TextUtils.isEmpty(productId)) {
            LogUtils.e(TAG, "getVoiceAssistantBean productId is null");
            return null;
        }
        String productName = productId.toLowerCase(Locale.ROOT);
        if (beanCache.containsKey(productName)) {
            return beanCache.get(productName);
        }
        String configPath = "voiceassistant/config_" + productName + ".json";
        LogUtils.i(TAG, "getVoiceAssistantBean configPath = %s", configPath);
        try {
            VoiceAssistantBean config = GsonUtils.jsonToType(
                AssetsUtils.readAssetString(ContextUtils.getContext(), configPath), VoiceAssistantBean.class);
            if (config != null) {
                beanCache.put(productName, config);
            }
            return config;
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "ConfigBean throw JsonSyntaxException error");
            return null;
        }
    }

    /**
     * True when the long-hold gesture of either earbud is set to the voice assistant. Keys are the
     * function type followed by the side flag, e.g. "touch_long_holdtrue".
     */
    public static boolean hasLongHoldValue(Map<String, Integer> functionValueMap) {
        if (functionValueMap == null) {
            return false;
        }
        int voiceAssistant = LongHoldFunction.LONG_HOLD_VOICE_ASSISTANT.getCode();
        Integer left = functionValueMap.get(LONG_HOLD_TYPE + true);
        Integer right = functionValueMap.get(LONG_HOLD_TYPE + false);
        return (left != null && left == voiceAssistant) || (right != null && right == voiceAssistant);
    }
}
