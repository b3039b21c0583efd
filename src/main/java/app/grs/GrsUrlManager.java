/*
 * Resolves a URL for a service package and endpoint key. It checks an in-memory cache keyed by
 * both, then the GRS SDK when enabled, and then a bundled JSON route file. The file lookup finds
 * services by name and picks the country-or-area group whose list contains the configured country
 * code. It then reads the address for the endpoint key from the serving of that group. init sets
 * the application context and country code; whatever getGrsUrl resolves, including an empty
 * string, is cached and returned for later calls with the same key.
 */
package app.grs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import config.EndpointKey;
import config.PackageName;
import storage.FileIOUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GRS URL manager
 *
 */
public class GrsUrlManager {
    /**
     * Read once through FileIOUtils and kept in grsJson; the text is parsed again on every local
     * lookup.
     */
    private static final String GRS_CONFIG_FILE_NAME = "grs_audiodevicekit_global_route_config.json";

    private static final String SERVICES = "services";

    private static final String NAME = "name";

    private static final String COUNTRY_OR_AREA_GROUPS = "countryOrAreaGroups";

    private static final String SERVINGS = "servings";

    private static final String ID = "id";

    private static final String COUNTRIES_OR_AREAS = "countriesOrAreas";

    private static final String COUNTRY_OR_AREA_GROUP = "countryOrAreaGroup";

    private static final String ADDRESSES = "addresses";

    /**
     * Group id returned when a service has groups but none of them lists the country code.
     */
    private static final String DEFAULT_CONTINENT_ID = "DR1";

    /**
     * Used by init when the given country is empty.
     */
    private static final String DEFAULT_COUNTRY = "CN";

    private static final String TAG = "GrsManager";

    private static final ConcurrentHashMap<String, String> urlCache = new ConcurrentHashMap<>();

    @SuppressLint("StaticFieldLeak")
    private static volatile GrsUrlManager instance;

    /**
     * When false, getGrsUrl skips the SDK query and goes straight to the local file.
     */
    private boolean enabled;

    /**
     * Empty until init sets it; it is matched as a substring against each group's countriesOrAreas
     * text.
     */
    private String countryCode;

    private Context appContext;

    /**
     * File content loaded lazily; once non-null it is reused without reading the file again.
     */
    private String grsJson;

    /**
     * Guarded by synchronizing on the map itself in getGrsUrl, because HashMap is not thread-safe.
     */
    private static HashMap<String, String> localUrlCache = new HashMap<>();

    private GrsUrlManager() {
        countryCode = "";
    }

