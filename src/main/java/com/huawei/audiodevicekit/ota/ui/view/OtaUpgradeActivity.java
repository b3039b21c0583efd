/*
 * Drives a firmware-upgrade screen for one audio device. Parameters come either from a parcelable
 * entity or from plain extras set by the static launchers. User actions and lifecycle events go to
 * an OtaUpgradePresenter, which calls back through the DeviceMainView methods to draw progress,
 * tips, version state, the change log and dialogs. The dialogs built here share one CustomDialog
 * field and a dialogShowing flag, and showLoadingState is the common reset that dismisses the
 * dialog and clears the flag. While the presenter reports UPDATING, the upgrade state is written
 * to the instance-state bundle and read back, so a recreated screen continues the same upgrade.
 */
package com.huawei.audiodevicekit.ota.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.config.PageValueConfig;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaUpgradeParaEntity;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.ota.entity.UpdateStateEnum;
import com.huawei.audiodevicekit.ota.ui.adpter.ChangeLogAdapter;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;

import app.ui.model.DialogType;
import app.ui.model.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityStackApi;

import display.DisplayUtils2;

import app.ota.OtaHelper;

import app.bluetooth.control.BluetoothDeviceManager;

import device.view.DeviceStateView;
import device.view.DeviceMainView;

import ota2.OtaUpgradePresenter;

import storage.PreferenceStore;
import storage.VersionUtils;

import app.resource4.ImageLoader;

import ota.OtaParams;

import click.ClickUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import format.ProgressFormatter;

import com.didi.drouter.api.DRouter;

/**
 * A upgrade screen that offers upgrade via download another firmware version.
 */
