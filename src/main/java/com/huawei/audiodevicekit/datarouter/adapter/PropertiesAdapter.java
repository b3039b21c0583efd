/*
 * Answers the kit's Properties queries about region, device identifiers, user state, app version
 * and system properties by delegating to app utilities. Identifier and AAM user-id lookups first
 * fetch the privacy-statement service through FentaViaHelper. They return an empty string unless
 * that service exists and reports agreement. Several answers branch on isAAM, which checks the
 * running package name, and use preferences or fixed values otherwise. The typed system-property
 * methods try SystemPropertiesEx when SystemUtils.isHuaweiDevice() is true and fall back to
 * SystemUtils on other devices or on NoClassDefFoundError.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.UserIdManager;

import privacy.AamPrivacyStatementApi;
import router.FentaViaHelper;
import storage.PreferenceStore;
import storage.VersionUtils;
import app.activity.SystemUtils;

/**
 * Properties Adapter.
 */
@AutoSpi(Plugin.class)
public class PropertiesAdapter implements Plugin<Properties>, Properties {
    private static final String TAG = "PropertiesAdapter";

    /**
     * True only when the app's package name starts with this prefix; it selects the
     * privacy-service branches in several methods below.
     */
    private boolean isAAM() {
        return AppUtils.getPackageName().startsWith("com.huawei.audioaccessorymanager");
    }

    @NonNull
    @Override
    public Properties provide(@Nullable Properties impl) {
        return this;
    }

    @Override
    public boolean isOversea(Object context) {
        // Any argument that is not a Context, including null, yields false rather than an
        // exception.
        if (context instanceof Context) {
            return RegionUtils.isOverseaRegion((Context) context);
        }

        return false;
    }

    @Override
    public String countryCode(Object context) {
        // An argument that is not a Context gives an empty country code.
        if (context instanceof Context) {
            return RegionUtils.getCountryCode((Context) context);
        }

        return "";
    }

