/*
 * Posts an "upgrade available" notification for an audio device and routes taps on it back into
 * the app as broadcasts. createUpgradeNotification looks the device up by serial, asks
 * shouldSkipNotification whether the per-model time gap has passed, registers the broadcast
 * receiver, fills a NotificationVcBean, then has createFoldNotification build the notification and
 * startNotification post it. The builder chain creates the channel and adds the icons, text and
 * PendingIntents that carry the model id, type and upgrade details. The singleton keeps the
 * receiver, its registered flag and the last channel id; cancelNotificationWithCollapse
 * unregisters the receiver so the next create registers it again.
 */
package versioncheck2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.activity.ActivityStackManager;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.lib.versioncheck.R;
import com.huawei.audiodevicekit.lib.versioncheck.bean.NotificationVcBean;
import com.huawei.audiodevicekit.lib.versioncheck.receiver.VersionCheckNotificationReceiver;
import storage.PreferenceStore;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * VersionCheckNotificationUtils class
 */
public class VersionCheckNotificationUtils {
    private static final String TAG = "VersionCheck-VersionCheckNotificationUtils";

    /**
     * Preference key suffix, prefixed with "modelId/", that holds the user-chosen reminder gap for
     * ordinary notifications; only a stored 7 is honoured.
     */
    private static final String COMM_NOTIFICATION_INTERVAL_DAY = "commNotificationIntervalDay";

    /**
     * Per-model preference key suffixes that hold the epoch millis when a notification of each
     * type was last posted.
     */
    private static final String LAST_SHOW_VERSION_IMPORTANT_NOTIFICATION_TIME =
        "lastShowVersionImportantNotificationTime";

    private static final String LAST_SHOW_VERSION_COMM_NOTIFICATION_TIME = "lastShowVersionCommNotificationTime";

    /**
     * The three broadcast actions used by the notification's intents, all listed in the receiver's
     * filter in registerReceiver.
     */
    private static final String NOTIFICATION_CANCEL_ACTION = "com.huawei.audioaccessorymanager.noupgradeaction";

    private static final String NOTIFICATION_UPGRADE_ACTION = "com.huawei.audioaccessorymanager.nowupgradeaction";

    private static final String NOTIFICATION_CANCEL_ACTION_ON_DELETE =
        "com.huawei.audioaccessorymanager.deletenotification";

    /**
     * Extra keys placed in the bundles of the broadcast intents built in createUpgradeIntent and
     * createBroadcastIntent.
     */
    private static final String EXTRA_NOTIFICATION_APP_UPGRADE_DETAIL_ID = "appUpgradeDetailId";

    private static final String EXTRA_NOTIFICATION_APP_UPGRADE_PACKAGE_NAME = "appUpgradePackageName";

    private static final String TRANSFER_DATA = "intent_type";

    private static final String NOTIFICATION_VC_EXTRA_MODELID = "modelId";

    private static final String NOTIFICATION_VC_EXTRA_TYPE = "notificationType";

    private static final String NOTIFICATION_VC_EXTRA_MAC = "mac";

    /**
     * Notification types: 0 is the important version notice (no "later" button, fixed one-day
     * gap), 1 is the ordinary reminder.
     */
    private static final int NOTIFY_TYPE_VERSION = 0;

    private static final int NOTIFY_TYPE_COMM = 1;

    /**
     * Minimum gaps in days between two notifications of the same type and model.
     */
    private static final int IMPORTANT_DAY = 7;

    private static final int COMM_DAY = 1;

    /**
     * Default for the stored last-shown time; a stored 0 means "never shown" and bypasses the
     * day-gap check.
     */
    private static final int DEFAULT_INT = 0;

    private static final int INVALID_RESOURCE = -1;

    /**
     * Single id for every version notification, so a new one replaces the previous one and
     * cancelNotification must be given this id to remove it.
     */
    private static final int NOTIFY_ID_VERSION_CHECK = 110;

    /**
     * Doubles as the notification channel id; overwritten with the context's package name each
     * time a channel is created, and returned unchanged when the context is null.
     */
    private String packageName = "com.huawei.audioaccessorymanager";

