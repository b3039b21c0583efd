package noticesetting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import devicemanager.config.ProductHelper;
import storage.PreferenceStore;

/**
 * State of the notification broadcast: the apps of the phone with their broadcast setting, the
 * switches of the broadcast and its extra items (flight, weather, phone call), and the
 * permissions it needs. The broadcast itself is read out by the accessory manager app, which must
 * hold notification access; the settings are kept in preferences.
 */
public final class NoticeSettingManager {
    /**
     * Package of the accessory manager app that reads the notifications out.
     */
    public static final String ACCESSORY_MANAGER_PACKAGE = "com.huawei.audioaccessorymanager";

    /**
     * Apps shown on top of the list, in this order, when installed.
     */
    public static final List<String> HIGHLIGHT_PACKAGES = Collections.unmodifiableList(Arrays.asList(
        "com.android.mms", "com.huawei.message", "com.android.contacts", "com.huawei.email",
        "com.tencent.mm", "com.tencent.mobileqq"));

    /**
     * Keys of a row map of the app list.
     */
    public static final String KEY_APP_NAME = "tag_app_notice";

    public static final String KEY_PACKAGE_NAME = "app_package_name";

    public static final String KEY_STATUS = "status";

    public static final String KEY_NOTICE_OPEN = "isNoticeOpen";

    public static final String KEY_ALL_SILENCE = "isAllSilence";

    /**
     * Switch names, as the settings page passes them.
     */
    public static final String SWITCH_FLIGHT = "notice_flight";

    public static final String SWITCH_WEATHER = "notice_weather";

    public static final String SWITCH_PHONE_CALL = "notice_phone_call";

    public static final String SWITCH_SUPER_REMIND = "superremind_open";

    public static final String SWITCH_APP_NAME = "notice_app_name";

    public static final String SWITCH_CONTENT = "notice_content";

    public static final String SWITCH_SENDER = "notice_sender";

    private static final String TAG = "NoticeSettingManager";

    private static final String PREFERENCE_NAME = "notice_broadcast_settings";

    private static final String KEY_APP_PARAM = "app_param_";

    private static final String KEY_RECEIVE_PERMIT = "audio_manager_receive_permit";

    private static final String KEY_BROADCAST_ACCESS = "broadcast_access_allowed";

    private static final String KEY_PERMISSION_REQUESTED = "permission_requested";

    private static volatile NoticeSettingManager instance;

    private final List<AppNoticeBean> appBeans = new CopyOnWriteArrayList<>();

    private final List<AppListListener> listeners = new CopyOnWriteArrayList<>();

    private boolean needReport = true;

    private boolean switchReported;

    private boolean appListReported;

    private boolean appListInited;

    /**
     * Told when an app comes or goes, or the accessory manager is installed.
     */
    public interface AppListListener {
        void onAppAdded(AppNoticeBean bean);

        void onAppRemoved(AppNoticeBean bean);

        void onAccessoryManagerInstalled();
    }

    private NoticeSettingManager() {
    }

    public static NoticeSettingManager getInstance() {
        if (instance == null) {
            synchronized (NoticeSettingManager.class) {
                if (instance == null) {
                    instance = new NoticeSettingManager();
                }
            }
        }
        return instance;
    }

    private static PreferenceStore store() {
        return PreferenceStore.getInstance(PREFERENCE_NAME);
    }

    private static Context context() {
        return ContextUtils.getContext();
    }

    public void addListener(AppListListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppListListener listener) {
        listeners.remove(listener);
    }

    // ---- the app list

    /**
     * The launchable apps of the phone (this one left out) with their broadcast settings; loaded
     * on first use.
     */
    public synchronized List<AppNoticeBean> getAppBeans() {
        if (appBeans.isEmpty()) {
            loadApps();
        }
        return new ArrayList<>(appBeans);
    }

