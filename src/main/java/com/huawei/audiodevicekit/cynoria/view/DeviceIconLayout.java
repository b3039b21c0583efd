/*
 * Wraps a DeviceIconView with a name label and business indicators, inflated from one of two
 * layouts. Each connection-state method forwards to the icon view and restyles the label.
 * Connected and success use the active blue with a medium typeface. Every other state uses the
 * secondary text color with the default typeface. initColors runs from the constructor: it
 * supplies both label colors and overwrites the icon view's background and loading colors.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.uikit.widget.CircleView;
import com.huawei.audiodevicekit.uikit.widget.MelodyView;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 圆形按钮背景的Layout
 *
 */

public class DeviceIconLayout extends ConstraintLayout {
    private static final String TAG = "DeviceIconLayout";

    private DeviceIconView iconView;
    private TextView nameView;
    private MelodyView businessIcon;
    private View allBusinessView;
    private int activeColor;
    private int inactiveColor;
    private View widthControlView;

    public DeviceIconLayout(Context context, AttributeSet attrs) {
        // The XML path shows the width-control view and uses the standard layout.
        this(context, attrs, true, false);
    }

    private void init() {
        initColors();
    }

    public DeviceIconLayout(Context context, AttributeSet attrs, boolean widthControl, boolean isSmartAudio) {
        super(context, attrs);
        int drawableResId = R.layout.common_item_circle_icon;
        if (isSmartAudio) {
            // Both layouts are searched for the same ids below.
            drawableResId = R.layout.common_item_circle_icon_on_smart_audio;
        }
        LayoutInflater.from(context).inflate(drawableResId, this);
        iconView = findViewById(R.id.icon_view);
        nameView = findViewById(R.id.tv_name);
        businessIcon = findViewById(R.id.iv_business);
        widthControlView = findViewById(R.id.view_width_control);
        // Either shown or removed from layout entirely, depending on widthControl.
        widthControlView.setVisibility(widthControl ? View.VISIBLE : View.GONE);
        businessIcon.setColor(getResources().getColor(com.huawei.audiodevicekit.uikit.R.color.accessory_common_emui_background_color));
        allBusinessView = findViewById(R.id.iv_all_business);
        CircleView centralPointView = findViewById(R.id.white_circle);
        CircleView emallPointView = findViewById(R.id.blue_circle);
        centralPointView.setCircleColor(getResources().getColor(com.huawei.audiodevicekit.uikit.R.color.accessory_common_emui_background_color));
        emallPointView.setCircleColor(getResources().getColor(com.huawei.audiodevicekit.uikit.R.color.audiodevicekit_accent));
        // initColors uses iconView, so it runs after the lookups above.
        init();
    }

    public void showConnected() {
        LogUtils.d(TAG, "showConnected");
        iconView.showConnected();
        nameView.setTextColor(activeColor);
        nameView.setTypeface(Typeface.create("HwChinese-medium", Typeface.NORMAL));
    }

    public void showConnecting() {
        LogUtils.d(TAG, "showConnecting");
        iconView.showConnecting();
        nameView.setTextColor(inactiveColor);
        nameView.setTypeface(Typeface.DEFAULT);
    }

    public void showDisconnected() {
        LogUtils.d(TAG, "showDisconnected");
        iconView.showDisconnected();
        nameView.setTextColor(inactiveColor);
        nameView.setTypeface(Typeface.DEFAULT);
    }

    public void setWorking(boolean isWorking) {
        businessIcon.setWorking(isWorking);
        // The name may wrap to two lines; the current text is set again after this change.
        nameView.setMaxLines(2);
        if (isWorking) {
            // The all-business view is visible only while working.
            allBusinessView.setVisibility(View.VISIBLE);
        } else {
            allBusinessView.setVisibility(View.GONE);
        }
        nameView.setText(nameView.getText());
    }

    public void startConnect() {
        LogUtils.d(TAG, "startConnect");
        iconView.startConnect();
        nameView.setTextColor(inactiveColor);
        nameView.setTypeface(Typeface.DEFAULT);
    }

    public void connectFailed() {
        LogUtils.d(TAG, "connectFailed");
        iconView.connectFailed();
        nameView.setTextColor(inactiveColor);
        nameView.setTypeface(Typeface.DEFAULT);
    }

    public DeviceIconView getIconView() {
        return iconView;
    }

    public void connectSuccess() {
        LogUtils.d(TAG, "connectSuccess");
        iconView.connectSuccess();
        nameView.setTextColor(activeColor);
        nameView.setTypeface(Typeface.create("HwChinese-medium", Typeface.NORMAL));
    }

    public void disconnect(Runnable endAction) {
        LogUtils.d(TAG, "disconnect");
        // endAction is passed through and runs after the icon view's final fade-in completes.
        iconView.disconnect(endAction);
        nameView.setTextColor(inactiveColor);
        nameView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * 设置圆圈控件的背景和加载色
     */
    public void initColors() {
        Resources resources = getResources();
        activeColor = resources.getColor(R.color.audio_functional_blue);
        inactiveColor = resources.getColor(R.color.emui_color_text_secondary);
        int loadingColorDefault = resources.getColor(com.huawei.audiodevicekit.cynoria.R.color.common_icon_bg_color_default);
        int loadingColorDisconnected = resources.getColor(com.huawei.audiodevicekit.cynoria.R.color.color_device_disconnecting);
            // These setter calls replace any background and loading colors the icon view read from
            // its XML attributes. Backgrounds become active blue and the common icon background
            // color. Loading rings become active blue and the disconnecting color.
            iconView.setBgColors(activeColor, loadingColorDefault);
            activeColor = resources.getColor(R.color.audio_functional_blue);
            iconView.setLoadingColors(
                activeColor, loadingColorDisconnected);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the icon view's enabled state in step with the layout.
        iconView.setEnabled(enabled);
    }

    /**
     * 更改布局的宽度
     * @param layoutWith  设置的宽度
     */
    public void setLayoutWidth(int layoutWith) {
        // Replaces the width-control view's params with new ones: the given width, a 1 px height,
        // and no constraints carried over from the XML.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(layoutWith, 1);
        widthControlView.setLayoutParams(params);
    }

    public void setText(String text) {
        nameView.setText(text);
    }

    /**
     *
     * @param activeIconRes 连接状态的图标
     * @param defaultIconRes 未连接状态的图标
     */
    public void setIconResources(int activeIconRes, int defaultIconRes) {
        // Forwarded unchanged; the icon view reads these on its next draw.
        iconView.setIconResources(activeIconRes, defaultIconRes);
    }

}
