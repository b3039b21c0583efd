/*
 * Backs the smart-record service registered with DRouter, tying together device support checks,
 * privacy consent, export reminders and live record-state reporting. Support depends on the
 * region, a companion app's metadata and the per-device ability cache. requestFeatureAbility
 * pushes that support result into DeviceAbilityManager whenever the device's abilities change.
 * registerListener must run before record states flow: it hooks the command API for a MAC and
 * routes each RecordInfo through onRecordStateChanged, which forwards only real state changes to
 * the single callback set by setFeatureStateCallback. unregisterListener undoes that and clears
 * the cached state and MAC, while releaseResource drops the ability listener.
 */
package jaldenia;

import feature.ability.FeatureAbility;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bluetooth.control.BluetoothDeviceManager;
import app.callback7.ResultCallback;
import app.feature.FeatureAbilityListener;
import app.jaldenia.HealthCarePrivacyDialog;
import app.jaldenia.RecordFileUtils;
import app.whitelist.MbbAbilityCache;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.EarbudsRecordState;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;

import device.ability.DeviceAbilityManager;

import com.didi.drouter.api.DRouter;

import storage.PreferenceStore;

/**
 * Implementation of the smart record service, providing methods to manage smart recording functionalities.
 * This includes showing privacy dialogs, scheduling export reminders, and listening for record state changes.
 */

@Service(alias = "/jaldenia/service/JaldeNiaServiceApi", cache = 2, function = JaldeNiaService.class)
public class JaldeNiaServiceImpl implements JaldeNiaService {
    /**
     * Also the key under which requestFeatureAbility registers its ability listener and
     * releaseResource removes it, so both sides depend on this one value.
     */
    private static final String TAG = "JaldeNia_JaldeNiaServiceApi";

    private final RecordCmdApi recordManager = RecordCmdApi.getInstance();

    private final RecordNotificationHelper exportReminder = RecordNotificationHelper.getInstance();

    private final PreferenceStore privacyPrefs = PreferenceStore.getInstance();

    /**
     * listener for record info changes reported by the record command api
     */
    private ResultCallback<RecordInfo> infoListener;

    /**
     * Last state forwarded; it is null until the first report after registerListener and again
     * after unregisterListener, so the first non-null state of a session always passes the
     * duplicate check in onRecordStateChanged.
     */
    private EarbudsRecordState recordState;

    /**
     * Only one callback is kept; a later setFeatureStateCallback replaces it whatever tag it
     * passes.
     */
    private FeatureAbility.StateCallback stateCallback;

    /**
     * MAC from the last registerListener, or null after unregisterListener;
     * setFeatureStateCallback only requests the record state when it is set.
     */
    private String registeredMac;

    @Override
    public void cancelExportReminderNotification() {
        exportReminder.cancelExportReminder();
    }

    @Override
    public void clearData() {
        // Deletion runs on the shared executor, so the caller's thread does not wait for the file
        // and database work.
        TaskExecutor.getInstance()
            .getExecutor()
            .execute(JaldeNiaServiceImpl::clearRecordData);
    }

    @Override
    public boolean hasAgreedJaldeNiaPrivacy() {
        // Reads the same key that setJaldeNiaPrivacyState writes.
        return privacyPrefs.getBoolean("agreed_smart_record_privacy");
    }

    @Override
    public boolean isSupportJaldeNia(@NonNull String mac) {
        Context context = ContextUtils.getContext();
        // Gates are checked in order and the first failing one decides: overseas region, then the
        // companion app's metadata, then the device's cached MBB ability.
        if (RegionUtils.isOversea(context)) {
            LogUtils.w(TAG, "no support smart record: is oversea");
            return false;
        }
        // The metadata gate applies only when that app is installed; without it, the ability cache
        // alone decides. With it, any value but the exact string "1", including null, rejects
        // support.
        if (AppUtils.isAppInstalled(context, "com.huawei.audioaccessorymanager")) {
            String value = AppUtils.getMetaDataValue(context, "com.huawei.audioaccessorymanager",
                "is_support_smart_record");
            LogUtils.i(TAG, "smart record meta data value = [%s]", value);
            if (!"1".equals(value)) {
                return false;
            }
        }
        boolean isSupport = MbbAbilityCache.getInstance().isFeatureSupported(mac, FeatureMbbState.SMART_RECORD);
        LogUtils.i(TAG, "[%s] isSupport SMART_RECORD mbb: %s", BluetoothUtils.convertMac(mac), isSupport);
        return isSupport;
    }

    @Override
    public void registerListener(@NonNull String mac) {
        recordManager.registerCallbacks(mac);
        registerInfoListener();
        registeredMac = mac;
        LogUtils.i(TAG, "[%s] registerListener", BluetoothUtils.convertMac(mac));
    }

    @Override
    public void releaseResource(Intent intent) {
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
    }

