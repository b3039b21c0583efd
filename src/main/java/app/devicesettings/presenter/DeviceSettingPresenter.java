/*
 * Connects the device settings view (MbbView), the DeviceFeatureControl model built in
 * createModel, the raw notify channel of BluetoothDeviceManager and DeviceAbilityManager for one
 * device address. Calls from the view are forwarded to model methods, many after a
 * BluetoothUtils.checkMac check. Results come back through listener callbacks; each returns early
 * while isViewInvalid() is true and most post a one-line apply* helper to the UI thread. showCards
 * routes each card tag by its ability value to one of two dispatch switches. Setting writes are
 * limited to one in flight by settingInProgress and pendingSetting. Packets received after
 * registerNotifyListener are filtered by group and code, then parsed for the view.
 */
package app.devicesettings.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.audiocardpage.view.AudioPageActivity;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SettingItem;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.WearTimeNotifyQueryResult;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.uikit.bean.DormantListBean;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SystemFeatureUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.device2.ConnectionChecker;
import app.device2.DeviceCommands;
import app.device2.DeviceState2;
import app.device2.EnabledFlags;
import app.valdaria.DormantListView;
import app.valdaria.MbbView;
import app.devicedialog.DeviceActionView;
import app.devicesettings2.DeviceFeatureControl;
import app.devicesettings2.SettingRepository;
import app.mvp.base.BaseMvpPresenter;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import device.ability.DeviceAbilityManager;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import router.FentaViaHelper;

/**
 * Presenter for the device settings screen. Model callbacks that touch the view return early while
 * isViewInvalid() is true; most of them post the view update to the UI thread.
 */
