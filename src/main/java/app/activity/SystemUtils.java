/*
 * Static helpers that read device and OS facts (system properties through reflection, Settings
 * values, Build fields and installed packages) and turn them into vendor checks, version strings
 * and short device identifiers. The reflected SystemProperties methods are looked up once into
 * static fields and reused by getSystemProperty, setSystemProperty and the typed getters, each of
 * which returns its default or null when the reflective call throws UnsupportedOperationException.
 * Vendor checks go through matchesSystemName, which fills the shared static systemName through
 * detectSystemName on first use and then compares against the cached value. Version helpers build
 * on each other: getDisplayVersion depends on parseDisplayBuild, and isFindMyPhoneAvailable on
 * getEmuiVersionNumber. getDeviceIdentifier chooses between the last four characters of getUdid
 * and the last four of a SHA-256 of the Android ID.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.android.os.BuildEx;
import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SystemFeatureUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Objects;

/**
 * SystemUtils
 */
public final class SystemUtils {

    private static final String TAG = "SystemUtils";

    /**
     * Returned by parseDisplayBuild and getDisplayVersion when the build string cannot be split as
     * expected, so callers can compare against one fixed marker.
     */
    private static final String BUILD_PROPERTIES_UNKNOWN = "UNKNOWN";

    /**
     * XIAOMI and REDMI are lowercase while the other names are uppercase, and matchesSystemName
     * compares exactly, so callers must pass these constants rather than their own spelling.
     */
    private static final String XIAOMI = "xiaomi";

    private static final String REDMI = "redmi";

    private static final String EMUI = "EMUI";

    private static final String HUAWEI = "HUAWEI";

    private static final String ONE_PLUS = "OnePlus";

    private static final String OPPO = "OPPO";

    private static final String VIVO = "VIVO";

    private static final String SMARTISAN = "SMARTISAN";

    private static final String FLYME = "FLYME";

    private static final String HONOR = "HONOR";

    /**
     * Key passed to Settings.Secure.getString in getAndroidId.
     */
    private static final String ANDROID_ID = "android_id";

    private static final String HONOR_BRAND = "honor";

    /**
     * Resolved once when the class loads; the five Method fields below are looked up on it and
     * shared by every property getter and setter here.
     */
    public static final Class<?> systemPropertiesClass = ClassUtils
        .forName("android.os.SystemProperties");

    public static final Method getMethod = ClassUtils.getMethod(systemPropertiesClass, "get",
        String.class, String.class);

    public static final Method setMethod = ClassUtils.getMethod(systemPropertiesClass, "set",
        String.class, String.class);

    public static final Method getBooleanMethod = ClassUtils.getMethod(systemPropertiesClass,
        "getBoolean", String.class, boolean.class);

    public static final Method getIntMethod = ClassUtils.getMethod(systemPropertiesClass,
        "getInt", String.class, int.class);

    public static final Method getLongMethod = ClassUtils.getMethod(systemPropertiesClass,
        "getLong", String.class, long.class);

    /**
     * Cache for matchesSystemName; the empty string means detection has not run yet, and
     * detectSystemName replaces it in one assignment once a name is chosen.
     */
    private static String systemName = "";

    /**
     * get system user_experience_involved
     *
     * @param context context
     * @return true or false
     */
    public static boolean isUserExperienceInvolved(Context context) {
        // Starting at 0 makes a missing setting read as not involved; only the exact value 1 gives
        // true, so 2 would also be false.
        int involved = 0;
        try {
            involved = Settings.Secure
                .getInt(context.getContentResolver(), "user_experience_involved");
            LogUtils.d(TAG, "user_experience_involved: " + involved);
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.e(TAG, "getUserExperienceInvolved failed SettingNotFoundException");
        }
        return involved == 1;
    }

