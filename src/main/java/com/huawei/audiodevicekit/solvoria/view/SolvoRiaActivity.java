/*
 * Settings screen with three switches, keyed "wear_detection", "headset_health_alert" and
 * "left_light_recognition", for the device whose mac and productId arrive as intent extras. It
 * creates a WearPresenter, registers presenter listeners for the mac in initData, and re-queries
 * all feature states on every onResume. A switch tap sends the opposite of the shown state to the
 * presenter's setFeatureState. The presenter answers through the AuthStatusView callbacks, which
 * set each switch's checked state and visibility and send report events.
 */
package com.huawei.audiodevicekit.solvoria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.solvoria.R;

import devicemanager.config.ProductHelper;

import app.auth.ui.AuthView;
import app.auth.ui.AuthStatusView;

import sydarel.WearPresenter;

import device.ability.DeviceAbilityManager;

/**
 * 耳机佩戴检测  配件
 */
@Router(path = "/solvoria/activity/SolvoRiaActivity")
public class SolvoRiaActivity extends MyBaseAppCompatActivity<AuthView, AuthStatusView>
    implements AuthStatusView {
    private static final String TAG = SolvoRiaActivity.class.getSimpleName();

    private MultiUsageTextView solvoRiaView;

    private MultiUsageTextView healthAlertView;

    private MultiUsageTextView earRecognitionView;

    private String mac;

    private String productId;

    private HmTitleBar titleBar;

    /**
     * Set in initData and cleared by the first setWearState after it, so the wear-state report
     * event is sent once per initData, not on every update.
     */
    private boolean reportPending = false;

    @Override
    protected int getResId() {
        return R.layout.activity_wear_detection;
    }

    @Override
    protected void initData() {
        reportPending = true;
        mac = getIntent().getStringExtra("mac");
        productId = getIntent().getStringExtra("productId");
        // An invalid mac or an empty productId stops here, so the subtitle stays unset and no
        // presenter listeners are registered; onResume still queries with whatever mac holds.
        if (!BluetoothUtils.checkMac(mac) || TextUtils.isEmpty(productId)) {
            return;
        }
        // eyeGlass
        if (TextUtils.equals("EyeGlasses", ProductHelper.getDeviceType(productId))) {
            solvoRiaView.setSecondaryTextView(
                getString(R.string.fiji_more_settings_wear_detection_detail));
        } else {
            solvoRiaView.setSecondaryTextView(getString(R.string.accessory_smart_wear_detection_tip));
        }
        getPresenter().registerListeners(mac);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.accessory_wear_detection);
        titleBar.setOnIvAppBarNavigateClickListener(view -> onBackClick(view));
        solvoRiaView = findViewById(R.id.wear_detection);
        healthAlertView = findViewById(R.id.health_alert);
        earRecognitionView = findViewById(R.id.ear_recognition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the switches are refreshed from the device rather
        // than kept from an earlier visit.
        getPresenter().queryFeatureStates(mac);
    }

    @Override
    public AuthView createPresenter() {
        return new WearPresenter();
    }

    @Override
    protected void setOnclick() {
        // Each switch sends the inverse of its current checked state; for example, checked true
        // sends false with key "wear_detection". setCheckedState is called only from the presenter
        // callbacks below.
        solvoRiaView.setOnCheckedClickListener(() -> getPresenter().setFeatureState(
            !solvoRiaView.getCheckedState(), mac, "wear_detection"));
        healthAlertView.setOnCheckedClickListener(() -> getPresenter().setFeatureState(
            !healthAlertView.getCheckedState(), mac, "headset_health_alert"));
        earRecognitionView.setOnCheckedClickListener(this::onLeftLightClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLeftLightClick() {
        getPresenter().setFeatureState(!earRecognitionView.getCheckedState(),
            mac, "left_light_recognition");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setEarRecognitionState(boolean enabled) {
        BiReportUtils.dotting("oper_key", enabled ? "20118001" : "20118002");
        earRecognitionView.setCheckedState(enabled);
    }

    @Override
    public void updateHealthAlert(boolean deviceSupport, boolean isOpen) {
        // The ability is recorded as 1 when the device supports the feature and 2 when it does
        // not. The on/off state (1 on, 2 off) is stored only for supported devices, and an
        // unsupported device hides the row.
        DeviceAbilityManager.getInstance()
            .updateAbilityAsync(mac, "headset_health_alert", deviceSupport ? 1 : 2);
        if (deviceSupport) {
            healthAlertView.setVisibility(View.VISIBLE);
            healthAlertView.setCheckedState(isOpen);
            BiReportUtils.dotting("oper_key", isOpen ? "20105001" : "20105002");
            DeviceAbilityManager.getInstance().setState(mac, "headset_health_alert", isOpen ? 1 : 2);
        } else {
            healthAlertView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFeatureVisible(String featureKey, boolean isShow) {
        int visible = isShow ? View.VISIBLE : View.GONE;
        // Unknown keys are ignored; a null featureKey throws NullPointerException in the String
        // switch.
        switch (featureKey) {
            case "left_light_recognition":
                earRecognitionView.setVisibility(visible);
                break;
            case "headset_health_alert":
                healthAlertView.setVisibility(visible);
                break;
            case "wear_detection":
                solvoRiaView.setVisibility(visible);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void setWearState(int wearState) {
        LogUtils.d(TAG, "onWearState==" + wearState);
        // Only 1 counts as checked; 0, 2 or any other value shows the switch off.
        boolean wearStatus = (wearState == 1);
        solvoRiaView.setCheckedState(wearStatus);
        if (reportPending) {
            reportPending = false;
            if (wearStatus) {
                BiReportUtils.dotting("oper_key", "09101001");
            } else {
                BiReportUtils.dotting("oper_key", "09101002");
            }
        }
    }

    @Override
    public AuthStatusView getUiImplement() {
        return this;
    }
}
