/*
 * Builds a dialog for choosing a noise-cancelling level and, when the device supports it, for
 * turning wind-noise prevention on or off. Callers set up a Builder with chained setters and then
 * call build. build inflates the layout, looks up the views, applies the visibility flags, wires
 * the click handlers and checks the row that matches the starting NoiseType. Each level tap first
 * updates the rows locally through updateLevel and then reports the new NoiseType to the
 * OnAncLevelChange listener. Cancel dismisses the dialog and reports CANCEL. Choosing the AI level
 * locks the wind-noise switch on and disabled, and updateWindNoiseChecked keeps to that lock when
 * the caller pushes a new state later.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.NoiseType;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.widget.dialog.BaseAudioDialog;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.whitelist.MbbAbilityCache;

/**
 * Anc level dialog.
 *
 */
public class AncLevelDialog extends BaseAudioDialog {
    /**
     * AncLevelDialog Constructor
     *
     * @param context the context
     */
    private AncLevelDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Wind noise listener.
     *
     */
    public interface AncLevelWindNoiseListener {
        /**
         * Checked change.
         *
         * @param button the wind noise button.
         * @param isOn   the switch status.
         */
        void onCheckedChange(MultiUsageTextView button, boolean isOn);
    }

    /**
     * Builder.
     *
     */
    public static class Builder {
        private Context context;

        /**
         * bindRadioViews fills the view fields during build, and they stay null before that. This
         * is why updateWindNoiseChecked checks windNoiseButton for null.
         */
        private MultiUsageTextView deeplyRadio;

        private MultiUsageTextView aiRadio;

        private MultiUsageTextView comfortableRadio;

        private MultiUsageTextView balanceRadio;

        private SyvaRoWidgetService.OnAncLevelChange levelChangeListener;

        private NoiseType noiseType;

        /**
         * Assigned in build before setupViews so the cancel handler can dismiss it. It stays null
         * if build returned early.
         */
        private AncLevelDialog dialog;

        private MultiUsageTextView windNoiseButton;

        private View windNoiseView;

        private String featureKey;

        private AncLevelWindNoiseListener windNoiseListener;

        /**
         * Computed during build from windNoiseSupported and the ability cache; no setter writes
         * it.
         */
        private boolean windNoiseVisible;

        private boolean windNoiseSupported;

        private boolean windNoiseChecked;

        private ImageView intelligentAboutIcon;

        private boolean smartEnabled;

        private boolean aiVisible;

        /**
         * The deep-level row is shown by default, while the AI row stays hidden unless
         * setAiVisible(true) is called.
         */
        private boolean deeplyVisible = true;

        /**
         * True while the AI level is selected. While it is true, updateWindNoiseChecked ignores
         * the requested state and keeps the switch checked.
         */
        private boolean aiWindNoiseLocked;

        /**
         * An empty value means the AI row uses the built-in string resources, as chosen in
         * setupViews.
         */
        private String aiTitle = "";

        private String aiSubtitle = "";

        /**
         * AncLevelDialog Builder Constructor
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Runs once per build, and the order of steps matters. bindRadioViews must fill the view
         * fields before the about icon, setupWindNoise and updateLevel use them, or those calls
         * would throw NullPointerException.
         */
        private void setupViews(View view) {
            RelativeLayout aiLevel = view.findViewById(R.id.rl_anc_ai_level);
            View aiLine = view.findViewById(R.id.ai_line);
            TextView aiLevelTv = aiLevel.findViewById(R.id.tv_ai_level);
            // TextUtils.isEmpty treats both null and an empty string as empty, so an unset title
            // falls back to the default resource. Any other value is passed to
            // ResourceUtils2.getString2.
            aiLevelTv.setText(TextUtils.isEmpty(aiTitle) ? context.getString(R.string.base_noise_samrt_title) : ResourceUtils2.getString2(aiTitle));
            TextView aiSubTv = aiLevel.findViewById(R.id.tv_ai_sub);
            aiSubTv.setText(TextUtils.isEmpty(aiSubtitle) ? context.getString(R.string.base_noise_samrt_detail) : ResourceUtils2.getString2(aiSubtitle));

            if (aiVisible) {
                aiLevel.setVisibility(View.VISIBLE);
                aiLine.setVisibility(View.VISIBLE);
            } else {
                aiLevel.setVisibility(View.GONE);
                aiLine.setVisibility(View.GONE);
            }

            RelativeLayout deeplyView = view.findViewById(R.id.rl_anc_deeply_level);
            View deeplyLine = view.findViewById(R.id.deeply_line);
            if (deeplyVisible) {
                deeplyView.setVisibility(View.VISIBLE);
                deeplyLine.setVisibility(View.VISIBLE);
            } else {
                deeplyView.setVisibility(View.GONE);
                deeplyLine.setVisibility(View.GONE);
            }
            bindRadioViews(view);
            // The info icon needs smart mode enabled and the AI row shown. INVISIBLE rather than
            // GONE keeps its space in the layout.
            if (smartEnabled && aiVisible) {
                intelligentAboutIcon.setVisibility(View.VISIBLE);
            } else {
                intelligentAboutIcon.setVisibility(View.INVISIBLE);
            }
            setupWindNoise(view);
            intelligentAboutIcon.setOnClickListener(this::onIntelligentAboutClick);
            bindClickListeners(view, aiLevel, deeplyView);
            // noiseType must be set before build. A null value makes the enum switch in
            // updateLevel throw NullPointerException, and a value with no case there leaves every
            // row as inflated.
            updateLevel(noiseType);
        }