    public static void gotoEvneLixApp(Activity context) {
        Intent intent = new Intent();
        String packageName = "com.huawei.android.findmyphone";
        intent.setPackage(packageName);
        intent.setAction(Intent.ACTION_MAIN);
        // SINGLE_TOP together with NEW_TASK starts the target package's main activity in its own
        // task; a missing app is only logged and the caller gets no result back.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "gotoEvneLixApp failed ! Activity Not Found");
        }
    }

    /**
     * 是否HarmonyOS的大版本号大于等于传入的版本号
     *
     * @param majorVersion 大版本号
     * @return BigVersion >= 传入的版本号,返回true
     */
    public static boolean isHarmonyVersionAtLeast(int majorVersion) {
        // Both guards return before any property read: a non-matching OS brand, or a requested
        // major version of 0 or less, is always false.
        if (!isHarmonyOsBrand() || majorVersion <= 0) {
            return false;
        }
        String version = getHarmonyPlatformVersion().trim();
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        int harmonyBigVersion = -1;
        try {
            // Only the first character is parsed, so a platform version such as "4.2.0" yields 4;
            // a non-digit first character leaves -1, which fails any positive majorVersion.
            harmonyBigVersion = Integer.parseInt(version.substring(0, 1));
        } catch (NumberFormatException formatException) {
            LogUtils.e(TAG, "formatException=%s", String.valueOf(formatException));
        }
        LogUtils.d(TAG, "harmonyBigVersion:" + harmonyBigVersion);
        return harmonyBigVersion >= majorVersion;
    }

    /**
     * is Airplane Mode On
     *
     * @param context context
     * @return true or false
     */
    public static boolean isAirplaneModeOn(Context context) {
        // A null context returns false instead of throwing from getContentResolver.
        if (context == null) {
            return false;
        }
        // Reads the Global airplane key through Settings.System with a default of 0; any non-zero
        // value counts as on.
        int intMode = Settings.System
            .getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        return intMode != 0;
    }

    /**
     * 判断版本是否为EMUI版本
     *
     * @return true:是EMUI版本 false:不是EMUI版本
     */
    private static boolean isEmuiDevice() {
        return matchesSystemName(EMUI);
    }

    /**
     * 判断是否为EMUI系统
     *
     * @return true, 系统名为EMUI
     */
    public static boolean isEmuiByProperty() {
        Class<?> propertyClazz = ClassUtils.forName("com.huawei.android.os.SystemPropertiesEx");
        if (propertyClazz == null) {
            return false;
        }
        // Only whether the reflective get call succeeds matters; its returned value is discarded.
        Method method = ClassUtils.getMethod(propertyClazz, "get", String.class, String.class);
        try {
            ClassUtils.invoke(method, null, "ro.build.version.emui", "0");
            // True whenever the call goes through, whatever the property holds; only an
            // UnsupportedOperationException from invoke falls back to the cached system-name
            // check.
            return true;
        } catch (UnsupportedOperationException unsupportedOperationException) {
            return isEmuiDevice();
        }
    }

    /**
     * isHarmonyOs
     *
     * @return isHarmony
     */
    public static boolean isHarmonyOs() {
        try {
            // A vendor SDK level of 27 or higher is taken as HarmonyOs; on devices without the
            // BuildEx class the NoClassDefFoundError is caught and the answer is false.
            return com.huawei.android.os.BuildEx.VERSION.EMUI_SDK_INT >= 27;
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtils.e(TAG, "isHarmonyOs NoClassDefFoundError");
            return false;
        }
    }

    /**
     * isHarmonyOsBrand
     *
     * @return isHarmony
     */
    public static boolean isHarmonyOsBrand() {
        try {
            String osBrand = com.huawei.system.BuildEx.getOsBrand();
            LogUtils.i(TAG, "OsBrand = %s", osBrand);
            // Case-sensitive exact match of the OS brand; missing classes, missing methods and
            // runtime failures all end in false.
            return TextUtils.equals("harmony", osBrand);
        } catch (NoClassDefFoundError | NoSuchMethodError | RuntimeException e) {
            LogUtils.e(TAG, "isHarmonyOsBrand Exception");
        }
        return false;
    }

    /**
     * 是否是荣耀
     *
     * @return  true为荣耀
     */
    public static boolean isHonorManufacturer() {
        String manufacturer = getManufacturer();
        // The manufacturer is uppercased with Locale.ROOT before the substring test, so "Honor" or
        // "honor device" both match the HONOR constant.
        return !TextUtils.isEmpty(manufacturer)
            && manufacturer.toUpperCase(Locale.ROOT).contains(HONOR);
    }

    /**
     * 是否是荣耀品牌
     *
     * @return 是否是荣耀品牌
     */
    public static boolean isHonorBrand() {
        String brand = Build.BRAND;
        LogUtils.d(TAG, "brand = " + brand);
        // No case folding here, unlike isHonorManufacturer: the brand must contain either the
        // lowercase or the uppercase form exactly, so a mixed-case "Honor" matches neither.
        return !TextUtils.isEmpty(brand)
            && (brand.contains(HONOR_BRAND) || brand.contains(HONOR));
    }

    private static boolean isHuaweiManufacturer(String manufacturer) {
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        // Exact equality after uppercasing: "huawei" matches the HUAWEI constant, but a
        // manufacturer with extra words does not.
        return TextUtils.equals(manufacturer.toUpperCase(Locale.ROOT), HUAWEI);
    }

    /**
     * is Huawei Device
     *
     * @return result
     */
    public static boolean isHuaweiDevice() {
        // Checks run in order and stop at the first hit: the Build field, then the manufacturer
        // system property, then isEmuiByProperty, which may trigger system-name detection.
        return isHuaweiManufacturer(Build.MANUFACTURER)
            || isHuaweiManufacturer(getSystemProperty("ro.product.manufacturer",
            ""))
            || isEmuiByProperty();
    }

    /**
     * is Huawei Device (PAD)
     *
     * @param context context
     * @return result
     */
    public static boolean isHuaweiPad(Context context) {
        if (context == null) {
            LogUtils.e(TAG, "isHWPad() context is null!!");
            return false;
        }
        if (!isHuaweiDevice()) {
            LogUtils.i(TAG, "isHWPad() is not hw device");
            return false;
        }
        boolean typePad;
        try {
            Class<?> propertyClazz = Class.forName("com.huawei.android.os.SystemPropertiesEx");
            // The getter is called on a fresh instance created by reflection; any reflective
            // failure along the way is logged at debug level and gives false.
            Object obj = propertyClazz.newInstance();
            Object res = propertyClazz.getMethod("get", String.class, String.class)
                .invoke(obj, "ro.build.characteristics", "");
            // The system-feature query runs only when the characteristics property is not exactly
            // "tablet".
            typePad = "tablet".equals(res)
                || context.getPackageManager()
                .hasSystemFeature("com.huawei.software.features.pad");
            LogUtils.d(TAG, "isTablet:" + typePad);
            return typePad;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | InstantiationException | InvocationTargetException e) {
            LogUtils.d(TAG, "check isHwPad error");
            return false;
        }
    }

    /**
     * is foldable device
     *
     * @return result
     */
    public static boolean isFoldableDevice() {
        // Any value other than the "unknown" default, meaning the property is readable and set,
        // counts as a foldable device.
        String isFold = getSystemProperty("ro.config.hw_fold_disp", "unknown");
        return !TextUtils.equals(isFold, "unknown");
    }

    public static boolean isXiaomi() {
        return matchesSystemName(XIAOMI);
    }

    public static boolean isOppo() {
        return matchesSystemName(OPPO);
    }

    public static boolean isEmuiSdkAtLeast25() {
        // Reads the vendor SDK field directly, with no guard for a missing class, so it is only
        // meant for devices that provide BuildEx.
        return BuildEx.VERSION.EMUI_SDK_INT >= 25;
    }

    /**
     * 判断手机智能助手版本是否支持
     *
     * @param context 上下文
     * @return true or false ,智能助手版本过低|智能助手uninstall 都是 false
     */
    public static boolean isVoiceAssistantSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String vassistantPackageName = "com.huawei.vassistant";
        String vAssistantMinVersion = "11.0.12.200";
        String vassistantVersion = "";
        try {
            // A missing package leaves the version empty, which the check below turns into false.
            vassistantVersion = packageManager.getPackageInfo(vassistantPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "getAppVersionCode NameNotFoundException");
        }
        LogUtils.i(TAG, "vassistant version %s", vassistantVersion);
        if (TextUtils.isEmpty(vassistantVersion)) {
            return false;
        }
        return SystemUtils.compareVersions(vassistantVersion, vAssistantMinVersion) >= 0;
    }

    /**
     * 判断应用是否是系统应用
     *
     * @param context 应用上下文
     * @return 是否是系统应用，如果是true，否则false。
     */
    public static boolean isSystemApp(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = manager.getApplicationInfo(context.getPackageName(), 0);
            // Tests only the FLAG_SYSTEM bit of this app's own ApplicationInfo; a lookup failure
            // reports false.
            return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * get Vivo Device
     *
     * @return result
     */
    public static boolean isVivo() {
        return matchesSystemName(VIVO);
    }

    /**
     * Probes run in a fixed order and the first hit wins: MIUI property, EMUI property, OPPO ROM
     * property, vivo property, SMARTISAN property, FLYME in Build.DISPLAY, then the uppercased
     * manufacturer as a fallback.
     */
    private static void detectSystemName() {
        String systemName;
        LogUtils.i(TAG, "Try to check system name");
        String miui = getSystemProperty("ro.miui.ui.version.name", "");
        if (!TextUtils.isEmpty(miui)) {
            LogUtils.i(TAG, "MIUI system");
            String modelName = Build.MODEL.toLowerCase(Locale.ENGLISH);
            // The MIUI branch is the only one that yields the lowercase XIAOMI or REDMI names; a
            // model containing "redmi" in any case maps to REDMI.
            if (modelName.contains(REDMI)) {
                LogUtils.i(TAG, "redmi system");
                systemName = REDMI;
            } else {
                LogUtils.i(TAG, "xiaomi system");
                systemName = XIAOMI;
            }
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))) {
            LogUtils.i(TAG, "EMUI system");
            systemName = EMUI;
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom", ""))) {
            // Case-sensitive test on Build.BRAND separates ONE_PLUS from OPPO among devices
            // carrying the OPPO ROM property.
            if (Build.BRAND.contains(ONE_PLUS)) {
                LogUtils.i(TAG, "OnePlus system");
                systemName = ONE_PLUS;
            } else {
                LogUtils.i(TAG, "OPPO system");
                systemName = OPPO;
            }
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version", ""))) {
            LogUtils.i(TAG, "VIVO system");
            systemName = VIVO;
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version", ""))) {
            LogUtils.i(TAG, "SMARTISAN system");
            systemName = SMARTISAN;
        } else if (Build.DISPLAY.toUpperCase(Locale.getDefault()).contains(FLYME)) {
            LogUtils.i(TAG, "FLYME system");
            systemName = FLYME;
        } else {
            // Fallback name is the manufacturer uppercased in the default locale, so
            // matchesSystemName for a vendor without a probe must pass the uppercase form.
            systemName = Build.MANUFACTURER.toUpperCase(Locale.getDefault());
            LogUtils.i(TAG, "%s system", systemName);
        }
        // The local variable shadows the field; the cache is written once here, after a branch has
        // been chosen.
        SystemUtils.systemName = systemName;
    }

    /**
     * set system properties
     *
     * @param key   key
     * @param value value
     * @return if it is successful, return the value, otherwise return null
     */
    public static String setSystemProperty(String key, String value) {
        try {
            // Returns the reflective result only when it is a String; any other result, or an
            // UnsupportedOperationException, gives null.
            Object res = ClassUtils.invoke(setMethod, null, key, value);
            return res instanceof String ? (String) res : null;
        } catch (UnsupportedOperationException e) {
            LogUtils.d(TAG, "UnsupportedOperation");
            return null;
        }
    }

    /**
     * 检查手机是否有查找手机的apk
     *
     * @param context context
     * @return true:有此apk,false:无此apk
     */
    public static boolean isFindMyPhoneAvailable(Context context) {
        Intent intent = new Intent();
        String pkgName = "com.huawei.android.findmyphone";
        intent.setPackage(pkgName);
        intent.setAction(Intent.ACTION_MAIN);
        // The intent is only resolved, never started, so the flags do not affect the answer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // getEmuiVersionNumber returns "0" on failure, and "0" fails the threshold; "11.0.0"
        // splits to a leading "11", which passes.
        String[] version = getEmuiVersionNumber().split("\\.");
        return version.length >= 1 && StringUtils.toInt(version[0]) >= 11 &&
            intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean matchesSystemName(String expectedName) {
        // The HONOR case bypasses the cache and detection and compares Build.MANUFACTURER exactly,
        // so an uppercase "HONOR" manufacturer is required.
        if (TextUtils.equals(HONOR, expectedName)) {
            // 荣耀手机
            return TextUtils.equals(Build.MANUFACTURER, expectedName);
        } else {
            // Once a name is cached, later calls do not re-detect; if detection produced an empty
            // name, it runs again on every call.
            if (!TextUtils.isEmpty(systemName)) {
                return Objects.equals(systemName, expectedName);
            }
        }

        // 检测系统名称
        detectSystemName();
        return Objects.equals(systemName, expectedName);
    }

    /**
     * Splits both strings on dots and compares numeric segments left to right; when the shared
     * prefix is equal, any non-zero extra segment decides. Examples: "1.10" vs "1.9" gives 1, and
     * "1.2" vs "1.2.0" gives 0.
     */
    private static int compareVersions(String ver1, String ver2) {
        // Identical strings return 0 at once; the check is called on ver2, so a null ver1 reaches
        // the split below.
        if (ver2.equals(ver1)) {
            return 0;
        }
        String[] ver1s = ver1.split("\\.");
        String[] ver2s = ver2.split("\\.");

        int minLes = Math.min(ver1s.length, ver2s.length);
        int diff = 0;
        int i;
        for (i = 0; i < minLes; i++) {
            diff = StringUtils.toInt(ver1s[i]) - StringUtils.toInt(ver2s[i]);
            if (diff != 0) {
                break;
            }
        }
        // A non-zero diff can only come from the break, so the sign of that segment difference
        // decides.
        if (diff != 0) {
            return (diff > 0) ? 1 : -1;
        } else { // 前面无diff
            // Reaching here means every shared segment was equal and i equals minLes, so only the
            // longer array's remaining segments are scanned.
            for (int j = i; j < ver1s.length; j++) {
                if (StringUtils.toInt(ver1s[j]) > 0) {
                    return 1;
                }
            }
            for (int k = i; k < ver2s.length; k++) {
                if (StringUtils.toInt(ver2s[k]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // A null context gives an empty string, which getSha256Identifier then turns into an empty
        // identifier.
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), ANDROID_ID);
    }

    /**
     * 获取制造商名称
     *
     * @return 制造商名称
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取 emui版本号
     *
     * @return emui版本号
     */
    public static String getEmotionUiVersion() {
        // HarmonyOs devices return the raw platform version with no prefix; other devices get the
        // prefix, giving "EmotionUI_UNKNOWN" when the display build cannot be parsed.
        if (SystemUtils.isHarmonyOs()) {
            return getHarmonyPlatformVersion();
        }
        return "EmotionUI_" + getDisplayVersion();
    }

    /**
     * getDisplayVersion
     *
     * @return DisplayVersion
     */
    public static String getDisplayVersion() {
        String displayBuild = parseDisplayBuild(Build.DISPLAY);
        if (TextUtils.isEmpty(displayBuild) || TextUtils.equals(displayBuild,
            BUILD_PROPERTIES_UNKNOWN)) {
            return BUILD_PROPERTIES_UNKNOWN;
        }
        String[] splitDisplay = displayBuild.split("\\.");
        int minSplitCount = 4;
        // Fewer than four dot-separated parts means no suffix to strip, and that is reported as
        // UNKNOWN rather than returned as is.
        if (splitDisplay.length < minSplitCount) {
            return BUILD_PROPERTIES_UNKNOWN;
        } else {
            // 去除后缀
            return displayBuild.substring(0, splitDisplay[0].length() + splitDisplay[1].length()
                + splitDisplay[2].length() + 2);
        }
    }

    /**
     * 获取对应的Emui版本
     *
     * @return 当前手机的Emui版本
     */
    @SuppressLint("PrivateApi")
    public static String getEmuiVersionNumber() {
        String versionNumber = "0";
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            // Uses the one-argument get found with getDeclaredMethod; passing the class as
            // receiver is fine for a static method because the receiver is ignored.
            Method method = spClz.getDeclaredMethod("get", String.class);
            Object version = method.invoke(spClz, "ro.build.version.emui");
            if (version instanceof String) {
                String emuiVersion = (String) version;
                if (!TextUtils.isEmpty(emuiVersion)) {
                    // The part after the first underscore is the number: "EmotionUI_11.0.0" gives
                    // "11.0.0"; an empty value, no underscore, a non-String result or a reflective
                    // failure leave "0".
                    String[] strings = emuiVersion.split("_");
                    if (strings.length > 1) {
                        versionNumber = strings[1];
                        return versionNumber;
                    }
                }
            }
        } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException
            | InvocationTargetException error) {
            LogUtils.e(TAG, "error");
        }
        return versionNumber;
    }

    /**
     * getHarmonyPlatformVersion
     *
     * @return HarmonyOS平台版本号，获取失败返回空字符串
     */
    public static String getHarmonyPlatformVersion() {
        try {
            // Empty default means an unset property or a device without SystemPropertiesEx both
            // yield an empty string, which isHarmonyVersionAtLeast treats as false.
            return SystemPropertiesEx.get("hw_sc.build.platform.version", "");
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtils.e(TAG, "isHarmonyVersionThree NoClassDefFoundError");
            return "";
        }
    }

    /**
     * 截取字符串后四位
     *
     * @param content 需要截取的内容
     * @return 后四位
     */
    private static String lastFourChars(String content) {
        if (!TextUtils.isEmpty(content)) {
            final int length = 4;
            // Only strings longer than four characters are cut; "abcd", a shorter string, an empty
            // string or null all give an empty string.
            if (content.length() > length) {
                String lastFour = content.substring(content.length() - length);
                LogUtils.d(TAG, "last four char:" + lastFour);
                return lastFour;
            }
        }
        return "";
    }

    /**
     * 获取制造商
     *
     * @return 制造商
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getModel() {
        String deviceModel = Build.MODEL;
        if (deviceModel != null) {
            // Removes every whitespace character, so "ABC 12 X" becomes "ABC12X"; a null model
            // gives an empty string.
            return deviceModel.trim().replaceAll("\\s*", "");
        }
        return "";
    }

    /**
     * getHarmonyBuildId
     *
     * @return String
     */
    public static String getHarmonyBuildId() {
        try {
            // Same fallback as getHarmonyPlatformVersion: an empty string when unset or when
            // SystemPropertiesEx is missing.
            return SystemPropertiesEx.get("persist.ark.build.id", "");
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtils.e(TAG, "isHarmonyVersionThree NoClassDefFoundError");
            return "";
        }
    }

    /**
     * 获取品牌名称
     *
     * @return 品牌名称
     */
    public static String getBrandName() {
        // Each check goes through matchesSystemName, so the first call here may run detection; a
        // REDMI or ONE_PLUS result matches none of the three checks and falls through to
        // Build.MANUFACTURER.
        if (isOppo()) {
            return "OPPO";
        }
        if (isVivo()) {
            return "VIVO";
        }
        if (isXiaomi()) {
            // Returns the lowercase XIAOMI constant, unlike the uppercase literals above.
            return XIAOMI;
        }
        return Build.MANUFACTURER;
    }

    /**
     * 获取产品名称
     *
     * @return 产品名称
     */
    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * 获取系统DISPLAY版本编号，优先取华为的版本编号。
     *
     * @return 系统版本编号
     */
    public static String getDisplayId() {
        String desValue = "";
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            // The vendor display id is read first and wins whenever it is non-empty.
            Object hVersion = method.invoke(spClz, "ro.huawei.build.display.id", "");
            desValue = hVersion instanceof String ? (String) hVersion : "";
            Object version = method.invoke(spClz, "ro.build.display.id", "");
            // The generic id is used only when the vendor value is empty; if the second invoke
            // throws, the first result is kept.
            if (TextUtils.isEmpty(desValue) && version instanceof String) {
                desValue = (String) version;
            }
        } catch (InvocationTargetException
            | NoSuchMethodException
            | IllegalAccessException
            | ClassNotFoundException e) {
            LogUtils.e(TAG, "ref fail");
        }
        return desValue;
    }

    /**
     * parse DisplayBuild
     *
     * @param buildDisplay param
     * @return DisplayBuild
     */
    public static String parseDisplayBuild(String buildDisplay) {
        if (TextUtils.isEmpty(buildDisplay)) {
            return BUILD_PROPERTIES_UNKNOWN;
        }
        String[] splitDisplay = buildDisplay.split(" ");
        if (splitDisplay.length < 2) {
            return BUILD_PROPERTIES_UNKNOWN;
        }
        return splitDisplay[1];
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    public static String getSerialNumber() {
        String serial;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Build.getSerial needs a phone-state permission the caller must already hold; a
            // SecurityException from it is not caught here and reaches the caller.
            serial = Build.getSerial();
        } else {
            serial = Build.getSerial();
        }
        return serial;
    }

    /**
     * 获取boolean类型的系统属性
     *
     * @param key          系统属性名称
     * @param defaultValue 默认值
     * @return 系统属性的值
     */
    public static boolean getBooleanProperty(String key, boolean defaultValue) {
        try {
            // The boxed result is unboxed only when it is a Boolean; any other result or an
            // UnsupportedOperationException returns defaultValue.
            Object res = ClassUtils.invoke(getBooleanMethod, null, key, defaultValue);
            if (res instanceof Boolean) {
                return (boolean) res;
            }
        } catch (UnsupportedOperationException ignored) {
            // ignored
        }
        return defaultValue;
    }

    /**
     * 获取int类型的系统属性
     *
     * @param key          系统属性名称
     * @param defaultValue 默认值
     * @return 系统属性的值
     */
    public static int getIntProperty(String key, int defaultValue) {
        try {
            // Same pattern as getBooleanProperty: only an Integer result is used, and everything
            // else falls back to defaultValue.
            Object res = ClassUtils.invoke(getIntMethod, null, key, defaultValue);
            if (res instanceof Integer) {
                return (int) res;
            }
        } catch (UnsupportedOperationException ignored) {
            // ignored
        }
        return defaultValue;
    }

    /**
     * 获取long类型的系统属性
     *
     * @param key          系统属性名称
     * @param defaultValue 默认值
     * @return 系统属性的值
     */
    public static long getLongProperty(String key, long defaultValue) {
        try {
            // Only a Long result is used; other types and reflective failures return defaultValue.
            Object res = ClassUtils.invoke(getLongMethod, null, key, defaultValue);
            if (res instanceof Long) {
                return (long) res;
            }
        } catch (UnsupportedOperationException ignored) {
            // ignored
        }
        return defaultValue;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // Shared string getter used by detectSystemName, isFoldableDevice and isHuaweiDevice;
            // a non-String result or a failed invoke gives defaultValue, so callers can test
            // against the default they passed.
            Object res = ClassUtils.invoke(getMethod, null, key, defaultValue);
            return res instanceof String ? (String) res : defaultValue;
        } catch (UnsupportedOperationException e) {
            LogUtils.d(TAG, "UnsupportedOperation");
            return defaultValue;
        }
    }

    /**
     * 获取Android系统版本信息
     *
     * @return 版本信息
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUdid() {
        String udid = "";
        // Only devices passing isHuaweiDevice are queried; all other devices, missing permission
        // and missing methods return the empty string.
        boolean isSdkVersion = SystemUtils.isHuaweiDevice();
        if (isSdkVersion) {
            // Uses the application-wide context from ContextUtils, so it must be set before this
            // is called.
            Context context = ContextUtils.getContext();
            if (context.checkSelfPermission("com.huawei.permission.sec.ACCESS_UDID")
                != PackageManager.PERMISSION_GRANTED) {
                LogUtils.w(TAG, "Unauthorized!");
                return udid;
            }

            try {
                udid = com.huawei.android.os.BuildEx.getUDID();
                LogUtils.i(TAG, "getUDID done: %s", StringUtils.anonymize(udid));

                // The second id is tried only when the first call returns empty; a
                // NoSuchMethodError from either call leaves whatever value was already read.
                if (TextUtils.isEmpty(udid)) {
                    udid = com.huawei.android.os.BuildEx.getHarmonyUDID();
                    LogUtils.i(TAG, "getHarmonyUDID done: %s", StringUtils.anonymize(udid));
                }
            } catch (NoSuchMethodError e) {
                LogUtils.e(TAG, "NoSuchMethodError !");
            }
        } else {
            LogUtils.w(TAG, "not HuaweiPhone or SDK < M");
        }
        return udid;
    }

    /**
     * 首先判断UDID是否可用，可用的话取后4位，不可用取ANDROID_ID，对ANDROID_ID做SHA256哈希后再取哈希值后4位
     *
     * @param context 上下文
     * @return 设备标识
     */
    public static String getDeviceIdentifier(Context context) {
        boolean isSdkVersion = SystemUtils.isHuaweiDevice();
        String desString;
        if (isSdkVersion) {
            // The permission is checked here before calling getUdid, so an unauthorized device
            // falls back to the hashed Android ID instead of an empty UDID.
            if (context.checkSelfPermission("com.huawei.permission.sec.ACCESS_UDID")
                    != PackageManager.PERMISSION_GRANTED) {
                LogUtils.d(TAG, "未授权!");
                String androidId = getAndroidId(context);
                return getSha256Identifier(androidId);
            }
            desString = getUdid();
            LogUtils.d(TAG, "getUDID done!");
            // The UDID path has no further fallback: an empty UDID, or one of four characters or
            // fewer, yields an empty identifier.
            return lastFourChars(desString);
        } else {
            LogUtils.d(TAG, "not HuaweiPhone or SDK < M");
            // Other devices always use the Android ID, hashed so that only four hex characters of
            // the digest leave this method.
            desString = getAndroidId(context);
            return getSha256Identifier(desString);
        }
    }

    /**
     * 对字符串进行SHA256哈希，取哈希值的后四位.
     *
     * @param inContent 待处理字符串
     * @return 哈希后的后四位，输入为空时返回空字符串
     */
    private static String getSha256Identifier(String inContent) {
        if (!TextUtils.isEmpty(inContent)) {
            // Hashes the whole input and keeps the last four characters of the digest text; empty
            // or null input skips hashing and returns an empty string.
            return lastFourChars(Sha256Utils.getSha256(inContent));
        } else {
            return "";
        }
    }

    /**
     * Sports broadcast reads the workouts of the phone's health app, so it needs that app.
     *
     * @return true when the health app is installed
     */
    public static boolean isSportsBroadcastSupported() {
        // Uses the application-wide context from ContextUtils instead of a parameter.
        return SystemFeatureUtils.isPackageInstalled(ContextUtils.getContext(), "com.huawei.health");
    }

    /**
     * Face-to-face translation runs in the voice assistant of a Huawei phone.
     *
     * @param context context
     * @return true or false
     */
    public static boolean isFaceToFaceSupported(Context context) {
        // The package lookup in isVoiceAssistantSupported runs only when the device check passes.
        return isHuaweiDevice() && isVoiceAssistantSupported(context);
    }

    /**
     * Whether this phone is marked as a restricted device (system property).
     *
     * @return true or false
     */
    public static boolean isRestrictedDevice() {
        // False is returned when the property is unset or the reflective read fails.
        return getBooleanProperty("ro.config.restricted_device", false);
    }

    /**
     * Whether the restriction of a restricted device is in force (system property).
     *
     * @return true or false
     */
    public static boolean isRestrictionActive() {
        // Defaults to false when the property is unset or cannot be read.
        return getBooleanProperty("persist.sys.restriction.active", false);
    }

    /**
     * Whether the restriction is bypassed on this phone (system property).
     *
     * @return true or false
     */
    public static boolean isRestrictionBypassed() {
        // Defaults to false when the property is unset or cannot be read.
        return getBooleanProperty("persist.sys.restriction.bypass", false);
    }

    /**
     * Starts the launcher activity of another app; a missing app is logged.
     *
     * @param context     context
     * @param packageName package of the app
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher activity, or one that is not installed, gives a null intent
        // and is only logged.
        if (intent == null) {
            LogUtils.e(TAG, "openApp failed ! no launch activity");
            return;
        }
        // setFlags replaces the flags already on the launch intent; NEW_TASK lets a non-Activity
        // context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "openApp failed ! Activity Not Found");
        }
    }
}
