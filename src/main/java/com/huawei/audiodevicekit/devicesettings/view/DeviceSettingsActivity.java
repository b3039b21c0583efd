/*
 * Backs the settings screen for one audio device: it shows the device name, cache and cloud
 * clearing, about and open-source pages, a home-screen shortcut and the experience-program
 * switches. The intent extras read in readIntentExtras set the device MAC, id, product id and
 * image path that every later action uses. A rename runs from the name row through the rename
 * dialog to renameDevice, then to updateDeviceName, which writes the alias, the local database
 * record and the visible label. On leaving, returnModifiedName compares the label with
 * initialDeviceName so the caller gets the new name. Clearing data wipes preferences and database
 * tables, syncs each stored device and then finishes all activities.
 */
package com.huawei.audiodevicekit.devicesettings.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.IconCompat;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Request;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.audiodetail.ui.view.DeviceDetailActivity;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.devicesettings.widget.CustomNewDialog;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import app.privacy.PrivacyAgreementView;

import app.cloud.DeviceManager2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.valdaria.MultiLayerView;
import app.valdaria.SwitchView;

import app.devicesettings.presenter.DeviceSettingsPresenter;

import app.activity.ActivityStackApi;
import app.activity.SystemUtils;

import app.eq.listener.IndexListener;

import app.featurecontrol.FeatureController;
import app.pritatec.view.OfflineFindView;
import app.sydato.DeviceStatusSession;
import app.device2.ShortcutHelper;
import app.bluetooth.control.BluetoothDeviceManager;
import app.aam.AamSdkManager;
import alritor.AamSdkClient2;
import app.devicesettings.dialog.ModifyNameClickListener;
import app.devicesettings.dialog.NameDialogShowListener;
import devicemanager.config.DeviceConfigLoader;
import display.DisplayUtils2;
import click.ViewClickUtils;
import router.FentaViaHelper;
import storage.AssetsUtils;
import storage.PreferenceStore;
import com.didi.drouter.api.DRouter;

/**
 * Settings screen for a connected audio device.
 */
