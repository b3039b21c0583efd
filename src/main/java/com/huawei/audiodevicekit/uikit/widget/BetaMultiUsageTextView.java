/*
 * A MultiUsageTextView whose layout carries a beta marker image. It overrides the parent's
 * getViewLayout hook, picks one of two layouts by the inherited hasCarBg flag, and keeps a
 * reference to the marker so callers can show or hide it.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

/**
 * BetaMultiUsageTextView
 *
 */
public class BetaMultiUsageTextView extends MultiUsageTextView {
    private ImageView betaImv;

    public BetaMultiUsageTextView(Context context) {
        super(context);
    }

    public BetaMultiUsageTextView(Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewLayout() {
        View view = null;
        // With the card background, the card's click animation is turned off after inflating.
        if (hasCarBg) {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.beta_view_multi_usage_textview_hm, this);
            HwAdvancedCardView container = (HwAdvancedCardView) findViewById(R.id.container_bg);
            container.setClickAnimationEnable(false);
        } else {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.beta_view_multi_usage_textview, this);
        }
        betaImv = (ImageView) view.findViewById(R.id.beta_imv);
        return view;
    }

    /**
     * Does nothing while betaImv is null, that is, before getViewLayout has inflated a layout.
     */
    public void setBetaImvVisibility(int visibility){
        if(betaImv != null){
            betaImv.setVisibility(visibility);
        }
    }
}
