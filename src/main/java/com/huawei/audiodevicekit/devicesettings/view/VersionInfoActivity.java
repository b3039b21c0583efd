/*
 * Displays a device's firmware and hardware versions, received as Intent extras from
 * DeviceInfoActivity. initData reads the extras, shows both values and reports them. When the
 * software version contains the marker string checked in loadVersionInfo, the firmware row gets an
 * alternate label and a click listener. Each click re-formats the same software version through
 * VersionUtils and flips the label, with harmonyMode recording which label is showing.
 */
package com.huawei.audiodevicekit.devicesettings.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import storage.VersionUtils;

import app.mvp.base.BaseView;

@Router(path = "/devicesettings/activity/VersionInfoActivity")
public class VersionInfoActivity extends MyBaseAppCompatActivity {
    public static final String TAG = VersionInfoActivity.class.getSimpleName();

    private HmTitleBar titleBar;

    private MultiUsageTextView firmwareVersionView;

    private MultiUsageTextView hardwareVersionView;

    private HwAdvancedCardView cardView;

    /**
     * True while the firmware row shows the alternate label; it also supplies the third argument
     * to formatHarmonyVersion on the next click.
     */
    private boolean harmonyMode;

    @Override
    protected int getResId() {
        return R.layout.layout_version_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // loadVersionInfo writes into views bound in initView, so those views must exist before
        // this runs.
        loadVersionInfo();
    }

    @Override
    protected void initView() {
        titleBar = super.findViewById(R.id.mand_bar_center);
        titleBar.setTitleText(getString(R.string.device_version_info));
        titleBar.setMenuIconVisibility(false);
        firmwareVersionView = findViewById(R.id.firmware_version);
        hardwareVersionView = findViewById(R.id.hardware_version);
        cardView = findViewById(R.id.setting_itemview_car_bg);
        cardView.setClickAnimationEnable(false);
        if (RegionUtils.isRtlLayout()) {
            firmwareVersionView.getInfoTextView().setGravity(Gravity.LEFT);
            hardwareVersionView.getInfoTextView().setGravity(Gravity.LEFT);
        }
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        titleBar.setOnIvAppBarNavigateClickListener(v -> finish());
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    public BaseView createPresenter() {
        return null;
    }

    private void loadVersionInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent null error");
            return;
        }
        String softwareVersion = intent.getStringExtra("device_software_version");
        // The isEmpty check keeps contains from running on a null extra. Without the marker, the
        // row keeps its layout label and gets no click listener.
        if (!TextUtils.isEmpty(softwareVersion) && softwareVersion.contains("HarmonyOS")) {
            harmonyMode = true;

            firmwareVersionView.setPrimacyTextView(getString(R.string.device_version_info_harmony));
            // The lambda captures this local, so every toggle formats the original extra rather
            // than the displayed text.
            firmwareVersionView.setOnClickListener(v -> toggleVersionFormat(softwareVersion, v));
        }
        // The first display passes false for both flags, whether or not the alternate label was
        // set.
        String version = VersionUtils.formatHarmonyVersion(softwareVersion, false, false);
        firmwareVersionView.setInfo(version);
        String hardwareVersion = intent.getStringExtra("device_version");
        hardwareVersionView.setInfo(hardwareVersion);
        BiReportUtils.dotting("12102005", softwareVersion);
        BiReportUtils.dotting("12102006", hardwareVersion);
    }

    private void toggleVersionFormat(String softwareVersion, View v) {
        // Formats with the mode in effect before this click, then flips it. Starting from true,
        // the first click formats with true and shows the base label; the second formats with
        // false and restores the alternate label.
        String displayVersion = VersionUtils.formatHarmonyVersion(softwareVersion, false, harmonyMode);
        if (harmonyMode) {
            firmwareVersionView.setPrimacyTextView(getString(R.string.base_device_soft_version));
            harmonyMode = false;
        } else {
            firmwareVersionView.setPrimacyTextView(getString(R.string.device_version_info_harmony));
            harmonyMode = true;
        }
        firmwareVersionView.setInfo(displayVersion);
    }
}
