/*
 * Abstract base for the cloud backends: subclasses supply the host, the path prefix and the
 * environment type, and getBaseUrl joins host and prefix. createEnvironment picks a subclass from
 * marker files and the app's version code. isResourceAvailable checks a resource name against the
 * product-id whitelist, or against bundled assets and a shared availability cache.
 */
package app.cloud2;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.JsonFileUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.AppUtils;
import devicemanager.config.ProductHelper;
import environment.EnvironmentType;
import app.whitelist.HeadsetWhitelist;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CloudEnvironment {

    private static final String TAG = "CloudEnvironment";

    /**
     * Static, so every environment instance shares it; a resource name absent from it counts as
     * unavailable.
     */
    private static ConcurrentHashMap<String, Boolean> cache = new ConcurrentHashMap<>();

    protected CloudEnvironment() {
    }

    public static boolean isVersionNineSeries() {
        // Checks the first decimal digit of the version code, e.g. 90301 becomes "90301", which
        // starts with "9".
        return String.valueOf(AppUtils.getVersionCode(ContextUtils.getContext())).startsWith("9");
    }

    /**
     * 是否是3系列版本
     *
     * @return 是否
     */
    public static boolean isVersionSeriesThree() {
        if (isVersionNineSeries()) {
            return false;
        }
        // Nine-series codes are excluded first; otherwise the hundreds digit decides, e.g. 110300
        // / 100 = 1103 and 1103 % 10 = 3, which gives true.
        return AppUtils.getVersionCode(ContextUtils.getContext()) / 100 % 10 == 3;
    }

    public abstract String getHostUrl();

    public abstract String getPathPrefix();

    public abstract EnvironmentType getEnvironmentType();

    public final String getBaseUrl() {
        // The country code is only logged; it does not change the URL.
        Locale locale = RegionUtils.getSystemLocale();
        String countryCode = "";
        if (locale != null) {
            countryCode = locale.getCountry();
        }
        String baseUrl = getHostUrl() + getPathPrefix();
        LogUtils.d(TAG, "countryCode:" + countryCode + ",baseUrl:" + baseUrl);
        return baseUrl;
    }

    private boolean hasLocalConfigFile(String resourceName) {
        Context context = ContextUtils.getContext();
        if (context == null) {
            return false;
        }
        // A resource counts as bundled when the assets hold a non-empty "<resourceName>.json"; a
        // null context means not bundled.
        return !TextUtils.isEmpty(
                JsonFileUtils.readAssetFile(context, resourceName + ".json"));

    }

    private boolean isCachedAvailable(String resourceName) {
        Boolean available = cache.get(resourceName);
        if (available == null) {
            return false;
        }
        return available;
    }

    public final boolean isResourceAvailable(String resourceName) {
        if (TextUtils.isEmpty(resourceName)) {
            return false;
        }
        // In this product configuration the whitelist alone decides: the product id derived from
        // the name must be non-empty and among the cached ids, and local files and the cache are
        // ignored.
        if (ProductConfig2.getInstance().isHuaweiMusic()) {
            String productId = ProductHelper.getProductId(resourceName);
            Set<String> productIds = HeadsetWhitelist.getInstance().getCachedProductIds();
            return productIds != null && !TextUtils.isEmpty(productId)
                    && productIds.contains(productId);
        }
        return hasLocalConfigFile(resourceName) || isCachedAvailable(resourceName);
    }

    public static CloudEnvironment createEnvironment() {
        if (ContextUtils.isInternalVersion(ContextUtils.getContext())) {
            // 配置了BETA_MODE文件，表明需要连接BETA环境
            if (BetaModeFiles.isTestMode()) {
                return new TestEnvironment();
            } else if (BetaModeFiles.isBetaMode()) {
                return new BetaEnvironment();
            } else if (isVersionNineSeries()) {
                return new BetaEnvironment();
            } else if (isVersionSeriesThree()) {
                return new ReleaseEnvironment();
            } else {
                return new BetaEnvironment();
            }
        } else {
            if (SafeModeFiles.isTestMode()) {
                return new TestEnvironment();
            } else if (SafeModeFiles.isBetaMode()) {
                return new BetaEnvironment();
            } else if (EnvironmentType.RELEASE.name().equals("RELEASE")) {
                return new ReleaseEnvironment();
            } else if (EnvironmentType.BETA.name().equals("RELEASE")) {
                return new BetaEnvironment();
            } else {
                return new TestEnvironment();
            }
        }
    }
}
