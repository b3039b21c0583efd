/*
 * Builds a dialog for choosing an awareness mode (off, on or smart), with an adjustable smart
 * level and an optional wind-noise switch. A Builder collects settings through chained setters.
 * build then inflates the layout, wires the mode taps, the seek bar and cancel, and checks the row
 * for the starting NoiseType. Mode taps update the radios locally and then report the NoiseType to
 * the OnAncLevelChange listener. Releasing the seek bar reports its level through
 * onAwarenessChange. When wind-noise prevention is shown, it takes the place of the awareness row.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.NoiseType;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.widget.dialog.BaseAudioDialog;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

import app.whitelist.MbbAbilityCache;

/**
 * Awareness Dialog.
 *
 */
public class AwarenessDialog extends BaseAudioDialog {
    /**
     * AwarenessDialog Constructor
     *
     * @param context the context
     */
    private AwarenessDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Wind noise listener
     *
     */
    public interface AwarenessWindNoiseListener {
        /**
         * Check change
         *
         * @param button the wind noise button.
         * @param isOn the status of button.
         */
        void onCheckedChange(MultiUsageTextView button, boolean isOn);
    }

    /**
     * Builder.
     *
     */
    public static class Builder {
        private Context context;

        private MultiUsageTextView voiceOffRadio;

        private MultiUsageTextView voiceOnRadio;

        private MultiUsageTextView voiceSmartRadio;

        private HwSeekBar awarenessSeekBar;

        private LinearLayout seekBarLayout;

        private SyvaRoWidgetService.OnAncLevelChange levelChangeListener;

        private NoiseType noiseType;

        private AwarenessDialog dialog;

        private boolean smartAwarenessVisible;

        /**
         * The starting seek bar progress, applied after the maximum is set to 10. The field is not
         * updated when the user drags the bar.
         */
        private int awarenessLevel;

        private MultiUsageTextView windNoiseButton;

        /**
         * Computed during build from windNoiseSupported and the ability cache; no setter writes
         * it.
         */
        private boolean windNoiseVisible;

        private String featureKey;

        private AwarenessWindNoiseListener windNoiseListener;

        private boolean windNoiseChecked;

        private boolean windNoiseSupported;

        /**
         * AwarenessDialog Builder Constructor
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The order of steps matters. windNoiseButton, the radios and the seek bar must be looked
         * up before bindListeners and updateLevel use them, or those calls would throw
         * NullPointerException.
         */
        private void setupViews(View view1) {
            LinearLayout smartAwareness = view1.findViewById(R.id.ll_smart_awareness);
            LinearLayout awareness = view1.findViewById(R.id.ll_awareness);
            LinearLayout windNoise = view1.findViewById(R.id.ll_wind_noise);
            windNoiseButton = view1.findViewById(R.id.tv_wind_noise_button);
            // Visible only when the supported flag is set and MbbAbilityCache reports
            // WIND_NOISE_PREVENTION for featureKey. Otherwise the false default stays.
            if (windNoiseSupported) {
                windNoiseVisible = MbbAbilityCache.getInstance().isFeatureSupported(featureKey, FeatureMbbState.WIND_NOISE_PREVENTION);
            }
            // The wind-noise row and the awareness row never show together: showing one hides the
            // other.
            if (windNoiseVisible) {
                awareness.setVisibility(View.GONE);
                windNoise.setVisibility(View.VISIBLE);
                windNoiseButton.setCheckedState(windNoiseChecked);
            } else {
                awareness.setVisibility(View.VISIBLE);
                windNoise.setVisibility(View.GONE);
            }
            View btnCancel = view1.findViewById(R.id.btn_anc_cancel);
            btnCancel.setOnClickListener(this::onCancelClick);

            // Covers only the smart mode section; updateLevel sets the seek bar layout's
            // visibility separately.
            if (smartAwarenessVisible) {
                smartAwareness.setVisibility(View.VISIBLE);
            } else {
                smartAwareness.setVisibility(View.GONE);
            }

            voiceOffRadio = view1.findViewById(R.id.rb_voice_off);
            voiceOnRadio = view1.findViewById(R.id.rb_voice_on);
            voiceSmartRadio = view1.findViewById(R.id.rb_voice_smart);
            awarenessSeekBar = view1.findViewById(R.id.seek_bar);
            seekBarLayout = view1.findViewById(R.id.ll_seek_bar);

            bindListeners(view1);
            // The maximum is set before the stored progress is applied.
            awarenessSeekBar.setMax(10);
            awarenessSeekBar.setProgress(awarenessLevel);
            // noiseType must be set before build. A null value throws NullPointerException in the
            // switch, and a value with no case leaves all three radios and the seek bar layout as
            // inflated.
            updateLevel(noiseType);
        }

        private void bindListeners(View view1) {
            RelativeLayout voiceOff = view1.findViewById(R.id.rl_voice_off);
            RelativeLayout voiceOn = view1.findViewById(R.id.rl_voice_on);
            RelativeLayout voiceSmart = view1.findViewById(R.id.rl_voice_smart);
            voiceOff.setOnClickListener(this::onVoiceOffClick);
            voiceOn.setOnClickListener(this::onVoiceOnClick);
            voiceSmart.setOnClickListener(this::onSmartAwarenessClick);
            windNoiseButton.setOnClickListener(this::onWindNoiseClick);

            // Only onStopTrackingTouch reports, so a drag produces one onAwarenessChange carrying
            // the final progress rather than one call per step.
            awarenessSeekBar.setOnSeekBarChangeListener(new HwSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(HwSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(HwSeekBar seekBar) {
                    // This local variable shadows the awarenessLevel field, which keeps its
                    // starting value.
                    int awarenessLevel = seekBar.getProgress();
                    if (levelChangeListener != null) {
                        levelChangeListener.onAwarenessChange(awarenessLevel);
                    }
                }
            });
        }

