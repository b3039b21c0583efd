/*
 * Shows and toggles the quality mode switch for the device whose MAC comes in the intent. initData
 * binds the presenter to that MAC. Each onResume marks the device as current and asks the
 * presenter for the mode, and the presenter answers through updateSwitchState. A click asks the
 * presenter to set the opposite of the switch's current checked state. Pausing reports the shown
 * state, and destroying releases the binding.
 */
package com.huawei.audiodevicekit.qualitymode.roc.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.qualitymode.R;
import com.huawei.audiodevicekit.utils.FastClickHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import n6.DeviceSessionManager;
import sg.QualityModePresenter;
import sg.QualityModeView;
import ug.QualityModePresenterImpl;

public class QualityModeActivity extends MyBaseAppCompatActivity<QualityModePresenter, QualityModeView>
    implements QualityModeView {
    private static final String TAG = "QualityModeActivity";

    private MultiUsageTextView qualityModeSwitch;

    private String mac;

    // Set in initView so the first state update after opening is reported once
    private boolean firstLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_quality_mode;
    }

    @Override
    protected void initData() {
        // Read once and reused by the session manager and by every presenter call in this class.
        mac = getIntent().getStringExtra("mac");
        LogUtils.i(TAG, "mMac = %s", BluetoothUtils.convertMac(mac));
        getPresenter().bindDevice(mac, this);
    }

    @Override
    protected void initView() {
        firstLoad = true;
        HmTitleBar headBarLayout = findViewById(R.id.toolbar);
        qualityModeSwitch = findViewById(R.id.quality_switch);
        headBarLayout.setOnIvAppBarNavigateClickListener(this::onBackClicked);
        headBarLayout.setMenuIconVisibility(false);
        headBarLayout.setTitleText(R.string.roc_smart_quality_title);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the session points at this device again and the switch is
        // refreshed after returning from another screen.
        DeviceSessionManager.getInstance().setCurrentDevice(mac);
        getPresenter().queryQualityMode(mac);
    }

    @Override
    protected void onPause() {
        // The try/finally lets super.onPause run even if reporting throws. The null check covers a
        // pause that comes before initView has assigned the switch.
        try {
            if (qualityModeSwitch != null) {
                BiReportUtils.dotting("oper_key", qualityModeSwitch.getCheckedState() ? "01227001" : "01227002");
            }
        } finally {
            super.onPause();
        }
    }

    @Override
    protected void setOnclick() {
        qualityModeSwitch.setOnCheckedClickListener(() -> {
            // A second click on this switch within 1800 ms only shows a toast and sends nothing.
            if (FastClickHelper.getInstance().isFastClick(qualityModeSwitch, 1800L)) {
                ToastUtils.showToast(R.string.quick_click_mode);
                return;
            }
            BiReportUtils.dotting("oper_key", "01327001");
            // Sends the inverse of the shown state: a checked switch requests false.
            getPresenter().setQualityMode(mac, !qualityModeSwitch.getCheckedState());
        }, false);
    }

    @Override
    public void updateSwitchState(boolean isMaster, boolean isRoc, boolean isEnable) {
        // A device that is not ROC gets a hidden switch and skips both the report and the state
        // update.
        if (!isRoc) {
            qualityModeSwitch.setVisibility(View.GONE);
            return;
        }
        // Later updates from resume queries change the switch without reporting.
        if (firstLoad) {
            firstLoad = false;
            BiReportUtils.dotting("oper_key", isEnable ? "01127001" : "01127002");
        }
        qualityModeSwitch.setCheckedState(isEnable);
    }

    @Override
    protected void onDestroy() {
        // Called before super, with the same MAC that initData bound.
        getPresenter().release(mac);
        super.onDestroy();
    }

    @Override
    public QualityModeView getUiImplement() {
        return this;
    }

    @Override
    public QualityModePresenter createPresenter() {
        return new QualityModePresenterImpl();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
