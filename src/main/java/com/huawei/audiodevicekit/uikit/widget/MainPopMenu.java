/*
 * Shows a small dropdown menu with two entries, one for adding a device and one for the about
 * page, anchored to a given view. Each entry passes its tap to the optional listener given at
 * construction and then closes the menu. show picks the drop position from the app's language.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.audiodevicekit.uikit.R;

import java.util.Locale;

import display.DisplayUtils2;

public class MainPopMenu extends PopupWindow {
    private static final String TAG = "MainPopMenu";
    private TextView tvAddDevice;
    private TextView tvAbout;
    private Context mContext;
    private IMainClickListener mIMainClickListener;

    public MainPopMenu(Context context, IMainClickListener listener) {
        mContext = context;
        mIMainClickListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_menu, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets the popup take key events and close when the
        // user touches outside it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        initView(view);
    }

    private void initView(View view) {
        tvAddDevice = view.findViewById(R.id.menu_add_device);
        tvAbout = view.findViewById(R.id.menu_about);
        tvAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the menu still closes.
                if (mIMainClickListener != null) {
                    mIMainClickListener.onAddDevice();
                }
                dismiss();
            }
        });
        tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIMainClickListener != null) {
                    mIMainClickListener.onAbout();
                }
                dismiss();
            }
        });
    }

    public void show(View anchor) {
        // From the anchor's bottom-left corner, the popup moves 112 dp left and 8 dp up; for
        // Arabic it moves 12 dp right instead and keeps the same upward shift.
        int popupW = DisplayUtils2.dpToPx(mContext, 112.0F);
        int popupOffset = DisplayUtils2.dpToPx(mContext, 8.0F);
        Locale locale = mContext.getResources().getConfiguration().locale;
        if ("ar".equals(locale.getLanguage())) {
            showAsDropDown(anchor, DisplayUtils2.dpToPx(mContext, 12.0F), -popupOffset);
        } else {
            showAsDropDown(anchor, -popupW, -popupOffset);
        }
    }

    public interface IMainClickListener {
        void onAddDevice();

        void onAbout();

    }
}
