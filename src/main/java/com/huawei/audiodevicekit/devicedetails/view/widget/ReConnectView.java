/*
 * Draws a text label that shows the connect text in the primary colour when connected, or the
 * disconnect text in blue when not. The initial state comes from the XML attributes.
 * setConnectState updates the text, the colour and the enabled flag together, so the label can
 * only be clicked while disconnected.
 */
package com.huawei.audiodevicekit.devicedetails.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.devicedetails.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;

public class ReConnectView extends BaseTextView implements Connectable {

    private int connectedColor = getResources().getColor(R.color.emui_color_text_primary);
    private int disconnectedColor = getResources().getColor(R.color.audio_functional_blue);
    private String connectText;
    private String disconnectText;
    /**
     * Only written here; nothing in this class reads it after construction.
     */
    private boolean connected;

    public ReConnectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read once and the array is recycled right after; a missing text
        // attribute gives null.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.accessory_ConnectionLabel);
        connectText = typedArray.getString(R.styleable.accessory_ConnectionLabel_accessory_connectText);
        disconnectText = typedArray.getString(R.styleable.accessory_ConnectionLabel_accessory_disconnectText);
        connected = typedArray.getBoolean(R.styleable.accessory_ConnectionLabel_accessory_defaultState, false);
        typedArray.recycle();

        // The constructor sets the text and colour but not the enabled flag, which only
        // setConnectState changes.
        setText(connected ? connectText : disconnectText);
        setTextColor(connected ? connectedColor : disconnectedColor);
    }

    @Override
    public void setConnectState(boolean state) {
        setText(state ? connectText : disconnectText);
        setTextColor(state ? connectedColor : disconnectedColor);
        connected = state;
        // A disabled view does not deliver clicks, so a click listener fires only in the
        // disconnected state.
        setEnabled(!state);
    }
}
