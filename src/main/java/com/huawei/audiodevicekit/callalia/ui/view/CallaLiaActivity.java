/*
 * Screen with one switch for a feature of the device whose MAC arrives as the "mac" intent extra;
 * changes to the switch go to a NearbyDevicePresenter. The presenter is called with onCancel
 * during data setup, with showMessage on each resume and with hideLoading on destroy. It answers
 * through the LoadingView2 callbacks, which set the switch, hide it when the feature is
 * unsupported, or close the screen on refresh.
 */
package com.huawei.audiodevicekit.callalia.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.callalia.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import click.ViewClickUtils;

import app.ui.callback.ResourceView2;
import app.ui.callback.LoadingView2;

import app.nearby.presenter.NearbyDevicePresenter;

@Router(path = "/callalia/activity/CallaLiaActivity")
public class CallaLiaActivity extends MyBaseAppCompatActivity<ResourceView2, LoadingView2> implements LoadingView2 {

    private static final String TAG = "CallaLiaActivity";

    private ImageView backView;
    private MultiUsageTextView callaLiaView;
    private String mac;

    @Override
    protected int getResId() {
        return R.layout.activity_big_volume;
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when the extra is absent, and that null is passed unchecked to
        // every presenter call below.
        mac = this.getIntent().getStringExtra("mac");
        backView = findViewById(R.id.iv_back);
        BaseTextView tvBackTitle = findViewById(R.id.tv_back_title);
        tvBackTitle.setText(R.string.fiji_more_settings_environment_increase_volume);
        callaLiaView = findViewById(R.id.mltv_big_volume);
    }

    @Override
    protected void initData() {
        getPresenter().onCancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so the state is requested
        // again each time.
        getPresenter().showMessage(mac);
    }

    @Override
    protected void onDestroy() {
        getPresenter().hideLoading();
        super.onDestroy();
    }

    @Override
    protected void setOnclick() {
        ViewClickUtils.setClickAction(backView, this::finish);
        // A tap on the switch row runs toggleCallaLia, which reads the current checked state and
        // flips it.
        ViewClickUtils.setClickAction(callaLiaView, this::toggleCallaLia);
    }

    private void hideCallaLiaView() {
        // GONE also removes the row from the layout, unlike INVISIBLE.
        callaLiaView.setVisibility(View.GONE);
    }

    /**
     * The switch flips to the requested state before the device answers. onSetCallaLiaStateResult(false)
     * flips it back.
     */
    private void toggleCallaLia() {
        boolean isChecked = !callaLiaView.getCheckedState();
        setSwitchChecked(isChecked);
        getPresenter().notifyResult(mac, isChecked);
    }

    @Override
    public LoadingView2 getUiImplement() {
        return this;
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        // This drives the switch's checked state.
        callaLiaView.setCheckedState(isChecked);
    }

    @Override
    public ResourceView2 createPresenter() {
        return new NearbyDevicePresenter();
    }

    @Override
    public void onSetCallaLiaStateResult(boolean enable) {
        LogUtils.i(TAG, "onSetCallaLiaStateResult = %s", enable);
        // A failed set inverts the switch again, undoing the flip already made in toggleCallaLia.
        if (!enable) {
            setSwitchChecked(!callaLiaView.getCheckedState());
        }
    }

    // 设备不支持时隐藏入口
    @Override
    public void onSupportCallaLia(boolean enable) {
        // The visibility change is posted to the main thread, where view changes must run. A true
        // value leaves the switch as it is, and nothing here shows it again once hidden.
        LogUtils.i(TAG, "onSupportCallaLia = %s", enable);
        if (!enable) {
            ThreadUtils.runOnMainThread(this::hideCallaLiaView);
        }
    }

    @Override
    public void refresh() {
        // A refresh request closes this screen rather than reloading it.
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
