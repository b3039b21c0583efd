/*
 * Shows a dialog page for choosing the awareness mode (voice off, voice on or smart awareness) and
 * reports each pick to an OnAncLevelChange listener. A seek bar sets the smart-awareness level
 * from 0 to 10. When the device supports wind-noise prevention and the configuration allows it, a
 * wind-noise switch replaces the awareness section. newInstance stores the configuration in the
 * arguments, onCreate restores it, and initViews shows or hides sections, wires the listeners and
 * applies the current noise type. Mode clicks update the checked states through updateVoiceUi
 * before calling onChange, and the wind-noise switch writes its value to MbbAbilityCache for the
 * current device MAC.
 */
package com.huawei.audiodevicekit.syvaro.ui.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncLevelType;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.NoiseType;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

import app.deviceapi.CurrentDeviceAccess;
import app.mvp.base.BaseView;
import app.whitelist.MbbAbilityCache;

public class AwarenessFragment extends MyBaseFragment implements CurrentDeviceAccess {
    private static final String TAG = "AwarenessFragment";
    private SyvaRoWidgetService.OnAncLevelChange ancLevelChangeListener;
    private AncLevelType ancLevelType;
    private static final String ANC_LEVEL_TYPE = "ancLevelType";
    private static final String IS_CONFIG_BEAN_SHOW_WIND_NOISE = "isConfigBeanShowWindNoise";
    private static final String IS_WIND_NOISE_OPEN_STATE = "isWindNoiseOpenState";
    private MultiUsageTextView voiceOn;
    private MultiUsageTextView voiceOff;
    private MultiUsageTextView voiceSmart;
    private MultiUsageTextView windNoiseButton;
    private HwSeekBar seekBar;
    private LinearLayout layoutSeekBar;
    /**
     * True only when isShowWindNoise is set and the device reports WIND_NOISE_PREVENTION support;
     * it decides which of the two sections initViews shows.
     */
    private boolean isWindNoise = false;
    private boolean isShowWindNoise = false;
    private boolean isWindNoiseOpenState = false;

    /**
     * The configuration is serialized to JSON for the bundle; the listener goes straight into a
     * field.
     */
    public static AwarenessFragment newInstance(AncLevelType ancLevelType, boolean isShowWindNoise,
            boolean isWindNoiseOpenState, SyvaRoWidgetService.OnAncLevelChange listener) {
        AwarenessFragment level = new AwarenessFragment();
        level.setOnAwarenessChange(listener);
        Bundle bundle = new Bundle();
        bundle.putString(ANC_LEVEL_TYPE, GsonUtils.objToJson(ancLevelType));
        bundle.putBoolean(IS_CONFIG_BEAN_SHOW_WIND_NOISE, isShowWindNoise);
        bundle.putBoolean(IS_WIND_NOISE_OPEN_STATE, isWindNoiseOpenState);
        level.setArguments(bundle);
        return level;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_awareness;
    }

