/*
 * A text view that shows one of two strings taken from its XML attributes, depending on a
 * connected flag. The constructor reads both strings and the starting state, and setConnectState
 * swaps the text whenever a new state is pushed in.
 */
package com.huawei.audiodevicekit.audiodetail.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.audiodetail.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;

/**
 * 连接标签
 */
public final class ConnectionLabel extends BaseTextView implements Connectable {

    private boolean connected;
    private String connectText;
    private String disconnectText;

    public ConnectionLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.accessory_ConnectionLabel);
        connectText = ta.getString(R.styleable.accessory_ConnectionLabel_accessory_connectText);
        disconnectText = ta.getString(R.styleable.accessory_ConnectionLabel_accessory_disconnectText);
        // With no defaultState attribute the label starts as disconnected and shows
        // disconnectText.
        connected = ta.getBoolean(R.styleable.accessory_ConnectionLabel_accessory_defaultState, false);
        // The TypedArray must not be read after recycle, so all three values are copied into
        // fields first.
        ta.recycle();
        setText(connected ? connectText : disconnectText);
    }

    @Override
    public void setConnectState(boolean connected) {
        // Either text is null if its attribute was missing from the XML.
        setText(connected ? connectText : disconnectText);
        this.connected = connected;
    }
}