@Router(path = "/ota/service/OtaUpgradeActivity")
public class OtaUpgradeActivity extends MyBaseAppCompatActivity<DeviceStateView, DeviceMainView>
        implements DeviceMainView {
    /**
     * Log tag, also passed to the presenter as this screen's identifier in initData and onDestroy.
     */
    private static final String TAG = "OtaUpgradeActivity";
    private ChangeLogAdapter mChangeLogAdapter;
    private LinearLayout rootLayout;
    private TextView tipsText;
    private HwAdvancedCardView tipsCard;
    private TextView versionStateText;
    private HwButton downloadButton;
    private HwProgressIndicator progressIndicator;
    private LinearLayout.LayoutParams iconLayoutParams;
    private TextView progressNumText;
    private AppCompatImageView thumbImage;
    private String versionName;
    private TextView versionNameText;
    private TextView versionSizeText;
    private RecyclerView changeLogList;
    private HmTitleBar titleBar;
    private String mac;
    /**
     * Controls whether the download button and size text are visible and which title is shown;
     * isDeviceOnline also returns it unchanged.
     */
    private boolean isNewVersion;
    /**
     * Returned by getDeviceModel; retryConnectIfNeeded does nothing unless this is non-empty and
     * isPaired is true.
     */
    private String firmwarePath;
    /**
     * One-shot request to start upgrading. It is cleared before startUpgrade runs, either at the
     * end of initData or the first time applyButtonState sees a connected device, so the upgrade
     * starts at most once per request.
     */
    private boolean nowUpgrade;
    /**
     * Defaults to true when the checkbox_state extra is absent, whereas start and
     * startWithCheckbox write the value passed by the caller.
     */
    private boolean checkboxState;
    /**
     * Only the values 2 and 3 change behaviour, in retryConnectIfNeeded and updateButtonIfNeeded;
     * the parcelable-entity path always sets 0.
     */
    private int upgradeType;
    private FrameLayout progressLayout;
    /**
     * Set only when the user cancels the retry dialog; showDeviceTitle then ignores captions for
     * 5000 ms. While it is still 0, the gate never blocks.
     */
    private long lastDialogTime = 0;
    /**
     * Throttle stamp for showDeviceImage. It is updated only by calls that get past the
     * empty-caption and 500 ms checks.
     */
    private long lastHeadsetDialogTime = 0;
    private String baseUrl;
    private String productId;
    private long versionId;
    /**
     * Single slot shared by every CustomDialog built here. Each builder overwrites it, and its tag
     * holds the caption for duplicate checks. showLoadingState nulls it.
     */
    private CustomDialog dialog;
    /**
     * Set just before a retry or headset dialog is posted to the UI thread, and cleared only by
     * showLoadingState. It blocks further such dialogs until a button handler resets it.
     */
    private boolean dialogShowing;
    /**
     * Last percent drawn. showSlotState uses it to skip repeats, it is saved in the bundle during
     * UPDATING, and onRestart passes it to the presenter.
     */
    private int progress;

    // 升级开始后置为 true，页面销毁时复位
    private static boolean upgradeRunning;

    /**
     * start OtaUpgradeActivity with upgrade type
     *
     * @param activity     activity
     * @param mac          mac
     * @param upgradeType  upgrade type
     * @param firmwarePath firmware path
     */
    public static void startWithUpgradeType(Activity activity, String mac, int upgradeType, String firmwarePath) {
        // Avoids stacking a second copy of this screen when it is already the top activity.
        if (isCurrentTopActivity()) {
            return;
        }
        // Fills the extras that parseIntent reads in its fallback path. isNewVersion and
        // nowUpgrade are forced true, so initData starts the upgrade immediately.
        Intent intent = new Intent(activity, OtaUpgradeActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("isNewVersion", true);
        intent.putExtra("firmwarePath", firmwarePath);
        intent.putExtra("nowUpgrade", true);
        intent.putExtra("upgradeType", upgradeType);
        // Every launcher here uses request code 17; the screen answers with result codes 18 or 8
        // through setResult.
        activity.startActivityForResult(intent, 17);
    }

    /**
     * start OtaUpgradeActivity
     *
     * @param activity    activity
     * @param mac         mac
     * @param productId   product id
     * @param isNewVersion is new version
     * @param versionName version name
     * @param versionId version id
     * @param baseUrl     deviceAddress
     */
    public static void start(Activity activity, String mac, String productId, boolean isNewVersion,
                             String versionName, long versionId, String baseUrl) {
        // Chain: start goes to startWithCheckbox, which goes to startWithParams, with
        // selected=false, an empty firmwarePath and nowUpgrade=false.
        startWithCheckbox(activity, mac, productId, isNewVersion, versionName, versionId, baseUrl, false);
    }

    /**
     * start OtaUpgradeActivity with upgrade
     *
     * @param activity    activity
     * @param mac         mac
     * @param productId   productId
     * @param isNewVersion is new version
     * @param versionName version name
     * @param versionId version id
     * @param baseUrl     base url
     * @param firmwarePath device model
     * @param nowUpgrade  now upgrade
     * @param selected selected
     */
    public static void startWithParams(Activity activity, String mac, String productId, boolean isNewVersion,
                                       String versionName, long versionId, String baseUrl, String firmwarePath,
                                       boolean nowUpgrade, boolean selected) {
        // Same top-of-stack guard as startWithUpgradeType, so a repeat launch silently does
        // nothing.
        if (isCurrentTopActivity()) {
            return;
        }
        Intent intent = new Intent(activity, OtaUpgradeActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("productId", productId);
        intent.putExtra("isNewVersion", isNewVersion);
        intent.putExtra("versionName", versionName);
        intent.putExtra("versionId", versionId);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("firmwarePath", firmwarePath);
        intent.putExtra("nowUpgrade", nowUpgrade);
        // The key must match the one read in parseIntent; if the extra were missing, parseIntent
        // would default to true.
        intent.putExtra("checkbox_state", selected);
        activity.startActivityForResult(intent, 17);
    }

    /**
     * start OtaUpgradeActivity with checkbox
     *
     * @param activity activity
     * @param mac mac
     * @param productId productId
     * @param isNewVersion is new version
     * @param versionName version name
     * @param versionId version id
     * @param baseUrl baseUrl
     * @param selected selected
     */
    public static void startWithCheckbox(Activity activity, String mac, String productId,
        boolean isNewVersion,
                                         String versionName, long versionId, String baseUrl, boolean selected) {
        // The empty firmwarePath makes retryConnectIfNeeded return early for screens opened this
        // way.
        startWithParams(activity, mac, productId, isNewVersion, versionName,
                versionId, baseUrl, "", false, selected);
    }

    /**
     * start OtaUpgradeActivity without time
     *
     * @param activity    activity
     * @param mac         mac
     * @param productId   productId
     * @param isNewVersion isNewVersion
     * @param versionName versionName
     * @param baseUrl     baseUrl
     */
    public static void startWithoutTime(Activity activity, String mac, String productId,
                                        boolean isNewVersion, String versionName, String baseUrl) {
        // -1 matches the default parseIntent uses when versionId is absent.
        start(activity, mac, productId, isNewVersion, versionName, -1L, baseUrl);
    }

    /**
     * check is OtaUpgradeActivity on current top
     *
     * @return result
     */
    public static boolean isCurrentTopActivity() {
        String name = OtaUpgradeActivity.class.getName();

        // With no current activity, the name compared is the empty string, so the check returns
        // false.
        Activity currentActivity = Plugin.get(ActivityStackApi.class).currentActivity();
        String className = currentActivity != null ? currentActivity.getClass().getName() : "";

        if (TextUtils.equals(name, className)) {
            LogUtils.i(TAG, "current stack top is OtaUpgradeActivity");
            return true;
        }
        return false;
    }

    /**
     * check is in upgrading
     *
     * @return result
     */
    public static boolean isUpgradeRunning() {
        // Static, so other classes can read it without an instance; it is set in startUpgrade and
        // reset in onDestroy.
        return upgradeRunning;
    }

    /**
     * start upgrade
     */
    public void startUpgrade() {
        // The page value and upgradeRunning are set for every presenter state, including UPDATED,
        // which only leaves through onBackPressed.
        PageValueConfig.setOtaUpdatePage("sa_update");
        upgradeRunning = true;
        LogUtils.d(TAG, "btnClickEvent mUpdateState = " + getPresenter().getUpdateState());
        // Records the start time in preferences under OTA_UPDATE_START_TIME each time the button
        // is pressed or an automatic start happens.
        PreferenceStore.getInstance().putLong("OTA_UPDATE_START_TIME", System.currentTimeMillis());
        // NORMAL and DOWNLOADED report a BI event and call showProgressBar(0). DOWNLOADING passes
        // true to setConnectedFlag and UPDATING passes false. UPDATED behaves like the back key.
        // Any other state only gets the flag and timestamp set above.
        switch (getPresenter().getUpdateState()) {
            case NORMAL:
            case DOWNLOADED:
                BiReportUtils.dotting("oper_key", "11301002");
                getPresenter().showProgressBar(0);
                break;
            case DOWNLOADING:
                getPresenter().setConnectedFlag(true);
                break;
            case UPDATING:
                getPresenter().setConnectedFlag(false);
                break;
            case UPDATED:
                // With isNewVersion true and state UPDATED, onBackPressed sets result 18 and
                // finishes.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public DeviceStateView createPresenter() {
        // The base class builds the presenter through this factory; getUiImplement hands back this
        // activity, so presenter callbacks land on the methods below.
        return new OtaUpgradePresenter();
    }

    @Override
    public DeviceMainView getUiImplement() {
        return this;
    }

    @Override
    protected void initView() {
        // initData and the callbacks dereference these views without null checks, so they must be
        // bound before any of them runs.
        rootLayout = findViewById(R.id.activity_ota_upgrade);
        titleBar = findViewById(R.id.hm_title_bar);
        titleBar.setTitleText(R.string.accessory_audio_ota_new_version);
        // The title bar's navigation icon goes through onBackPressed, so it follows the same
        // upgrade-state rules as the system back key.
        titleBar.setOnIvAppBarNavigateClickListener(view -> onNavigateClick(view));
        tipsText = findViewById(R.id.tv_ota_tips);
        tipsCard = findViewById(R.id.cv_ota_tips);
        progressIndicator = findViewById(R.id.cpb_progress);
        progressNumText = findViewById(R.id.tv_progress_num);
        thumbImage = findViewById(R.id.iv_device_thumb);
        downloadButton = findViewById(R.id.btn_download_and_install);
        versionStateText = findViewById(R.id.tv_version_state);
        versionNameText = findViewById(R.id.tv_version_name);
        versionSizeText = findViewById(R.id.tv_version_size);
        progressLayout = findViewById(R.id.fl_progress);
        changeLogList = findViewById(R.id.rv_new_version_change_log);
        // The download button is the manual entry point to startUpgrade; applyButtonState controls
        // whether it is enabled.
        ClickUtils.setClickListener(downloadButton, this::startUpgrade);
        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll));
        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll_one));
        // Installs a one-row placeholder change log, which showDeviceList later replaces.
        initChangeLog();
        // Starts in thumbnail form (168 dp square, 32 dp bottom margin, 1.4x image), the same form
        // applyProgress uses when its flag is true.
        setProgressLayout(32, 168, 1.4f);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run first, because every later step in this method reads the fields it fills.
        parseIntent(getIntent());
        downloadButton.setVisibility(isNewVersion ? View.VISIBLE : View.GONE);
        if (!isNewVersion) {
            versionSizeText.setVisibility(View.GONE);
            // Without a size line, the version name gets a 32 dp bottom margin; showVersionInfo
            // can later set it to 0 when a size arrives.
            setTipsMargin(32);
        }
        titleBar.setTitleText(getString(isNewVersion ? R.string.accessory_audio_ota_new_version
                : R.string.accessory_audio_ota_current_version));
        if (!TextUtils.isEmpty(versionName)) {
            // The name is formatted only when non-empty; otherwise the text view keeps its layout
            // text.
            String harmonyVersion = VersionUtils.formatHarmonyVersion(versionName, false, true);
            versionNameText.setText(harmonyVersion);
        }
        // The menu icon is shown only when both the region check and the product check pass;
        // setOnclick routes its click.
        if (RegionUtils.isSupportedRegion(ContextUtils.getContext())
                && ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            titleBar.setMenuIconVisibility(true);
            titleBar.updateMenuIcon(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.ic_public_detail_black, null), getResources().getString(R.string.base_prompt));
        } else {
            titleBar.setMenuIconVisibility(false);
        }
        // The presenter calls run in a fixed order using the parsed fields; their results come
        // back through the view callbacks rather than return values.
        getPresenter().showDeviceInfo(productId, mac, versionName);
        getPresenter().showDownloadProgress(mac, isNewVersion, versionId);
        getPresenter().showUpdateDone();
        getPresenter().showDeviceId(TAG);
        getPresenter().showFeatureItems();
        getPresenter().showUpdateAvailable();
        // Can change the presenter state for upgrade types 2 and 3 before the automatic start
        // below.
        retryConnectIfNeeded();
        String captionKey = isNewVersion ? "sa_update_new_version" : "sa_update_current_version";
        PageValueConfig.setOtaUpdatePage(captionKey);
        // Cleared before startUpgrade so that a later applyButtonState with a connected device
        // does not start a second time.
        if (nowUpgrade) {
            nowUpgrade = false;
            startUpgrade();
        }

        // When the device is not in the database, an empty sub-model id is passed, so the logo is
        // looked up by product id alone.
        DeviceMessage result = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        String subModelId = result != null ? result.getSubModelId() : "";
        ImageLoader.getInstance().loadDeviceLogo(this, thumbImage, productId, subModelId,
            "ota_device_icon.png");
    }

    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The parcelable entity takes priority. When it is present, every field comes from it and
        // upgradeType is fixed at 0, so the types 2 and 3 paths are never taken.
        OtaUpgradeParaEntity ota = intent.getParcelableExtra("otaUpgradePara");
        if (ota != null) {
            mac = ota.getMac();
            productId = ota.getProductId();
            isNewVersion = ota.isNewVersion();
            versionName = ota.getVersionName();
            versionId = ota.getVersionId();
            baseUrl = ota.getBaseUrl();
            firmwarePath = ota.getFirmwarePath();
            nowUpgrade = ota.isNowUpgrade();
            checkboxState = ota.isSelected();
            upgradeType = 0;
        } else {
            // Fallback defaults: isNewVersion false, versionId -1, nowUpgrade false,
            // checkbox_state true, upgradeType 0; missing strings stay null.
            mac = intent.getStringExtra("mac");
            productId = intent.getStringExtra("productId");
            isNewVersion = intent.getBooleanExtra("isNewVersion", false);
            versionName = intent.getStringExtra("versionName");
            versionId = intent.getLongExtra("versionId", -1L);
            baseUrl = intent.getStringExtra("baseUrl");
            firmwarePath = intent.getStringExtra("firmwarePath");
            nowUpgrade = intent.getBooleanExtra("nowUpgrade", false);
            checkboxState = intent.getBooleanExtra("checkbox_state", true);
            upgradeType = intent.getIntExtra("upgradeType", 0);
        }
    }

    @Override
    public boolean isPaired() {
        // True only when this app's package name equals the fixed package string. It gates both
        // retryConnectIfNeeded and updateButtonIfNeeded.
        return "com.huawei.hiaudio".equals(getContext().getPackageName());
    }

    @Override
    public boolean isDeviceOnline() {
        return isNewVersion;
    }

    @Override
    public String getDeviceAddress() {
        return baseUrl;
    }

    @Override
    public void showDeviceImage(String caption) {
        // Checks in order: empty caption, 500 ms throttle, dialogShowing, a visible dialog, then
        // the presenter's check. Example: a call at t=1000 is accepted; t=1300 is dropped without
        // updating the stamp; t=1600 passes, since 600 ms ≥ 500.
        LogUtils.i(TAG, "showHeadsetNotInBoxDialog msg = %s", caption);
        if (TextUtils.isEmpty(caption)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastHeadsetDialogTime < 500L) {
            LogUtils.i(TAG, "showHeadsetNotInBoxDialog too fast.");
            return;
        }
        lastHeadsetDialogTime = currentTimeMillis;
        if (dialogShowing) {
            LogUtils.i(TAG, "showHeadsetNotInBoxDialog isShowDialog");
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            LogUtils.i(TAG, "showHeadsetNotInBoxDialog isShowing");
            return;
        }
        // When the presenter's check returns true, no dialog is shown and the screen finishes
        // through showConnectingState.
        if (getPresenter().isDeviceSupported(caption)) {
            LogUtils.i(TAG, "showHeadsetNotInBoxDialog RetryReachMax");
            showConnectingState();
            return;
        }
        // The flag is set on the calling thread before posting, so a second call arriving before
        // the UI thread runs the lambda is rejected.
        dialogShowing = true;
        runOnUiThread(() -> showHeadsetNotInBoxDialog(caption));
    }

    @Override
    public void showVersionInfo(DbVersionInfo deviceUpdateInfo) {
        if (null == deviceUpdateInfo) {
            return;
        }
        // A non-empty total size shows the size line and removes the name's bottom margin; an
        // empty size keeps it hidden and restores 32 dp.
        String fileSize = deviceUpdateInfo.getTotalFileSize();
        if (!TextUtils.isEmpty(fileSize)) {
            versionSizeText.setVisibility(View.VISIBLE);
            versionSizeText.setText(getString(R.string.accessory_audio_ota_size, fileSize));
            setTipsMargin(0);
        } else {
            setTipsMargin(32);
        }

    }

    /**
     * Converts dp to pixels and changes only LinearLayout params; any other params type leaves the
     * margin as it was.
     */
    private void setTipsMargin(int dp) {
        ViewGroup.LayoutParams layout = versionNameText.getLayoutParams();
        if (layout instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout;
            lp.bottomMargin = DisplayUtils2.dpToPx(this, dp);
            versionNameText.setLayoutParams(lp);
        }
    }

    @Override
    public void showDeviceTitle(String caption) {
        LogUtils.i(TAG, "showDialogWithRetry msg = %s", caption);
        // A call within 5000 ms after the user cancelled this dialog is dropped. Example: cancel
        // at t=10000, so a call at t=13000 is ignored and one at t=15000 proceeds to the remaining
        // checks.
        if (TextUtils.isEmpty(caption) || (System.currentTimeMillis() - lastDialogTime) < 5000L) {
            return;
        }
        if (dialogShowing) {
            LogUtils.i(TAG, "showDialogWithRetry isShowDialog");
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            LogUtils.i(TAG, "showDialogWithRetry isShowing");
            return;
        }
        // Same outcome as in showDeviceImage: when the presenter's check returns true, the screen
        // finishes instead of showing the retry dialog.
        if (getPresenter().isDeviceSupported(caption)) {
            LogUtils.i(TAG, "showDialogWithRetry RetryReachMax");
            showConnectingState();
            return;
        }
        dialogShowing = true;
        runOnUiThread(() -> showRetryDialog(caption));
    }

    @Override
    public void showSlotState(int percent, boolean flag) {
        // Repeats of the stored percent are skipped. On a fresh instance, where the field is 0, a
        // call with 0 draws nothing.
        if (progress == percent) {
            return;
        }
        progress = percent;
        runOnUiThread(() -> applyProgress(percent, flag));
    }

    @Override
    public void showLoadingState() {
        // Common reset after dialog buttons: dismisses and forgets the current dialog, then clears
        // dialogShowing so new retry or headset dialogs can appear.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialogShowing = false;
    }

    @Override
    public void showDeviceList(List<String> publicKeys) {
        // A null or empty list keeps whatever the adapter shows, initially the no-changelog
        // placeholder.
        if (publicKeys != null && publicKeys.size() > 0) {
            mChangeLogAdapter.setData(publicKeys);
        }
    }

    @Override
    public void showNotice(boolean needNotice, String... frameNumber) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so callbacks from any
        // thread touch views only on the UI thread.
        runOnUiThread(() -> applyTips(needNotice, frameNumber));
    }

    @Override
    public void showErrorTip(String error) {
        runOnUiThread(() -> showSuccessDialog(error));
    }

    @Override
    public void showPairResult(String parentItem, String updateType, boolean enable) {
        runOnUiThread(() -> applyVersionState(parentItem, updateType, enable));
    }

    @Override
    public void showDeviceStatus(String status) {
        // Unlike the posted callbacks, this builds and shows the dialog on the calling thread. Its
        // button reports a BI event, sets result 18 and finishes.
        dialog = new CustomDialog.Builder(OtaUpgradeActivity.this)
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.fiji_pair_device_dialog_confirm),
                        (dialog, which) -> onSuccessConfirm(dialog, which))
                .setTitle(status).build();
        showDialog();
    }

    @Override
    public void setPairEnabled(boolean enable) {
        runOnUiThread(() -> applyButtonState(enable));
    }

    @Override
    public void showUnpairDone() {
        // Shows the Bluetooth-disconnect message through the retry dialog, subject to the same 5
        // s, flag and tag checks.
        showDeviceTitle(getString(R.string.accessory_update_failed_bluetooth_disconnect));
    }

    @Override
    public void setRefreshing(boolean show) {
        // Registers or removes this screen in the activity stack's working list; onDestroy removes
        // it as well.
        if (show) {
            Plugin.get(ActivityStackApi.class).addWorkingActivity(this);
        } else {
            Plugin.get(ActivityStackApi.class).removeWorkingActivity(this);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_ota_upgrade;
    }

    /**
     * OTA 界面完成升级后的弹框提示
     *
     * @param caption message
     */
    @Override
    public void showDeviceName(String caption) {
        // The button of this completion dialog only dismisses it, so the screen stays open, unlike
        // showErrorTip, whose button finishes the screen.
        dialog = new CustomDialog.Builder(OtaUpgradeActivity.this)
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.accessory_update_state_success),
                        (dialog, which) -> dismissSuccessDialog(dialog, which))
                .setTitle(caption).build();
        showDialog();
    }

    @Override
    public void showDeviceCount(int retryLimit) {
        // Posted to the UI thread; retryLimit becomes the delay after which the loading dialog is
        // cancelled, and that cancel closes the screen.
        runOnUiThread(() -> showLoadingDialog(retryLimit));
    }

    @Override
    public void showConfirmDialog(String title, String confirmText, String cancelText, Runnable onConfirm,
                                  Runnable onCancel) {
        // Empty titles are ignored. A missing confirm label falls back to the standard confirm
        // string; an empty cancel label means no negative button.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String realConfirmText = TextUtils.isEmpty(confirmText)
                ? getString(R.string.fiji_pair_device_dialog_confirm) : confirmText;
        runOnUiThread(() -> showDialogWithButtons(title, realConfirmText, onConfirm, cancelText, onCancel));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDeviceSwitch(String caption, boolean isExpand) {
        // Logged through the single-argument LogUtils.d overload, without this class's TAG.
        LogUtils.d("showCancelUpgradeDialog msg = " + caption + ",cancelDownload = " + isExpand);
        // Cancel-upgrade dialog. The negative button only dismisses it; the positive one goes to
        // onCancelUpdateConfirm, which also cancels the firmware download when isExpand is true.
        dialog = new CustomDialog.Builder(OtaUpgradeActivity.this)
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.accessory_update_cancel_updating_nocancel),
                        (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(getString(R.string.accessory_update_cancel_updating_cancel),
                        (dialog, which) -> onCancelUpdateConfirm(isExpand, dialog, which))
                .setTitle(caption).build();
        showDialog();
    }

    private void showDialogWithButtons(String title, String confirmText, Runnable onConfirm, String cancelText,
                                       Runnable onCancel) {
        // Skips rebuilding while the current dialog carries the same title. Once showLoadingState
        // nulls the field, the same title can be shown again.
        if (dialog != null && title.equals(dialog.getTag())) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setPositiveButton(confirmText, (dialog, which) -> onConfirmPositive(onConfirm, dialog, which))
                .setTitle(title);
        // The negative button is added only for a non-empty label, so a confirm-only dialog is
        // possible.
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (dialog, which) -> onConfirmNegative(onCancel, dialog, which));
        }
        dialog = builder.build();
        // The tag holds the title for the duplicate check above.
        dialog.setTag(title);
        showDialog();
    }

    /**
     * A null confirm action finishes the screen instead. Either way, the dialog state is reset
     * afterwards.
     */
    private void runOrFinish(Runnable onConfirm) {
        if (onConfirm == null) {
            finish();
        } else {
            onConfirm.run();
        }
        showLoadingState();
    }

    /**
     * Resets the dialog state first, then runs the optional cancel action, and always finishes.
     */
    private void finishWithAction(Runnable onCancel) {
        showLoadingState();
        if (onCancel != null) {
            onCancel.run();
        }
        finish();
    }

    @Override
    public String getDeviceModel() {
        return firmwarePath;
    }

    @Override
    public void showEmptyState() {
        // Sets result 8 without finishing; the caller receives it whenever the screen later
        // closes.
        setResult(8);
    }

    @Override
    public void showConnectingState() {
        // Every finish path through the presenter's check and the loading-dialog cancel leads
        // here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already in place when the base class runs its setup;
        // onDestroy turns it off.
        OtaHelper.setWorkModeOnFront(true);
        (Plugin.get(ActivityStackApi.class)).addWhitelist(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped during UPDATING; the boolean the presenter returns is ignored here.
        if (getPresenter().getUpdateState() != UpdateStateEnum.UPDATING) {
            getPresenter().isConnected();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // State is saved only during UPDATING. The presenter's update package is stored as a JSON
        // string under OTAParams.
        if (getPresenter().getUpdateState() == UpdateStateEnum.UPDATING) {
            outState.putBoolean("is_updating", true);
            outState.putBoolean("is_has_negotiation", getPresenter().isUpdating());
            outState.putString("firmware_path", getPresenter().getFirmwareName());
            outState.putString("voice_package_path", getPresenter().getSerialNumber());
            outState.putInt("battery_threshold", getPresenter().getBatteryLevel());
            outState.putInt("progress", progress);
            outState.putString("OTAParams", GsonUtils.objToJson(getPresenter().getUpdatePackage()));
            LogUtils.d(TAG, "onSaveInstanceState switch dark mode");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reverses onSaveInstanceState. The state is forced back to UPDATING, and malformed
        // OTAParams JSON is only logged, leaving the presenter's package unchanged.
        if (savedInstanceState.getBoolean("is_updating", false)) {
            getPresenter().setUpdateFlag(savedInstanceState.getBoolean("is_has_negotiation", false));
            getPresenter().showUpdateState(UpdateStateEnum.UPDATING);
            String updateParamStr = savedInstanceState.getString("OTAParams");

            if (!TextUtils.isEmpty(updateParamStr)) {
                try {
                    OtaParams updateParam = GsonUtils.jsonToType(updateParamStr, OtaParams.class);
                    getPresenter().setUpdatePackage(updateParam);
                } catch (JsonSyntaxException e) {
                    LogUtils.w(TAG, "json to OTAParams: JsonSyntaxException");
                }
            }

            int preProgress = savedInstanceState.getInt("progress", 0);
            LogUtils.d(TAG, "onRestoreInstanceState progress = " + preProgress);

            String firmware = savedInstanceState.getString("firmware_path");
            String voice = savedInstanceState.getString("voice_package_path");
            // Both package paths must be present; the firmware path is passed with false and the
            // voice path with true.
            if (!TextUtils.isEmpty(firmware) && !TextUtils.isEmpty(voice)) {
                getPresenter().showDeviceState(firmware, false);
                getPresenter().showDeviceState(voice, true);
            }
            int batteryThreshold = savedInstanceState.getInt("battery_threshold", 0);
            getPresenter().showUpdateIndex(batteryThreshold);
            // Redraws the saved percent. Because of the duplicate check, nothing is drawn when it
            // equals the current field, for example 0.
            showSlotState(preProgress, false);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Hands the last drawn percent back to the presenter when the screen returns from the
        // stopped state.
        getPresenter().showBatteryPercent(progress);
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so isUpgradeRunning reports false even while the presenter teardown calls
        // below are still running.
        upgradeRunning = false;
        LogUtils.i(TAG, "onDestroy");
        getPresenter().showUpdateError();
        getPresenter().showVersionText(TAG);
        getPresenter().showStatusText(TAG);
        getPresenter().showUpdateStart();
        // Undoes the onCreate setup: work mode off, whitelist entry removed and working-activity
        // entry removed.
        OtaHelper.setWorkModeOnFront(false);
        (Plugin.get(ActivityStackApi.class)).removeFromWhitelist(this);
        (Plugin.get(ActivityStackApi.class)).removeWorkingActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // During UPDATING or TRANSMITTING, the back key does not leave the screen; it only passes
        // false to the presenter's connected flag.
        if (getPresenter().getUpdateState() == UpdateStateEnum.UPDATING
                || getPresenter().getUpdateState() == UpdateStateEnum.TRANSMITTING) {
            getPresenter().setConnectedFlag(false);
        } else if (isNewVersion && getPresenter().getUpdateState() == UpdateStateEnum.UPDATED) {
            BiReportUtils.dotting("oper_key", "11301005");
            setResult(18);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Type 2 comes from the retry dialog and type 1 from the headset dialog. The type goes to the
     * presenter before the SPP connection is requested for this mac.
     */
    private void reconnectDevice(int type) {
        LogUtils.i(TAG, "connectDeviceSpp retry  type:%s", type);
        getPresenter().showProgressValue(type);
        BluetoothDeviceManager.getInstance().connectSppIfForeground(mac);
    }

    private void retryConnectIfNeeded() {
        // Runs only when isPaired is true and a firmware path was supplied, which only
        // startWithUpgradeType provides.
        if (!isPaired() || TextUtils.isEmpty(getDeviceModel())) {
            return;
        }

        // Type 2 disables updating and calls showProgressBar(0). Type 3 clears the front work mode
        // set in onCreate, enables updating and calls showProgressBar(2).
        if (upgradeType == 2) {
            getPresenter().setUpdateEnabled(false);
            getPresenter().showProgressBar(0);
        }
        if (upgradeType == 3) {
            OtaHelper.setWorkModeOnFront(false);
            getPresenter().setUpdateEnabled(true);
            getPresenter().showProgressBar(2);
        }
    }

    private void initChangeLog() {
        // 禁止纵向滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        changeLogList.setLayoutManager(layoutManager);

        // The placeholder row stays until showDeviceList supplies a non-empty list.
        List<String> logList = new ArrayList<>();
        String noChangeLog = getString(R.string.no_changelog);
        logList.add(noChangeLog);
        mChangeLogAdapter = new ChangeLogAdapter(this);
        changeLogList.setAdapter(mChangeLogAdapter);
        mChangeLogAdapter.setData(logList);
    }

    /**
     * Used in two forms: (32, 168, 1.4) for the device thumbnail and (24, 142, 1.0) for the
     * numeric progress ring. Each call replaces the params, with a fixed 16 dp top margin.
     */
    private void setProgressLayout(int bottom, int widthAndHeight, float scale) {
        iconLayoutParams = new LinearLayout.LayoutParams(DisplayUtils2.dpToPx(this, widthAndHeight),
                DisplayUtils2.dpToPx(this, widthAndHeight));
        iconLayoutParams.gravity = 17;
        iconLayoutParams.bottomMargin = DisplayUtils2.dpToPx(this, bottom);
        iconLayoutParams.topMargin = DisplayUtils2.dpToPx(this, 16);
        progressLayout.setLayoutParams(iconLayoutParams);
        thumbImage.setScaleX(scale);
        thumbImage.setScaleY(scale);
    }

    private void showDialog() {
        LogUtils.i(TAG, "showDialog");
        // A visible dialog is dismissed and shown again; a null field makes this a no-op.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }
    }

    /**
     * 配置按钮的可用状态
     *
     * @param deviceConnectState 设备连接状态
     */
    private void applyButtonState(boolean deviceConnectState) {
        // While UPDATING or UPDATED, the button is left exactly as it is, so connection changes
        // cannot re-enable it mid-upgrade.
        if (getPresenter().getUpdateState() != UpdateStateEnum.UPDATING
                && getPresenter().getUpdateState() != UpdateStateEnum.UPDATED) {
            downloadButton.setEnabled(deviceConnectState);
            // Dimming to 0.4 alpha applies only to that product configuration; elsewhere only the
            // enabled state changes.
            if (ProductConfig2.getInstance().isAudioAssistant()) {
                if (deviceConnectState) {
                    downloadButton.setAlpha(1.0f);
                } else {
                    downloadButton.setAlpha(0.4f);
                }
            }
            // A deferred automatic start: a nowUpgrade request left pending in initData fires once
            // the device reports connected.
            if (deviceConnectState && nowUpgrade) {
                nowUpgrade = false;
                startUpgrade();
            }
            // For upgrade types 2 and 3 on a paired app, this re-enables the button even when
            // deviceConnectState was false.
            updateButtonIfNeeded();
        }
    }

    private void updateButtonIfNeeded() {
        if (!isPaired()) {
            return;
        }
        if (upgradeType == 2 || upgradeType == 3) {
            downloadButton.setEnabled(true);
        }
    }

    private void applyProgress(int percent, boolean flag) {
        // Example: percent 45 with flag false shows the formatted "45%", sets the bar to 45, hides
        // the thumbnail and shrinks the layout to 142 dp.
        setProgressText(percent + "%");
        progressIndicator.setProgress(percent);
        thumbImage.setVisibility(flag ? View.VISIBLE : View.GONE);
        progressNumText.setVisibility(flag ? View.GONE : View.VISIBLE);
        progressIndicator.setVisibility(flag ? View.GONE : View.VISIBLE);
        if (flag) {
            setProgressLayout(32, 168, 1.4f);
        } else {
            setProgressLayout(24, 142, 1.0f);
        }
    }

    private void applyTips(boolean needNotice, String[] frameNumber) {
        tipsCard.setVisibility(needNotice ? View.VISIBLE : View.GONE);
        if (frameNumber != null && frameNumber.length > 0) {
            // Only the first string is used, and an empty one keeps the current tip text; tip
            // visibility always follows needNotice.
            tipsText.setText(TextUtils.isEmpty(frameNumber[0]) ? tipsText.getText() : frameNumber[0]);
        }
    }

    private void applyVersionState(String parentItem, String updateType, boolean enable) {
        // A null label hides the state line, while an empty string still shows it. An empty
        // updateType keeps the button's current text.
        if (parentItem != null) {
            versionStateText.setVisibility(View.VISIBLE);
            versionStateText.setText(parentItem);
        } else {
            versionStateText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(updateType)) {
            downloadButton.setText(updateType);
        }
        // Goes through setPairEnabled, so the button update is posted to the UI thread as well.
        setPairEnabled(enable);
    }

    private void onNavigateClick(View view) {
        onBackPressed();
    }

    private void onLoadingCancel(DialogInterface dialog) {
        // Cancelling the loading dialog, including the delayed cancel, finishes the screen.
        showConnectingState();
    }

    private void showLoadingDialog(int retryCount) {
        BaseDialog baseDialog = new CustomDialogEx.BuilderEx(getContext())
                .setDialogType(DialogType.LOADING)
                .setCancelable(false)
                .setMessage(getString(R.string.accessory_update_cancelling))
                .create();
        if (baseDialog instanceof Dialog) {
            Dialog loadingDialog = (Dialog) baseDialog;
            loadingDialog.setOnCancelListener(dialog -> onLoadingCancel(dialog));
            loadingDialog.show();
            // Cancelling through the delayed call fires the cancel listener above, so the loading
            // dialog always ends by finishing the screen.
            ThreadUtils.postDelayed(loadingDialog::cancel, retryCount);
        }
    }

    private void showRetryDialog(String caption) {
        // Same tag-based duplicate check as showDialogWithButtons, using the caption.
        if (dialog != null && caption.equals(dialog.getTag())) {
            LogUtils.i(TAG, "showDialogWithRetry msg.equals(customDialog.getTag())");
            return;
        }
        dialog = new CustomDialog.Builder(this)
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.mermaid_retry),
                        (dialog1, which) -> onRetryConfirm(dialog1, which))
                .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                        (dialog1, which) -> onRetryCancel(dialog1, which))
                .setTitle(caption).build();
        dialog.setTag(caption);
        showDialog();
    }

    private void showHeadsetNotInBoxDialog(String caption) {
        if (dialog != null && caption.equals(dialog.getTag())) {
            LogUtils.i(TAG, "showHeadsetNotInBoxDialog msg.equals(customDialog.getTag())");
            return;
        }
        dialog = new CustomDialog.Builder(this)
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.mermaid_retry),
                        (dialog1, which) -> onHeadsetRetry(dialog1, which))
                .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                        (dialog1, which) -> onHeadsetCancel(dialog1, which))
                .setTitle(caption).build();
        dialog.setTag(caption);
        showDialog();
    }

    @Override
    protected void setOnclick() {
        // The menu icon, made visible in initData, opens the notification screen through DRouter.
        titleBar.setOnIvMenuIconClickListener(v ->
                DRouter.build("/ota/service/HotaNotificationActivity").start());
    }

    public void setProgressText(String progress) {
        // The raw "N%" string goes through ProgressFormatter before display.
        progressNumText.setText(ProgressFormatter.getInstance().format(this, progress));
    }

    /**
     * 展示成功页面
     *
     * @param msg 成功提示语
     */
    private void showSuccessDialog(String msg) {
        dialog = new CustomDialog.Builder(getContext())
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.accessory_update_state_success),
                        (dialog, which) -> finishOnDismiss(dialog, which))
                .setTitle(msg).build();
        showDialog();
    }

    /**
     * The dismiss happens before finish, so the dialog does not outlive the screen.
     */
    private void finishOnDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Always tells the presenter to hide the update view; the download is cancelled only when
     * isExpand is true.
     */
    private void onCancelUpdateConfirm(boolean isExpand, DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().hideUpdateView();
        if (isExpand) {
            getPresenter().cancelFirmwareDownload();
        }
    }

    private void onRetryConfirm(DialogInterface dialog, int which) {
        LogUtils.i(TAG, "showDialogWithRetry retry");
        // A connected device restarts through showProgressBar(0); otherwise a type-2 reconnect is
        // requested. The dialog state is reset in both cases.
        if (getPresenter().isConnected()) {
            getPresenter().showProgressBar(0);
        } else {
            reconnectDevice(2);
        }
        showLoadingState();
    }

    private static void dismissSuccessDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onRetryCancel(DialogInterface dialog, int which) {
        // Starts the 5000 ms window in which showDeviceTitle ignores new captions, then closes the
        // screen.
        lastDialogTime = System.currentTimeMillis();
        showLoadingState();
        finish();
    }

    private void onHeadsetRetry(DialogInterface dialog, int which) {
        LogUtils.i(TAG, "showHeadsetNotInBoxDialog retry");
        // Unlike the retry dialog, the headset retry first resets the presenter state to NORMAL
        // before calling showProgressBar(0).
        if (getPresenter().isConnected()) {
            getPresenter().showUpdateState(UpdateStateEnum.NORMAL);
            getPresenter().showProgressBar(0);
        } else {
            reconnectDevice(1);
        }
        showLoadingState();
    }

    private void onHeadsetCancel(DialogInterface dialog, int which) {
        showLoadingState();
        finish();
    }

    /**
     * Same result 18 and BI event as backing out after an UPDATED new version.
     */
    private void onSuccessConfirm(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "11301005");
        dialog.dismiss();
        setResult(18);
        finish();
    }

    private void onConfirmPositive(Runnable onConfirm, DialogInterface dialog, int which) {
        runOrFinish(onConfirm);
    }

    private void onConfirmNegative(Runnable onCancel, DialogInterface dialog, int which) {
        finishWithAction(onCancel);
    }
}
