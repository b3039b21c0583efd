/*
 * Loads a feature configuration JSON document and answers lookups on it. The document comes either
 * from a fixed file under the system file path or from the app's assets, and Gson turns it into a
 * FeatureConfigBean. Callers pick a product's ConfigListBean by productId. Within one of that
 * entry's config0 to config4 strings, which hold JSON array text, they then pick the object whose
 * configName matches. The loaders return null when the file is missing or cannot be parsed. The
 * lookups return an empty bean or an empty JSONObject instead of null, so callers can chain calls
 * without null checks.
 */
package app.resource4;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.bean.FeatureConfigBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import storage.AssetsUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取feature_config文件
 *
 */
public class FeatureConfigUtil {
    private static final String TAG = "FeatureConfigUtil";
    private static final String AUDIO_APP_CONFIG = "AudioAppConfig";
    private static final String FEATURE_LOCAL_SPECIFIC_FILE = "feature_config.json";

    /**
     * config 文件中字符串常量key
     */
    public enum ConfigKey {
        /**
         * modelId
         */
        MODEL_ID("modelId"),
        /**
         * productId
         */
        PRODUCT_ID("productId"),
        /**
         * productName
         */
        PRODUCT_NAME("defaultDeviceName"),
        /**
         * innerDeviceName
         */
        INNER_NAME("innerDeviceName"),
        /**
         * Only the CONFIG_0 to CONFIG_4 keys map to a value in getConfigValue. The other keys
         * resolve to an empty string there.
         */
        CONFIG_0("config0"),
        CONFIG_1("config1"),
        CONFIG_2("config2"),
        CONFIG_3("config3"),
        CONFIG_4("config4"),
        ;

        // json文件字段，与枚举名字不一样的key，需手动指定。从配置文件获取的key值为首字母全小写
        String jsonKey;

        ConfigKey(String jsonKey) {
            this.jsonKey = jsonKey;
        }

        /**
         * 初始化变量key值，获取枚举变量
         *
         * @param key 枚举变量key值
         * @return 枚举变量
         */
        public static ConfigKey fromKey(String key) {
            // A key matches either the lower-cased enum name or jsonKey, and both checks are
            // case-sensitive. For example, "model_id" and "modelId" both give MODEL_ID, and
            // "config0" gives CONFIG_0 through jsonKey, because its lower-cased name is
            // "config_0". An unknown key gives null.
            ConfigKey[] values = ConfigKey.values();
            for (int i = 0; i < values.length; i++) {
                ConfigKey value = values[i];
                // 从配置文件获取的key值为首字母全小写
                if (value.name().toLowerCase(Locale.ENGLISH).equals(key)) {
                    return value;
                }
                if (value.jsonKey.equals(key)) {
                    return value;
                }
            }
            return null;
        }

    }

    /**
     * 获取文件内容
     *
     * @param file 本地配置文件
     * @return 返回文件内容字符串
     */
    public static String readJsonFile(File file) {
        // Lines are joined with no separator, so line breaks are dropped. A missing file yields an
        // empty string, which parseFeatureConfig turns into null.
        StringBuilder fileContentBuilder = new StringBuilder();
        try (Scanner scanner = new Scanner(file)) {
            while (scanner.hasNextLine()) {
                fileContentBuilder.append(scanner.nextLine());
            }
        } catch (FileNotFoundException e) {
            LogUtils.e(TAG, "readJsonFile FileNotFoundException");
        }
        return fileContentBuilder.toString();
    }

    /**
     * 获取json对应的javabean类
     *
     * @return featureConfigBean类
     */
    public static FeatureConfigBean getFeatureConfig() {
        // Resolves to <system file path>/AudioAppConfig/AudioAppConfig_feature_config.json.
        String searchPath = FileUtils.getSystemFilePath() + File.separator + AUDIO_APP_CONFIG + File.separator
                + AUDIO_APP_CONFIG + "_feature_config.json";
        File featureFile = new File(searchPath);
        // A missing path, or a directory at that path, gives null without reading anything.
        if (!featureFile.exists() || !featureFile.isFile()) {
            return null;
        }

        String content = readJsonFile(featureFile);
        return parseFeatureConfig(content);
    }

    /**
     * 获取json对应的javabean类
     *
     * @param content configJson字符串值
     * @return featureConfigBean类
     */