    private VersionCheckNotificationReceiver receiver;

    /**
     * Tracks whether receiver is registered; it is set before registration and cleared only when
     * the receiver is unregistered during cancellation.
     */
    private AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    private VersionCheckNotificationUtils() {
    }

    /**
     * Holder
     */
    private static class InstanceHolder {
        /**
         * Built on first access of the holder class, which the JVM initialises once and
         * thread-safely, giving a lazy singleton without locking.
         */
        private static final VersionCheckNotificationUtils instance = new VersionCheckNotificationUtils();
    }

    /**
     * get Instance
     *
     * @return VersionCheckNotificationUtils Instance
     */
    public static VersionCheckNotificationUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns true when the notification should not be posted, and on false records the current
     * time as the new last-shown time, so calling this method counts as showing. Gap rule: type 1
     * uses 7 days only when the stored interval is exactly 7, otherwise 1; type 0 always uses 1.
     * Example: stored interval 7, type 1, last shown 3 days ago, so 3 < 7 and it skips. A skip
     * caused by the upgrade page being on top does not save the time, so the next call is checked
     * again.
     */
    private boolean shouldSkipNotification(String modelId, int type) {
        int commIntervalDay = PreferenceStore.getInstance().getInt(modelId + File.separator + COMM_NOTIFICATION_INTERVAL_DAY);
        LogUtils.i(TAG, "checkIsNeedToSendNotification commIntervalDay = %s", commIntervalDay);
        if (type == NOTIFY_TYPE_COMM) {
            commIntervalDay = commIntervalDay == IMPORTANT_DAY ? IMPORTANT_DAY : COMM_DAY;
        } else {
            commIntervalDay = COMM_DAY;
        }
        LogUtils.i(TAG, "checkIsNeedToSendNotification needIntervalDay = %s", commIntervalDay);
        // 查询上一次弹出的时间
        String preferKey = modelId + File.separator;
        if (type == NOTIFY_TYPE_VERSION) {
            preferKey += LAST_SHOW_VERSION_IMPORTANT_NOTIFICATION_TIME;
        } else {
            preferKey += LAST_SHOW_VERSION_COMM_NOTIFICATION_TIME;
        }
        long lastNotificationTime = PreferenceStore.getInstance().getLong(preferKey, DEFAULT_INT);
        long actualIntervalDay = DateUtils.getDayInterval(System.currentTimeMillis(), lastNotificationTime);
        LogUtils.i(TAG, "checkIsNeedToSendNotification:lastNotificationTime: %s "
            + "actualIntervalDay: %s", lastNotificationTime, actualIntervalDay);
        // 当不首次弹出，并且距离上次的时间小于设定的值，则不显示；
        if (lastNotificationTime != DEFAULT_INT && (actualIntervalDay < commIntervalDay)) {
            LogUtils.i(TAG, "checkIsNeedToSendNotification：not in time");
            return true;
        }
        if (isOtaUpgradePageShowing()) {
            LogUtils.i(TAG, "checkIsNeedToSendNotification:currentActivity is OtaUpgradePage");
            return true;
        }

        // 保存这一次的时间
        PreferenceStore.getInstance().putLong(preferKey, System.currentTimeMillis());
        return false;
    }