    /**
     * GrsManager入口
     */
    public static GrsUrlManager getInstance() {
        if (instance == null) {
            synchronized (GrsUrlManager.class) {
                if (instance == null) {
                    instance = new GrsUrlManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the service's "name" exactly equals the package's name; a missing name throws
     * JSONException inside the method, which is reported as false.
     */
    private boolean matchesServiceName(JSONObject serviceObject, PackageName serviceName) {
        try {
            String grsName = serviceObject.getString(NAME);
            if (TextUtils.isEmpty(grsName)) {
                LogUtils.e(TAG, "grsName is null");
                return false;
            } else if (grsName.equals(serviceName.getPackageName())) {
                return true;
            }
            // Skip the current service and interrupt the parsing.
            LogUtils.e(TAG, "The service name is not matched.");
            return false;
        } catch (JSONException e) {
            return false;
        }
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns "" if the groups array is empty, the id of the first group listing the country, and
     * otherwise "DR1". If the groups key is missing, the exception is logged and "DR1" is
     * returned.
     */
    private String parseCountryGroupId(JSONObject serviceObject, String countryCode) {
        String countriesId = DEFAULT_CONTINENT_ID;
        try {
            JSONArray countryArr = serviceObject.getJSONArray(COUNTRY_OR_AREA_GROUPS);
            if (countryArr.length() <= 0) {
                LogUtils.e(TAG, "countryArr is null");
                return "";
            }
            for (int countryIndex = 0; countryIndex < countryArr.length(); countryIndex++) {
                Object object = countryArr.get(countryIndex);
                // Entries that are not objects are skipped, not treated as errors.
                if (object instanceof JSONObject) {
                    LogUtils.d(TAG, "countryObject instanceof JsonObject = true");
                } else {
                    LogUtils.e(TAG, "countryObject instanceof JsonObject = false");
                    continue;
                }
                JSONObject countryObject = (JSONObject) object;

                // 查询该组的国家或地区中是否包含当前国家
                String countriesOrAreas = countryObject.getString(COUNTRIES_OR_AREAS);
                if (TextUtils.isEmpty(countriesOrAreas)) {
                    LogUtils.e(TAG, "countriesOrAreas is null");
                    continue;
                }
                // A plain substring test on the raw list text, not a split on separators. For
                // example, the list "CN,HK" with country "CN" matches, and the group's id is
                // taken.
                if (countriesOrAreas.contains(countryCode)) {
                    countriesId = countryObject.getString(ID);
                    LogUtils.d(TAG, "countriesId = " + countriesId);
                    break;
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "parseCountriesOrAreasId fail e = %s", String.valueOf(e));
        }
        return countriesId;
    }

    /**
     * Returns "" when the id is empty, when servings is empty, or when no serving's group equals
     * the id; a missing address key in the matched serving also leaves the URL "" through the
     * caught exception.
     */
    private String parseUrlFromServings(String countriesId, EndpointKey endpointKey, JSONObject serviceObject) {
        String url = "";
        if (TextUtils.isEmpty(countriesId)) {
            LogUtils.e(TAG, "countriesId is null");
            return "";
        }
        try {
            // servings
            JSONArray servingsArr = serviceObject.getJSONArray(SERVINGS);

            if (servingsArr.length() <= 0) {
                LogUtils.e(TAG, "servingsArr is null");
                return "";
            }
            for (int servingsIndex = 0; servingsIndex < servingsArr.length(); servingsIndex++) {
                Object object = servingsArr.get(servingsIndex);
                if (object instanceof JSONObject) {
                    LogUtils.d(TAG, "servingsObject instanceof JsonObject = true");
                } else {
                    LogUtils.e(TAG, "servingsObject instanceof JsonObject = false");
                    continue;
                }
                JSONObject servingObject = (JSONObject) object;

                // Obtain the URL of COUNTRY_OR_AREA_GROUP based on COUNTRY_OR_AREA_GROUP==countriesId.
                String countryOrAreaGroup = servingObject.getString(COUNTRY_OR_AREA_GROUP);
                // The first serving whose countryOrAreaGroup equals the id wins; later servings
                // are not examined.
                if (countriesId.equals(countryOrAreaGroup)) {
                    JSONObject addresses = servingObject.getJSONObject(ADDRESSES);
                    url = addresses.getString(endpointKey.getKey());
                    LogUtils.d(TAG, "url = " + url);
                    break;
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "parseUrlFromServings fail e = %s", String.valueOf(e));
        }
        return url;
    }

    /**
     * synchronized on the manager, so concurrent SDK queries run one at a time.
     */
    private synchronized String queryGrsUrl(PackageName packageName, EndpointKey endpointKey) {
        String grsName = packageName.getPackageName();
        String key = endpointKey.getKey();
        LogUtils.d(TAG, "synGetGrsUrl:" + grsName + "---Key = " + key);
        String grsUrl = GrsApi.synGetGrsUrl(grsName, key);
        LogUtils.d(TAG, "synGetGrsUrl:return url = " + grsUrl);
        return grsUrl;
    }

    /**
     * 在GRS上获取不到地址，从本地配置文件里取值
     *
     * @param packageName ADK内的包名
     * @param endpointKey endpoints里的字段
     * @return 本地配置文件获取url
     */
    public String getUrlFromLocalConfig(PackageName packageName, EndpointKey endpointKey) {
        String url = "";
        try {
            // Loads the file text only on first use; appContext falls back to ContextUtils when
            // init has not set it.
            if (grsJson == null) {
                if (appContext == null) {
                    appContext = ContextUtils.getContext();
                }
                grsJson = FileIOUtils.readFileText(GRS_CONFIG_FILE_NAME, appContext);
            }
            if (TextUtils.isEmpty(grsJson)) {
                // The GRS parsing private file does not exist.
                LogUtils.e(TAG, "grsJson is null");
                return url;
            }

            // Unparsable JSON text or a missing "services" array ends in the catch below with an
            // empty URL.
            JSONObject grsContext = new JSONObject(grsJson); // Create a grsJsonObject object corresponding to local mGrsJson.
            // Parse the GrsJsonObject in the services to obtain the corresponding JSONObject.
            JSONArray grsServicesArr = grsContext.getJSONArray(SERVICES);
            if (grsServicesArr.length() <= 0) {
                LogUtils.e(TAG, "grsServicesArr is null");
                return url;
            }

            // Every service entry is visited; when several match the package name, the URL from
            // the last one with a non-empty group id is kept.
            for (int servicesIndex = 0; servicesIndex < grsServicesArr.length(); servicesIndex++) {
                Object object = grsServicesArr.get(servicesIndex);
                if (object instanceof JSONObject) {
                    LogUtils.d(TAG, "serviceObject instanceof JsonObject = true");
                } else {
                    LogUtils.e(TAG, "serviceObject instanceof JsonObject = false");
                    continue;
                }
                JSONObject serviceObject = (JSONObject) object;
                if (!matchesServiceName(serviceObject, packageName)) {
                    continue;
                }

                // An empty id arises only from an empty groups array, and then this service is
                // skipped.
                String countriesId = parseCountryGroupId(serviceObject, countryCode);

                if (!TextUtils.isEmpty(countriesId)) {
                    url = parseUrlFromServings(countriesId, endpointKey, serviceObject);
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSONException error e = %s", String.valueOf(e));
            return url;
        }
        LogUtils.d(TAG, "getLocalGrsUrl:return url = " + url);

        return url;
    }

    /**
     * 获取grs指定应用配置的指定通路的url
     *
     * @param packageName 配置的包名
     * @param endpointKey endpoints字段
     * @return 返回url
     */
    public String getGrsUrl(PackageName packageName, EndpointKey endpointKey) {
        String url = "";
        // Built from the toString of both arguments; for example, package "P" and key "K" give
        // "P/K" where the separator is "/".
        String key = packageName + File.separator + endpointKey;
        // 判断map里面是否有该key，并获取对应的value
        synchronized (localUrlCache) {
            // containsKey is used instead of a null check, so a cached empty URL is also returned
            // without any lookup.
            if (localUrlCache.containsKey(key)) {
                url = localUrlCache.get(key);
                LogUtils.d(TAG, "getLocalGrsUrl:grsUrlMap url = " + url);
                return url;
            }
        }

        if (isEnabled()) {
            url = queryGrsUrl(packageName, endpointKey);
        }

        // Falls back to the local file when the SDK query is disabled or returned an empty URL.
        if (TextUtils.isEmpty(url)) {
            url = getUrlFromLocalConfig(packageName, endpointKey);
        }
        LogUtils.d(TAG, "getLocalGrsUrl:url = " + url);
        // The lookup above runs outside the lock, so two threads missing at once may both resolve
        // the URL, and the later put wins; an empty result is stored too, so it is not retried.
        synchronized (localUrlCache) {
            localUrlCache.put(key, url);
        }
        return url;
    }

    /**
     * GRS初始化
     *
     * @param appName        应用名
     * @param context        上下文
     * @param country        当前国家，为空时使用CN
     * @param grsSdkAutoInit 是否初始化GRS SDK
     */
    public void init(String appName, Context context, String country, boolean grsSdkAutoInit) {
        // Keeps the application context, which outlives any activity passed in, in this static
        // singleton.
        appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(country)) {
            countryCode = DEFAULT_COUNTRY;
        } else {
            countryCode = country;
        }
        // Only when requested is the SDK initialised, with the app name, the resolved country and
        // the country source "APP".
        if (grsSdkAutoInit) {
            GrsBaseInfo baseInfo = new GrsBaseInfo();
            baseInfo.setAppName(appName);
            baseInfo.setSerCountry(countryCode);
            baseInfo.setCountrySource("APP");
            GrsApi.grsSdkInit(context, baseInfo);
        }
    }
}
