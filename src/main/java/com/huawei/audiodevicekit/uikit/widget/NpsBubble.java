/*
 * Shows a popup bubble with a title and two buttons below an anchor view, at offsets chosen by
 * product type and layout direction. The constructor builds the popup once, and show positions and
 * displays it. A click on either button is passed to the listener from setListener before the
 * popup closes.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;

import app.activity.SystemUtils;

import display.DisplayUtils2;

public class NpsBubble implements View.OnClickListener {

    private static final String TAG = "NpsPopWindow";

    private static final int SMART_LIFE_OFFSET_X = 165;
    private static final int SMART_LIFE_OFFSET_Y = 8;
    private static final int GENESIS_OFFSET_X = 178;
    private static final int GENESIS_OFFSET_Y = -8;
    private static final int OFFSET_X_RTL = 23;
    private static final int OFFSET_X_RTL_4 = 73;
    private static final int PAD_POSITION_Y = 138;
    private static final int PAD_ARROW_POSITION = 133;

    private PopupWindow popupWindow;
    private TextView npsBubbleTitle;
    private HwButton mNpsReject;
    private HwButton mNpsEnter;
    private Context context;
    private HwBubbleLayout mHwBubbleLayout;


    public NpsBubble(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.nps_bubble, null, false);
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            // The popup is created only when the inflated root is a ViewGroup; otherwise
            // popupWindow and the view fields stay null.
            popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Being focusable with outside touches enabled, the popup takes key input and closes
            // when touched outside.
            popupWindow.setFocusable(true);
            initView(viewGroup);
        }
    }

    private void initView(ViewGroup rootView) {
        mNpsReject = rootView.findViewById(R.id.nps_reject);
        mNpsEnter = rootView.findViewById(R.id.nps_enter);
        npsBubbleTitle = rootView.findViewById(R.id.nps_bubble_title);
        mHwBubbleLayout = rootView.findViewById(R.id.bubble_layout_popup);
        mNpsReject.setOnClickListener(this);
        mNpsEnter.setOnClickListener(this);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private View.OnClickListener listener = null;

    @Override
    public void onClick(View view) {
        // The listener runs first and receives the clicked button. The popup is dismissed whether
        // or not a listener is set.
        if (listener != null) {
            listener.onClick(view);
        }
        popupWindow.dismiss();
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, String title) {
        if (anchor == null || context == null) {
            return;
        }
        // Offsets are in dp and converted to pixels. Smart-life products use 165dp for x and 8dp
        // for y; others use 178dp and -8dp.
        int offsetX = DisplayUtils2.dpToPx(anchor.getContext(), (ProductConfig2.getInstance().isSmartLife() ? SMART_LIFE_OFFSET_X : GENESIS_OFFSET_X));
        int offsetY = DisplayUtils2.dpToPx(anchor.getContext(), (ProductConfig2.getInstance().isSmartLife() ? SMART_LIFE_OFFSET_Y : GENESIS_OFFSET_Y));

        // In right-to-left layouts only x is replaced: 73dp when isHarmonyVersionAtLeast(4) is
        // true, otherwise 23dp.
        if (RegionUtils.isRtlLayout()) {
            offsetX = DisplayUtils2.dpToPx(anchor.getContext(), SystemUtils.isHarmonyVersionAtLeast(4) ? OFFSET_X_RTL_4 : OFFSET_X_RTL);
        }

        // An empty title, or a region where titles are hidden, leaves the title view's current
        // text in place.
        if (!TextUtils.isEmpty(title) && !RegionUtils.isTitleHidden()) {
            npsBubbleTitle.setText(title);
        }
        // Both offsets are negated, so positive values move the bubble left and up. For example, a
        // y of -8dp becomes +8dp and shifts it down.
        popupWindow.showAsDropDown(anchor, -offsetX, -offsetY);
    }
}
