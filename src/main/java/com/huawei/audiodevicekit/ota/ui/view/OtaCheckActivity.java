/*
 * Screen that checks for firmware updates on the Bluetooth audio device named by the mac intent
 * extra. Work is done by OtaCheckPresenter, which reports back through the DeviceSettingsView
 * callbacks here. initData asks for device info and an update check. Device info fills
 * currentVersion and, until the first check ends, turns on auto-connect. checkStartStatus,
 * showCheckProgress and checkEndStatus drive the progress ring and the animated layout, and
 * onCheckVersionSuccess or onCheckVersionFail set the new-version card and red dot. Tapping a
 * version row opens OtaUpgradeActivity. A finished upgrade promotes newVersion to currentVersion
 * and returns RESULT_CODE_OTA_LIST to the caller. The check state is saved across activity
 * recreation.
 */
package com.huawei.audiodevicekit.ota.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.anim.InterpolatorHelper;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;

import app.ui.model.BaseDialog;
import app.ui.model.DialogType;

import app.ota.OtaHelper;

import app.resource4.ImageLoader;

import click.ViewClickUtils;

import device.view.DeviceInfoView;
import device.view.DeviceSettingsView;

import display.DisplayUtils2;

import ota2.OtaCheckPresenter;

import security.KeyUtils;

import storage.VersionUtils;

/**
 * OtaCheckActivity
 */
