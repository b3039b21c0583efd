package app.versioncheck;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckConfig;
import com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import firmware.version.VersionCheckBase;
import storage.AssetsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the version check configuration (assets/version_check_config.json): which products the
 * check knows, what a check of each covers, and the rules for silent upgrades and notifications.
 */
public class VersionCheckConfigManager {
    private static final String TAG = "VersionCheck-VersionCheckConfigManager";

    private static final String CONFIG_FILE = "version_check_config.json";

    private static final String FIRMWARE_PACKAGE = "firmwareVersion";

    private volatile VersionCheckConfig config;

    private volatile List<String> checkParam = new ArrayList<>();

    private VersionCheckConfigManager() {
    }

    public static VersionCheckConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Loads the configuration once, off the calling thread, and reports on that thread.
     *
     * @param modelId model id of the device that needs it (may be empty)
     * @param listener told whether the configuration is there
     */
    public void loadConfig(String modelId, ConfigLoadListener listener) {
        LogUtils.i(TAG, "loadConfig modelId = %s", modelId);
        ThreadUtils.execute(() -> {
            String error = null;
            if (config == null) {
                error = readConfig();
            }
            if (listener != null) {
                listener.onLoadComplete(config != null, error);
            }
        });
    }

    private synchronized String readConfig() {
        if (config != null) {
            return null;
        }
        String json = AssetsUtils.readAssetString(ContextUtils.getContext(), CONFIG_FILE);
        if (TextUtils.isEmpty(json)) {
            return "config " + CONFIG_FILE + " is empty";
        }
        try {
            config = GsonUtils.jsonToObj(json, VersionCheckConfig.class);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "readConfig parse error");
            return "config " + CONFIG_FILE + " is not valid";
        }
        return config == null ? "config " + CONFIG_FILE + " is empty" : null;
    }

    /**
     * @return the product's checks, or null when the configuration is not loaded or does not know
     *     the model
     */
    public VersionCheckConfig.Dependency getDependency(String modelId) {
        VersionCheckConfig current = config;
        if (current == null || TextUtils.isEmpty(modelId)) {
            return null;
        }
        for (VersionCheckConfig.Dependency dependency : current.getDependencies()) {
            if (dependency != null && dependency.getModelIds().contains(modelId)) {
                return dependency;
            }
        }
        return null;
    }

    public VersionCheckConfig.Dependency getDefaultDependency() {
        VersionCheckConfig current = config;
        if (current == null && readConfig() != null) {
            return new VersionCheckConfig.Dependency();
        }
        VersionCheckConfig.Dependency dependency = config.getDefaultDependency();
        return dependency == null ? new VersionCheckConfig.Dependency() : dependency;
    }

    /**
     * One checker per kind of dependency (firmware, apps), keyed by the type key. The package
     * names of the app dependencies become the parameter that the app checker gets.
     */
    public Map<String, VersionCheckBase<Object>> getVersionCheckMap(
            List<VersionCheckConfig.ProductDependency> dependencies) {
        Map<String, VersionCheckBase<Object>> checkMap = new HashMap<>();
        List<String> packages = new ArrayList<>();
        if (dependencies == null) {
            checkParam = packages;
            return checkMap;
        }
        for (VersionCheckConfig.ProductDependency dependency : dependencies) {
            DependencyType type = dependency == null ? null : dependency.getDependencyType();
            if (type == null) {
                continue;
            }
            if (!checkMap.containsKey(type.getTypeKey())) {
                checkMap.put(type.getTypeKey(), type.getVersionCheck());
            }
            if (type != DependencyType.FIRMWARE_TYPE && !TextUtils.isEmpty(dependency.getPackageName())
                    && !TextUtils.equals(FIRMWARE_PACKAGE, dependency.getPackageName())) {
                packages.add(dependency.getPackageName());
            }
        }
        checkParam = packages;
        return checkMap;
    }

    /**
     * @return the package names that the last {@link #getVersionCheckMap} found for the app check
     */
    public List<String> getCheckParam() {
        return new ArrayList<>(checkParam);
    }

    public boolean isSupportDevice(String modelId) {
        if (config == null) {
            readConfig();
        }
        return getDependency(modelId) != null;
    }

    public String getProductId(String modelId) {
        VersionCheckConfig.Dependency dependency = getDependency(modelId);
        return dependency == null || dependency.getProductId() == null ? "" : dependency.getProductId();
    }

    /**
     * Silent upgrade needs a product that allows it and firmware at or above its lowest version.
     */
    public boolean isSupportSilentOta(String modelId, String softVersion) {
        VersionCheckConfig.Dependency dependency = getDependency(modelId);
        if (dependency == null || !dependency.isSupportSilentOta()) {
            return false;
        }
        String minVersion = dependency.getSilentOtaMinVersion();
        return TextUtils.isEmpty(minVersion) || compareVersion(softVersion, minVersion) >= 0;
    }

    /**
     * An upgrade is important when the firmware is at or below the product's important version.
     */
    public boolean isImportantUpgrade(String modelId, String softVersion) {
        VersionCheckConfig.Dependency dependency = getDependency(modelId);
        if (dependency == null || TextUtils.isEmpty(dependency.getImportantUpgradeMaxVersion())
                || TextUtils.isEmpty(softVersion)) {
            return false;
        }
        return compareVersion(softVersion, dependency.getImportantUpgradeMaxVersion()) <= 0;
    }

    public boolean isShowCommonNotification(String modelId, List<VersionCheckBean> newVersions) {
        if (newVersions == null || newVersions.isEmpty()) {
            return false;
        }
        VersionCheckConfig.Dependency dependency = getDependency(modelId);
        return dependency == null || dependency.isShowCommonNotification();
    }

    /**
     * Compares dotted versions number by number ("1.0.0.12" < "1.0.0.101"); text around the
     * numbers is ignored, a missing version is the lowest.
     */
    private static int compareVersion(String first, String second) {
        String[] firstParts = TextUtils.isEmpty(first) ? new String[0] : first.replaceAll("[^0-9.]", "").split("\\.");
        String[] secondParts = TextUtils.isEmpty(second) ? new String[0] : second.replaceAll("[^0-9.]", "").split("\\.");
        int length = Math.max(firstParts.length, secondParts.length);
        for (int i = 0; i < length; i++) {
            long firstNumber = i < firstParts.length ? parseNumber(firstParts[i]) : 0L;
            long secondNumber = i < secondParts.length ? parseNumber(secondParts[i]) : 0L;
            if (firstNumber != secondNumber) {
                return firstNumber < secondNumber ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseNumber(String part) {
        try {
            return TextUtils.isEmpty(part) ? 0L : Long.parseLong(part);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Told when {@link #loadConfig} is done.
     */
    public interface ConfigLoadListener {
        void onLoadComplete(boolean isSuccess, String errMsg);
    }

    private static class SingletonHolder {
        private static final VersionCheckConfigManager INSTANCE = new VersionCheckConfigManager();
    }
}
