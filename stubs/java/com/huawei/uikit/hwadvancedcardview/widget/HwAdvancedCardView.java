/*
 * Stand-in for the Huawei UI kit's HwAdvancedCardView (com.huawei.uikit.hwadvancedcardview.widget),
 * which no registry serves: an androidx CardView whose press animation can be switched off.
 */
package com.huawei.uikit.hwadvancedcardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

/**
 * A CardView that shrinks to 95% when pressed and returns to full size on release or cancel, only
 * while the animation is on and the card is clickable and enabled.
 */
public class HwAdvancedCardView extends CardView {
    private static final float PRESSED_SCALE = 0.95f;

    private boolean mClickAnimationEnable = true;

    public HwAdvancedCardView(Context context) {
        super(context);
    }

    public HwAdvancedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwAdvancedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickAnimationEnable(boolean enable) {
        mClickAnimationEnable = enable;
        if (!enable) {
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    public boolean isClickAnimationEnable() {
        return mClickAnimationEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickAnimationEnable && isClickable() && isEnabled()) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                setScaleX(PRESSED_SCALE);
                setScaleY(PRESSED_SCALE);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setScaleX(1.0f);
                setScaleY(1.0f);
            }
        }
        return super.onTouchEvent(event);
    }
}
