/*
 * Shows a single wear-detection switch for the device whose MAC and product id come in the intent
 * extras. initData reads the extras, starts the presenter and shows the state cached in
 * WearHelper. onResume asks the presenter to query the state, and onProgress receives the answers:
 * it reports the first one, updates the cache and redraws the switch. Tapping the switch asks the
 * presenter for the opposite state. onPause reports the displayed state, and onDestroy releases
 * the presenter for the MAC.
 */
package com.huawei.audiodevicekit.wearsetting.view;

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
import com.huawei.audiodevicekit.wearsetting.R;

import app.callback3.ProgressView;
import app.callback3.ZendeDexView;

import wearpresenter.SolvoRiaPresenter;

import wear.WearHelper;

/**
 * 是否检测耳机佩戴设置详情页
 */
@Router(path = "/wearsetting/activity/SolvoRiaActivity")
public class SolvoRiaActivity extends MyBaseAppCompatActivity<ZendeDexView, ProgressView> implements
        ProgressView {
    private static final String TAG = "SolvoRiaActivity";
    private HmTitleBar titleBar;
    private MultiUsageTextView switchView;
    /**
     * Comes from the "mac" extra. It may be invalid, since onResume and onDestroy pass it to the
     * presenter even when initData returned early.
     */
    private String macAddress;
    private String productId;
    /**
     * Set to true in initData, so only the first onProgress after creation sends a report.
     */
    private boolean pendingFirstReport = false;

    /**
     * 设置开关状态
     */
    private void setSwitchChecked(boolean stateOn) {
        switchView.setCheckedState(stateOn);
    }

    /**
     * 点击返回按钮，关闭界面
     *
     * @param view view
     */
    private void onNavigateBack(View view) {
        finish();
    }

    /**
     * 更新开关状态
     *
     * @param state 状态
     */
    @Override
    public void onProgress(int state) {
        LogUtils.d(TAG, "updateSwitchState==" + state);
        // Only 1 means on; any other value is shown as off.
        boolean temp = state == 1;
        if (pendingFirstReport) {
            pendingFirstReport = false;
            if (temp) {
                BiReportUtils.dotting("oper_key", "09101001");
            } else {
                BiReportUtils.dotting("oper_key", "09101002");
            }
        }
        // If the switch already shows the new state, nothing is redrawn. (The cache can't tell: a
        // set's answer is cached by the wear service as it reports it.)
        if (temp == switchView.getCheckedState()) {
            LogUtils.d(TAG, "state no change");
            return;
        }
        // The cache is written only when the new state differs from the displayed one.
        WearHelper.setWearState(macAddress, state);
        // Posted so the switch is updated on the view's UI thread, whatever thread calls
        // onProgress.
        switchView.post(() -> setSwitchChecked(temp));
    }

    @Override
    public void onComplete() {
        // Called by the presenter when it signals completion, which closes this page.
        finish();
    }

    @Override
    public Context getContext() {
        return SolvoRiaActivity.this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_active_wear_detection;
    }

    @Override
    protected void initData() {
        pendingFirstReport = true;
        macAddress = getIntent().getStringExtra("mac");
        productId = getIntent().getStringExtra("productId");
        // With an invalid MAC or an empty product id, the presenter is not started and the switch
        // keeps its layout default.
        if (!BluetoothUtils.checkMac(macAddress) || TextUtils.isEmpty(productId)) {
            return;
        }
        getPresenter().startSolvoRia(macAddress);
        // Shows the cached state at once, before the query started in onResume answers.
        boolean showState = WearHelper.getWearState(macAddress) == 1;
        setSwitchChecked(showState);
    }

    @Override
    protected void initView() {
        titleBar = (HmTitleBar) this.findViewById(R.id.mand_bar_detail);
        switchView = (MultiUsageTextView) this.findViewById(R.id.solvoRia);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.accessory_smart_wear_detection);
        // The toolbar's back icon finishes the page.
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateBack);

    }

    /**
     * 创建presenter
     *
     */
    @Override
    public ZendeDexView createPresenter() {
        return new SolvoRiaPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter with the same MAC it was started with.
        getPresenter().release(macAddress);
    }

    @Override
    protected void onPause() {
        // try/finally makes sure super.onPause still runs if reporting throws.
        try {
            if (switchView.getCheckedState()) {
                BiReportUtils.dotting("oper_key", "09201001");
            } else {
                BiReportUtils.dotting("oper_key", "09201002");
            }
        } finally {
            super.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every resume. The answer arrives through onProgress.
        getPresenter().queryWearState(macAddress);
    }

    @Override
    public ProgressView getUiImplement() {
        return this;
    }

    @Override
    protected void setOnclick() {
        // Requests the opposite of the displayed state. This class updates the switch itself in
        // onProgress.
        switchView.setOnCheckedClickListener(
                () -> getPresenter().setSolvoRiaEnabled(!switchView.getCheckedState(), macAddress));
    }
}
