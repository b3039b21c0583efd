/*
 * Shows or hides the soft keyboard through InputMethodManager and sets a window's soft input mode.
 * Showing targets one view and does nothing for a null view or context; hiding works on the whole
 * activity window.
 */
package com.huawei.audiodevicekit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关工具类
 */
public final class KeyboardUtils {
    /**
     * 显示键盘
     * @param view 目标视图
     */
    public static void showSoftInput(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        // The instanceof check means a missing service skips the call instead of failing.
        Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            InputMethodManager mgr = (InputMethodManager) systemService;
            mgr.showSoftInput(view, 0);
        }
    }

    /**
     * 设置输入模式
     * @param activity 当前页面
     * @param mode 模式
     */
    public static void setSoftInputMode(Activity activity, int mode) {
        Window window = activity.getWindow();
        // mode takes the WindowManager.LayoutParams SOFT_INPUT_* values.
        window.setSoftInputMode(mode);
    }

    /**
     * 隐藏软键盘
     * @param activity 当前页面
     */
    public static void hideSoftInput(Activity activity) {
        // The decor view shares the window token of every view in the window, so the keyboard
        // hides whichever view has focus.
        View currentFocus = activity.getWindow().getDecorView();
        Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            InputMethodManager mgr = (InputMethodManager) systemService;
            mgr.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
