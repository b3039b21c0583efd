/*
 * A selectable icon-and-label control inflated from its own layout, holding a static icon and a
 * Lottie animation in the same slot. XML attributes give the two icons, the label and the starting
 * selected state. The selected look either swaps to the selected icon or, through
 * setSelectedLottie, hides the icon and plays the animation named by setResource. deselect and
 * setConnectState return it to the plain icon and secondary text colour, and disconnection also
 * disables the view.
 */
package com.huawei.audiodevicekit.zendedex.ui.widget;

import android.animation.ValueAnimator;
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
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;
import com.huawei.audiodevicekit.utils.LogUtils;

public class ZendeDexRadioButton extends ConstraintLayout implements Connectable {

    private ImageView iconView;

    private TextView textView;
    private Drawable selectedIcon = null;
    private Drawable unselectedIcon = null;
    private View rlIcon;
    private LottieAnimationView lottieView;
    private boolean selected = false;
    private String animationName;

    public ZendeDexRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views must be inflated before readAttributes, because it immediately applies a style to
        // iconView and textView.
        initViews(context);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.nile_voice_control, 0, 0);
        final int count = typedArray.getIndexCount();
        // Stays empty when the nile_text attribute is absent; only attributes actually set in XML
        // are visited by the loop.
        String text = "";
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.nile_voice_control_nile_select_icon) {
                this.selectedIcon = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.nile_voice_control_nile_notselect_icon) {
                this.unselectedIcon = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.nile_voice_control_nile_select_state) {
                selected = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.nile_voice_control_nile_text) {
                text = typedArray.getString(attr);
            } else {
                LogUtils.d("ZendeDexRadioButton", "unknown style");
            }
        }
        // The TypedArray is released before styling; the values needed have already been copied
        // into fields.
        typedArray.recycle();
        if (selected) {
            showSelectedStyle();
        } else {
            showUnselectedStyle();
        }
        textView.setText(text);
    }

    /**
     * init Method
     *
     * @param context context
     */
    private void initViews(Context context) {
        // Inflated with this as root, so the layout's children attach directly under this
        // ConstraintLayout and can be found with findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.view_spatial_audio_radio_button, this);
        iconView = view.findViewById(R.id.iv_icon);
        textView = view.findViewById(R.id.tv_text);
        lottieView = findViewById(R.id.image_view_lottie);
        rlIcon = findViewById(R.id.rl_icon);
    }

    public ZendeDexRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(context, attrs);
    }

    /**
     * unSelect radio Button
     */
    public void deselect() {
        rlIcon.setSelected(false);
        iconView.setVisibility(VISIBLE);
        lottieView.setVisibility(INVISIBLE);
        showUnselectedStyle();
    }

    /**
     * show selected style
     */
    public void showSelectedStyle() {
        // Without a select-icon attribute the previous icon stays, and only the text turns blue.
        if (this.selectedIcon != null) {
            this.iconView.setImageDrawable(this.selectedIcon);
        }

        this.textView.setTextColor(getResources().getColor(R.color.audio_functional_blue));
    }

    @Override
    public void setConnectState(boolean isConnected) {
        // Reconnecting only re-enables the view; it does not restore any earlier selection.
        if (isConnected) {
            setEnabled(true);
        } else {
            showUnselectedStyle();
            deselect();
            setEnabled(false);
        }

    }

    /**
     * set icon and text alpha
     * @param alpha alpha
     */
    public void setIconAndTextAlpha(final float alpha) {
        if (null != iconView) {
            iconView.setAlpha(alpha);
        }
        if (null != textView) {
            textView.setAlpha(alpha);
        }
    }

    public void setResource(String resourcePath) {
        this.animationName = resourcePath;
    }

    public void setSelectedLottie(boolean resetState) {
        rlIcon.setSelected(true);
        iconView.setVisibility(INVISIBLE);
        lottieView.setVisibility(VISIBLE);
        // Uses whatever path was last given to setResource.
        lottieView.setAnimation(animationName);
        if (resetState) {
            // Sweeps progress from 0 to 1 over 1000 ms. With repeatCount 2 it plays three times,
            // about three seconds in all, and updateLottieProgress pushes each frame to the Lottie
            // view.
            ValueAnimator animator = ValueAnimator.ofFloat(0,1).setDuration(1000);
            animator.addUpdateListener(animation -> updateLottieProgress(animation));
            animator.setRepeatCount(2);
            animator.start();
        } else {
            // Without a replay, the animation is shown at its final frame.
            lottieView.setProgress(1);
        }
        this.textView.setTextColor(getResources().getColor(R.color.audio_functional_blue));
    }

    private void updateLottieProgress(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // ofFloat produces Float values; the check only guards the cast.
        if (animatedValue instanceof Float) {
            lottieView.setProgress((Float) animatedValue);
        }
    }

    /**
     * show unselected style
     */
    public void showUnselectedStyle() {
        if (this.unselectedIcon != null) {
            this.iconView.setImageDrawable(this.unselectedIcon);
        }
        this.textView.setTextColor(getResources().getColor(R.color.emui_color_text_secondary));
    }

}
