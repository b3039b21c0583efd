/*
 * Shows a device's sound-quality settings screen. initData reads the MAC, product id and title
 * resource name from the launching intent, then loads the product config asynchronously.
 * applyConfig copies the sound-quality flags into fields, adds the pickup and smart-HD feature
 * cards, and shows or hides the HD-call and HD-record switches. Switch clicks go to the presenter,
 * and the HD-call mode comes back through setMode. onPause and onDestroy read the flags set by
 * applyConfig, so their reports and cleanup depend on the config having arrived, and a lost SPP
 * connection closes the screen.
 */
package com.huawei.audiodevicekit.qualitymode;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiocardpage.view.BaseFeatureCompatActivity;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.bean.SoundQuality;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

import app.hd.callback.DeviceSettingsCallback;
import app.hd.callback.ToggleCallback;

import devicemanager.config.DeviceConfigLoader;

import app.presenter2.FeaturePresenter;

import app.deviceapi.DevicePlugin;

import java.util.Locale;

/**
 * Sound Quality Settings Page
 */
public class SoundQualityActivity
        extends BaseFeatureCompatActivity<DeviceSettingsCallback, ToggleCallback>
        implements ToggleCallback {
    private static final String TAG = "SoundQualityActivity";
    /**
     * Set only from the product config in applyConfig; it stays false until then, which also keeps
     * onDestroy from stopping HD-record listening.
     */
    private boolean supportHdRecord;

    private boolean supportHdCall;

    private boolean supportPickup;

    private boolean supportHdDescription;

    private MultiUsageTextView hdRecordView;

    private MultiUsageTextView hdCallView;

    private HeadsetPickUpView headsetPickUpView;

    private SoundPreferenceView torbeNixView;

    /**
     * When true, the smart-HD card is added with the device MAC, the product id and
     * needAppSetHighQuality as its arguments.
     */
    private boolean torbeNixInQuality;

    private boolean needAppSetHighQuality;

    private String productId;

    /**
     * The section title is shown only when this is set and at least one feature view is visible;
     * see updateTitleVisibility.
     */
    private boolean showTitle;

    private HwColumnLinearLayout columnLayout;

    private HmTitleBar titleBar;

    private String deviceMac;
    private boolean resumeRefresh;

    private BaseTextView qualityTitleView;

    /**
     * Only index 0 is used: it lets setMode send its HD-call state report just once per screen, on
     * the first mode update.
     */
    private final boolean[] recordDescription = new boolean[] { false, false };

    /**
     * Goes through runOnUiThread so the views are touched on the main thread, whatever thread the
     * smart-HD report arrives on.
     */
    private void refreshTitleVisibility() {
        runOnUiThread(this::updateTitleVisibility);
    }

    /**
     * Hides the HD-call switch when the config does not support it; when supported, asks the
     * presenter for the device's current HD-call state.
     */
    private void updateHdCallView() {
        hdCallView.setVisibility(supportHdCall ? View.VISIBLE : View.GONE);
        if (supportHdCall) {
            getPresenter().queryHdCallState(deviceMac);
        }
    }

    /**
     * When supported, fills the switch subtitle by formatting the m1_voice_record_detail string
     * with 20. Locale.ROOT keeps the number in plain digits. It then starts the presenter's
     * HD-record capability handling and queries the device's HD-record ability.
     */
    private void updateHdRecordView() {
        hdRecordView.setVisibility(supportHdRecord ? View.VISIBLE : View.GONE);
        if (supportHdRecord) {
            String frequecy = String.format(
                    Locale.ROOT, getResources().getString(R.string.m1_voice_record_detail), 20);
            hdRecordView.setCheckSubName(frequecy, true);
            getPresenter().startHdRecordCap();
            getPresenter().queryHdRecordAbility(deviceMac);
        }
    }

    /**
     * Adds the pickup card only when the config enables pickup and the layout has the view. The
     * HD-description flag is set on the view directly, and the MAC goes in the arguments under the
     * key mac.
     */
    private void addHdRecordView() {
        LogUtils.d(TAG, "addHdRecordView isSupportHdRecord:" + supportPickup);
        if (!supportPickup) {
            return;
        }
        if (headsetPickUpView != null) {
            headsetPickUpView.setSupportHdDescription(supportHdDescription);
            HeadsetPickUpView headsetpickupView = headsetPickUpView;
            Bundle arguments = new Bundle();
            arguments.putString("mac", deviceMac);
            addFeatureCard("hd_record_view", headsetpickupView, arguments);
        }
    }

    private void addTorbeNixView() {
        LogUtils.d(TAG, "addTorbeNixView isTorbeNixInQuality:" + torbeNixInQuality);
        if (!torbeNixInQuality) {
            return;
        }
        if (torbeNixView != null) {
            Bundle arguments = new Bundle();
            arguments.putString("mac", deviceMac);
            arguments.putString("product_id", productId);
            arguments.putBoolean("is_need_set_app", needAppSetHighQuality);
            addFeatureCard("smart_hd_view", torbeNixView, arguments);
        }
    }

    /**
     * Without a product id no config is loaded, so applyConfig never runs and no feature card is
     * added.
     */
    private void checkFunctionAbility() {
        if (TextUtils.isEmpty(productId)) {
            LogUtils.e(TAG, "checkFunctionAbility productId is null:");
            return;
        }
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, this::applyConfig);
    }

    /**
     * Callback of loadConfigAsync. A missing config or sound-quality section leaves every flag
     * false and adds nothing. Layouts that are not column layouts get column type 3. All flags are
     * assigned before the add and update calls below because those calls read them.
     */
    private void applyConfig(ConfigBean config) {
        if (config == null || config.getSoundQuality() == null) {
            return;
        }
        SoundQuality soundQuality = config.getSoundQuality();
        if (!soundQuality.isColumnLayout()) {
            columnLayout.setColumnType(3);
        }
        torbeNixInQuality = soundQuality.isTorbeNixInQualityActivity();
        needAppSetHighQuality = soundQuality.isNeedAppSetHighQuality();
        supportHdRecord = soundQuality.isSupportHdRecord();
        supportHdDescription = soundQuality.isSupportHdDescription();
        supportPickup = soundQuality.isSupportPickup();
        supportHdCall = soundQuality.isSupportHdCall();
        showTitle = soundQuality.isShowTitle();
        qualityTitleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        addHdRecordView();
        addTorbeNixView();
        updateHdCallView();
        updateHdRecordView();
    }

    /**
     * Listener given to the smart-HD view in initView. The support flag is only logged, and the
     * title is recomputed from the current visibility of the views.
     */
    private void onTorbeNixReport(boolean isSupport) {
        LogUtils.d(TAG, "torbeNixView report isSupport:" + isSupport);
        refreshTitleVisibility();
    }

    /**
     * For example, with showTitle true and all four views gone the title is hidden, and one
     * visible view is enough to show it. A null view counts as not visible.
     */
    private void updateTitleVisibility() {
        boolean flag = (torbeNixView != null && torbeNixView.getVisibility() == View.VISIBLE)
                || (headsetPickUpView != null
                        && headsetPickUpView.getVisibility() == View.VISIBLE)
                || (hdRecordView != null && hdRecordView.getVisibility() == View.VISIBLE)
                || (hdCallView != null && hdCallView.getVisibility() == View.VISIBLE);
        if (qualityTitleView != null) {
            qualityTitleView.setVisibility((flag && showTitle) ? View.VISIBLE : View.GONE);
        }
    }

    private void onHdRecordClicked() {
        // The event code and the value sent to the presenter both come from the state read when
        // the click is handled; the presenter receives the opposite of that state.
        boolean checked = !hdRecordView.getCheckedState();
        BiReportUtils.dotting(
                "oper_key", checked ? "24301001"
                        : "24301002");
        getPresenter().setHdRecordSwitch(checked);
    }

    @Override
    public void setEnabled(boolean isEnable) {
        // do nothing
    }

    /**
     * Mode 1 means on and any other value means off. The XOR test writes the switch only when its
     * state differs from the reported one.
     */
    @Override
    public void setMode(int mode) {
        boolean check = mode == 1;
        if (hdCallView.getCheckedState() ^ check) {
            hdCallView.setCheckedState(check);
        }
        // Only the first mode update on this screen sends the HD-call state report; later updates
        // change the switch silently.
        if (!recordDescription[0]) {
            recordDescription[0] = true;
            if (check) {
                BiReportUtils.dotting("oper_key", "07101001");
            } else {
                BiReportUtils.dotting("oper_key", "07101002");
            }
        }
    }

    @Override
    public void setDualState(boolean isDeviceIntoChargingBox, boolean isLeftOpen) {
        // do nothing
    }

    @Override
    public void setVisible(boolean isVisible) {
        // do nothing
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_sound_quality;
    }

    /**
     * Reads the mac, productId and titleRes extras and passes the MAC and product id on before
     * anything else queries the device. titleBar must already be bound by initView. If titleRes
     * does not resolve, the title keeps the layout's text. The config load started by
     * checkFunctionAbility finishes asynchronously, possibly after the listeners below are
     * registered.
     */
    @Override
    protected void initData() {
        deviceMac = getIntent().getStringExtra("mac");
        productId = getIntent().getStringExtra("productId");
        setCurrentDeviceMac(deviceMac);
        Plugin.get(DevicePlugin.class).setProductId(productId);
        titleBar.setMenuIconVisibility(false);
        String titleRes = getIntent().getStringExtra("titleRes");
        try {
            titleBar.setTitleText(getString(ResourceUtils2.getStringId(titleRes)));
        } catch (Resources.NotFoundException e) {
            LogUtils.d(TAG, "titleRes NotFoundException");
        }
        checkFunctionAbility();
        getPresenter().addListener(deviceMac);
        registerStatesListener(deviceMac, TAG);
    }

    /**
     * Binds every view used elsewhere, so this must run before initData, setOnclick and any
     * presenter callback.
     */
    @Override
    protected void initView() {
        titleBar = findViewById(R.id.mand_bar_detail);
        headsetPickUpView = findViewById(R.id.headset_pickup);
        hdCallView = findViewById(R.id.hd_Call);
        hdRecordView = findViewById(R.id.hd_record);
        columnLayout = findViewById(R.id.hw_column_layout);
        qualityTitleView = findViewById(R.id.quality_title);
        torbeNixView = findViewById(R.id.smart_hd);
        // torbeNixView is used without a null check here, so the layout must contain R.id.smart_hd.
        torbeNixView.setStateListener(this::onTorbeNixReport);
    }

    @Override
    protected void onDestroy() {
        // Removes the listeners that initData registered, using the same deviceMac and TAG.
        getPresenter().removeListener(deviceMac);
        // HD record support triggers stopHdRecordListening here, mirroring updateHdRecordView, which
        // calls startHdRecordCap when HD record is supported.
        if (mUiAdapter != null) {
            mUiAdapter.detach();
        }
        if (supportHdRecord) {
            getPresenter().stopHdRecordListening();
        }
        removeStatesListener(deviceMac, TAG);
        super.onDestroy();
    }

    /**
     * On every pause, reports the current switch states: HD call only when the config supports it,
     * and HD record only when its switch is visible.
     */
    @Override
    protected void onPause() {
        if (supportHdCall) {
            BiReportUtils.dotting(
                    "oper_key", hdCallView.getCheckedState()
                            ? "07201001" : "07201002");
        }
        if (hdRecordView.getVisibility() == View.VISIBLE) {
            BiReportUtils.dotting(
                    "oper_key", hdRecordView.getCheckedState()
                            ? "24201001" : "24201002");
        }
        super.onPause();
    }

    /**
     * The HD-record state is re-queried on each return to the foreground only when resumeRefresh
     * is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (resumeRefresh) {
            getPresenter().queryHdRecordState(deviceMac);
        }
    }

    /**
     * A dropped SPP connection closes the screen; a reconnect leaves it as it is.
     */
    @Override
    protected void onSppConnectStateChanged(boolean isConnected) {
        if (!isConnected) {
            finish();
        }
    }

    @Override
    public DeviceSettingsCallback createPresenter() {
        return new FeaturePresenter();
    }

    @Override
    public ToggleCallback getUiImplement() {
        return this;
    }

    /**
     * The HD-call click sends the report for the state before the click and requests the opposite
     * state as 1 or 0. This listener does not flip the switch itself; setMode sets it when the
     * mode is reported.
     */
    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(view -> onBackPressed());
        hdCallView.setOnCheckedClickListener(() -> {
            boolean checked = !hdCallView.getCheckedState();
            if (hdCallView.getCheckedState()) {
                BiReportUtils.dotting(
                        "oper_key", "07301002");
            } else {
                BiReportUtils.dotting(
                        "oper_key", "07301001");
            }
            getPresenter().setHdCallState(deviceMac, checked ? 1 : 0);
        });
        hdRecordView.setOnCheckedClickListener(this::onHdRecordClicked);
    }
}