        private void bindRadioViews(View view) {
            deeplyRadio = view.findViewById(R.id.rb_anc_deeply);
            aiRadio = view.findViewById(R.id.rb_anc_ai);
            comfortableRadio = view.findViewById(R.id.rb_anc_comfortable);
            balanceRadio = view.findViewById(R.id.rb_anc_balance);
            windNoiseButton = view.findViewById(R.id.tv_wind_noise_button);
            windNoiseView = view.findViewById(R.id.rl_wind_noise);
            intelligentAboutIcon = view.findViewById(R.id.iv_anc_intelligent_about);
        }

        private void setupWindNoise(View view) {
            // Wind noise shows only when the caller marks it supported and MbbAbilityCache reports
            // WIND_NOISE_PREVENTION for featureKey. Otherwise windNoiseVisible keeps its false
            // default.
            if (windNoiseSupported) {
                windNoiseVisible = MbbAbilityCache.getInstance().isFeatureSupported(featureKey, FeatureMbbState.WIND_NOISE_PREVENTION);
            }
            LinearLayout windNoise = view.findViewById(R.id.ll_wind_noise);
            if (windNoiseVisible) {
                windNoise.setVisibility(View.VISIBLE);
                // The initial switch state applies only when the row is shown. updateLevel runs
                // afterwards and forces it to checked if the starting level is AI.
                windNoiseButton.setCheckedState(windNoiseChecked);
            } else {
                windNoise.setVisibility(View.GONE);
            }
        }

        private void bindClickListeners(View view, RelativeLayout aiLevel, RelativeLayout deeplyView) {
            aiLevel.setOnClickListener(this::onAiClick);
            final RelativeLayout relativeLayoutComfortable = view.findViewById(R.id.rl_anc_comfortable_level);
            relativeLayoutComfortable.setOnClickListener(this::onComfortableClick);
            final RelativeLayout relativeLayoutBalance = view.findViewById(R.id.rl_anc_balance_level);
            relativeLayoutBalance.setOnClickListener(this::onBalanceClick);
            windNoiseButton.setOnClickListener(this::onWindNoiseClick);
            deeplyView.setOnClickListener(this::onDeeplyClick);
            final View btnCancel = view.findViewById(R.id.btn_anc_cancel);
            btnCancel.setOnClickListener(this::onCancelClick);
        }

