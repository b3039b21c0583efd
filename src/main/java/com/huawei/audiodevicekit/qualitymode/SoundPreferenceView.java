package com.huawei.audiodevicekit.qualitymode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.codec.CodecChangeListener;
import app.deviceapi.DevicePlugin;
import app.view.BaseActivityCallbacks;

import app.listener2.SupportStateListener;

import qualitymode.QualityModeContract;
import qualitymode.QualityModeRepository;

/**
 * Sound quality preference card: one switch that turns the device's HD sound on or off. It is
 * hidden until the quality mode model reports that the page is supported.
 */
public class SoundPreferenceView extends LinearLayout implements BaseActivityCallbacks, CodecChangeListener {
    private static final String TAG = "SoundPreferenceView";

    private QualityModeContract model;

    private MultiUsageTextView preferenceView;

    private String macAddress;

    private SupportStateListener stateListener;

    /**
     * Instantiates a new sound preference view.
     *
     * @param context the context
     */
    public SoundPreferenceView(Context context) {
        this(context, null);
    }

    public SoundPreferenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundPreferenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_sound_preference, this);
        preferenceView = findViewById(R.id.sound_preference_switch);
        preferenceView.setButtonType(MultiUsageTextView.TYPE_SWITCH_BTN);
        preferenceView.setPrimacyTextView(context.getString(R.string.sound_quality_preference));
        setVisibility(GONE);
    }

    /**
     * Takes the device from the "mac" argument, or the current device when there is none, and
     * starts listening for its quality mode.
     */
    @Override
    public void onSaveState(Bundle bundle) {
        macAddress = bundle == null ? null : bundle.getString("mac");
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
        }
        if (model == null) {
            model = new QualityModeRepository(this);
            model.register(getContext());
        }
        preferenceView.setOnCheckedClickListener(this::onPreferenceClick);
    }

    @Override
    public void onResume() {
        if (model != null) {
            model.queryHdSupport(macAddress);
        }
    }

    @Override
    public void onPause() {
    }

    /**
     * Stops listening; onSaveState starts again.
     */
    @Override
    public void onInitView() {
        if (model != null) {
            model.removeListener();
            model = null;
        }
    }

    @Override
    public void onCodecStateChanged(boolean isPageSupport, boolean isSupportHd, boolean isHdOn) {
        ThreadUtils.runOnMainThread(() -> showState(isPageSupport, isSupportHd, isHdOn));
    }

    private void showState(boolean isPageSupport, boolean isSupportHd, boolean isHdOn) {
        LogUtils.d(TAG, "page:" + isPageSupport + ", hd:" + isSupportHd + ", on:" + isHdOn);
        setVisibility(isPageSupport ? VISIBLE : GONE);
        preferenceView.setEnabled(isSupportHd);
        preferenceView.setCheckedState(isHdOn);
        if (stateListener != null) {
            stateListener.onSupportState(isPageSupport);
        }
    }

    /**
     * Told on the main thread whether the card is shown, each time the device reports its state.
     */
    public void setStateListener(SupportStateListener listener) {
        stateListener = listener;
    }

    /**
     * Requests the opposite of the shown state, then reads the state back from the device.
     */
    private void onPreferenceClick() {
        if (model == null) {
            return;
        }
        boolean checked = !preferenceView.getCheckedState();
        model.setHdSoundState(macAddress, checked);
        model.queryHdSupport(macAddress);
    }
}
