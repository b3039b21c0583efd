/*
 * Shows a tips page inside a bottom sheet, with text chosen from the fragment arguments and the
 * current device. It closes or pops itself through the hosting activity when that activity
 * implements BottomSheetView. onAttach captures the host. initViews wires the title bar and close
 * button, fills in the text, and registers a connect-state listener under the device MAC and TAG.
 * onDestroy removes that registration with the same pair. When the device disconnects, the
 * listener pops the page through the host.
 */
package com.huawei.audiodevicekit.zendedex.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.zendedex.ui.ErrorView;
import app.zendedex.ui.PresenterView;

import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.utils.BottomSheetView;

import zendedex.presenter.DeviceAbilityPresenter;

import java.text.NumberFormat;
import java.util.Locale;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import zendedex.ZendeDexConstants.SpatialTipsType;

/**
 * ZendeDexTipsFragment
 */
public class ZendeDexTipsFragment extends MyBaseFragment<PresenterView, ErrorView> implements ErrorView {
    /**
     * Also serves as the listener key beside the MAC, so registration and unregistration must both
     * use this value.
     */
    private static final String TAG = "ZendeDexTipsFragment";
    /**
     * Null unless the attaching context implements BottomSheetView, and every use checks for null
     * first.
     */
    private BottomSheetView hostListener;
    private ImageView closeButton;
    private HmTitleBar titleBar;
    private BaseTextView tipsText;
    /**
     * Stored at registration so that onDestroy unregisters with the same MAC that was used to
     * register.
     */
    private String deviceMac;

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initViews(View view) {
        closeButton = view.findViewById(R.id.close_sheet);
        closeButton.setOnClickListener(this::onCloseClick);
        titleBar = view.findViewById(R.id.app_back_bar);
        titleBar.setTitleText(getResources().getString(R.string.base_prompt));
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);

        tipsText = view.findViewById(R.id.tv_tips);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to widget type 1 and a false flag; with no arguments at all,
            // the text keeps its layout default.
            int widget = arguments.getInt("widget_type", 1);
            boolean isIndhvs = arguments.getBoolean("spatial_audio_is_indhvs", false);
            // The locale is built from the default language only, so the country part is dropped
            // when numbers are formatted into the tips.
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale(Locale.getDefault().getLanguage()));
            tipsText.setText(SpatialTipsType.getTipsFor(widget, getCurrentDeviceProductId(), getContext(), numberFormat, isIndhvs));
        }

        this.deviceMac = getCurrentDeviceMac();
        BluetoothDeviceManager.getInstance().addConnectStateListener(deviceMac, TAG, new SheetCallback(deviceMac));
    }

    private void onCloseClick(View view) {
        // Close asks the host to collapse the sheet after a delay, while back only pops this page.
        if (hostListener != null) {
            hostListener.collapseSheetDelayed();
        }
    }

    private void onBackClick(View view) {
        if (hostListener != null) {
            hostListener.popFragment();
        }
    }

    @Override
    public PresenterView createPresenter() {
        return new DeviceAbilityPresenter();
    }

    @Override
    public ErrorView getUiImplement() {
        // The fragment itself acts as the ErrorView handed to the presenter.
        return this;
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // Other contexts leave hostListener null, so close, back and disconnect handling do
        // nothing.
        if (context instanceof BottomSheetView) {
            this.hostListener = (BottomSheetView) context;
        }
    }

    @Override
    protected void afterViewsReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registration key; deviceMac is null if initViews never ran.
        BluetoothDeviceManager.getInstance().unregisterViewTag(deviceMac, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spatial_audio_tips;
    }

    /**
     * Tears the page down once the watched device disconnects.
     */
    private class SheetCallback extends BluetoothConnectStateListener {
        public SheetCallback(String deviceMac) {
            super(deviceMac);
        }

        @Override
        public void onConnectStateChanged(boolean isShow) {
            // Popping the page lets onDestroy unregister this callback, so it stops receiving events
            // for deviceMac.
            if (!isShow && hostListener != null) {
                hostListener.popFragment();
            }
        }

        /**
         * Audio connection changes are ignored; only the connect-state callback closes the page.
         */
        @Override
        public void onAudioConnectionChanged(boolean isShow) {
        }
    }
}