        /**
         * The local state changes before the listener fires, so the selection shows even when no
         * listener is set.
         */
        private void onAiClick(View view) {
            updateLevel(NoiseType.AI_NOISE_CANCLE);
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.AI_NOISE_CANCLE);
            }
        }

        private void onComfortableClick(View view) {
            updateLevel(NoiseType.LIGHT);
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.LIGHT);
            }
        }

        private void onBalanceClick(View view) {
            updateLevel(NoiseType.BALANCE);
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.BALANCE);
            }
        }

        private void onWindNoiseClick(View view) {
            if (windNoiseButton != null && windNoiseListener != null) {
                // Reports whatever checked state the button holds when the click is handled; this
                // builder does not flip the state itself.
                windNoiseListener.onCheckedChange(windNoiseButton, windNoiseButton.getCheckedState());
            }
        }

        private void onDeeplyClick(View view) {
            updateLevel(NoiseType.DEEPLY);
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.DEEPLY);
            }
        }

        private void onCancelClick(View view) {
            if (dialog != null) {
                // The dialog is dismissed before CANCEL is reported, so dismissal has already been
                // requested when the listener runs.
                dialog.dismiss();
            }
            if (levelChangeListener != null) {
                levelChangeListener.onChange(NoiseType.CANCEL);
            }
        }

        private void onIntelligentAboutClick(View view) {
            if (levelChangeListener != null) {
                levelChangeListener.onClick();
            }
        }

        /**
         * Keeps exactly one of the four level rows checked. The three non-AI cases also undo the
         * AI lock by making the wind-noise switch clickable again at full opacity.
         */
        private void updateLevel(NoiseType noiseType) {
            switch (noiseType) {
                case LIGHT:
                    aiRadio.setCheckedState(false);
                    comfortableRadio.setCheckedState(true);
                    deeplyRadio.setCheckedState(false);
                    balanceRadio.setCheckedState(false);
                    windNoiseButton.setClickable(true);
                    windNoiseView.setAlpha(1f);
                    aiWindNoiseLocked = false;
                    break;
                case DEEPLY:
                    aiRadio.setCheckedState(false);
                    comfortableRadio.setCheckedState(false);
                    deeplyRadio.setCheckedState(true);
                    balanceRadio.setCheckedState(false);
                    windNoiseButton.setClickable(true);
                    windNoiseView.setAlpha(1f);
                    aiWindNoiseLocked = false;
                    break;
                case BALANCE:
                    aiRadio.setCheckedState(false);
                    comfortableRadio.setCheckedState(false);
                    deeplyRadio.setCheckedState(false);
                    balanceRadio.setCheckedState(true);
                    windNoiseButton.setClickable(true);
                    windNoiseView.setAlpha(1f);
                    aiWindNoiseLocked = false;
                    break;
                case AI_NOISE_CANCLE:
                    aiRadio.setCheckedState(true);
                    comfortableRadio.setCheckedState(false);
                    deeplyRadio.setCheckedState(false);
                    balanceRadio.setCheckedState(false);
                    // The AI level forces wind noise on, blocks clicks on the switch and dims the
                    // whole wind-noise row to 0.38 opacity.
                    windNoiseButton.setCheckedState(true);
                    windNoiseButton.setClickable(false);
                    windNoiseView.setAlpha(0.38f);
                    aiWindNoiseLocked = true;
                    break;
                // Other NoiseType values, such as CANCEL, change nothing here.
                default:
                    break;
            }
        }

        /**
         * Set the ai view whether is visible.
         *
         * @param aiVisible the ai visible
         * @return the Builder
         */
        public Builder setAiVisible(boolean aiVisible) {
            this.aiVisible = aiVisible;
            return this;
        }

        /**
         * Set the deeply view whether is visible.
         *
         * @param deeplyVisible the deeply visible
         * @return the Builder
         */
        public Builder setDeeplyVisible(boolean deeplyVisible) {
            this.deeplyVisible = deeplyVisible;
            return this;
        }

        /**
         * Set the noise type.
         *
         * @param noiseType the noise type
         * @return the Builder
         */
        public Builder setNoiseType(NoiseType noiseType) {
            this.noiseType = noiseType;
            return this;
        }

        /**
         * Set the level change listener.
         *
         * @param listener the level change listener
         * @return the Builder
         */
        public Builder setLevelChangeListener(SyvaRoWidgetService.OnAncLevelChange listener) {
            this.levelChangeListener = listener;
            return this;
        }

        /**
         * Update the wind noise switch checked status.
         *
         * @param checked the checked status
         */
        public void updateWindNoiseChecked(boolean checked) {
            // Before build no button exists, so the call is ignored and the value is not kept for
            // later.
            if (windNoiseButton == null) {
                return;
            }

            // For example, with the AI level selected, updateWindNoiseChecked(false) still leaves
            // the switch checked.
            if (aiWindNoiseLocked) {
                windNoiseButton.setCheckedState(true);
            } else {
                windNoiseButton.setCheckedState(checked);
            }
        }

        /**
         * Set wind noise change listener.
         *
         * @param windNoiseListener the wind noise listener
         * @return the Builder
         */
        public Builder setWindNoiseListener(AncLevelWindNoiseListener windNoiseListener) {
            this.windNoiseListener = windNoiseListener;
            return this;
        }

        /**
         * Create AncLevelDialog with parameters initialized.
         *
         * @return AncLevelDialog object
         */
        public AncLevelDialog build() {
            // Returns null when no inflater is available, so callers must check the result for
            // null.
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater == null) {
                return null;
            }
            View view = layoutInflater.inflate(R.layout.layout_dialog_anc_level, null);
            // Created before setupViews so the click handlers can reach a non-null dialog.
            dialog = new AncLevelDialog(context);

            setupViews(view);
            // The view is fully set up before it is handed, together with the dialog, to
            // initFullDialog.
            BaseAudioDialog.initFullDialog(dialog, view, context);

            return dialog;
        }

        public Builder setAiSubtitle(String aiSubtitle) {
            this.aiSubtitle = aiSubtitle;
            return this;
        }

        public Builder setAiTitle(String aiTitle) {
            this.aiTitle = aiTitle;
            return this;
        }

        /**
         * This only requests wind noise. The ability cache must also confirm WIND_NOISE_PREVENTION
         * for featureKey at build time before the row shows.
         */
        public Builder setWindNoiseSupported(boolean windNoiseSupported) {
            this.windNoiseSupported = windNoiseSupported;
            return this;
        }

        public Builder setFeatureKey(String featureKey) {
            this.featureKey = featureKey;
            return this;
        }

        /**
         * Used only when the wind-noise row ends up visible after build.
         */
        public Builder setWindNoiseChecked(boolean windNoiseChecked) {
            this.windNoiseChecked = windNoiseChecked;
            return this;
        }

        public Builder setSmartEnabled(boolean smartEnabled) {
            this.smartEnabled = smartEnabled;
            return this;
        }
    }
}
