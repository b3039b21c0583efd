/*
 * Renders a headset card whose look follows one of five states, with captions and logo taken from
 * XML attributes. The constructor inflates the layout, binds the child views, loads attributes and
 * remembers the card's original background, then applies the DISABLED state. setState turns each
 * state into one call to applyState, which sets the whole view's alpha, the progress bar and the
 * card colour and records the state, and one call to applyLogoAndText, which sets the logo's
 * alpha, visibility and tint and the caption's colour and text. Clicks are routed to the inner
 * card, not the frame.
 */
package com.huawei.audiodevicekit.evnelix.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.audiodevicekit.evnelix.R;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public class HeadSetStateView extends FrameLayout {
    /**
     * Starts as DISABLED, and the constructor applies this value, so a new view always shows the
     * disabled caption.
     */
    private HeadSetState state = HeadSetState.DISABLED;
    private HwAdvancedCardView cardView;
    private TextView titleView;
    private ImageView logoView;
    private HwProgressBar progressBar;
    private String soundingText;
    private String enabledText;
    private String discoveringText;
    private String disconnectedText;
    /**
     * Captured before any state is applied, so every state except SOUNDING can put back the card's
     * own background after SOUNDING has replaced it with a solid accent fill.
     */
    private ColorStateList cardBackground;
    private String disabledText;
    /**
     * Both alphas come from dimen resources in loadAttributes and are used both for the whole view
     * and for the logo alone.
     */
    private float disabledAlpha;
    private float enabledAlpha;

    public HeadSetStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_headset_state, this);
        cardView = findViewById(R.id.base_view);
        titleView = findViewById(R.id.iv_title);
        logoView = findViewById(R.id.tv_logo);
        progressBar = findViewById(R.id.connect_progressBar);
        // Must run after the findViewById calls, because loadAttributes writes the logo image and
        // caption into logoView and titleView.
        loadAttributes(context, attrs);
        cardBackground = cardView.getCardBackgroundColor();
        cardView.setFocusable(true);
        cardView.setClickable(true);
        setState(state);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadSetStateView);

        try {
            soundingText = typedArray.getString(R.styleable.HeadSetStateView_soundingText);
            enabledText = typedArray.getString(R.styleable.HeadSetStateView_enabledText);
            discoveringText = typedArray.getString(R.styleable.HeadSetStateView_discoveringText);
            disconnectedText = typedArray.getString(R.styleable.HeadSetStateView_disconnectedText);
            disabledText = typedArray.getString(R.styleable.HeadSetStateView_disabledText);
            // Falls back to ic_map when the attribute is absent.
            logoView.setImageResource(typedArray.getResourceId(R.styleable.HeadSetStateView_headsetImage,
                    R.drawable.ic_map));
            // Overwritten at once, because the constructor ends with setState(DISABLED), which
            // shows disabledText.
            titleView.setText(enabledText);
            TypedValue value = new TypedValue();
            // Passing true resolves references to the final value before getFloat reads it, and
            // the same TypedValue is reused for both dimens.
            getResources().getValue(R.dimen.emui_disabled_alpha, value, true);
            disabledAlpha = value.getFloat();
            getResources().getValue(R.dimen.view_enabled_alpha, value, true);
            enabledAlpha = value.getFloat();
        } finally {
            // Recycled in finally, so the TypedArray is released even if a resource lookup throws.
            typedArray.recycle();
        }
    }

    /**
     * Stores the state, so getState returns the last state applied through setState.
     */
    private void applyState(HeadSetState state, float alpha, int visiblity, ColorStateList colorStateList) {
        this.state = state;
        setAlpha(alpha);
        progressBar.setVisibility(visiblity);
        cardView.setCardBackgroundColor(colorStateList);
    }

    private void applyLogoAndText(float logoAlpha, int visibility, int colorId, int titleId, String content) {
        logoView.setAlpha(logoAlpha);
        logoView.setVisibility(visibility);
        // SRC_IN paints the colour only where the logo is opaque, so its shape is kept and only
        // its hue changes.
        logoView.setColorFilter(getResources().getColor(colorId), PorterDuff.Mode.SRC_IN);
        titleView.setTextColor(getResources().getColor(titleId));
        titleView.setText(content);
    }

    public HeadSetState getState() {
        return state;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        cardView.setOnClickListener(listener);
    }

    public void setState(HeadSetState state) {
        // A null state makes this switch throw NullPointerException. The five cases differ only in
        // the arguments they pass to the two helpers.
        switch (state) {
            case DISABLED:
                // The whole view is dimmed while the logo keeps full alpha, so the logo appears
                // just as dim as the rest.
                applyState(HeadSetState.DISABLED, disabledAlpha, GONE, cardBackground);
                applyLogoAndText(enabledAlpha, VISIBLE, R.color.emui_color_secondary,
                        R.color.emui_color_text_primary, disabledText);
                break;
            case ENABLED:
                applyState(HeadSetState.ENABLED, enabledAlpha, GONE, cardBackground);
                applyLogoAndText(enabledAlpha, VISIBLE, R.color.audiodevicekit_accent,
                        R.color.emui_color_text_primary, enabledText);
                break;
            // The logo is hidden and the progress bar shown in its place.
            case DISCOVERING:
                applyState(HeadSetState.DISCOVERING, enabledAlpha, VISIBLE, cardBackground);
                applyLogoAndText(enabledAlpha, GONE, R.color.audiodevicekit_accent,
                        R.color.emui_color_text_primary, discoveringText);
                break;
            // The only state that swaps the card background, to the accent colour, and gives logo
            // and caption the inverse colour so they stay readable.
            case SOUNDING:
                applyState(HeadSetState.SOUNDING, enabledAlpha, GONE,
                        ColorStateList.valueOf(getResources().getColor(R.color.audiodevicekit_accent)));
                applyLogoAndText(enabledAlpha, VISIBLE, R.color.head_primary_inverse,
                        R.color.head_primary_inverse, soundingText);
                break;
            // The view stays fully opaque, but the logo alone is dimmed and the caption is
            // coloured blue.
            case DISCONNECTED:
                applyState(HeadSetState.DISCONNECTED, enabledAlpha, GONE, cardBackground);
                applyLogoAndText(disabledAlpha, VISIBLE, R.color.emui_color_secondary,
                        R.color.audio_functional_blue, disconnectedText);
                break;
            default:
                break;
        }
    }

    public enum HeadSetState {
        DISABLED,

        DISCOVERING,

        DISCONNECTED,

        ENABLED,

        SOUNDING
    }
}