    private void onVoiceOnClick(View view) {
        NoiseType type = NoiseType.VIOCE_ON;
        updateVoiceUi(type);
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(type);
        }
    }

    /**
     * Checks exactly one of the three rows and shows the level seek bar only for SMART_AWARENESS.
     * Any other type changes nothing.
     */
    private void updateVoiceUi(NoiseType noiseType) {
        switch (noiseType) {
            case VIOCE_OFF:
                voiceOff.setCheckedState(true);
                voiceOn.setCheckedState(false);
                voiceSmart.setCheckedState(false);
                layoutSeekBar.setVisibility(View.GONE);
                break;
            case VIOCE_ON:
                voiceOff.setCheckedState(false);
                voiceOn.setCheckedState(true);
                voiceSmart.setCheckedState(false);
                layoutSeekBar.setVisibility(View.GONE);
                break;
            case SMART_AWARENESS:
                voiceOn.setCheckedState(false);
                voiceOff.setCheckedState(false);
                voiceSmart.setCheckedState(true);
                layoutSeekBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void onSmartClick(View view) {
        NoiseType type = NoiseType.SMART_AWARENESS;
        updateVoiceUi(type);
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(type);
        }
    }

    private void setOnAwarenessChange(SyvaRoWidgetService.OnAncLevelChange listener) {
        this.ancLevelChangeListener = listener;
    }

    /**
     * Must run after initViews has found windNoiseButton and seekBar, which both get listeners
     * here.
     */
    private void setClickListeners(View view) {
        RelativeLayout off = view.findViewById(R.id.rl_voice_off);
        RelativeLayout on = view.findViewById(R.id.rl_voice_on);
        RelativeLayout smart = view.findViewById(R.id.rl_voice_smart);
        off.setOnClickListener(this::onVoiceOffClick);
        on.setOnClickListener(this::onVoiceOnClick);
        smart.setOnClickListener(this::onSmartClick);
        windNoiseButton.setOnClickListener(this::onWindNoiseClick);
        // 滑动设置感知等级监听
        seekBar.setOnSeekBarChangeListener(new HwSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(HwSeekBar hwSeekBar) {
            }

            // The level is reported once, when the finger lifts, rather than on every step of a
            // drag. onProgressChanged does nothing, so progress set in code is never reported.
            @Override
            public void onStopTrackingTouch(HwSeekBar hwSeekBar) {
                int awarenessProgress = hwSeekBar.getProgress();
                if (ancLevelChangeListener != null) {
                    ancLevelChangeListener.onAwarenessChange(awarenessProgress);
                }
            }
        });
    }

    /**
     * Stores the inverse of the current checked state, e.g. a checked switch writes 0 and reports
     * "0". The button itself is not changed here.
     */
    private void onWindNoiseClick(View view) {
        if (windNoiseButton == null) {
            return;
        }
        boolean windNoiseState = !windNoiseButton.getCheckedState();
        MbbAbilityCache.getInstance().setFeatureSwitch(getCurrentDeviceMac(),
                FeatureMbbState.WIND_NOISE_PREVENTION, windNoiseState ? 1 : 0);
        BiReportUtils.dotting("01363001",
                !windNoiseButton.getCheckedState() ? String.valueOf(1) :String.valueOf(0));
    }

    private void onCancelClick(View view) {
        onCancelSelected();
    }

    private void onVoiceOffClick(View view) {
        NoiseType type = NoiseType.VIOCE_OFF;
        updateVoiceUi(type);
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(type);
        }
    }

    private void onCancelSelected() {
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(NoiseType.CANCEL);
        }
    }

    /**
     * The awareness and wind-noise sections never show together; e.g. with isShowWindNoise true
     * and the feature supported, awareness is hidden and the switch starts from
     * isWindNoiseOpenState. windNoiseButton is found before this check because the supported
     * branch uses it.
     */
    @Override
    protected void initViews(View view) {
        LinearLayout linearLayout = view.findViewById(R.id.ll_smart_awareness);
        LinearLayout layoutAwareness = view.findViewById(R.id.ll_awareness);
        LinearLayout layoutWindNoise = view.findViewById(R.id.ll_wind_noise);
        windNoiseButton = view.findViewById(R.id.tv_wind_noise_button);
        if (isShowWindNoise) {
            isWindNoise = MbbAbilityCache.getInstance().isFeatureSupported(getCurrentDeviceMac(),
            FeatureMbbState.WIND_NOISE_PREVENTION);
        }
        if (isWindNoise) {
            layoutAwareness.setVisibility(View.GONE);
            layoutWindNoise.setVisibility(View.VISIBLE);
            windNoiseButton.setCheckedState(isWindNoiseOpenState);
        } else {
            layoutAwareness.setVisibility(View.VISIBLE);
            layoutWindNoise.setVisibility(View.GONE);
        }
        view.findViewById(R.id.btn_anc_cancel).setOnClickListener(this::onCancelClick);
        // The smart-awareness row appears only when the configuration supports it.
        if (ancLevelType.isSupportSmartAwareness()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        voiceOff = view.findViewById(R.id.rb_voice_off);
        voiceOn = view.findViewById(R.id.rb_voice_on);
        voiceSmart = view.findViewById(R.id.rb_voice_smart);
        seekBar = view.findViewById(R.id.seek_bar);
        layoutSeekBar = view.findViewById(R.id.ll_seek_bar);
        setClickListeners(view);
        // The maximum is set before the stored level, so the level is applied within the 0 to 10
        // range.
        seekBar.setMax(10);
        seekBar.setProgress(ancLevelType.getAwarenessLevel());
        updateVoiceUi(ancLevelType.getNoiseType());
    }

    @Override
    public BaseView createPresenter() {
        return null;
    }

    /**
     * Applies the value as given; calls before initViews has found the button are ignored.
     */
    public void setWindNoiseChecked(boolean isChecked) {
        if (windNoiseButton != null) {
            windNoiseButton.setCheckedState(isChecked);
        }
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    /**
     * Both booleans are read inside the try block, so a JSON error leaves them false, which hides
     * the wind-noise switch, and ancLevelType stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        String string = getArguments().getString(ANC_LEVEL_TYPE);
        try {
            ancLevelType = GsonUtils.jsonToObj(string, AncLevelType.class);
            isShowWindNoise = getArguments().getBoolean(IS_CONFIG_BEAN_SHOW_WIND_NOISE,
                false);
            isWindNoiseOpenState = getArguments().getBoolean(IS_WIND_NOISE_OPEN_STATE, false);
        } catch (JsonSyntaxException ex) {
            LogUtils.e(TAG, "AncLevelType to String error!!!");
        }
    }
}
