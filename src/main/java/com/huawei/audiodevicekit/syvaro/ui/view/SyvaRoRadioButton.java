/*
 * Compound selectable control that inflates a layout with an icon, a label and a Lottie animation
 * view. XML attributes supply the selected and unselected drawables, the initial state and the
 * text. showSelected and showNotSelected swap the icon and label colour. setSelectedLottie hides
 * the icon and plays the animation named by noiseResourcePath, so setNoiseResource must be called
 * first. resetUnselectedVisuals restores the static icon and re-arms playback; a disconnect
 * applies it and disables the view.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;
import com.huawei.audiodevicekit.utils.LogUtils;

public class SyvaRoRadioButton extends ConstraintLayout implements Connectable {
    /**
     * Animation asset name handed to setAnimation in setSelectedLottie.
     */
    private String noiseResourcePath;
    private boolean selected;
    /**
     * True after construction or resetNotSelectedLottie, and cleared by the first
     * setSelectedLottie that follows.
     */
    private boolean needsInit;
    /**
     * Limits playback to one run per selection; cleared by resetUnselectedVisuals.
     */
    private boolean animationPlayed;
    private Drawable selectedIcon;
    private Drawable unselectedIcon;
    private ImageView icon;
    private TextView label;
    private LottieAnimationView lottieView;
    private View iconContainer;

    /**
     * initViews must run before applyAttributes, because applying attributes writes into the icon
     * and label views.
     */
    public SyvaRoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = false;
        needsInit = true;
        selectedIcon = null;
        unselectedIcon = null;
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Local text that shadows the label field and stays empty if the attribute is absent.
        String label = "";
        TypedArray typedArray = context.getTheme()
            .obtainStyledAttributes(attrs, R.styleable.nile_voice_control, 0, 0);
        int count = typedArray.getIndexCount();
        int idx;
        // Walks only the attributes actually set in XML, not every styleable entry.
        for (int i = 0; i < count; ++i) {
            idx = typedArray.getIndex(i);
            if (idx == R.styleable.nile_voice_control_nile_select_icon) {
                selectedIcon = typedArray.getDrawable(idx);
            } else if (idx == R.styleable.nile_voice_control_nile_notselect_icon) {
                unselectedIcon = typedArray.getDrawable(idx);
            } else if (idx == R.styleable.nile_voice_control_nile_select_state) {
                selected = typedArray.getBoolean(idx, false);
            } else if (idx == R.styleable.nile_voice_control_nile_text) {
                label = typedArray.getString(idx);
            } else {
                LogUtils.d("");
            }
        }
        typedArray.recycle();

        // The initial state only sets the icon and text colour; no animation plays here.
        if (selected) {
            showSelected();
        } else {
            showNotSelected();
        }

        this.label.setText(label);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.nile_view_noise_control, this);
        icon = view.findViewById(R.id.iv_icon);
        label = view.findViewById(R.id.tv_text);
        lottieView = findViewById(R.id.image_view_lottie);
        iconContainer = findViewById(R.id.rl_icon);
    }

    public void showSelected() {
        if (selectedIcon != null) {
            icon.setImageDrawable(selectedIcon);
        }
        label.setTextColor(getResources().getColor(R.color.audio_functional_blue));
    }

    public void setSelectedLottie() {
        LogUtils.i("SyvaRoRadioButton", "setSelectedLottie selectedResourcePath = %s, isInit = %s",
            noiseResourcePath, needsInit);
        iconContainer.setSelected(true);
        // Repeat count 0 plays the animation once.
        lottieView.setRepeatCount(0);
        icon.setVisibility(View.INVISIBLE);
        lottieView.setVisibility(View.VISIBLE);

        // On the first call after init or reset, loads the asset and jumps to its last frame.
        if (needsInit) {
            lottieView.setAnimation(noiseResourcePath);
            lottieView.setProgress(1.0f);
            needsInit = false;
        }
        // Plays from the start unless it has already played since the last reset, so a repeat call
        // only refreshes visibility and colour.
        if (!animationPlayed) {
            LogUtils.i("SyvaRoRadioButton", "playAnimation");
            lottieView.setAnimation(noiseResourcePath);
            lottieView.playAnimation();
            animationPlayed = true;
        }
        label.setTextColor(getResources().getColor(R.color.audio_functional_blue));
    }

    public String getText(){
        return label != null ? label.getText().toString() : "";
    }

    /**
     * Unlike resetUnselectedVisuals alone, this also re-arms the last-frame load on the next
     * selection.
     */
    public void resetNotSelectedLottie() {
        LogUtils.i("SyvaRoRadioButton", "resetNoiseNotSelectedLottie view = %s", getText());
        needsInit = true;
        resetUnselectedVisuals();
    }

    public void showNotSelected() {
        if (unselectedIcon != null) {
            icon.setImageDrawable(unselectedIcon);
        }
        label.setTextColor(getResources().getColor(R.color.emui_color_text_secondary));
    }

    @Override
    public void setConnectState(boolean state) {
        // A disconnect first drops any selected visuals so the disabled button shows the static
        // icon.
        if (state) {
            this.setEnabled(true);
        } else {
            resetUnselectedVisuals();
            this.setEnabled(false);
        }
    }

    public void setNoiseResource(String path) {
        noiseResourcePath = path;
    }

    public void resetUnselectedVisuals() {
        animationPlayed = false;
        iconContainer.setSelected(false);
        icon.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.INVISIBLE);
        showNotSelected();
    }

    public SyvaRoRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selected = false;
        needsInit = true;
        selectedIcon = null;
        unselectedIcon = null;
        initViews(context);
        applyAttributes(context, attrs);
    }
}