    @Override
    public String androidId() {
        AamPrivacyStatementApi privacyStatement = FentaViaHelper.getService(
            AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        // Without the privacy service no identifier is read; the error is logged and an empty
        // string is returned, the same result as when the statement is not agreed.
        if (privacyStatement == null) {
            Logger.logger().e(TAG, "get androidId failed, because AamPrivacyStatementApiService is null");
            return "";
        }

        if (privacyStatement.isAgreed()) {
            return SystemUtils.getAndroidId(ContextUtils.getContext());
        }

        return "";
    }

    @Override
    public String serialNumber() {
        AamPrivacyStatementApi privacyStatement = FentaViaHelper.getService(
            AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (privacyStatement == null) {
            Logger.logger().e(TAG, "get serialNumber failed, because AamPrivacyStatementApiService is null");
            return "";
        }

        if (privacyStatement.isAgreed()) {
            return SystemUtils.getSerialNumber();
        }

        return "";
    }

    @Override
    public String udid() {
        AamPrivacyStatementApi privacyStatement = FentaViaHelper.getService(
            AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (privacyStatement == null) {
            Logger.logger().e(TAG, "get udid failed, because AamPrivacyStatementApiService is null");
            return "";
        }

        if (privacyStatement.isAgreed()) {
            // Gives the UDID where SystemUtils.isHarmonyOs() is true and the Android ID otherwise,
            // so the kind of value depends on the OS.
            return SystemUtils.isHarmonyOs() ? SystemUtils.getUdid() : SystemUtils.getAndroidId(ContextUtils.getContext());
        }

        return "";
    }

    @Override
    public boolean userExperienceInvolved(Object context) {
        // The context argument is ignored: outside isAAM the answer is always true, and inside it
        // comes from SystemUtils.isUserExperienceInvolved.
        if (isAAM()) {
            return SystemUtils.isUserExperienceInvolved(ContextUtils.getContext());
        }

        return true;
    }

    @Override
    public String sdkVersion() {
        return VersionUtils.getVersion();
    }

    @Override
    public int sdkVersionCode() {
        return AppUtils.getVersionCode(ContextUtils.getContext());
    }

    @Override
    public boolean isUserLogin() {
        // Login is inferred from a non-empty "user_country_code" preference rather than from
        // account state.
        return !TextUtils.isEmpty(PreferenceStore.getInstance().getString("user_country_code", ""));
    }

    @Override
    public boolean privacyStatement() {
        // Under isAAM the answer is the privacy service's agreement, or false if the service is
        // missing. Otherwise it is the stored "isJoinExperienceProgram" flag, which defaults to
        // false.
        if (isAAM()) {
            AamPrivacyStatementApi privacyStatement = FentaViaHelper.getService(
                AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
            if (privacyStatement == null) {
                Logger.logger().e(TAG, "AamPrivacyStatementApiService is null, can not get privacyStatement");
                return false;
            } else {
                return privacyStatement.isAgreed();
            }
        }

        return PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", false);
    }

    @Override
    public String userId() {
        // Outside isAAM the id comes from UserIdManager with no privacy check.
        if (!isAAM()) {
            return UserIdManager.getInstance().getUserId();
        }

        AamPrivacyStatementApi privacyStatement = FentaViaHelper.getService(
            AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (privacyStatement == null) {
            Logger.logger().e(TAG, "get userId failed, because AamPrivacyStatementApiService is null");
            return "";
        }

        if (privacyStatement.isAgreed()) {
            String userId = "";
            // Prefers the uid of the router's current user info. If that is null or empty, it
            // falls back to the login table row whose IsLogin is true, and returns an empty string
            // when neither yields a uid.
            UserInfo dataUserInfo = User.Config.Getter.CurrentUserInfo.get();
            userId = dataUserInfo == null ? "" : dataUserInfo.getUid();
            if (!TextUtils.isEmpty(userId)) {
                return userId;
            }
            DataUserLogin userInfo = User.Data.UserLogin.dao().query(User.Entity.UserLogin.IsLogin.eq(true));
            if (userInfo == null) {
                return "";
            }
            // A login row with no user object gives an empty string.
            userId = userInfo.getUser() == null ? "" : userInfo.getUser().getUid();
            return userId;
        }

        return "";
    }

    @Override
    public String phoneSysVersion() {
        return Build.DISPLAY;
    }

    @Override
    public String phoneProduct() {
        return SystemUtils.getProduct();
    }

    @Override
    public String phoneFactory() {
        return SystemUtils.getDeviceManufacturer();
    }

    @Override
    public String phoneSysLanguage() {
        return RegionUtils.getSysLanguage();
    }

    @Override
    public String phoneNetwork() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Returns the enum constant's name, or an empty string when NetworkUtils reports no type.
        return networkType == null ? "" : networkType.name();
    }

    @Override
    public boolean optimizeServiceAgreed() {
        // True only when all of these hold: isAAM, the privacy service exists, it is agreed and it
        // reports the feature as supported.
        if (isAAM()) {
            AamPrivacyStatementApi privacyStatement = FentaViaHelper.getService(
                AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
            if (privacyStatement != null && privacyStatement.isAgreed() && privacyStatement.isFeatureSupported()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike phoneSysVersion, which returns Build.DISPLAY raw, this passes the display string
     * through SystemUtils.parseDisplayBuild.
     */
    @Override
    public String romVersion() {
        return SystemUtils.parseDisplayBuild(Build.DISPLAY);
    }

    @Override
    public boolean isHarmonyOs() {
        return SystemUtils.isHarmonyOs();
    }

    @Override
    public boolean isCommercialVersion() {
        if (isAAM()) {
            // Takes the hundreds digit of the version code: for 120100300, 120100300 / 100 =
            // 1201003 and 1201003 % 10 = 3, so it counts as commercial. Packages outside isAAM are
            // always reported as commercial.
            return sdkVersionCode() / 100 % 10 == 3;
        }

        return true;
    }

    @Override
    public boolean isBetaVersion() {
        // Beta means a version code of at least nine digits that starts with 9. For example,
        // 900100300 qualifies, while 120100300 (wrong first digit) and 90010030 (eight digits) do
        // not.
        String versionCode = String.valueOf(sdkVersionCode());
        return StringUtils.isNotEmpty(versionCode)
            && versionCode.length() >= 9
            && versionCode.startsWith("9");
    }

    @Override
    public String model() {
        return SystemUtils.getModel();
    }

    @Override
    public String codename() {
        return Build.VERSION.CODENAME;
    }

    @Override
    public String get(String key) {
        // SystemPropertiesEx may be absent at runtime. Catching NoClassDefFoundError lets the read
        // fall through to SystemUtils, which uses "unknown" as its default.
        if (SystemUtils.isHuaweiDevice()) {
            try {
                return SystemPropertiesEx.get(key);
            } catch (NoClassDefFoundError e) {
                LogUtils.e(TAG, "getString error!!!");
            }
        }
        return SystemUtils.getSystemProperty(key, "unknown");
    }

    @Override
    public String get(String key, String defaultValue) {
        // Same fallback as get(key), except that both readers use the caller's defaultValue.
        if (SystemUtils.isHuaweiDevice()) {
            try {
                return SystemPropertiesEx.get(key, defaultValue);
            } catch (NoClassDefFoundError e) {
                LogUtils.e(TAG, "getString not found");
            }
        }
        return SystemUtils.getSystemProperty(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if (SystemUtils.isHuaweiDevice()) {
            try {
                return SystemPropertiesEx.getLong(key, defaultValue);
            } catch (NoClassDefFoundError e) {
                LogUtils.e(TAG, "getLong error !!!");
            }
        }
        return SystemUtils.getLongProperty(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        if (SystemUtils.isHuaweiDevice()) {
            try {
                return SystemPropertiesEx.getBoolean(key, defaultValue);
            } catch (NoClassDefFoundError e) {
                LogUtils.e(TAG, "getBoolean error !!!");
            }
        }
        return SystemUtils.getBooleanProperty(key, defaultValue);
    }

    @Override
    public void set(String key, String val) {
        // Where isHuaweiDevice is true the value is written through SystemPropertiesEx, and
        // SystemUtils.setSystemProperty is then called as well; on other devices only the latter
        // runs.
        if (SystemUtils.isHuaweiDevice()) {
            try {
                SystemPropertiesEx.set(key, val);
            } catch (NoClassDefFoundError e) {
                LogUtils.e(TAG, "getLong error !!!");
            }
        }
        SystemUtils.setSystemProperty(key, val);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        if (SystemUtils.isHuaweiDevice()) {
            try {
                return SystemPropertiesEx.getInt(key, defaultValue);
            } catch (NoClassDefFoundError e) {
                LogUtils.e(TAG, "getInt error !!!");
            }
        }
        return SystemUtils.getIntProperty(key, defaultValue);
    }

    @Override
    public String emuiVersion() {
        return SystemUtils.getDisplayVersion();
    }

    @Override
    public String harmonyOsVersion() {
        return SystemUtils.getHarmonyPlatformVersion();
    }

    @Override
    public String displayVersionName() {
        return SystemUtils.getEmotionUiVersion();
    }

    @Override
    public boolean isHarmonyOsBrand() {
        return SystemUtils.isHarmonyOsBrand();
    }
}
