package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Region and language of the phone. The country code is read from the phone (SIM, network, then
 * locale) and kept once saved; China mainland ("CN") is the domestic region, every other country
 * is overseas.
 */
public final class RegionUtils {
    private static final String TAG = "RegionUtils";

    private static final String CHINA = "CN";

    private static final String PREFS_NAME = "region_utils";

    private static final String KEY_COUNTRY_CODE = "country_code";

    private static final String KEY_AGREEMENT_SIGNED = "agreement_signed";

    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
        "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "CH", "GB"));

    private static volatile String sCountryCode;

    private static volatile Boolean sOverseas;

    private RegionUtils() {
    }

    /**
     * Reads the country code of the phone and keeps it.
     */
    public static void init(Context context) {
        saveCountryCode(getCountryCode(context));
    }

    /**
     * The country code of the phone: SIM, then network, then the locale, in upper case.
     */
    public static String getCountryCode(Context context) {
        String code = null;
        if (context != null) {
            try {
                Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
                if (service instanceof TelephonyManager) {
                    TelephonyManager manager = (TelephonyManager) service;
                    code = manager.getSimCountryIso();
                    if (TextUtils.isEmpty(code)) {
                        code = manager.getNetworkCountryIso();
                    }
                }
            } catch (SecurityException | IllegalStateException e) {
                LogUtils.w(TAG, "read country from telephony failed");
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        return code == null ? "" : code.toUpperCase(Locale.ENGLISH);
    }

    /**
     * The kept country code; read from the phone when none is kept yet.
     */
    public static String getCountryCode() {
        String code = sCountryCode;
        if (!TextUtils.isEmpty(code)) {
            return code;
        }
        Context context = AppContext.getOrNull();
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            code = preferences.getString(KEY_COUNTRY_CODE, "");
        }
        if (TextUtils.isEmpty(code)) {
            code = getCountryCode(context);
        }
        sCountryCode = code;
        return code;
    }

    public static String getCountry() {
        return getCountryCode();
    }

    public static void setCountryCode(String countryCode) {
        sCountryCode = countryCode == null ? null : countryCode.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Keeps the country code, also across restarts.
     */
    public static void saveCountryCode(String countryCode) {
        setCountryCode(countryCode);
        SharedPreferences preferences = getPreferences(AppContext.getOrNull());
        if (preferences != null) {
            preferences.edit().putString(KEY_COUNTRY_CODE, sCountryCode).apply();
        }
    }

    /**
     * Overrides the overseas decision; null returns to the one made from the country code.
     */
    public static void setOverseas(Boolean isOverseas) {
        sOverseas = isOverseas;
    }

    public static String getRegion() {
        return getCountryCode();
    }

    public static String getRegionCode() {
        return getCountryCode();
    }

    /**
     * Suffix of the survey's cached privacy link key: the language code that the survey process
     * stores the link under (country code plus language code).
     */
    public static String getRegionSuffix() {
        return getLanguageCode();
    }

    /**
     * Site of the service: language and country of the phone, as in "zh_CN".
     */
    public static String getSiteCode() {
        return getLanguage() + "_" + getCountryCode();
    }

    /**
     * The service zone name used by the update service: domestic or overseas.
     */
    public static String getServiceZone(Context context) {
        return isOversea(context) ? "oversea" : "china";
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static Locale getSystemLocale() {
        return Locale.getDefault();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemLanguage() {
        return getLanguage();
    }

    public static String getSysLanguage() {
        return getLanguage();
    }

    /**
     * Language and country in lower case, as in "zh-cn".
     */
    public static String getLanguageCode() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String code = TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "-" + country;
        return code.toLowerCase(Locale.ENGLISH);
    }

    public static String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public static boolean isChinaRegion() {
        Boolean overseas = sOverseas;
        if (overseas != null) {
            return !overseas;
        }
        return CHINA.equalsIgnoreCase(getCountryCode());
    }

    public static boolean isChinaRegion(Context context) {
        return isChinaRegion();
    }

    public static boolean isChinaArea() {
        return isChinaRegion();
    }

    public static boolean isChinaMainland() {
        return isChinaRegion();
    }

    public static boolean isChineseRegion(Context context) {
        return isChinaRegion();
    }

    public static boolean isDomesticRegion() {
        return isChinaRegion();
    }

    public static boolean isOversea() {
        return !isChinaRegion();
    }

    public static boolean isOversea(Context context) {
        return isOversea();
    }

    public static boolean isOverSea(Context context) {
        return isOversea();
    }

    public static boolean isOverseas() {
        return isOversea();
    }

    public static boolean isOverseas(Context context) {
        return isOversea();
    }

    public static boolean isOverseaRegion(Context context) {
        return isOversea();
    }

    public static boolean isOverseasRegion(Context context) {
        return isOversea();
    }

    public static boolean isOverseaVersion() {
        return isOversea();
    }

    public static boolean isEuArea() {
        return EU_COUNTRIES.contains(getCountryCode());
    }

    public static boolean isChineseLanguage() {
        return "zh".equalsIgnoreCase(getLanguage());
    }

    public static boolean isChineseLanguage(Context context) {
        return isChineseLanguage();
    }

    /**
     * Chinese in the simplified script (zh-Hans, or zh for China mainland and Singapore without a
     * script).
     */
    public static boolean isSimplifiedChinese(Context context) {
        Locale locale = Locale.getDefault();
        if (!"zh".equalsIgnoreCase(locale.getLanguage())) {
            return false;
        }
        String script = locale.getScript();
        if (!TextUtils.isEmpty(script)) {
            return "Hans".equalsIgnoreCase(script);
        }
        String country = locale.getCountry();
        return CHINA.equalsIgnoreCase(country) || "SG".equalsIgnoreCase(country);
    }

    public static boolean isPreferZhCn(Context context) {
        return isSimplifiedChinese(context);
    }

    /**
     * Whether product names carry the extended (prefixed) form: in simplified Chinese.
     */
    public static boolean extendParam(Context context) {
        return isSimplifiedChinese(context);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtlLanguage() {
        return isRtl();
    }

    public static boolean isRtlLayout() {
        return isRtl();
    }

    /**
     * The menu is offset in right-to-left layouts.
     */
    public static boolean needMenuOffset() {
        return isRtl();
    }

    /**
     * Regions where the domestic-only features are restricted: every region outside China.
     */
    public static boolean isRestrictedRegion() {
        return isOversea();
    }

    public static boolean isRestrictedRegion(Context context) {
        return isRestrictedRegion();
    }

    public static boolean isRestrictedMode() {
        return isRestrictedRegion();
    }

    /**
     * Regions where the domestic services (search, self service, find, club, survey) exist.
     */
    public static boolean isSupportedRegion(Context context) {
        return isChinaRegion();
    }

    public static boolean isSupportRegion(Context context) {
        return isSupportedRegion(context);
    }

    public static boolean isFeatureSupported(Context context) {
        return isSupportedRegion(context);
    }

    public static boolean isSearchSupported(Context context) {
        return isSupportedRegion(context);
    }

    public static boolean isSelfServiceSupported(Context context) {
        return isSupportedRegion(context);
    }

    public static boolean isSpatialSupported(Context context) {
        return isSupportedRegion(context);
    }

    public static boolean isNpsSupported() {
        return isChinaRegion();
    }

    public static boolean isClubUnsupported() {
        return isOversea();
    }

    public static boolean isFeedbackUnsupported(Context context) {
        return isOversea();
    }

    public static boolean isSubProductSkipped() {
        return isOversea();
    }

    public static boolean isTitleHidden() {
        return isOversea();
    }

    public static boolean isSportsMode() {
        return isChinaRegion();
    }

    /**
     * Whether this is a CKD (locally assembled) build, which ships the single-text privacy page;
     * set through the property "region.ckd".
     */
    public static boolean isCkd() {
        return Plugin.get(Properties.class).getBoolean("region.ckd", false);
    }

    /**
     * Whether the user agreement has been signed on this phone.
     */
    public static boolean isAgreementSigned(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null && preferences.getBoolean(KEY_AGREEMENT_SIGNED, false);
    }

    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