        /**
         * The radios update before the listener is told, so the choice shows even when no listener
         * is set.
         */
        private void onVoiceOffClick(View view1) {
            updateLevel(NoiseType.VIOCE_OFF);
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.VIOCE_OFF);
            }
        }

        private void onVoiceOnClick(View view1) {
            updateLevel(NoiseType.VIOCE_ON);
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.VIOCE_ON);
            }
        }

        private void onSmartAwarenessClick(View view1) {
            updateLevel(NoiseType.SMART_AWARENESS);
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.SMART_AWARENESS);
            }
        }

        private void onWindNoiseClick(View view1) {
            if (windNoiseButton != null && windNoiseListener != null) {
                // Passes the button's state as read at click time; this builder does not toggle
                // it.
                windNoiseListener.onCheckedChange(windNoiseButton, windNoiseButton.getCheckedState());
            }
        }

        /**
         * Dismisses the dialog first and then reports CANCEL to the listener.
         */
        private void onCancelClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.CANCEL);
            }
        }

        /**
         * Keeps exactly one radio checked, and shows the seek bar layout only for smart awareness.
         */
        private void updateLevel(NoiseType noiseType) {
            switch (noiseType) {
                case VIOCE_OFF:
                    voiceOffRadio.setCheckedState(true);
                    voiceOnRadio.setCheckedState(false);
                    voiceSmartRadio.setCheckedState(false);
                    seekBarLayout.setVisibility(View.GONE);
                    break;
                case VIOCE_ON:
                    voiceOffRadio.setCheckedState(false);
                    voiceOnRadio.setCheckedState(true);
                    voiceSmartRadio.setCheckedState(false);
                    seekBarLayout.setVisibility(View.GONE);
                    break;
                case SMART_AWARENESS:
                    voiceOnRadio.setCheckedState(false);
                    voiceOffRadio.setCheckedState(false);
                    voiceSmartRadio.setCheckedState(true);
                    seekBarLayout.setVisibility(View.VISIBLE);
                    break;
                // Any other NoiseType, including CANCEL, changes nothing here.
                default:
                    break;
            }
        }

        /**
         * Create AwarenessDialog with parameters initialized.
         *
         * @return AwarenessDialog object.
         */
        public AwarenessDialog build() {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater == null) {
                // Returns null when no inflater is available, so callers must check the result.
                return null;
            }
            View view1 = layoutInflater.inflate(R.layout.layout_dialog_awareness, null);
            // Assigned before setupViews so the cancel handler can dismiss it.
            dialog = new AwarenessDialog(context);

            setupViews(view1);
            initFullDialog(dialog, view1, context);

            return dialog;
        }

        /**
         * Set the progress of awareness.
         *
         * @param awarenessLevel Awareness progress.
         * @return Builder
         */
        public Builder setAwarenessLevel(int awarenessLevel) {
            this.awarenessLevel = awarenessLevel;
            return this;
        }

        /**
         * This only requests wind noise. The ability cache must also confirm WIND_NOISE_PREVENTION
         * for featureKey at build time.
         */
        public Builder setWindNoiseSupported(boolean windNoiseSupported) {
            this.windNoiseSupported = windNoiseSupported;
            return this;
        }

        public Builder setFeatureKey(String featureKey) {
            this.featureKey = featureKey;
            return this;
        }

        public Builder setWindNoiseChecked(boolean windNoiseChecked) {
            this.windNoiseChecked = windNoiseChecked;
            return this;
        }

        /**
         * Set the type of noise.
         *
         * @param noiseType Noise type.
         * @return Builder
         */
        public Builder setNoiseType(NoiseType noiseType) {
            this.noiseType = noiseType;
            return this;
        }

        /**
         * Set the on the change listener.
         *
         * @param listener Mode the change listener.
         * @return Builder
         */
        public Builder setLevelChangeListener(SyvaRoWidgetService.OnAncLevelChange listener) {
            this.levelChangeListener = listener;
            return this;
        }

        /**
         * Set the smart awareness visible.
         *
         * @param visible the awareness visible.
         * @return Builder
         */
        public Builder setSmartAwarenessVisible(boolean visible) {
            smartAwarenessVisible = visible;
            return this;
        }

        /**
         * Update the status of wind noise button.
         */
        public void updateWindNoiseChecked(boolean isChecked) {
            // Ignored before build, because the button is looked up there. Unlike AncLevelDialog,
            // no mode locks the switch here, so the given state is always applied.
            if (windNoiseButton == null) {
                return;
            }

            windNoiseButton.setCheckedState(isChecked);
        }

        /**
         * Set the wind noise change listener.
         */
        public Builder setWindNoiseListener(AwarenessWindNoiseListener windNoiseListener) {
            this.windNoiseListener = windNoiseListener;
            return this;
        }
    }
}