    @Override
    public void requestFeatureAbility(Intent intent) {
        String mac = intent.getStringExtra("mac");
        if (TextUtils.isEmpty(mac)) {
            LogUtils.e(TAG, "requestFeatureAbility fail: invalid mac");
            return;
        }
        // 3 means the SPP connection is established
        boolean isSppConnected = BluetoothDeviceManager.getInstance().getSppConnectState(mac) == 3;
        LogUtils.i(TAG, "requestFeatureAbility mac[%s] isSppConnected[%s]",
                BluetoothUtils.convertMac(mac), isSppConnected);
        if (!isSppConnected) {
            return;
        }

        // Installed only when the SPP link for the intent's MAC is up, and kept under TAG until
        // releaseResource removes it.
        MbbAbilityCache.getInstance().registerAbilityStateListener(TAG, new FeatureAbilityListener() {
            @Override
            public void onFeatureStateChanged(FeatureState featureState, String mac) { /* no-op */}

            @Override
            public void onFeatureAbilityChanged(FeatureAbilityBean ability, String mac) {
                // A null ability is ignored and the stored value stays as it was.
                if (ability == null) {
                    return;
                }
                boolean isSupportJaldeNia = isSupportJaldeNia(mac);
                // Support is re-evaluated for the MAC reported by the cache, not the one from the
                // intent, and stored under smart_record as 1 when supported and 2 when not.
                DeviceAbilityManager.getInstance()
                        .updateAbilityAsync(mac, "smart_record", isSupportJaldeNia ? 1 : 2);
            }

            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean ability) { /* no-op */}
        });
    }

    @Override
    public void setFeatureStateCallback(String tag, FeatureAbility.StateCallback callback) {
        LogUtils.d(TAG, "setFeatureStateCallback tag[%s]", tag);
        stateCallback = callback;
        // Requests the current record state for the registered device right after the callback is
        // set; with no registered MAC nothing is requested.
        if (!TextUtils.isEmpty(registeredMac)) {
            recordManager.queryRecordState(registeredMac);
        }
    }

    @Override
    public void setJaldeNiaPrivacyState(boolean isAgreed) {
        privacyPrefs.putBoolean("agreed_smart_record_privacy", isAgreed);
    }

    @Override
    public void showExportReminderDialog(@NonNull String mac) {
        boolean isOversea = RegionUtils.isOversea(ContextUtils.getContext());
        boolean isSmartLife = ProductConfig2.getInstance().isSmartLife();
        LogUtils.i(TAG, "showExportReminderDialog isOversea[%s] isSmartLife[%s]", isOversea, isSmartLife);
        // Overseas or smart-life builds get the delete reminder instead of the export reminder,
        // for the same MAC.
        if (isOversea || isSmartLife) {
            exportReminder.showDeleteReminder(mac);
            return;
        }
        exportReminder.showExportReminder(mac);
    }

    @Override
    public void showExportReminderNotification(@NonNull String mac) {
        exportReminder.scheduleExportReminder(mac);
    }

    @Override
    public void showPrivacyDialog(Context context, Runnable agreeAction, Runnable declineAction) {
        // Agree and decline wrap the caller's actions so that the choice is persisted after each
        // action runs; the third callback opens the privacy statement.
        HealthCarePrivacyDialog.show(context, () -> agreeAndRun(agreeAction), () -> declineAndRun(declineAction),
            JaldeNiaServiceImpl::openPrivacyStatement);
    }

    @Override
    public void unregisterListener(@NonNull String mac) {
        // Removes the listener stored by registerInfoListener, then clears recordState so the next
        // session's first report is forwarded, and clears registeredMac so setFeatureStateCallback
        // stops requesting state. The mac argument is only logged.
        recordManager.removeRecordStateListener(infoListener);
        recordState = null;
        registeredMac = null;
        LogUtils.i(TAG, "[%s] unregisterListener", BluetoothUtils.convertMac(mac));
    }

    private static void openPrivacyStatement() {
        // Opens the privacy agreement page through its DRouter route.
        DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start();
    }

    private static void clearRecordData() {
        // Files are deleted before the database rows.
        RecordFileUtils.deleteAllRecordFiles();
        DBDataHelper.getRecordDaoManager().deleteAll();
        LogUtils.i(TAG, "clear record data finish");
    }

    private String getSubtitleKey(RecordInfo info) {
        // Example: a START report of type AMBIENT_RECORD yields the ambient key, and any type
        // other than media or ambient falls to the call key; any non-START state yields the plain
        // subtitle.
        if (EarbudsRecordState.START == info.getState()) {
            switch (info.getType()) {
                case MEDIA_RECORD:
                    return "smart_record_subtitle_media_recording";

                case AMBIENT_RECORD:
                    return "smart_record_subtitle_ambient_recording";

                default:
                    return "smart_record_subtitle_call_recording";
            }
        }
        return "smart_record_subtitle";
    }

    private void onRecordStateChanged(RecordInfo info) {
        // Only the state is compared, so a type change while already START, such as media to
        // ambient, sends no update and the subtitle keeps the old type.
        if (recordState == info.getState()) {
            return;
        }
        LogUtils.i(TAG, "record state %s => %s", recordState, info);
        recordState = info.getState();
        if (stateCallback != null) {
            Intent intent = new Intent();
            // isShow is true only for START; subTitleId carries a string key.
            intent.putExtra("isShow", EarbudsRecordState.START == info.getState());
            intent.putExtra("subTitleId", getSubtitleKey(info));
            stateCallback.onStateChanged("smart_record", intent);
        }
    }

    private void agreeAndRun(Runnable agreeAction) {
        // The action runs before the choice is saved, so hasAgreedJaldeNiaPrivacy still returns
        // the previous value inside it.
        agreeAction.run();
        setJaldeNiaPrivacyState(true);
    }

    private void declineAndRun(Runnable declineAction) {
        // Same order as agreeAndRun: the action sees the previously stored choice.
        declineAction.run();
        setJaldeNiaPrivacyState(false);
    }

    private void registerInfoListener() {
        // The method reference is kept in a field because removal in unregisterListener needs this
        // same instance.
        infoListener = this::onRecordInfoChanged;
        recordManager.addRecordStateListener(infoListener);
    }

    private void onRecordInfoChanged(String mac, RecordInfo recordInfo) {
        // The MAC from the callback is dropped, so a state from any device reaches the same
        // callback.
        onRecordStateChanged(recordInfo);
    }
}