    /**
     * The "statusbar" service name is not one of Context's declared constants, hence the lint
     * suppression; the hidden StatusBarManager.collapsePanels is reached through reflection.
     */
    @SuppressLint("WrongConstant")
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Class<?> classStatusBar = Class.forName("android.app.StatusBarManager");
            if (statusBarService != null) {
                Method method = classStatusBar.getMethod("collapsePanels");
                method.setAccessible(true);
                method.invoke(statusBarService);
            }
        } catch (ClassNotFoundException exception) {
            LogUtils.e(TAG, "collapseStatusBar:ClassNotFoundException error");
        } catch (NoSuchMethodException exception) {
            LogUtils.e(TAG, "collapseStatusBar:NoSuchMethodException error");
        } catch (IllegalAccessException exception) {
            LogUtils.e(TAG, "collapseStatusBar:IllegalAccessException error");
        } catch (InvocationTargetException exception) {
            LogUtils.e(TAG, "collapseStatusBar:InvocationTargetException error");
        }
    }

    /**
     * 折叠状态
     *
     * @param context Context
     * @param nBean   NotificationVcBean
     * @return Notification
     */
    private Notification createFoldNotification(Context context, NotificationVcBean nBean) {
        LogUtils.i(TAG, "createNotificationFoldView");
        if (nBean == null || context == null) {
            LogUtils.e(TAG, "createNotificationFoldView:nBean or context is null");
            return null;
        }
        // Title, text, icons, channel and timing come from the shared builder; this method only
        // adds the style, action buttons and tap or dismiss intents.
        NotificationCompat.Builder builder = createNormalNotificationBuilder(context, nBean);
        if (builder == null) {
            LogUtils.e(TAG, "createNotificationFoldView:notification is null");
            return null;
        }
        Resources rs = context.getResources();
        if (rs == null) {
            LogUtils.e(TAG, "createNotificationFoldView:resources is null");
            return null;
        }
        int textColor = R.color.emui_color_text_secondary;
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.addAction(new NotificationCompat.Action.Builder(textColor,
            rs.getString(R.string.version_check_now_upgrade),
            createUpgradeIntent(context, nBean)).build());

        // Only ordinary reminders (type 1) get the "tell you later" button that sends the cancel
        // action; the important version notice offers upgrade only.
        if (nBean.getType() != NOTIFY_TYPE_VERSION) {
            builder.addAction(new NotificationCompat.Action.Builder(textColor,
                rs.getString(R.string.tell_you_later),
                createBroadcastIntent(context, nBean, NOTIFICATION_CANCEL_ACTION)).build());
        }

        // 扩展状态
        builder.setContentIntent(createUpgradeIntent(context, nBean));
        // Swiping the notification away sends a separate delete action, so the receiver can tell a
        // dismissal from a "later" tap.
        builder.setDeleteIntent(createBroadcastIntent(context, nBean, NOTIFICATION_CANCEL_ACTION_ON_DELETE));
        return builder.build();
    }

    /**
     * 创建通知渠道
     *
     * @param context Context
     * @return channelId
     */
    private String createNotificationChannel(Context context) {
        LogUtils.i(TAG, "createNotificationChannel");
        if (context == null) {
            LogUtils.e(TAG, "createNotificationChannel:context is null");
            return packageName;
        }
        // 创建一个通知渠道
        packageName = context.getPackageName();
        // The channel id is the app's package name with high importance, lights and badges, so
        // every notification built here shares one channel.
        NotificationChannel channel = new NotificationChannel(packageName, "audioAccessoryManagerNotification",
            NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setDescription("audioAccessoryManagerNotificationDescription");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        return packageName;
    }

    /**
     * 创建通知Normal
     *
     * @param context Context
     * @param nBean   NotificationVcBean
     * @return Notification
     */
    private NotificationCompat.Builder createNormalNotificationBuilder(Context context, NotificationVcBean nBean) {
        LogUtils.i(TAG, "createNotificationForNormal");
        if (nBean == null || context == null) {
            LogUtils.e(TAG, "createNotificationForNormal:nBean or context is null");
            return null;
        }
        String channelId = createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Everything below is copied from the bean; empty title, text or category are left unset
        // rather than set to empty strings.
        builder.setAutoCancel(nBean.isAutoCancel());
        builder.setPriority(Notification.PRIORITY_DEFAULT);

        setNotificationIcon(context, nBean, builder);

        // 设置标题
        String title = nBean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }

        // 设置内容
        String msg = nBean.getMsg();
        if (!TextUtils.isEmpty(msg)) {
            builder.setContentText(msg);
        }

        // 类别
        String category = nBean.getCategory();
        if (!TextUtils.isEmpty(category)) {
            builder.setCategory(category);
        }

        // 是否一直显示
        builder.setOngoing(nBean.isOngoing());

        // 时间
        long nTime = nBean.getTime();
        // A time of 0 means "now"; a negative time leaves the builder's own timestamp in place
        // because setWhen is skipped.
        if (nTime == 0) {
            nTime = System.currentTimeMillis();
        }
        if (nTime > 0) {
            builder.setWhen(nTime);
        }
        // 声音、振动和灯光
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        // 是否在锁屏清单上显示
        if (nBean.isLockScreenShow()) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * 取消点击广播
     *
     * @param nBean  NotificationVcBean
     * @param action String
     * @return PendingIntent
     */
    private PendingIntent createBroadcastIntent(Context context, NotificationVcBean nBean, String action) {
        // Carries only model id and type, enough for the receiver to act on a "later" tap or a
        // dismissal.
        Bundle bundle = new Bundle();

        String modelId = nBean.getModelId();
        LogUtils.i(TAG, "getDeleteIntent modelId = %s", modelId);
        bundle.putString(NOTIFICATION_VC_EXTRA_MODELID, modelId);
        bundle.putInt(NOTIFICATION_VC_EXTRA_TYPE, nBean.getType());
        Intent intent = new Intent(action);
        // Limiting the intent to this app's package keeps the broadcast from reaching other apps'
        // receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        // Uses nBean.hashCode() as request code; the cancel, delete and upgrade intents share it
        // but differ in action, so the system keeps them as separate PendingIntents.
        return PendingIntent.getBroadcast(context, nBean.hashCode(), intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 67108864 : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 扩展状态的升级
     *
     * @param context Context
     * @param nBean   NotificationVcBean
     * @return PendingIntent
     */
    private PendingIntent createUpgradeIntent(Context context, NotificationVcBean nBean) {
        String mac = nBean.getMac();
        LogUtils.i(TAG, "upgradeExpandView:mac = %s", BluetoothUtils.convertMac(mac));
        Bundle bundle = new Bundle();
        // The device serial is added as "mac" only when it passes BluetoothUtils.checkMac, so the
        // receiver may get no address.
        if (BluetoothUtils.checkMac(mac)) {
            bundle.putString(NOTIFICATION_VC_EXTRA_MAC, mac);
        }
        int notificationType = nBean.getType();
        bundle.putInt(NOTIFICATION_VC_EXTRA_TYPE, notificationType);
        LogUtils.i(TAG, "upgradeExpandView:notificationType = %s", nBean.getType());
        String modelId = nBean.getModelId();
        LogUtils.i(TAG, "upgradeExpandView modelId = %s", modelId);
        bundle.putString(NOTIFICATION_VC_EXTRA_MODELID, modelId);

        // 应用 detailId和package
        String detailId = nBean.getAppUpgradeDetailId();
        LogUtils.i(TAG, "upgradeExpandView:appUpgradeDetailId = %s", detailId);
        // App upgrade detail id and package name are optional and added only when non-empty, as
        // happens when createUpgradeNotification received an ApkUpgradeInfo.
        if (!TextUtils.isEmpty(detailId)) {
            bundle.putString(EXTRA_NOTIFICATION_APP_UPGRADE_DETAIL_ID, detailId);
        }
        String appUpgradePackageName = nBean.getAppUpgradePackageName();
        LogUtils.i(TAG, "upgradeExpandView:appUpgradePackageName = %s", appUpgradePackageName);
        if (!TextUtils.isEmpty(appUpgradePackageName)) {
            bundle.putString(EXTRA_NOTIFICATION_APP_UPGRADE_PACKAGE_NAME, appUpgradePackageName);
        }
        int intentType = nBean.getIntentType();
        LogUtils.i(TAG, "upgradeExpandView:intentType = %s", intentType);
        bundle.putInt(TRANSFER_DATA, intentType);
        Intent intent = new Intent(NOTIFICATION_UPGRADE_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        // Called twice for the same bean (action button and content tap); both calls build an
        // identical intent with the same request code, so they resolve to the same PendingIntent.
        return PendingIntent.getBroadcast(context, nBean.hashCode(), intent, Build.VERSION.SDK_INT>= Build.VERSION_CODES.S ? 67108864 : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Matches by simple class name only, so any activity class with that name, in any package,
     * counts as the upgrade page; a null top activity counts as not showing.
     */
    private static boolean isOtaUpgradePageShowing() {
        Activity currentActivity = ActivityStackManager.getInstance().getTopActivity();
        if (currentActivity == null) {
            LogUtils.e(TAG, "currentActivity is null");
            return false;
        }
        String topActivityName = currentActivity.getClass().getSimpleName();
        if ("OtaUpgradeActivity".equals(topActivityName)) {
            LogUtils.i(TAG, "currentActivity is OtaUpgradePage");
            return true;
        }
        return false;
    }

    /**
     * 注册收听
     *
     * @param context Context
     */
    private void registerReceiver(Context context) {
        if (context == null) {
            LogUtils.e(TAG, "registerReceiver context is null");
            return;
        }

        LogUtils.i(TAG, "registerReceiver isRegisterReceiver = %s", receiverRegistered.get());
        // Registers only when both the flag is clear and no receiver exists, so repeated
        // notifications do not register a second receiver.
        if (!receiverRegistered.get() && receiver == null) {
            receiverRegistered.set(true);
            receiver = new VersionCheckNotificationReceiver();
            IntentFilter receiverFilter = new IntentFilter();
            receiverFilter.addAction(Intent.ACTION_VIEW);
            receiverFilter.addAction(NOTIFICATION_CANCEL_ACTION);
            receiverFilter.addAction(NOTIFICATION_UPGRADE_ACTION);
            receiverFilter.addAction(NOTIFICATION_CANCEL_ACTION_ON_DELETE);
            // Senders must hold the given permission for the receiver to get their broadcasts; the
            // fourth argument null delivers them on the main thread.
            context.registerReceiver(receiver, receiverFilter,
                "com.huawei.audioaccessorymanager.permission.VERSION_CHECK",
                null);
        }
    }

    /**
     * 设置 Icon
     *
     * @param context Context
     * @param nBean   NotificationVcBean
     * @param builder Builder
     */
    private void setNotificationIcon(Context context, NotificationVcBean nBean, NotificationCompat.Builder builder) {
        // 通知图标
        int appIconResId = nBean.getIcon();
        // A missing or non-positive icon id falls back to a resource id from this library, so the
        // builder always gets a small icon.
        if (appIconResId <= 0) {
            appIconResId = R.color.base_subtablayout_emui_color_bg_translucent;
        }
        builder.setSmallIcon(appIconResId);

        // 右下角产品的图标
        Bitmap bitmap = null;
        Object objIcon = nBean.getIconBottomRight();
        // The bottom-right image may be a resource id, decoded here, or a ready Bitmap; any other
        // type, or a failed decode that yields null, leaves no large icon.
        if (objIcon instanceof Integer) {
            int resId = (int) objIcon;
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        } else if (objIcon instanceof Bitmap) {
            bitmap = (Bitmap) objIcon;
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
    }

    /**
     * 通知的开始
     *
     * @param context      Context
     * @param notification Notification
     * @param notifyId     通知id
     */
    private void startNotification(Context context, Notification notification, int notifyId) {
        if (context == null) {
            LogUtils.i(TAG, "startNotification context is null");
            return;
        }
        if (notification == null) {
            LogUtils.i(TAG, "startNotification notification is null");
            return;
        }
        LogUtils.i(TAG, "startNotification");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        manager.notify(notifyId, notification);
    }

    /**
     * 根据id取消通知
     *
     * @param context  Context
     * @param notifyId 通知id
     */
    public void cancelNotification(Context context, int notifyId) {
        // Always collapses the status bar after cancelling.
        cancelNotificationWithCollapse(context, notifyId, true);
    }

    /**
     * 根据id和顶部的折叠条件取消通知
     *
     * @param context             Context
     * @param notifyId            通知id
     * @param isCollapseStatusBar 是否折叠状态栏
     */
    public void cancelNotificationWithCollapse(Context context, int notifyId, boolean isCollapseStatusBar) {
        if (context == null) {
            LogUtils.i(TAG, "cancelNotification context is null");
            return;
        }
        LogUtils.i(TAG, "cancelNotification isRegisterReceiver = %s", receiverRegistered.get());
        // Unregisters only when both the flag and the receiver are set; an
        // IllegalArgumentException from a receiver the system no longer knows is logged, and the
        // state is still reset so the next notification registers again.
        if (receiverRegistered.get()) {
            if (receiver != null) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (IllegalArgumentException exception) {
                    LogUtils.e(TAG, "IllegalArgumentException error");
                }
                receiver = null;
                receiverRegistered.set(false);
            }
        }

        LogUtils.i(TAG, "cancelNotification isCollapseStatusBar = %s", isCollapseStatusBar);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id that is not shown has no visible effect; the receiver is unregistered
        // whether or not anything was showing.
        manager.cancel(notifyId);

        if (isCollapseStatusBar) {
            collapseStatusBar(context);
        }
    }

    /**
     * 创建版本检测的通知
     *
     * @param deviceSN                  String
     * @param apkUpgradeInfo            ApkUpgradeInfo
     * @param intentType                int
     * @param vcNotificationType int 版本重要程度通知/普通通知
     */
    public void createUpgradeNotification(final String deviceSN, final ApkUpgradeInfo apkUpgradeInfo,
        final int intentType, final int vcNotificationType) {
        LogUtils.i(TAG, "createUpgradeNotification");
        // deviceSN serves both as the database key for the device and as the Bluetooth address
        // placed on the notification.
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceSN);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "createUpgradeNotification deviceMessage is null");
            return;
        }

        String modelId = deviceMessage.getModelId();
        LogUtils.i(TAG, "createUpgradeNotification modelId = %s", modelId);
        // The gap check runs, and saves the shown time, before the context and notification are
        // built, so a later failure still counts as a shown notification.
        if (shouldSkipNotification(modelId, vcNotificationType)) {
            LogUtils.w(TAG, "createUpgradeNotification: do not seed notification !");
            return;
        }

        Context context = ContextUtils.getContext();
        // 注册点击事件的广播
        registerReceiver(context);
        NotificationVcBean nBean = new NotificationVcBean();
        nBean.setAutoCancel(true);

        // 图标
        nBean.setIcon(R.mipmap.ic_app_logo);
        // 右下角的图标
        nBean.setIconBottomRight(INVALID_RESOURCE);
        nBean.setLockScreenShow(true);
        nBean.setNotifyId(NOTIFY_ID_VERSION_CHECK);
        nBean.setTime(System.currentTimeMillis());
        nBean.setOngoing(false);
        nBean.setTitle(context.getString(R.string.version_check_found_new_version));

        boolean showUpVersion = vcNotificationType == NOTIFY_TYPE_VERSION;
        // An empty stored device name falls back to the Bluetooth helper's name for the same
        // serial.
        String name = TextUtils.isEmpty(deviceMessage.getDeviceName())
            ? BluetoothDeviceHelper.getDeviceName(deviceSN)
            : deviceMessage.getDeviceName();
        // Type 0 uses the upgrade-found text and any other type uses the ordinary reminder text;
        // both are formatted with the device name.
        String content = context.getString(showUpVersion
                ? R.string.version_check_found_upgrade_content
                : R.string.version_check_comm_notification_context,
            name);
        nBean.setMsg(content);
        nBean.setType(vcNotificationType);
        nBean.setMac(deviceSN);
        nBean.setModelId(modelId);
        nBean.setIntentType(intentType);
        // apkUpgradeInfo
        if (apkUpgradeInfo != null) {
            nBean.setAppUpgradeDetailId(apkUpgradeInfo.getDetailId_());
            nBean.setAppUpgradePackageName(apkUpgradeInfo.getPackage_());
        }
        // A null result, from a missing resource or a failed builder, is ignored by
        // startNotification, which just logs and returns.
        Notification notification = createFoldNotification(context, nBean);
        startNotification(context, notification, NOTIFY_ID_VERSION_CHECK);
    }
}