    private void loadApps() {
        PackageManager packageManager = context().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Map<String, AppNoticeBean> beans = new LinkedHashMap<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (beans.containsKey(packageName) || TextUtils.equals(packageName, context().getPackageName())) {
                continue;
            }
            beans.put(packageName, createBean(packageName, String.valueOf(info.loadLabel(packageManager))));
        }
        appBeans.clear();
        appBeans.addAll(beans.values());
        LogUtils.i(TAG, "loadApps %d", appBeans.size());
    }

    private AppNoticeBean createBean(String packageName, String appName) {
        AppNoticeBean bean = new AppNoticeBean(packageName, appName);
        NBAppParam param = getAppParam(packageName);
        if (param != null) {
            bean.setParam(param);
        }
        bean.setWhiteListApp(HIGHLIGHT_PACKAGES.contains(packageName));
        try {
            bean.setAppDrawable(context().getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.w(TAG, "no icon for %s", packageName);
        }
        return bean;
    }

    /**
     * One row map a app, for the sorted list: name, package, status, notice and silence flags.
     */
    public List<Map<String, Object>> getAppMaps() {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (AppNoticeBean bean : getAppBeans()) {
            Map<String, Object> map = new HashMap<>();
            map.put(KEY_APP_NAME, bean.getAppName());
            map.put(KEY_PACKAGE_NAME, bean.getPackageName());
            map.put(KEY_STATUS, bean.getStatus());
            map.put(KEY_NOTICE_OPEN, bean.isNoticeOpen());
            map.put(KEY_ALL_SILENCE, bean.isAllSilence());
            maps.add(map);
        }
        return maps;
    }

    /**
     * The placeholder row of the list header.
     */
    public Map<String, Object> getHeaderMap() {
        Map<String, Object> map = new HashMap<>(2);
        map.put(KEY_APP_NAME, " ");
        map.put(KEY_PACKAGE_NAME, " ");
        return map;
    }

    /**
     * A newly installed app joins the list.
     */
    public void addApp(String packageName) {
        if (TextUtils.isEmpty(packageName) || appBeans.isEmpty()) {
            return;
        }
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            return;
        }
        String name = packageName;
        try {
            name = String.valueOf(context().getPackageManager().getApplicationLabel(
                context().getPackageManager().getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.w(TAG, "addApp no label");
        }
        AppNoticeBean bean = createBean(packageName, name);
        appBeans.remove(bean);
        appBeans.add(bean);
        for (AppListListener listener : listeners) {
            listener.onAppAdded(bean);
        }
    }

    /**
     * A removed app leaves the list, with its setting.
     */
    public void removeApp(String packageName) {
        AppNoticeBean bean = new AppNoticeBean(packageName, "");
        appBeans.remove(bean);
        store().remove(KEY_APP_PARAM + packageName);
        for (AppListListener listener : listeners) {
            listener.onAppRemoved(bean);
        }
    }

    public void onAccessoryManagerInstalled() {
        LogUtils.i(TAG, "accessory manager installed");
        for (AppListListener listener : listeners) {
            listener.onAccessoryManagerInstalled();
        }
    }

    public void setAppListInited(boolean inited) {
        appListInited = inited;
    }

    public boolean isAppListInited() {
        return appListInited;
    }

    // ---- the setting of one app

    /**
     * The stored setting of the app, or null when it was never set.
     */
    public NBAppParam getAppParam(String packageName) {
        String json = store().getString(KEY_APP_PARAM + packageName, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.jsonToObj(json, NBAppParam.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "getAppParam bad json");
            return null;
        }
    }

    /**
     * Stores the setting of the app and applies it to the app of the list.
     */
    public void saveAppParam(NBAppParam param) {
        if (param == null || TextUtils.isEmpty(param.getPackageName())) {
            return;
        }
        store().putString(KEY_APP_PARAM + param.getPackageName(), GsonUtils.objToJson(param));
        for (AppNoticeBean bean : appBeans) {
            if (TextUtils.equals(bean.getPackageName(), param.getPackageName())) {
                bean.setParam(param);
            }
        }
    }

    // ---- switches

    public boolean isSwitchOn(String name) {
        return store().getBoolean(name, false);
    }

    public void setSwitch(String name, boolean isOn) {
        store().putBoolean(name, isOn);
        needReport = true;
    }

    public boolean isBroadcastEnabled() {
        return isSwitchOn(SWITCH_SUPER_REMIND);
    }

    public boolean isFlightSwitchOn() {
        return isSwitchOn(SWITCH_FLIGHT);
    }

    public boolean isWeatherSwitchOn() {
        return isSwitchOn(SWITCH_WEATHER);
    }

    public boolean isPhoneCallSwitchOn() {
        return isSwitchOn(SWITCH_PHONE_CALL);
    }

    public boolean isAppNameBroadcastOn() {
        return store().getBoolean(SWITCH_APP_NAME, true);
    }

    public boolean isContentBroadcastOn() {
        return store().getBoolean(SWITCH_CONTENT, true);
    }

    public boolean isSenderBroadcastOn() {
        return store().getBoolean(SWITCH_SENDER, true);
    }

    /**
     * The phone-call item is offered on phones that can take calls.
     */
    public boolean isPhoneCallItemSupported() {
        return context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * The warning row shows while the accessory manager lacks notification access.
     */
    public boolean isWarningSupported() {
        return !isNotificationPermitted();
    }

    /**
     * Whether the product supports the notification broadcast.
     */
    public boolean isSupportProduct(String productId) {
        return ProductHelper.isKnownProduct(productId) && ConfigManager.getInstance().isSuperRemindDevice();
    }

    // ---- permissions

    /**
     * Whether the accessory manager holds notification access.
     */
    public boolean isNotificationPermitted() {
        String listeners = Settings.Secure.getString(context().getContentResolver(), "enabled_notification_listeners");
        return !TextUtils.isEmpty(listeners) && listeners.contains(ACCESSORY_MANAGER_PACKAGE + "/");
    }

    /**
     * Whether the user allowed the notice permission here and the access is held.
     */
    public boolean hasNoticePermission() {
        return store().getBoolean(KEY_PERMISSION_REQUESTED, false) && isNotificationPermitted();
    }

    public void setPermissionRequested(boolean requested) {
        store().putBoolean(KEY_PERMISSION_REQUESTED, requested);
    }

    /**
     * Whether notifications of this app are on in the system.
     */
    public boolean isSystemNoticeOpen() {
        return NotificationManagerCompat.from(context()).areNotificationsEnabled();
    }

    public boolean isAudioManagerReceivePermit() {
        return store().getBoolean(KEY_RECEIVE_PERMIT, false);
    }

    public void setAudioManagerReceivePermit(boolean permit) {
        store().putBoolean(KEY_RECEIVE_PERMIT, permit);
    }

    public boolean isBroadcastAccessAllowed() {
        return store().getBoolean(KEY_BROADCAST_ACCESS, false);
    }

    public void setBroadcastAccessAllowed(boolean allowed) {
        store().putBoolean(KEY_BROADCAST_ACCESS, allowed);
    }

    /**
     * Opens the notification access page of the system.
     */
    public void jumpToSetting() {
        startSettings(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * Opens the system notification settings of the app.
     */
    public void openNoticeSettings(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        startSettings(intent);
    }

    private void startSettings(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "settings page not found");
        }
    }

    // ---- reporting once

    public boolean needReport() {
        return needReport;
    }

    public void setNeedReport(boolean needReport) {
        this.needReport = needReport;
    }

    /**
     * True the first time it is asked in this process.
     */
    public synchronized boolean shouldReportSwitch() {
        boolean first = !switchReported;
        switchReported = true;
        return first;
    }

    /**
     * True the first time it is asked in this process.
     */
    public synchronized boolean shouldReportAppList() {
        boolean first = !appListReported;
        appListReported = true;
        return first;
    }
}
