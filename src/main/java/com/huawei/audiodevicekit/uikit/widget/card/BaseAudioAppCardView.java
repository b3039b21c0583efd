package com.huawei.audiodevicekit.uikit.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

/**
 * Base of the app's cards. The attribute constructor reads the base_audioapp_cardView_attr
 * attributes into typedArray, which the subclass reads and then recycles; without attributes
 * typedArray stays null.
 */
public class BaseAudioAppCardView extends HwAdvancedCardView {
    protected TypedArray typedArray;

    public BaseAudioAppCardView(@NonNull Context context) {
        super(context);
    }

    public BaseAudioAppCardView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.base_audioapp_cardView_attr);
        }
    }
}