public class DeviceSettingPresenter extends BaseMvpPresenter<MbbView, DeviceFeatureControl>
    implements DormantListView, DeviceFeatureControl.DeviceFeatureListener,
    DeviceAbilityManager.AbilityListener {
    /**
     * Shared singleton; registerNotifyListener and showEmptyView register and unregister the raw
     * packet listener for deviceMac under the tag "SettingPresenter".
     */
    private final BluetoothDeviceManager bleManager = BluetoothDeviceManager.getInstance();
    /**
     * Set to true when showDeviceState sends a write and back to false in onSuccess or onFailed;
     * while it is true, further showDeviceState calls are dropped, not queued.
     */
    private boolean settingInProgress = false;
    /**
     * Item whose write is outstanding; handleSettingResponse takes it and sets it back to null, so
     * a given response shows its item at most once.
     */
    private SettingItem pendingSetting = null;
    private final ConnectionChecker featureManager = ConnectionChecker.getInstance();
    /**
     * Product ids for which isFeatureEnabled returns false; ids are upper-cased before the lookup,
     * so entries must be stored in upper case.
     */
    private static final List<String> unsupportedProductIds = new ArrayList<String>() {
        {
            add("ZAAA");
        }
    };

    private final String deviceId;
    /**
     * Address passed to nearly every model call, ability lookup and notify registration in this
     * presenter.
     */
    private final String deviceMac;
    /**
     * Code here treats this as possibly null: clearList, isConnecting and isDeviceListEmpty test
     * it before use.
     */
    private DeviceActionView doryMarlinService;

    public DeviceSettingPresenter(String deviceId, String deviceMac) {
        this.deviceId = deviceId;
        this.deviceMac = deviceMac;
        // Looked up once, at construction, by interface class and route path.
        doryMarlinService = FentaViaHelper.getService(
            DeviceActionView.class, "/dorymarlin/service/DoryMarlinServiceApi");
    }

    /**
     * Only three FeatureMbbState values map to a view tag, for example SMART_CAP_CHARGING gives
     * "smart_charge"; every other state gives an empty string, which onMbbFeatureChanged still
     * passes to the view.
     */
    private String featureKeyOf(FeatureMbbState state) {
        String tag = "";
        switch (state) {
            case DROP_DETECTION_CAP_ABILITY:
                tag = "drop_detection";
                break;
            case SMART_CAP_CHARGING:
                tag = "smart_charge";
                break;
            case ALONE_NOISE:
                tag = "alone_noise";
                break;
            default:
                break;
        }
        return tag;
    }

    /**
     * Only an abilityValue of exactly 1 counts as supported; 0, 2 or any other value passes false.
     */
    private void applyFeatureState(String tag, boolean open, int abilityValue) {
        getView().setMbbState(tag, open, abilityValue == 1);
    }

    public void openTormeVanDialog(String deviceMac) {
        getModel().pairDevice(deviceMac);
    }

    public void openLeftLightRecognition(String deviceMac) {
        getModel().shareContacts(deviceMac);
    }

    public void openSmartVelveNex(String deviceMac) {
        getModel().checkFirmware(deviceMac);
    }

    public void openLargeEarMode(String deviceMac) {
        getModel().clearHistory(deviceMac);
    }

    /**
     * An invalid address returns at once; otherwise selectDevice is sent only while the view
     * reports isMbbEnabled() as false.
     */
    public void openFm(String deviceMac) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        if (!getView().isMbbEnabled()) {
            getModel().selectDevice(deviceMac);
        }
    }

    private void showFendaRo(String deviceMac) {
        getModel().switchDevice(deviceMac);
    }

    private void showCallaLia(String deviceMac) {
        getModel().markDeviceFavorite(deviceMac);
    }

    /**
     * Sends the reset through the inherited getCurrentDeviceMac() rather than the deviceMac field.
     */
    public void openAutoShutdown() {
        MbbCommand.getInstance().sendReset(getCurrentDeviceMac());
    }

    /**
     * connectDevice runs only when both the SystemUtils device check and the mainland-region check
     * pass; otherwise the view's enabled flag is cleared on the UI thread, if the view is still
     * valid.
     */
    public void openTormeVan(String deviceMac) {
        if (SystemUtils.isHuaweiDevice() && SystemFeatureUtils.isChineseMainland()) {
            getModel().connectDevice(deviceMac);
        } else {
            LogUtils.e("SettingPresenter", "No HuaweiPhone or No China Region and Chinese");
            if (!isViewInvalid()) {
                ThreadUtils.runOnUiThread(this::disableFeature);
            }
        }
    }

    private void disableFeature() {
        getView().setMbbEnabled(false);
    }

    public void openHeartRateSetting(String deviceMac) {
        getModel().removeDevice(deviceMac);
    }

    public void openHeadsetHealthAlert(String deviceMac) {
        getModel().showMoreInfo(this.deviceMac);
    }

    /**
     * Reached as the confirm callback from goHeartRateSettingPageIfBound; starts AudioPageActivity
     * with the mac and the page file name as extras.
     */
    public void openHeartRatePage() {
        if (isViewInvalid()) {
            LogUtils.e("SettingPresenter", "toGoHeartRateSettingPage isUiDestroy");
            return;
        }

        LogUtils.i("SettingPresenter", "toGoHeartRateSettingPage");
        BiReportUtils.dotting("oper_key", "20319001");
        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceMac);
        bundle.putString("pageName", "heart_rate_measure_page.json");
        Intent intent = new Intent(getView().getContext(), AudioPageActivity.class);
        intent.putExtras(bundle);
        // A missing activity is only logged, so the tap has no visible effect.
        try {
            getView().getContext().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            LogUtils.e("SettingPresenter", "AudioPageActivity not found exception");
        }
    }

    // Requires a bound health account before opening the heart rate page
    private void goHeartRateSettingPageIfBound() {
        // Without a connected service only a toast is shown; otherwise showConfirm runs with
        // openHeartRatePage as its continuation.
        if (!doryMarlinService.isConnected()) {
            ToastUtils.showToast(R.string.please_bind_huawei_health);
            return;
        }
        doryMarlinService.showConfirm(getView().getContext(), deviceMac, true,
            this::openHeartRatePage);
    }

    @Override
    public void onStateChanged(String eventType, String device, int batteryLevel) {

    }

    @Override
    public ArrayList<DormantListBean> buildDormantList(Resources resources) {
        // A null Resources yields an empty list, not null.
        ArrayList<DormantListBean> list = new ArrayList<>();
        if (resources == null) {
            return list;
        }
        // The third argument is the hour count times 60, for example 12 hours gives 720 and one
        // day gives 1440; the format argument supplies the number shown in the label.
        list.add(new DormantListBean(resources.getString(R.string.one_hours, 1),
            1, 60));
        list.add(new DormantListBean(resources.getString(R.string.a_few_hours, 2),
            1, 120));
        list.add(new DormantListBean(resources.getString(R.string.a_few_hours, 3),
            1, 180));
        list.add(new DormantListBean(resources.getString(R.string.a_few_hours, 12),
            1, 720));
        list.add(new DormantListBean(resources.getString(R.string.one_day, 24),
            1, 1440));
        return list;
    }

    /**
     * Guards run in order (fast click, null service, invalid view); then isDeviceListEmpty, which
     * here is true when the service reports connected, decides between opening the page flow
     * directly and running startAction first with the same flow as callback.
     */
    @Override
    public void clearList() {
        if (FastClickUtils.getInstance().isFastClick()) {
            LogUtils.i("SettingPresenter", "tryToGoHeartRateSettingPage:isFastClick is true");
            return;
        }
        if (doryMarlinService == null) {
            LogUtils.e("SettingPresenter", "tryToGoHeartRateSettingPage doryMarlinService == null");
            return;
        }
        if (isViewInvalid()) {
            LogUtils.e("SettingPresenter", "tryToGoHeartRateSettingPage isUiDestroy is true");
            return;
        }
        if (isDeviceListEmpty()) {
            goHeartRateSettingPageIfBound();
        } else {
            doryMarlinService.startAction(getView().getContext(), this::goHeartRateSettingPageIfBound);
        }
    }

    @Override
    public void hideProgress() {
        // Delegates to ConnectionChecker for deviceMac; whether it disconnects is decided there.
        featureManager.disconnectIfIdle(deviceMac);
    }

    @Override
    public void onDeviceModeChanged(boolean secure, int level) {
        if (isViewInvalid()) {
            return;
        }
        // Forwards the mode flag and level to the view's level control through applyLevelState.
        ThreadUtils.runOnUiThread(() -> applyLevelState(secure, level));
    }

    @Override
    public void showEmptyView() {
        // Counterpart of the registration in registerNotifyListener, using the same tag.
        bleManager.unregisterViewTag(deviceMac, "SettingPresenter");
    }

    @Override
    public void showDeviceTip(String deviceMac) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        getModel().disconnectDevice(deviceMac);
    }

    @Override
    public void setDeviceOnline(String deviceId, boolean isConnect) {
        if (!BluetoothUtils.checkMac(deviceId)) {
            return;
        }
        getModel().setNotification(deviceId, isConnect);
    }

    @Override
    public void setDeviceReady(String deviceMac, boolean isConnect) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        getModel().setEqEnabled(deviceMac, isConnect);
    }

    @Override
    public void showDeviceMessage(String deviceMac) {
        getModel().openFeedback(deviceMac);
    }

    @Override
    public void setDeviceEnabled(String deviceMac, boolean isConnect) {
        getModel().setCallSharing(deviceMac, isConnect);
    }

    @Override
    public void setDeviceVisible(String deviceId, boolean isConnect) {
        if (!BluetoothUtils.checkMac(deviceId)) {
            return;
        }
        getModel().setAutoReconnect(deviceId, isConnect);
    }

    @Override
    public boolean isFeatureEnabled() {
        // An empty or null product id counts as enabled; otherwise the id is upper-cased with the
        // English locale, so a lower-case id matching a list entry also returns false.
        if (TextUtils.isEmpty(getCurrentDeviceProductId())) {
            return true;
        }
        return !unsupportedProductIds.contains(getCurrentDeviceProductId().toUpperCase(Locale.ENGLISH));
    }

    @Override
    public void setDeviceActive(String deviceId, boolean isConnect) {
        getModel().setSecureMode(deviceId, isConnect);
    }

    @Override
    public void setDeviceStatus(String deviceMac, boolean isConnect) {
        getModel().setPriority(deviceMac, isConnect);
    }

    @Override
    public void setDeviceConnected(String deviceId, boolean isConnect) {
        getModel().setMuteState(deviceId, isConnect);
    }

    @Override
    public void showDeviceName(String deviceMac) {
        getModel().openSettings(deviceMac);
    }

    @Override
    public void showDeviceAddress(String deviceId) {
        getModel().unpairDevice(deviceId);
    }

    @Override
    public void showDeviceState(SettingItem settingItem) {
        // A null item is ignored without touching the in-progress flag.
        if (settingItem == null) {
            return;
        }

        // While a write is outstanding the new item is discarded, not stored for later.
        if (!settingInProgress) {
            settingInProgress = true;
            pendingSetting = settingItem;
            // The setting type is cast to byte, so only its low 8 bits are sent: a type of 0x105
            // goes out as 0x05.
            MbbCommand.getInstance().setModeWithLevel(getCurrentDeviceMac(),
                (byte) settingItem.getSettingType(), settingItem.getSettingValue(),
                new IRspListener<ErrorCodeModel>() {
                    @Override
                    public void onSuccess(ErrorCodeModel rsp) {
                        handleSettingResponse(rsp);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        // On failure only the flag is cleared; the view gets no result.
                        settingInProgress = false;
                    }
                });
        }
    }

    private void handleSettingResponse(ErrorCodeModel rsp) {
        // The flag is cleared before the view check, so a new write is allowed even after the view
        // is gone.
        settingInProgress = false;
        if (pendingSetting == null || isViewInvalid()) {
            return;
        }
        // Copied into a local before posting, so the UI-thread lambda keeps this item even if
        // pendingSetting is set again before it runs.
        SettingItem item = pendingSetting;
        pendingSetting = null;
        ThreadUtils.runOnUiThread(() -> applySettingResult(rsp, item));
    }

    @Override
    public void showDeviceError(String deviceMac) {
        // Four model calls made in this order with the presenter's own deviceMac.
        getModel().finishView();
        getModel().showDeviceDetail(this.deviceMac);
        getModel().refreshDeviceList();
        getModel().showPermissionDialog();
    }

    @Override
    public boolean isSwitchOn() {
        // Reports whether ConnectionChecker sees an SPP connection for deviceMac.
        return featureManager.checkSppConnected(deviceMac);
    }

    @Override
    public void setDeviceLocked(String deviceId, boolean isConnect) {
        getModel().setAutoConnect(deviceId, isConnect);
    }

    @Override
    public void setDeviceSelected(String deviceId, boolean isConnect) {
        getModel().setSyncEnabled(deviceId, isConnect);
    }

    @Override
    public boolean isConnecting() {
        // True only when the service exists and rejects the view's context; a null service gives
        // false.
        return doryMarlinService != null && !doryMarlinService.isSupportedContext(getView().getContext());
    }

    @Override
    public boolean isScanning() {
        // Delegates the A2DP and HFP check for deviceMac to ConnectionChecker.
        return featureManager.checkA2dpAndHfp(deviceMac);
    }

    @Override
    public boolean isDeviceListEmpty() {
        // Despite the name, returns whether the service exists and reports itself connected;
        // clearList uses this to choose its path.
        return doryMarlinService != null && doryMarlinService.isConnected();
    }

    @Override
    public void setScanning(boolean isScanning) {
        getModel().setLowLatency(deviceMac, isScanning);
    }

    @Override
    public void showLoading() {
        getModel().renameDevice(deviceMac);
    }

    @Override
    public void setDeviceMuted(String deviceMac, boolean isMuted) {
        getModel().setVoiceAssist(this.deviceMac, isMuted);
    }

    @Override
    public void setFeatureState(FeatureMbbState state, boolean open) {
        getModel().setMbbFeatureState(deviceMac, state, open);
    }

    @Override
    public void onMbbFeatureChanged(FeatureMbbState state, boolean open, int abilityValue) {
        if (isViewInvalid()) {
            return;
        }
        String tag = featureKeyOf(state);
        // The tag is computed before posting, so the lambda only touches the view.
        ThreadUtils.runOnUiThread(() -> applyFeatureState(tag, open, abilityValue));
    }

    @Override
    public void showCards(CardItemBean[] cards) {
        if (cards == null) {
            return;
        }
        // Each card is handled on its own; handleCardItem skips cards with an empty tag.
        for (CardItemBean item : cards) {
            handleCardItem(item);
        }
    }

    private void handleCardItem(CardItemBean item) {
        String tag = item.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // An ability of 1 routes the tag through dispatchFeatureTag; any other value logs it and
        // uses dispatchFeatureSetting, which covers more tags.
        int ability = DeviceAbilityManager.getInstance().getAbility(deviceMac, tag);
        if (ability == 1) {
            dispatchFeatureTag(tag);
        } else {
            LogUtils.d("SettingPresenter", "function not support:" + tag);
            dispatchFeatureSetting(tag);
        }
        // These tag checks run after the dispatch whatever the ability was, so "big_volume_new"
        // with ability 1 calls showCallaLia and then hideLoading.
        if ("smart_game_low_latency".equals(tag)) {
            openSmartVelveNex(deviceMac);
        }
        if ("charging_tip".equals(tag)) {
            // The status query goes out as a raw packet, and queryBattery is then requested
            // through the model.
            MbbCommand.getInstance().sendRaw(deviceMac,
                DeviceCommands.buildQueryStatusCommand());

            getModel().queryBattery(deviceMac);
        }
        if ("big_volume_new".equals(tag)) {
            getModel().hideLoading();
        }
        if ("silent_upgrade".equals(tag)) {
            getModel().updateFirmware(deviceMac);
        }
    }

    /**
     * Seven tags are handled; any other tag, including the ones only dispatchFeatureSetting knows,
     * does nothing.
     */
    private void dispatchFeatureTag(String tag) {
        switch (tag) {
            case "large_ear_mode":
                openLargeEarMode(deviceMac);
                return;
            case "smart_call_volume":
                showFendaRo(deviceMac);
                return;
            case "big_volume":
                showCallaLia(deviceMac);
                return;
            case "big_volume_new":
                showCallaLia(deviceMac);
                return;
            case "voice_wakeup":
                openTormeVanDialog(deviceMac);
                return;
            case "fm":
                openFm(deviceMac);
                return;
            case "headset_health_alert":
                openHeadsetHealthAlert(deviceMac);
                return;
            default:
                return;
        }
    }

    /**
     * Unlike dispatchFeatureTag, voice_wakeup goes through the region-checked openTormeVan
     * here. heart_rate_setting, left_light_recognition and auto_shutdown are handled only in this
     * switch. Unknown tags are ignored.
     */
    private void dispatchFeatureSetting(String tag) {
        switch (tag) {
            case "large_ear_mode":
                openLargeEarMode(deviceMac);
                return;
            case "smart_call_volume":
                showFendaRo(deviceMac);
                return;
            case "big_volume":
                showCallaLia(deviceMac);
                return;
            case "big_volume_new":
                showCallaLia(deviceMac);
                return;
            case "voice_wakeup":
                openTormeVan(deviceMac);
                return;
            case "fm":
                openFm(deviceMac);
                return;
            case "headset_health_alert":
                openHeadsetHealthAlert(deviceMac);
                return;
            case "heart_rate_setting":
                openHeartRateSetting(deviceMac);
                return;
            case "left_light_recognition":
                openLeftLightRecognition(deviceMac);
                return;
            case "auto_shutdown":
                openAutoShutdown();
                return;
            default:
                return;
        }
    }

    @Override
    public DeviceFeatureControl createModel() {
        // The ability listener is registered only for "fm", so onAbilityChanged gets that
        // function's changes; the model receives this presenter as its listener.
        DeviceAbilityManager.getInstance().registerDeviceAbilityChange(this, "fm");
        return new SettingRepository(this);
    }

    private void applyConnectionSwitch(boolean checked) {
        getView().setMbbActive(checked);
    }

    private void applyModeIndex(int modeIndex) {
        // Only index 1 marks the item selected; any other value clears it.
        getView().setMbbSelected(modeIndex == 1);
    }

    private void applyCallaLiaState(boolean isSwitchOn) {
        getView().setMbbLoading(isSwitchOn);
    }

    private void applyMainSwitch(boolean checked) {
        getView().setMbbReady(checked);
    }

    private void applyAutoSwitch(boolean checked) {
        getView().setMbbChecked(checked);
    }

    private void applySyncVolume(boolean checked, boolean isEnabled) {
        getView().setMbbStatus(checked, isEnabled);
    }

    private void applyLevelState(boolean isEnabled, int volume) {
        getView().setMbbLevel(isEnabled, volume);
    }

    private void applyUpdateState(boolean isEnabled) {
        getView().setMbbSwitch(isEnabled);
    }

    private void applyPairingState(boolean isEnabled, boolean healthStudyAlready) {
        getView().setMbbFlags(isEnabled, healthStudyAlready);
    }

    private void applyDeviceFlag(boolean isEnabled) {
        getView().setMbbEnabled(isEnabled);
    }

    private void applyFeatureSwitch(boolean isEnabled) {
        getView().setMbbVisible(isEnabled);
    }

    private void applyDeviceSwitch(boolean checked) {
        getView().setMbbSelectedFlag(checked);
    }

    private void applySettingResult(ErrorCodeModel rsp, SettingItem item) {
        getView().showMbbDetail(rsp.isSuccess(), item);
    }

    @Override
    public void onPermissionChanged(boolean on, boolean off) {
        if (!isViewInvalid()) {
            // Both flags are passed to the view together on the UI thread.
            ThreadUtils.runOnUiThread(() -> applyTwoFlags(on, off));
        }
    }

    @Override
    public void onNotificationChanged(boolean on) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyMainSwitch(on));
    }

    @Override
    public void onPairingChanged(boolean on) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyAutoSwitch(on));
    }

    @Override
    public void onDualModeChanged(boolean secure, boolean isEnabled) {
        // The ability is updated before the view check, so it changes even when no view is
        // attached: true stores 1, false stores 2.
        DeviceAbilityManager.getInstance().updateAbilityAsync(deviceMac,
            "sync_volume",
            secure ? 1 : 2);

        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applySyncVolume(secure, isEnabled));
    }

    @Override
    public void onVolumeChanged(int volume) {
        LogUtils.d("SettingPresenter", "设置为配对状态是否成功：" + volume);
        if (isViewInvalid()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // Unlike most callbacks here, the view is updated on the calling thread, without posting.
        getView().setMbbProgress(volume);
    }

    @Override
    public void onLowLatencyChanged(boolean enabled) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyUpdateState(enabled));
    }

    @Override
    public void onVoiceAssistChanged(boolean enabled) {
        LogUtils.d("SettingPresenter", "onCallaLiaStateResult:" + enabled);
        if (isViewInvalid()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyCallaLiaState(enabled));
    }

    @Override
    public void onSyncChanged(boolean isEnabled, boolean healthStudyAlready) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyPairingState(isEnabled, healthStudyAlready));
    }

    @Override
    public void onEqChanged(boolean secure) {
        // A true value also sends pairDevice through openTormeVanDialog, before and independently
        // of the view check.
        if (secure) {
            openTormeVanDialog(deviceMac);
        }
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyDeviceFlag(secure));
    }

    @Override
    public void onMuteChanged(boolean secure) {
        if (isViewInvalid()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyFeatureSwitch(secure));
    }

    @Override
    public void onConnectChanged(boolean secure) {
        LogUtils.d("SettingPresenter", "onFendaRoStateResult:" + secure);
        if (isViewInvalid()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyRallaTorState(secure));
    }

    @Override
    public void onSecureChanged(boolean secure) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyConnectionSwitch(secure));
    }

    @Override
    public void onFeatureEnabled(boolean track) {
        if (isViewInvalid()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyWearState(track));
    }

    @Override
    public void onBatteryLevel(int level) {
        LogUtils.d("SettingPresenter", "是否支持新配对设备：" + level);
        if (isViewInvalid()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // Updated on the calling thread; only a level of exactly 1 sets the online flag.
        getView().setMbbOnline(level == 1);
    }

    @Override
    public void onAutoAnswerChanged(boolean secure) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyDeviceSwitch(secure));
    }

    @Override
    public void onPrivacyChanged(boolean secure) {
        if (isViewInvalid()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyChargeState(secure));
    }

    @Override
    public void onReconnectChanged(boolean audioConnected) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyVisibility(audioConnected));
    }

    @Override
    public void registerNotifyListener() {
        // The raw listener is registered before the three model requests are sent, so their
        // replies can reach handleRawPacket.
        bleManager.registerNotifyListener(deviceMac, "SettingPresenter", this::handleRawPacket);
        getModel().startPairing(deviceMac);
        getModel().resetDevice(deviceMac);
        getModel().requestDeviceInfo(deviceMac);
    }

    /**
     * A null event is ignored; only group 43 packets are handled, and only while the view is
     * valid.
     */
    private void handleRawPacket(ReceiveDataEvent event) {
        if (event == null) {
            return;
        }
        // Only group 43 packets are handled, and only while isViewInvalid() is false.
        if (event.getGroup() == 43 &&
            !isViewInvalid()) {
            // Code 72 is parsed on the receiving thread and only the view update is posted; every
            // other code is passed on to dispatchPacket.
            if (event.getCode() == 72) {
                SettingItem item = ProtocolCommands.parseLeftRightListResult(event.getAppData());
                ThreadUtils.runOnUiThread(() -> applySettingPacket(item));
            } else {
                dispatchPacket(event);
            }
        }
    }

    private void applySettingPacket(SettingItem item) {
        getView().showMbbInfo(item);
    }

    private void dispatchPacket(ReceiveDataEvent event) {
        // Parsing and view update for these codes both run on the UI thread.
        ThreadUtils.runOnUiThread(() -> handleDevicePacket(event));
    }

    private void handleDevicePacket(ReceiveDataEvent event) {
        // Code 97 updates the options only when the report type is 1, code -79 feeds the parsed
        // state to the level control and code 37 needs both flags set; any other code is ignored.
        if (event.getCode() == 97) {
            WearTimeNotifyQueryResult receive = ProtocolCommands.parseStateResult(event.getAppData());
            if (receive.getReportType() == 1) {
                getView().setMbbOptions(true, receive.isOpen());
            }
        } else if (event.getCode() == -79) {
            DeviceState2 state = DeviceCommands.parseDeviceState(event.getAppData());
            getView().setMbbLevel(state.getState(), state.isConnected());
        } else if (event.getCode() == 37) {
            EnabledFlags flag = DeviceCommands.parseEnabledFlags(event.getAppData());
            // The message is shown as enabled only when both parsed flags are true.
            getView().setMbbMessage(flag.isEnabledC() && flag.isEnabledD(),
                "charging_tip");
        }
    }

    private void applyTwoFlags(boolean a, boolean b) {
        getView().updateMbbState(a, b);
    }

    private void applyVisibility(boolean isEnabled) {
        getView().setMbbVisibleFlag(isEnabled);
    }

    private void applyWearState(boolean checked) {
        getView().setMbbShown(checked);
    }

    private void applyChargeState(boolean checked) {
        getView().setMbbConnected(checked);
    }

    private void applyRallaTorState(boolean checked) {
        getView().setMbbLocked(checked);
    }

    /**
     * deviceId and function are not checked; the state value alone decides the selected flag
     * through applyModeIndex.
     */
    @Override
    public void onAbilityChanged(String deviceId, String function, int state) {
        if (isViewInvalid() || getView() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyModeIndex(state));
    }
}