@Router(path = "/ota/service/OtaCheckActivity")
public class OtaCheckActivity extends MyBaseAppCompatActivity<DeviceInfoView, DeviceSettingsView> implements
    DeviceSettingsView {
    /**
     * TAG
     */
    private static final String TAG = "OtaCheckActivity";

    /**
     * 请求更新的请求码
     */
    private static final int REQ_CODE_UPGRADE = 0x11;
    /**
     * 升级完成的结果码
     */
    private static final int RESULT_CODE_UPGRADE_FINISHED = 0x12;
    /**
     * mac key
     */
    private static final String KEY_MAC = "mac";
    /**
     * productId
     */
    private static final String KEY_PRODUCT_ID = "productId";

    /**
     * 去进行版本检查
     */
    private static final int RESULT_CODE_OTA_CHECK = 0x09;

    /**
     * 返回给调用方的结果码
     */
    private static final int RESULT_CODE_OTA_LIST = 0x10;

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState. KEY_BASE_URL holds the
     * presenter's getDeviceAddress value, which restore passes to showModelName.
     */
    private static final String KEY_HAS_NEW_VERSION = "has_new_version";
    private static final String KEY_NEW_VERSION = "new_version";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_IS_GET_VERSION = "is_get_version";
    private HmTitleBar titleBar;
    /**
     * Set only by onCheckVersionSuccess when an update exists, or by restore. It stays null until
     * then, and becomes currentVersion after a finished upgrade.
     */
    private String newVersion;
    /**
     * Soft version from device info. After checkEndStatus it is passed to showFirmwareVersion.
     */
    private String currentVersion;
    private HwAdvancedCardView newVersionCard;
    private HwButton checkVersionButton;
    private TextView versionStateText;
    private HwProgressIndicator progressIndicator;
    private String productId;
    private TextView currentVersionText;
    private TextView newVersionText;
    private LinearLayout newVersionLayout;
    private String mac;
    private AppCompatImageView deviceThumb;
    private FrameLayout progressContainer;
    /**
     * Result of the last successful check. onSaveInstanceState writes the version keys only when
     * this is true.
     */
    private boolean hasNewVersion;
    private ImageView redDot;
    // default is get version
    private boolean isGetVersion = true;

    private void onTitleBackClick(View view) {
        onBackPressed();
    }

    /**
     * Records the BI event before opening the OTA settings screen for this mac.
     */
    private void onMenuClick(View view) {
        BiReportUtils.dotting("oper_key", "11302006");
        OtaSettingActivity.start(OtaCheckActivity.this, mac);
    }

    private void onCheckVersionClick() {
        BiReportUtils.dotting("oper_key", "11301001");
        LogUtils.i(TAG, "btnCheckVersion click");
        // A manual check turns auto-connect off and dims the new-version row until
        // setNewVersionEnabled(true) re-enables it.
        getPresenter().setAutoConnect(false);
        setNewVersionEnabled(false);
    }

    /**
     * The two version rows open the same upgrade screen; the flag decides which version string and
     * mode it gets.
     */
    private void onNewVersionClick() {
        BiReportUtils.dotting("oper_key", "11301006");
        enterOtaUpgradeActivity(true);
    }

    private void onCurrentVersionClick() {
        BiReportUtils.dotting("oper_key", "11301007");
        enterOtaUpgradeActivity(false);
    }

    @Override
    public void setNewVersionEnabled(boolean enabled) {
        // Posted to the UI thread, so callers on any thread can use it. The flag only enables or
        // disables the new-version row.
        runOnUiThread(() -> {
            setNewVersionLayoutEnabled(enabled);
        });
    }

    /**
     * 跳转OTA升级页面
     */
    public void enterOtaUpgradeActivity(boolean isNewVersion) {
        LogUtils.d(TAG, "enterOtaUpgradeActivity isNewVersion = " + isNewVersion);
        OtaCheckActivity activity = OtaCheckActivity.this;
        String modelName = getPresenter().getDeviceName();
        // For the current-version row this is the device-reported version. For the new-version row
        // it is newVersion, which is only set once a check has found an update.
        String versionInfo = isNewVersion ? newVersion : currentVersion;
        // The value passed as baseUrl is the presenter's device address, the same value saved
        // under KEY_BASE_URL.
        String baseUrl = getPresenter().getDeviceAddress();
        OtaUpgradeActivity.startWithoutTime(activity, mac, modelName, isNewVersion, versionInfo, baseUrl);
    }

    /**
     * Battery level is not shown on this screen, so the callback does nothing.
     */
    @Override
    public void showBatteryLevel(int batteryLevel) {

    }

    @Override
    public DeviceSettingsView getUiImplement() {
        return this;
    }

    /**
     * Hides the card and red dot, re-enables the check button and shows the "current is latest"
     * text, so a failed check looks like a check with no update. Views are changed directly here,
     * so this must be called on the main thread.
     */
    @Override
    public void onCheckVersionFail(String msg) {
        LogUtils.d(TAG, "onCheckVersionFail:msg = " + msg);
        newVersionCard.setVisibility(View.GONE);
        redDot.setVisibility(View.GONE);
        setCheckEnabled(true);
        versionStateText.setText(R.string.accessory_current_lasted_version);
    }

    /**
     * Also replayed by onRestoreInstanceState with the saved version. When no update is found,
     * only the status text changes, and the card and red dot keep their current visibility.
     */
    @Override
    public void onCheckVersionSuccess(String version, boolean hasNewVersion) {
        LogUtils.d(TAG, "-----onCheckVersionSuccess:hasNewVersion = " + hasNewVersion);

        this.hasNewVersion = hasNewVersion;
        // The version is formatted by VersionUtils.formatHarmonyVersion with the same flags used
        // for the current version, so both rows read alike.
        if (hasNewVersion) {
            versionStateText.setText(R.string.accessory_audio_ota_find_new_version);
            newVersionCard.setVisibility(View.VISIBLE);
            newVersion = version;
            newVersionText.setText(VersionUtils.formatHarmonyVersion(newVersion, true, false));
            redDot.setVisibility(View.VISIBLE);
        } else {
            versionStateText.setText(R.string.accessory_current_lasted_version);
        }
    }

    /**
     * A null deviceInfo is ignored. The text update is posted to the UI thread because this
     * callback may arrive on another thread.
     */
    @Override
    public void onGetDeviceInfoSuccess(DeviceInfo2 deviceInfo) {
        if (deviceInfo != null) {
            LogUtils.d(TAG, "-----onGetDeviceInfoSuccess");
            currentVersion = deviceInfo.getDeviceSoftVersion();
            runOnUiThread(() -> refreshCurrentVersionText());
        }
    }

    private void refreshCurrentVersionText() {
        String version = VersionUtils.formatHarmonyVersion(currentVersion, true, false);
        currentVersionText.setText(version);
        // isGetVersion stays true until checkEndStatus ends the first check, so auto-connect is
        // requested only before that.
        if (isGetVersion) {
            getPresenter().setAutoConnect(true);
        }
    }

    @Override
    public Context getContext() {
        return OtaCheckActivity.this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_ota_check;
    }

    /**
     * versionStateText is non-null only after initView, so no dialog is shown before the views
     * exist. Confirming the dialog finishes the screen.
     */
    @Override
    public void onGetDeviceInfoFail(String errMsg) {
        if (versionStateText != null) {
            showErrorDialogOnUi(errMsg);
        }
    }

    /**
     * Posted to the UI thread. setCheckButtonEnabled also checks for a null button, so calling
     * this early does nothing harmful.
     */
    @Override
    public void setCheckEnabled(boolean enabled) {
        runOnUiThread(() -> setCheckButtonEnabled(enabled));
    }

    /**
     * Reads mac and productId from the launching intent, which enterOtaCheckActivity fills. Device
     * info is requested before the update check, and both requests go out even when mac is empty.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mac = intent.getStringExtra(KEY_MAC);
            productId = intent.getStringExtra(KEY_PRODUCT_ID);
        }
        if (!TextUtils.isEmpty(mac)) {
            getPresenter().showAddress(mac);
        }

        getPresenter().getDeviceInfo();
        getPresenter().requestUpdate();
        // subModelId falls back to an empty string when the database has no record for this mac.
        // It feeds both the pair info and the logo lookup.
        DeviceMessage deviceMsg = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        String subModelId = (deviceMsg != null) ? deviceMsg.getSubModelId() : "";
        if (!TextUtils.isEmpty(productId)) {
            getPresenter().showPairInfo(productId, subModelId);
        }
        ImageLoader.getInstance().loadDeviceLogo(this, deviceThumb, productId, subModelId, "ota_device_icon.png");
    }

    /**
     * Binds the views and the click handlers. Clicks go through ViewClickUtils.setOnClickAction
     * and not plain listeners.
     */
    @Override
    public void initView() {
        titleBar = this.findViewById(R.id.hm_title_bar);
        titleBar.setTitleText(R.string.accessory_check_upgrade);
        titleBar.setOnIvAppBarNavigateClickListener(this::onTitleBackClick);
        titleBar.setOnIvMenuIconClickListener(this::onMenuClick);
        checkVersionButton = findViewById(R.id.btn_check_version);
        versionStateText = findViewById(R.id.tv_version_state);
        progressIndicator = findViewById(R.id.cpb_progress);
        currentVersionText = findViewById(R.id.tv_current_version);
        newVersionText = findViewById(R.id.tv_new_version);
        newVersionLayout = findViewById(R.id.ll_new_version);
        newVersionCard = findViewById(R.id.new_version_cardview_bg);
        deviceThumb = this.findViewById(R.id.iv_device_thumb);
        progressContainer = this.findViewById(R.id.fl_progress);
        redDot = this.findViewById(R.id.iv_red_dot);
        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll));
        ViewClickUtils.setOnClickAction(checkVersionButton, this::onCheckVersionClick);
        ViewClickUtils.setOnClickAction(newVersionLayout, this::onNewVersionClick);
        ViewClickUtils.setOnClickAction((LinearLayout) findViewById(R.id.ll_current_version),
            this::onCurrentVersionClick);
        // The check button starts disabled. It is re-enabled by onCheckVersionFail once a check ends
        // without an update.
        setCheckEnabled(false);
    }

    /**
     * Posted to the UI thread. Each call also resets the menu icon drawable and its label.
     */
    @Override
    public void setSettingsMenuVisible(boolean isVisible) {
        runOnUiThread(() -> setMenuIconVisibility(isVisible));
    }

    /**
     * Expands the check area. The container grows to 288dp, the thumb scales back to 1, and the
     * status text moves to a 24dp top margin. The progress ring becomes visible when the animation
     * ends. isAnimator true sets a zero duration, so the layout jumps straight to the final state.
     */
    @Override
    public void checkStartStatus(boolean isAnimator) {
        LogUtils.d(TAG, "-----checkStartStatus");
        playCheckAnimation(288, View.VISIBLE, 1f, 24, isAnimator);
        setCheckEnabled(false);
        versionStateText.setText(
            this.getResources().getString(R.string.accessory_audio_ota_update_checking));
    }

    /**
     * Posted to the UI thread. The level goes unchanged to the progress indicator.
     */
    @Override
    public void showCheckProgress(int level) {
        runOnUiThread(() -> setCheckProgress(level));
    }

    /**
     * Handles three result cases: a finished upgrade from REQ_CODE_UPGRADE, request code 0 with
     * RESULT_OK, which goes to the presenter, and anything else, which is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_UPGRADE
            && resultCode == RESULT_CODE_UPGRADE_FINISHED) {
            newVersionCard.setVisibility(View.GONE);
            redDot.setVisibility(View.GONE);
            versionStateText.setText("");

            // The shown current version is replaced by the installed version only when a new
            // version was known.
            if (!TextUtils.isEmpty(newVersion)) {
                currentVersion = newVersion;
                String version = VersionUtils.formatHarmonyVersion(currentVersion, true, false);
                currentVersionText.setText(version);
            }
            // Clears the VersionUtils value stored under a key derived from the mac, salted with
            // its compact form.
            String key = KeyUtils.hashPasswordWithSalt(mac, ConvertUtils2.compactMac(mac));
            VersionUtils.clearValue(key);
            setResult(RESULT_CODE_OTA_LIST);
            // The caller receives RESULT_CODE_OTA_LIST either way. The screen closes itself only
            // outside the audio assistant configuration.
            if (!ProductConfig2.getInstance().isAudioAssistant()) {
                finish();
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Passes the returned intent on unchanged. It may be null.
            getPresenter().startActivityFor(data);
        } else {
            LogUtils.d(TAG, "requestCode = " + requestCode);
        }
    }

    /**
     * The OtaHelper front-mode flag is set before super.onCreate and cleared in onDestroy, so it
     * is true for this screen's lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OtaHelper.setWorkModeOnFront(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Loading is hidden and the front-mode flag cleared before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        getPresenter().hideLoading();
        OtaHelper.setWorkModeOnFront(false);
        super.onDestroy();
    }

    /**
     * The error dialog is built not cancelable, so this confirm button is its only exit, and it
     * closes the whole screen.
     */
    private void onDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void showErrorDialog(String errMsg) {
        BaseDialog dialog = new CustomDialogEx.BuilderEx(OtaCheckActivity.this)
            .setDialogType(DialogType.NORMAL_NEW)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.fiji_pair_device_dialog_confirm),
                this::onDialogConfirm)
            .setMessage(errMsg)
            .create();
        // create() returns a BaseDialog, and only an android Dialog instance is shown. Any other
        // implementation is never displayed.
        if (dialog instanceof Dialog) {
            ((Dialog) dialog).show();
        }
    }

    /**
     * Only request code 1 is handled, and only the first grant result is checked. A denial does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().onPermissionGranted();
            }
        }
    }

    /**
     * Safe to call from any thread because the dialog is built and shown on the UI thread.
     */
    public void showErrorDialogOnUi(String errMsg) {
        OtaCheckActivity activity = OtaCheckActivity.this;
        activity.runOnUiThread(() -> showErrorDialog(errMsg));
    }

    /**
     * Runs before super.onRestoreInstanceState. A saved update is replayed through
     * onCheckVersionSuccess, so the card, red dot and text are rebuilt.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        boolean hasNewVersion = savedInstanceState.getBoolean(KEY_HAS_NEW_VERSION, false);
        // A missing key reads as false, which the next steps treat as a check that already ended.
        isGetVersion = savedInstanceState.getBoolean(KEY_IS_GET_VERSION);
        if (hasNewVersion) {
            newVersion = savedInstanceState.getString(KEY_NEW_VERSION);
            String baseUrl = savedInstanceState.getString(KEY_BASE_URL);
            getPresenter().showModelName(baseUrl);
            onCheckVersionSuccess(newVersion, true);
        }

        // Once the first check has ended, the layout returns to the collapsed state: 168dp
        // container, 1.4 thumb scale and 32dp margin, animated over 500ms.
        if (!isGetVersion) {
            playCheckAnimation(168, View.GONE, 1.4f, 32, false);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * isGetVersion is saved every time. The version keys are saved only when an update was found,
     * so restore without them leaves the card hidden.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(KEY_IS_GET_VERSION, isGetVersion);
        if (hasNewVersion) {
            outState.putBoolean(KEY_HAS_NEW_VERSION, true);
            outState.putString(KEY_NEW_VERSION, newVersion);
            String baseUrl = getPresenter().getDeviceAddress();
            outState.putString(KEY_BASE_URL, baseUrl);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Disabling also dims the row to 0.4 alpha, so the disabled state is visible.
     */
    private void setNewVersionLayoutEnabled(boolean enabled) {
        newVersionLayout.setEnabled(enabled);
        newVersionLayout.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * Overwrites the status text directly, so the caller must be on the main thread.
     */
    @Override
    public void showSerial(String info) {
        versionStateText.setText(info);
    }

    private void setMenuIconVisibility(boolean isVisible) {
        if (titleBar != null) {
            titleBar.setMenuIconVisibility(isVisible);
            titleBar.updateMenuIcon(getResources().getDrawable(R.drawable.ic_ota_update_setting),
                getString(R.string.accessory_setting));
        }
    }

    /**
     * The null check covers calls posted before initView has bound the button.
     */
    private void setCheckButtonEnabled(boolean enable) {
        if (checkVersionButton == null) {
            return;
        }
        checkVersionButton.setEnabled(enable);
        // Alpha dimming applies only in the audio assistant configuration. Otherwise only the
        // enabled state changes.
        if (ProductConfig2.getInstance().isAudioAssistant()) {
            if (enable) {
                checkVersionButton.setAlpha(1.0f);
            } else {
                checkVersionButton.setAlpha(0.4f);
            }
        }
    }

    /**
     * Skipped when the indicator is not bound yet.
     */
    private void setCheckProgress(int level) {
        if (progressIndicator != null) {
            progressIndicator.setProgress(level);
        }
    }
    
    /**
     * Each frame builds new square LayoutParams with width equal to height, centred. This assumes
     * the container sits in a LinearLayout.
     */
    private void onContainerSizeUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(animatedValue, animatedValue);
        containerLayoutParams.gravity = Gravity.CENTER;
        progressContainer.setLayoutParams(containerLayoutParams);
    }

    /**
     * Scales X and Y together, so the thumbnail keeps its aspect ratio.
     */
    private void onThumbScaleUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        deviceThumb.setScaleX(animatedValue);
        deviceThumb.setScaleY(animatedValue);
    }

    /**
     * Each frame the top margin follows the animation and the bottom margin is set again to 20dp
     * on the same params object.
     */
    private void onMarginUpdate(LinearLayout.LayoutParams layoutParams, ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        layoutParams.topMargin = animatedValue;
        layoutParams.bottomMargin = DisplayUtils2.dpToPx(this, 20);
        versionStateText.setLayoutParams(layoutParams);
    }

    /**
     * Plays three animators together: container size, thumb scale and status-text top margin. Each
     * starts from the current value, so calls can follow one another from any state. For example,
     * checkEndStatus goes to 168dp, 1.4 scale and 32dp, and checkStartStatus goes to 288dp, 1
     * scale and 24dp.
     */
    private void playCheckAnimation(float sizeDp, int visibility, float targetScale, int headMarginDp, boolean animator) {
        // Starts from the container's laid-out width, which is 0 before the first layout pass.
        ValueAnimator sizeAnimator = ValueAnimator.ofInt(progressContainer.getWidth(), DisplayUtils2.dpToPx(this, sizeDp));
        sizeAnimator.addUpdateListener(this::onContainerSizeUpdate);

        // When the ring is being hidden, it goes at the start. When it is being shown, it appears
        // only at the end, so it is never visible while the container is smaller.
        sizeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (visibility == View.GONE) {
                    progressIndicator.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (visibility == View.VISIBLE) {
                    progressIndicator.setVisibility(visibility);
                }
            }
        });

        // Starts from the thumbnail's current scale, so a second call with the same target does
        // not jump.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(deviceThumb.getScaleX(), targetScale);
        scaleAnimator.addUpdateListener(this::onThumbScaleUpdate);

        ViewGroup.LayoutParams layoutParams = versionStateText.getLayoutParams();
        // The set is started only when the status text has LinearLayout params. Otherwise none of
        // the three animators run, including size and scale.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams versionStateTextLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            ValueAnimator verticalAnimator = ValueAnimator.ofInt(versionStateTextLayoutParams.topMargin, DisplayUtils2.dpToPx(this, headMarginDp));
            verticalAnimator.addUpdateListener(animation -> onMarginUpdate(versionStateTextLayoutParams, animation));

            AnimatorSet set = new AnimatorSet();
            // A zero duration applies the end values at once. Otherwise the change takes 500ms on
            // the friction curve.
            set.setDuration(animator ? 0 : 500);
            set.setInterpolator(InterpolatorHelper.getFrictionCurve());
            set.playTogether(sizeAnimator, scaleAnimator, verticalAnimator);
            set.start();
        }
    }
    /**
     * enter the OtaCheckActivity
     */
    public static void enterOtaCheckActivity(Context context, String mac, String productId) {
        // Starts the screen for a result, with RESULT_CODE_OTA_CHECK as the request code. A
        // context that is not an Activity cannot start it this way, so the call is only logged.
        Intent intent = new Intent(context, OtaCheckActivity.class);
        intent.putExtra(KEY_MAC, mac);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent,
                OtaCheckActivity.RESULT_CODE_OTA_CHECK);
        } else {
            LogUtils.d(TAG, "enterOtaCheckActivity context : " + context.toString());
        }
    }

    /**
     * Called when a check finishes. It reports the current version to the presenter and collapses
     * the layout, whatever the result value is.
     */
    @Override
    public void checkEndStatus(int result) {
        LogUtils.d(TAG, "-----checkEndStatus");
        // Clearing this flag stops later device-info updates from turning auto-connect on again,
        // and it is saved across recreation.
        isGetVersion = false;
        getPresenter().showFirmwareVersion(currentVersion);
        playCheckAnimation(168, View.GONE, 1.4f, 32, false);
    }

    /**
     * Each activity instance gets its own presenter, which getPresenter returns for every call
     * above.
     */
    @Override
    public DeviceInfoView createPresenter() {
        return new OtaCheckPresenter();
    }
}
