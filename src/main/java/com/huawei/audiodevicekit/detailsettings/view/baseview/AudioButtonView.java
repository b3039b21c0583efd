/*
 * A button-style card: it inflates a layout holding one HwButton and forwards click listeners to
 * that button instead of to the frame. The tag and type set here are what the IAudioCard getters
 * report. Titles are applied only when non-empty.
 */
package com.huawei.audiodevicekit.detailsettings.view.baseview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.huawei.audiocardpage.interfaces.IAudioCard;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.uikit.hwbutton.widget.HwButton;

/**
 * 按钮跳转类型的card
 *
 */
public class AudioButtonView extends FrameLayout implements IAudioCard {
    private HwButton button;
    private String tag;
    private String type;

    public AudioButtonView(Context context) {
        super(context);
        initView(context);
    }

    public AudioButtonView(Context context, @Nullable AttributeSet atr) {
        super(context, atr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this frame, so findViewById searches
        // the newly inflated children.
        button = (HwButton) LayoutInflater.from(context).inflate(R.layout.view_normal_button, this)
                .findViewById(R.id.bt_manually_add);
    }

    @Override
    public String getAudioTag() {
        return tag;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The frame is made non-clickable and super.setOnClickListener is never called, so taps
        // reach only the inner button's listener.
        setClickable(false);
        if (button != null) {
            button.setOnClickListener(l);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        // A null button or an empty title returns early, which keeps whatever text the layout
        // already shows.
        if (button == null || TextUtils.isEmpty(title)) {
            return;
        }
        button.setText(title);
    }

    public void setType(String type) {
        this.type = type;
    }
}
