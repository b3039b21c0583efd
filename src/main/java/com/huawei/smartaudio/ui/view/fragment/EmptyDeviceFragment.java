/*
 * Shows a screen with one add-device button when there is no device to display. The button is
 * sized to half the screen width when the views are created. A tap turns on the AppInitializer
 * feature flag and then starts the add-device activity on the UI thread of the host activity. If
 * the fragment has no activity at that moment, the tap is only logged.
 */
package com.huawei.smartaudio.ui.view.fragment;

import app.devices.contract.DeviceSettingsView;
import app.devices.contract.DeviceListPresenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import window.WindowFocusAware;

import com.huawei.audiodevicekit.adddevice.view.AudioAppAddDeviceActivity;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import app.home.presenter.ModelBoundPresenter;

import app.deviceapi.CurrentDeviceAccess;

import click.ViewClickUtils;

import app.AppInitializer;

public class EmptyDeviceFragment extends MyBaseFragment<DeviceSettingsView, DeviceListPresenter>
        implements DeviceListPresenter, WindowFocusAware, CurrentDeviceAccess {
    private HwButton addDeviceButton;

    /**
     * get layout id
     *
     * @return layout id
     */
    @Override
    protected int getLayoutId() {
        return 2131558606;
    }

    /**
     * 事件绑定
     */
    private void bindAddDeviceClick() {
        // ViewClickUtils attaches addDeviceOnUiThread as the button's click handler.
        ViewClickUtils.setOnClick(addDeviceButton, this::addDeviceOnUiThread);
    }

    /**
     * 启动添加音频设备的activity
     *
     * @param activity 当前activity
     */
    private void startAddDeviceActivity(FragmentActivity activity) {
        // The feature flag is set before the activity starts, so it is already on when the
        // add-device screen opens.
        AppInitializer.getInstance()
                      .setFeatureEnabled(true);
        startActivity(new Intent(activity, AudioAppAddDeviceActivity.class));
    }

    /**
     * 添加设备
     */
    private void addDeviceOnUiThread() {
        // getActivity() is null when the fragment is not attached; in that case the tap is logged
        // and dropped.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            LogUtils.e("EmptyDeviceFragment", "runOnUiThread activity is null");
            return;
        }
        // The start is posted to the activity's UI thread, with the activity captured in the
        // lambda.
        activity.runOnUiThread(() -> startAddDeviceActivity(activity));
    }

    @Override
    protected void initViews(View view) {
        addDeviceButton = view.findViewById(2131362340);
        final int half = 2;
        // Half of the screen width in pixels, using integer division; for example, 1080 pixels
        // gives 540 and 1081 also gives 540.
        int width = getResources().getDisplayMetrics().widthPixels / half;
        addDeviceButton.getLayoutParams()
                       .width = width;
        addDeviceButton.requestLayout();
        bindAddDeviceClick();
    }

    @Override
    public DeviceSettingsView createPresenter() {
        return new ModelBoundPresenter();
    }

    @Override
    public DeviceListPresenter getUiImplement() {
        // The fragment returns itself as the UI implementation paired with the presenter.
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
