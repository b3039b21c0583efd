/*
 * Loads a per-product LaboratoryAssistantBean from a JSON asset and caches it in a lazily created
 * singleton. The class also offers a static helper that widens bytes to unsigned ints.
 * getLaboratoryAssistantBean lowercases the product id and answers from the cache when it can.
 * Otherwise it reads laboratory/config_<id>.json from assets, parses it with Gson and caches the
 * result.
 */
package app.laboratory3;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.laboratory.bean.LaboratoryAssistantBean;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import storage.AssetsUtils;

/**
 * 实验室助手配置工具类
 */
public class LaboratoryAssistantUtils {
    private static final String TAG = "LaboratoryAssistantUtils";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LaboratoryAssistantUtils instance;
    /**
     * Keyed by lowercased product id, so "ABC" and "abc" share one entry and one file. Entries are
     * never removed.
     */
    private final HashMap<String, LaboratoryAssistantBean> beanCache = new HashMap<>();

    public static LaboratoryAssistantUtils getInstance() {
        if (instance == null) {
            synchronized (LaboratoryAssistantUtils.class) {
                if (instance == null) {
                    instance = new LaboratoryAssistantUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取实验室助手配置
     *
     * @param productId productId
     * @return LaboratoryAssistantBean LaboratoryAssistantBean
     */
    public LaboratoryAssistantBean getLaboratoryAssistantBean(String productId) {
        if (TextUtils.isEmpty(productId)) {
            LogUtils.e(TAG, "getVoiceAssistantBean productId is null");
            return null;
        }
        // Locale.ROOT keeps the key and file name independent of the device language, for example
        // the Turkish dotless i.
        String productName = productId.toLowerCase(Locale.ROOT);
        if (beanCache.containsKey(productName)) {
            return beanCache.get(productName);
        }
        String configPath = "laboratory/config_" + productName + ".json";
        LogUtils.i(TAG, "getVoiceAssistantBean configPath = %s", configPath);
        try {
            // The asset is read twice, once for this log and once for parsing.
            LogUtils.i(TAG, AssetsUtils.readAssetString(ContextUtils.getContext(), configPath));
            LaboratoryAssistantBean config = GsonUtils.jsonToType(AssetsUtils.readAssetString(ContextUtils.getContext(), configPath),
                LaboratoryAssistantBean.class);
            beanCache.put(productName, config);
            return config;
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "ConfigBean throw JsonSyntaxException error");
            return null;
        }
    }

    /**
     * 字节数组转换为int集合
     *
     * @param array 带转换的字节数组
     * @return 转换后的int集合
     */
    public static List<Integer> byteArrayToIntList(byte[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Integer> functionList = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            // Masking with 0xFF makes the value unsigned: byte -1 becomes 255 and -128 becomes
            // 128.
            int j = (int) array[i] & 0xFF;
            functionList.add(j);
        }
        LogUtils.i(TAG, "functionList = %s", functionList);
        return functionList;
    }
}