@Router(path  ="/devicesettings/activity/DeviceSettingsActivity")
public class DeviceSettingsActivity extends MyBaseAppCompatActivity<MultiLayerView, SwitchView>
    implements SwitchView, IndexListener {
    public static final String TAG = "DeviceSettingsActivity";

    /**
     * Set from onIndexChanged and forced to -1 whenever the rename dialog is shown; the handler
     * re-shows the soft keyboard only while it is negative.
     */
    protected int currentIndex;

    /**
     * Device id from the intent; when it is non-empty and not a MAC, refreshDeviceViews reads the
     * stored name by deviceMac instead, and renameDevice sends it with cloud renames.
     */
    private String deviceId;

    /**
     * MAC from the intent "mac" extra; it keys database lookups, SPP state checks, alias writes
     * and the shortcut record.
     */
    private String deviceMac;

    private String deviceImageUrl;

    private String productId;

    private HmTitleBar titleBar;

    private MultiUsageTextView aboutView;

    private MultiUsageTextView openSourceView;

    private MultiUsageTextView clearCacheView;

    private MultiUsageTextView clearCloudDataView;

    private MultiLayerTextView userExperienceView;

    private MultiLayerTextView deviceOptimizationView;

    private MultiUsageTextView deviceNameView;

    private LinearLayout settingsContainer;

    /**
     * Created in initData before initRenameDialog, because the dialog's show listener is given
     * this handler.
     */
    private WeakActivityHandler handler = null;

    private CustomNewDialog.Builder renameDialogBuilder;

    private CustomNewDialog renameDialog;

    private HwSwitch joinExperienceSwitch;

    private MultiUsageTextView deviceInfoView;

    private MultiUsageTextView shortcutView;

    private HwAdvancedCardView joinCard;

    private HwAdvancedCardView clearCard;

    private HwAdvancedCardView aboutCard;

    private HwAdvancedCardView openSourceCard;

    private CustomDialog customDialog;

    private BaseTextView userExperienceSubTitle;

    private HwAdvancedCardView userExperienceCard;

    /**
     * Name passed in the intent; returnModifiedName compares it with the shown label to decide
     * whether to report a rename.
     */
    private String initialDeviceName;

    private HwAdvancedCardView deviceOptimizationCard;

    private BaseTextView deviceOptimizationSubTitle;

    private BaseTextView planText;

    /**
     * Built once and reused by every confirm dialog, so each call of showConfirmDialog overwrites
     * its buttons and message.
     */
    private CustomDialog.Builder customDialogBuilder;

    /**
     * Privacy service looked up by route; it is cached here and replaced on each clear-data
     * confirmation.
     */
    private PrivacyAgreementView privacyStatementService;

    @Override
    protected int getResId() {
        return R.layout.layout_device_settings;
    }

    @Override
    public SwitchView getUiImplement() {
        return this;
    }

    /**
     * Keeps currentIndex in step with the index listener; any value of 0 or more stops the
     * keyboard retry in WeakActivityHandler.
     */
    @Override
    public void onIndexChanged(int index) {
        setCurrentIndex(index);
    }

    /**
     * Only updates the device-optimization switch view; the stored setting is not touched here.
     */
    @Override
    public void setSwitchEnabled(boolean isEnabled) {
        LogUtils.i(TAG, "updateDeviceOptimizationServiceState = %s", isEnabled);
        deviceOptimizationView.setCheckedState(isEnabled);
    }

    /**
     * Only updates the user-experience switch view.
     */
    @Override
    public void setCheckedState(boolean isEnabled) {
        LogUtils.i(TAG, "updatePrivacyStatementState = %s", isEnabled);
        userExperienceView.setCheckedState(isEnabled);
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MultiLayerView createPresenter() {
        return new DeviceSettingsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds every view before anything reads it; refreshSettingVisibility runs last because it
     * needs the cards, switches and subtitle views bound above.
     */
    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar);
        aboutView = findViewById(R.id.about);
        openSourceView = findViewById(R.id.mt_open_source);
        clearCacheView = findViewById(R.id.clear_cache);
        clearCloudDataView = findViewById(R.id.clear_cloud_data);
        userExperienceView = findViewById(R.id.mt_user_experience_improvement);
        clearCard = findViewById(R.id.clear_itemview_car_bg);
        joinCard = findViewById(R.id.join_itemview_car_bg);
        aboutCard = findViewById(R.id.about_itemview_car_bg);
        openSourceCard = findViewById(R.id.open_source_itemview_car_bg);
        userExperienceCard = findViewById(R.id.user_experience_improvement_card);
        userExperienceSubTitle = findViewById(R.id.user_experience_improvement_sub_title);
        deviceOptimizationCard = findViewById(R.id.device_optimization_service_card);
        deviceOptimizationSubTitle = findViewById(R.id.device_optimization_service_sub_title);
        deviceOptimizationView = findViewById(R.id.mt_device_optimization_service);
        joinExperienceSwitch = findViewById(R.id.hwswitch);
        deviceNameView = findViewById(R.id.device_name);
        deviceInfoView = findViewById(R.id.device_info);
        shortcutView = findViewById(R.id.shortcut);
        settingsContainer = findViewById(R.id.llSetting);
        planText = findViewById(R.id.tv_plan);
        refreshSettingVisibility();
    }

    @Override
    protected void setOnclick() {
        // Reports the renamed device to the caller before finishing, the same as onBackPressed
        // does.
        titleBar.setOnIvAppBarNavigateClickListener(v -> {
            returnModifiedName();
            finish();
        });
        // Fills the dialog's edit field with the current label and puts the cursor at its end. For
        // "My Buds" the selection is set to 7. An empty label leaves the field as it was.
        deviceNameView.setOnClickListener(v -> {
            BiReportUtils.dotting("oper_key", "12302005");
            EditText editText = renameDialogBuilder.getEditText();
            if (deviceNameView.getInfoTextView() == null) {
                return;
            }
            String deviceNameStr = deviceNameView.getInfoTextView().getText().toString().trim();
            if (editText != null && !TextUtils.isEmpty(deviceNameStr)) {
                editText.setText(deviceNameStr);
                editText.setSelection(deviceNameStr.length());
            }
            renameDialog.show();
        });
        bindShortcutListeners();
        ViewClickUtils.setOnClick(clearCacheView, this::showClearCacheDialog);
        // Despite the cloud-clear message, the confirm action here is onFetchConfirmClick, which
        // loads the product config.
        ViewClickUtils.setOnClick(clearCloudDataView, () -> showConfirmDialog(createCloudClearListener(), R.string.cloud_clear));
        ViewClickUtils.setOnClick(aboutView, () -> {
            ((Request) DRouter.build("/privacystatement/activity/BaseAboutActivity").putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK)).start();
            BiReportUtils.dotting("oper_key", "20306001");
        });
        ViewClickUtils.setOnClick(planText, () -> {
            ((Request) DRouter.build("/privacystatement/activity/UserExpActivity").putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK)).start();
        });
        // The 100 ms interval limits repeated clicks; each accepted click stores the switch's
        // checked state, which refreshSettingVisibility reads back on the next start.
        ViewClickUtils.setOnClickWithInterval(joinExperienceSwitch, 100L, this::saveExperienceState);
        ViewClickUtils.setOnClick(openSourceView, this::openOpenSourceLicense);
    }

    /**
     * Runs after the views are bound, since readIntentExtras writes to deviceNameView and
     * deviceInfoView.
     */
    @Override
    protected void initData() {
        super.initData();
        handler = new WeakActivityHandler(this);
        initRenameDialog();
        readIntentExtras();
    }

    /**
     * Needs handler to exist already; it is passed to the show listener, and showing the dialog
     * sets currentIndex to -1 so that keyboard retries are allowed.
     */
    protected void initRenameDialog() {
        renameDialogBuilder = new CustomNewDialog.Builder(this);
        renameDialogBuilder.setTitle(R.string.device_name).setNegativeListener(new ModifyNameClickListener(0, this))
            .setPositiveListener(new ModifyNameClickListener(1, this));
        renameDialog = renameDialogBuilder.create();
        renameDialog.setOnShowListener(new NameDialogShowListener(this, handler, renameDialogBuilder) {
            @Override
            protected void onDialogShown() {
                super.onDialogShown();
                currentIndex = -1;
            }
        });
    }

    @Override
    public void onBackPressed() {
        returnModifiedName();
        super.onBackPressed();
    }

    private void modifyDeviceNameOnUi(String deviceName) {
        updateDeviceName(deviceName);
    }

    private void showClearCacheDialog() {
        showConfirmDialog(createClearDataListener(), R.string.about_clear);
    }

    /**
     * Stores under the same key that refreshSettingVisibility uses to restore the switch.
     */
    private void saveExperienceState() {
        PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", joinExperienceSwitch.isChecked());
    }

    private void bindShortcutListeners() {
        ViewClickUtils.setOnClick(deviceInfoView, this::startDeviceInfoActivity);
        shortcutView.setOnClickListener(this::onDeviceImageClick);
    }

    /**
     * Adds a 12 dp end margin to the name row's inner container. It is used when the row's switch
     * hot zone is hidden, and it only changes LinearLayout parameters.
     */
    private void adjustContainerMargin() {
        LinearLayout container = deviceNameView.findViewById(R.id.container);
        if (container != null && container.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            params.setMarginEnd(DisplayUtils2.dpToPx(this, 12.0F));
            container.setLayoutParams(params);
        }
    }

    /**
     * Uses the same privacy service field as the clear-data flow; the page opens from the link
     * item's intent only when the service returns one.
     */
    private void openOpenSourceLicense() {
        if (privacyStatementService == null) {
            privacyStatementService = FentaViaHelper.getService(PrivacyAgreementView.class,
                "/privacystatement/service/PrivacyStatementHelper");
            return;
        }
        TextLinkItem textLinkBean = (TextLinkItem) privacyStatementService
            .getTextLinkBean(this, 2, getResources().getString(R.string.open_source_license), null);
        if (textLinkBean != null) {
            startActivity(textLinkBean.getIntent());
        }
    }

    /**
     * Dismisses a confirm dialog that is still showing before building a new one, so only one is
     * on screen. The dialog cannot be cancelled by back or an outside tap, so it closes only
     * through its buttons. The positive button is shown in red and the message comes from
     * titleResId.
     */
    private void showConfirmDialog(android.content.DialogInterface.OnClickListener confirmAction, int titleResId) {
        if (customDialog != null && customDialog.isShowing()) {
            dismissDialog();
        }
        String cancel = getString(R.string.base_cancel);
        if (customDialogBuilder == null) {
            customDialogBuilder = new CustomDialog.Builder(this);
        }
        customDialogBuilder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE);
        customDialogBuilder.setCancelable(false);
        customDialogBuilder.setNegativeButton(cancel, this::onRenameCancel);
        String confirm = getString(R.string.request_confirm_text);
        customDialogBuilder.setPositiveTextColor(getResources().getColor(R.color.emui_badge_red));
        customDialogBuilder.setPositiveButton(confirm, confirmAction);
        customDialogBuilder.setMessage(getString(titleResId));
        customDialog = customDialogBuilder.build();
        customDialog.show();
    }

    /**
     * Tries the Bluetooth alias first and falls back to the AAM request. If both fail the method
     * returns without touching the database, the label or a toast. On success the stored
     * DeviceMessage is updated if one exists, and then the label.
     */
    private void updateDeviceName(String deviceNameStr) {
        boolean result = BluetoothDeviceHelper.setAlias(deviceMac, deviceNameStr);
        if (!result) {
            result = setDeviceFlag(deviceMac, deviceNameStr);
        }
        if (!result) {
            return;
        }
        DeviceMessage message = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
        if (message != null) {
            message.setDeviceName(deviceNameStr);
            DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(message);
        }
        deviceNameView.setInfo(deviceNameStr);
        ToastUtils.showShortToastText(getString(R.string.modify_success));
    }

    /**
     * Asks the AAM service to set the device key for the given MAC address.
     *
     * @param key   device MAC address
     * @param alias value to set
     * @return whether the request succeeded
     */
    public static boolean setDeviceFlag(String key, String alias) {
        // Without the AAM package there is no service to ask, so the call fails at once.
        if (!AamSdkClient2.isAamInstalled(ContextUtils.getContext())) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mac", key);
        bundle.putString("setKey", alias);
        // Request code 23 carries the MAC and the new value. A null reply counts as failure, and a
        // reply without "setResult" also reads as false.
        BaseBundle callbackBundle = AamSdkManager.getInstance().sendRequest((byte) 23, bundle);
        if (callbackBundle == null) {
            return false;
        }
        return callbackBundle.getBoolean("setResult");
    }

    /**
     * Sets result code 0 with a "device_name" extra only when the trimmed label differs from
     * initialDeviceName. An unchanged name leaves the activity result untouched.
     */
    private void returnModifiedName() {
        if (deviceNameView.getInfoTextView() == null || deviceNameView.getInfoTextView().getText() == null) {
            LogUtils.e(TAG, "setModifyNameSuccessResult deviceName is null");
            return;
        }
        String currentDeviceName = deviceNameView.getInfoTextView().getText().toString().trim();
        if (TextUtils.equals(initialDeviceName, currentDeviceName)) {
            LogUtils.i(TAG, "setModifyNameSuccessResult deviceNameStr and currentDeviceName is same");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("device_name", currentDeviceName);
        setResult(0, intent);
    }

    /**
     * Called with the name entered in the dialog. If it matches the label, only the dialog is
     * dismissed. A system app renames locally right away. Otherwise the cloud rename runs first,
     * and the local update or a failure toast is posted to the UI thread from its callback.
     */
    public void renameDevice(String deviceNameStr) {
        if (renameDialog != null) {
            renameDialog.dismiss();
        }
        if (deviceNameView.getInfoTextView() != null) {
            String currentDeviceName = deviceNameView.getInfoTextView().getText().toString().trim();
            if (!TextUtils.equals(deviceNameStr, currentDeviceName)) {
                if (SystemUtils.isSystemApp(this)) {
                    runOnUiThread(() -> modifyDeviceNameOnUi(deviceNameStr));
                    return;
                }
                DeviceManager2.getInstance()
                    .modifyDeviceName(deviceId, deviceNameStr, new CommonCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            runOnUiThread(() -> applyModifiedName(deviceNameStr));
                        }

                        @Override
                        public void onFail(String errMsg) {
                            runOnUiThread(this::showModifyFailToast);
                        }

                        private void applyModifiedName(String deviceNameStr) {
                            updateDeviceName(deviceNameStr);
                        }

                        private void showModifyFailToast() {
                            ToastUtils.showShortToastText(getString(R.string.modify_fail));
                        }
                    }, true);
            }
        }
    }

    /**
     * Attaches a listener that overrides nothing, so the upload service's state callbacks use
     * their defaults.
     */
    private void bindUploadService(FeatureController playListUploadService) {
        playListUploadService.setListener(new FeatureController.StateListener() {});
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive; messages
     * arriving after collection are dropped.
     */
    private static class WeakActivityHandler extends Handler {
        private WeakReference<DeviceSettingsActivity> activityRef;

        public WeakActivityHandler(DeviceSettingsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DeviceSettingsActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Message 5 asks for the soft keyboard again for the rename field. It acts only
                // while currentIndex is negative, the builder and edit field exist, and the dialog
                // is showing.
                case 5:
                    if (activity.currentIndex >= 0) {
                        break;
                    }
                    if (activity.renameDialogBuilder == null) {
                        break;
                    }
                    EditText editText = activity.renameDialogBuilder.getEditText();
                    if (editText == null) {
                        break;
                    }
                    Log.d(TAG, "getEditText(): show InputMethod again");
                    if (activity.renameDialog != null && activity.renameDialog.isShowing()) {
                        Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (systemService instanceof InputMethodManager) {
                            ((InputMethodManager) systemService).showSoftInput(editText, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears preferences, paired devices, help data and user info, and resets the music service
     * state. The device-message table is not cleared before syncDevicesAndFinish, so that method
     * still finds every stored device to sync.
     */
    private void clearAllUserData() {
        PreferenceStore.getInstance().clear();
        DBDataHelper.getDbPairedDeviceManager().deleteAll();
        syncDevicesAndFinish();
        DBDataHelper.getDbMainHelpDaoManager().deleteAll();
        OfflineFindView musicFmService = FentaViaHelper.getService(OfflineFindView.class,
            "/musicfm/service/MusicFmManager");
        if (musicFmService != null) {
            musicFmService.resetState();
        }
        DBDataHelper.getDbUserInfoManager().deleteAll();
    }

    /**
     * Submits one sync task per stored device and waits up to 200 ms per device (3 devices wait up
     * to 600 ms), then 500 ms more. After that it finishes every activity in the stack once the
     * pool reports terminated. A null list returns without finishing anything.
     */
    private void syncDevicesAndFinish() {
        List<DeviceMessage> allDevice = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
        if (allDevice == null) {
            return;
        }
        ExecutorService threadPool = Executors.newCachedThreadPool();
        for (int i = 0; i < allDevice.size(); i++) {
            final int index = i;
            threadPool.submit(() -> syncDeviceToServer(allDevice, index));
        }
        boolean isClear = true;
        threadPool.shutdown();
        try {
            threadPool.awaitTermination(allDevice.size() * 200, TimeUnit.MILLISECONDS);
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LogUtils.d(TAG, "InterruptedException");
        } finally {
            while (isClear) {
                if (threadPool.isTerminated()) {
                    Plugin.get(ActivityStackApi.class).finishAllActivity();
                    isClear = false;
                }
            }
        }
    }

    /**
     * Entries whose MAC fails the format check are skipped; each valid one is passed to the sync
     * service's switchMode.
     */
    private static void syncDeviceToServer(List<DeviceMessage> allDevice, int index) {
        String deviceMac = allDevice.get(index).getDeviceMac();
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        DeviceStatusSession syncService = FentaViaHelper.getService(DeviceStatusSession.class,
            "/calsafen/service/SyncRouterApi");
        if (syncService != null) {
            syncService.switchMode(deviceMac);
        } else {
            LogUtils.e(TAG, "syncService is null");
        }
    }

    /**
     * A non-system app cannot rename, so the name row's hot zone is hidden, the row is disabled
     * and its margin adjusted. The stored name replaces the intent name only for a non-MAC,
     * non-empty deviceId. The loop then hides the divider under the last visible row in
     * settingsContainer, so the list does not end with a line.
     */
    private void refreshDeviceViews() {
        if (!SystemUtils.isSystemApp(this)) {
            deviceNameView.getSwitchViewHotZone().setVisibility(View.GONE);
            deviceNameView.setEnabled(false);
            adjustContainerMargin();
        }
        if (!(StringUtils.isEmpty(deviceId) || BluetoothUtils.checkMac(deviceId))) {
            DeviceMessage message = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
            if (message != null) {
                String deviceName = message.getDeviceName();
                if (!StringUtils.isEmpty(deviceName) && !deviceName.equals(initialDeviceName)) {
                    deviceNameView.setInfo(deviceName);
                }
            }
        }
        MultiUsageTextView lastVisibleMultiUsageTextView = null;
        for (int i = 0; i < settingsContainer.getChildCount(); i++) {
            View childAt = settingsContainer.getChildAt(i);
            if (childAt instanceof MultiUsageTextView && ((MultiUsageTextView) childAt).getVisibility() == View.VISIBLE) {
                lastVisibleMultiUsageTextView = (MultiUsageTextView) childAt;
            }
        }
        if (lastVisibleMultiUsageTextView != null) {
            lastVisibleMultiUsageTextView.setDividerVisibility(false);
        }
    }

    /**
     * The product id comes from the current device, not from the productId field; an empty id
     * skips the config load.
     */
    private void fetchProductConfig() {
        String productId = getCurrentDeviceProductId();
        LogUtils.i(TAG, "productId:%s", productId);
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, this::handleConfig);
    }

    /**
     * Only a config that declares FM support starts the playlist upload service. A missing config,
     * FM section or support flag leaves it stopped.
     */
    private void handleConfig(ConfigBean config) {
        if (config == null || config.getAudioFm() == null || !config.getAudioFm().isSupportFm()) {
            return;
        }
        FeatureController playListUploadService = FentaViaHelper
            .getService(FeatureController.class, "/playlistupload/service/SongListUploadApi");
        if (playListUploadService == null) {
            LogUtils.e(TAG, "playListUploadService is null ");
            return;
        }
        bindUploadService(playListUploadService);
        playListUploadService.start();
    }

    private DialogInterface.OnClickListener createClearDataListener() {
        return this::onClearDataConfirmed;
    }

    private DialogInterface.OnClickListener createCloudClearListener() {
        return this::onFetchConfirmClick;
    }

    /**
     * The agreement ids and agree flag are read before clearAllUserData runs, so the values are
     * captured before the stored data is deleted. syncPrivacyStatement then writes them back.
     */
    private void onClearDataConfirmed(android.content.DialogInterface dialog, int which) {
        dismissDialog();
        String deviceTermsId = "";
        boolean isAgreeStatement = false;
        privacyStatementService = FentaViaHelper.getService(PrivacyAgreementView.class,
            "/privacystatement/service/PrivacyStatementHelper");
        if (privacyStatementService != null) {
            deviceTermsId = privacyStatementService.getRecentAgreements();
            isAgreeStatement = privacyStatementService.isAgreeStatement();
        } else {
            LogUtils.e(TAG, "privacyStatementApiService is null");
        }
        clearAllUserData();
        syncPrivacyStatement(deviceTermsId, isAgreeStatement);
    }

    private void onFetchConfirmClick(android.content.DialogInterface dialog, int which) {
        dismissDialog();
        fetchProductConfig();
    }

    private void dismissDialog() {
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    /**
     * Reads the name, MAC, image path, product id and device id in that order, and must run after
     * initView because it writes to bound views. The device-info row is shown only when the SPP
     * connect state for the MAC is 3.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent null error");
            return;
        }
        initialDeviceName = intent.getStringExtra("deviceName");
        if (RegionUtils.isRtlLanguage()) {
            deviceNameView.getInfoTextView().setGravity(Gravity.LEFT);
        }
        if (!TextUtils.isEmpty(initialDeviceName)) {
            deviceNameView.setInfo(initialDeviceName);
        }
        deviceMac = intent.getStringExtra("mac");
        if (BluetoothDeviceManager.getInstance().getSppConnectState(deviceMac) == 3) {
            deviceInfoView.setVisibility(View.VISIBLE);
        } else {
            deviceInfoView.setVisibility(View.GONE);
        }
        deviceImageUrl = intent.getStringExtra("device_img_url");
        productId = intent.getStringExtra("productId");
        deviceId = intent.getStringExtra("deviceId");
        // For this product id in the health build, the about card is swapped for the open-source
        // card.
        if (ProductConfig2.getInstance().isHealth() && TextUtils.equals(productId, "ZAAA")) {
            aboutCard.setVisibility(View.GONE);
            openSourceCard.setVisibility(View.VISIBLE);
        }
        refreshDeviceViews();
    }

    /**
     * Formats the join text with the given label and colours and bolds its first occurrence. With
     * a template "Join %s" and label "X", content is "Join X", start 5 and end 6. If the label is
     * not found, start is -1 and planText keeps its previous text.
     */
    private void initLocationServiceView(String auidoId) {
        String sourceValue = getString(R.string.join);
        String content = String.format(Locale.ROOT, sourceValue, auidoId);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int startIndex = content.indexOf(auidoId);
        int endIndex = content.indexOf(auidoId) + auidoId.length();
        if (startIndex >= 0 && endIndex > 0) {
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.audio_functional_blue)), startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TypefaceSpan(getResources().getString(R.string.emui_text_font_family_medium)), startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            planText.setText(builder);
        }
        LogUtils.d(TAG, "initDeviceSettingView-end");
    }

    private void refreshSettingVisibility() {
        OfflineFindView offlineFindService = FentaViaHelper.getService(OfflineFindView.class,
            "/musicfm/service/MusicFmManager");
        boolean isMusicFmSupported = offlineFindService != null && ProductConfig2.getInstance().isHuaweiMusic();
        // The cloud-clear row needs all three: the music service and product flag, a connected
        // service, and a logged-in user. The clear-cache divider follows it, so the last row never
        // shows a trailing line.
        if (isMusicFmSupported
            && offlineFindService.isConnected()
            && TokenManager.getInstance().getIsLogin()) {
            LogUtils.d(TAG, "clearCloudData is VISIBLE");
            clearCloudDataView.setVisibility(View.VISIBLE);
            clearCacheView.setDividerVisibility(true);
        } else {
            clearCloudDataView.setVisibility(View.GONE);
            clearCacheView.setDividerVisibility(false);
            LogUtils.d(TAG, "isHuaWeiMusic = " + ProductConfig2.getInstance().isHuaweiMusic() + "--TAG_FM = " + !WhitelistManager.getInstance()
                .isInWhitelist("fm"));
        }
        joinExperienceSwitch.setClickable(true);
        joinExperienceSwitch.setChecked(PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", false));
        // The join card appears only when big-data reporting is supported, outside the health
        // build and outside the accessory-manager app. Otherwise it keeps its layout visibility.
        if (HiAnalyticManager.getIsSupportBigData() && !ProductConfig2.getInstance().isHealth() && !ContextUtils.isAudioAccessoryManagerApp(
            ContextUtils.getContext())) {
            joinCard.setVisibility(View.VISIBLE);
        }
        if (ProductConfig2.getInstance().isHealth()) {
            clearCard.setVisibility(View.GONE);
        }
        // In the accessory-manager build, the user-experience views are handed to the presenter,
        // and outside overseas regions the device-optimization views are too, before refreshLayout
        // runs.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            clearCard.setVisibility(View.GONE);
            userExperienceCard.setVisibility(View.VISIBLE);
            userExperienceSubTitle.setVisibility(View.VISIBLE);
            getPresenter().setMultiTitleView(userExperienceView);
            getPresenter().setSubtitleView(userExperienceSubTitle);
            if (!RegionUtils.isOversea(this)) {
                deviceOptimizationCard.setVisibility(View.VISIBLE);
                deviceOptimizationSubTitle.setVisibility(View.VISIBLE);
                getPresenter().setMultiSubtitleView(deviceOptimizationView);
                getPresenter().setTitleView(deviceOptimizationSubTitle);
            }

            getPresenter().refreshLayout();
        }
        initLocationServiceView(getString(R.string.analysis_and_improvement));
    }

    /**
     * Writing the captured privacy state back needs both a network connection and a login; without
     * either, the values read before the wipe are not restored.
     */
    private void syncPrivacyStatement(String recentAgreements, boolean isAgreeStatement) {
        boolean isLogin = TokenManager.getInstance().getIsLogin();
        if (!NetworkUtils.isNetworkConnected()) {
            LogUtils.d(TAG, "network not connected");
            return;
        }
        if (!isLogin) {
            LogUtils.d(TAG, "buildCacheDialog not login");
            return;
        }
        LogUtils.d(TAG, "buildCacheDialog is login");
        if (privacyStatementService != null) {
            privacyStatementService.setRecentAgreements(recentAgreements);
            privacyStatementService.setAgreeStatement(isAgreeStatement);
        } else {
            LogUtils.e(TAG, "privacyStatementApiService is null");
        }
    }

    /**
     * Needs an image path from the intent and a bitmap loaded from assets. The pinned shortcut
     * points at DeviceDetailActivity and carries the stored record for deviceMac.
     */
    private void onDeviceImageClick(View view) {
        if (TextUtils.isEmpty(deviceImageUrl)) {
            return;
        }
        Bitmap bitmap = AssetsUtils.loadAssetBitmap(this, deviceImageUrl);
        if (bitmap != null) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName(DeviceDetailActivity.class.getName());
            } catch (ClassNotFoundException e) {
                LogUtils.d(TAG, "ClassNotFoundException-Error");
            }
            if (clazz == null) {
                return;
            }
            ShortcutHelper.createPinnedShortcut(this, clazz, IconCompat.createWithBitmap(bitmap),
                DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac));
        }
    }

    /**
     * Passes the MAC, product id and device id under the key names the info screen reads.
     */
    private void startDeviceInfoActivity() {
        BiReportUtils.dotting("oper_key", "12302008");
        Intent intent = new Intent(this, AudioAppDeviceInfoActivity.class);
        intent.putExtra("device_mac", deviceMac);
        intent.putExtra("product_id", productId);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);
    }

    public CustomNewDialog.Builder getRenameDialogBuilder() {
        return renameDialogBuilder;
    }

    /**
     * Used as the cancel button of every confirm dialog, not only for renames; it just dismisses
     * the dialog.
     */
    private void onRenameCancel(android.content.DialogInterface dialog, int which) {
        dismissDialog();
    }
}
