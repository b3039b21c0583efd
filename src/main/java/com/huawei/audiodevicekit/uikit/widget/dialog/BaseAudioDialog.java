/*
 * Base dialog that picks a dark or regular theme from DisplayUtils2.isDarkMode and gives
 * subclasses two static setups for installing a content view. Both setups let the back key cancel
 * the dialog but ignore outside touches. Both also run a DialogUtils window helper on every global
 * layout pass as well as once right away. initFullDialog also sets the window animation style and
 * sizes the window through DialogUtils.setDialogWidth, while initDefaultValue uses
 * DialogUtils.applyDefaultAttributes.
 */
package com.huawei.audiodevicekit.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.uikit.R;

import app.dialog.DialogUtils;

import display.DisplayUtils2;

/**
 * base dialog
 *
 */
public class BaseAudioDialog extends Dialog {
    private static final int SPREAD_SCREEN_WIDTH = 448;
    private static final int PADDING = 32;
    private Context mContext;

    /**
     * base dialog
     *
     * @param context the instance of context
     */
    public BaseAudioDialog(@NonNull Context context) {
        this(context, false);
    }

    private BaseAudioDialog(@NonNull Context context, boolean useCache) {
        super(context, DisplayUtils2.isDarkMode(context) ? R.style.dark_dialog_style : R.style.custom_dialog);
        mContext = context;
    }

    /**
     * 全屏弹窗
     *
     * @param dialog 弹框对象
     * @param view view
     * @param context 上下文
     */
    protected static void initFullDialog(BaseAudioDialog dialog, View view, Context context) {
        dialog.addContentView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_anim_style);
            // The listener fires on each layout pass of the window tree, so the width is applied
            // again whenever the layout changes.
            window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                DialogUtils.setDialogWidth(window, context);
            });
            // Applied directly as well, because the listener only fires after a layout pass.
            DialogUtils.setDialogWidth(window, context);
        }
    }

    /**
     * 自定义弹窗
     *
     * @param dialog 弹框对象
     * @param view view
     * @param context 上下文
     */
    protected static void initDefaultValue(BaseAudioDialog dialog, View view, Context context) {
        dialog.addContentView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The listener is registered only when a window exists, while the direct call below
            // runs in either case.
            window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                DialogUtils.applyDefaultAttributes(window, context);
            });
        }
        DialogUtils.applyDefaultAttributes(window, context);
    }
}