    public static FeatureConfigBean parseFeatureConfig(String content) {
        FeatureConfigBean featureConfig = null;
        // Empty or null content skips parsing and gives null. Malformed JSON is logged and also
        // gives null.
        if (!TextUtils.isEmpty(content)) {
            try {
                featureConfig = GsonUtils.jsonToObj(content, FeatureConfigBean.class);
            } catch (JsonSyntaxException e) {
                LogUtils.e(TAG, "getFeatureConfigBean JsonSyntaxException");
            }
        }
        return featureConfig;
    }

    /**
     * 获取本地json文件
     *
     * @param context 上下文
     * @return json对应的javabean类
     */
    public static FeatureConfigBean getLocalFeatureConfig(Context context) {
        LogUtils.d(TAG, "getLocalFeatureConfig");
        // The asset file is parsed the same way as the system file, so the two sources share one
        // format.
        String fileContent = AssetsUtils.readAssetFileText(FEATURE_LOCAL_SPECIFIC_FILE, context);
        return parseFeatureConfig(fileContent);
    }

    /**
     * 查询特定productId的Bean类
     *
     * @param featureConfig featureConfigBean类
     * @param productId     产品ID
     * @return bean类
     */
    public static FeatureConfigBean.ConfigListBean findConfigListBean(FeatureConfigBean featureConfig, String productId) {
        // A fresh empty bean is returned instead of null, so getters on the result never fail on a
        // missing product.
        if (featureConfig == null || StringUtils.isEmpty(productId)) {
            return new FeatureConfigBean.ConfigListBean();
        }

        List<FeatureConfigBean.ConfigListBean> list = featureConfig.getConfigList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The first entry whose productId equals the requested one wins. TextUtils.equals
                // also handles entries with a null productId.
                if (TextUtils.equals(productId, list.get(i).getProductId())) {
                    return list.get(i);
                }
            }
        }
        return new FeatureConfigBean.ConfigListBean();
    }

    /**
     * Chooses which of the entry's five config strings to read. Each string is expected to hold
     * JSON array text.
     */
    private static String getConfigValue(ConfigKey configKey, FeatureConfigBean.ConfigListBean configListBean) {
        String configStr;
        switch (configKey) {
            case CONFIG_0:
                configStr = configListBean.getConfig0();
                break;
            case CONFIG_1:
                configStr = configListBean.getConfig1();
                break;
            case CONFIG_2:
                configStr = configListBean.getConfig2();
                break;
            case CONFIG_3:
                configStr = configListBean.getConfig3();
                break;
            case CONFIG_4:
                configStr = configListBean.getConfig4();
                break;
            // MODEL_ID, PRODUCT_ID, PRODUCT_NAME and INNER_NAME fall here and give an empty
            // string, which getSpecificConfig turns into an empty object.
            default:
                configStr = "";
        }
        return configStr;
    }

    /**
     * 根据传入的productId、configKey和configName找到特定jsonObj
     *
     * @param featureConfig featureConfigBean类
     * @param productId     产品ID
     * @param configKey     ConfigKey枚举变量
     * @param specificValue 要匹配的configName
     * @return 匹配的JSONObject，未找到时为空对象
     */
    public static JSONObject getSpecificConfig(FeatureConfigBean featureConfig,
            String productId,
            ConfigKey configKey,
            String specificValue) {
        // Always non-null, because findConfigListBean returns an empty bean when nothing matches.
        FeatureConfigBean.ConfigListBean featureConfigBean = findConfigListBean(featureConfig, productId);

        if (TextUtils.isEmpty(specificValue)) {
            return new JSONObject();
        }
        String configStr = getConfigValue(configKey, featureConfigBean);

        if (TextUtils.isEmpty(configStr)) {
            return new JSONObject();
        }

        JSONArray jsonArray;
        try {
            // For configStr [{"configName":"a"},{"configName":"b","x":1}] and specificValue "b",
            // the loop below returns the second object. Text that is not a valid array is logged
            // and treated as having no elements.
            jsonArray = new JSONArray(configStr);
        } catch (JSONException e) {
            jsonArray = null;
            LogUtils.e(TAG, "getSpecificConfig new JSONArray JSONException");
        }

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Elements that are not objects are skipped. An object with no configName
                    // throws in getString, which is caught for that element only, so the scan goes
                    // on.
                    if (jsonArray.get(i) instanceof JSONObject) {
                        JSONObject specificConfig = (JSONObject) jsonArray.get(i);
                        if (TextUtils.equals(specificValue, specificConfig.getString("configName"))) {
                            return specificConfig;
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "getSpecificConfig JSONObject JSONException");
                }
            }
        } else {
            return new JSONObject();
        }
        // Reached when no element matches, and gives an empty object like every other miss.
        return new JSONObject();
    }
}
