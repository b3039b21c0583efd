/*
 * A BaseTextView that, when inflated with attributes, takes the nearby dialog button drawable as
 * its background and centres its text.
 */
package com.huawei.audioappnearby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.huawei.audioappnearby.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;

@SuppressLint("AppCompatCustomView")
public class NearbyClickTextView extends BaseTextView {
    public NearbyClickTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Background and gravity are set after super, so they override any given in the XML
        // attributes.
        setupBackground(context);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setupBackground(Context context) {
        setBackground(context.getResources().getDrawable(R.drawable.nearby_dialog_button));
        setGravity(Gravity.CENTER);
    }
}
