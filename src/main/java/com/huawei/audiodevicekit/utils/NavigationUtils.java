/*
 * Reports navigation bar facts for the current device: the bar height, read by reflection from the
 * framework's internal dimension resource, and a visibility flag. From Android P the flag comes
 * from a Settings.Global key chosen by device vendor; earlier versions compare display metrics or
 * read a fixed key. The singleton and the static appContext both take the context from
 * ContextUtils when the class is first loaded, so ContextUtils.setContext must run before first
 * use.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;

/**
 * 导航栏键信息
 *
 */
public class NavigationUtils {
    private final static String TAG = "NavigationUtils";
    /**
     * Captured once at class load, so a later setContext call does not update it; loading throws
     * IllegalStateException if no context is set yet.
     */
    private static Context appContext = ContextUtils.getContext();

    /**
     * InstanceHolder
     *
     */
    private static class InstanceHolder {
        private static final NavigationUtils INSTANCE = new NavigationUtils();
    }

    public static NavigationUtils getInstance() {
        return NavigationUtils.InstanceHolder.INSTANCE;
    }

    /**
     * Huawei devices use navigationbar_is_min; otherwise force_fsg_nav_bar is used only when
     * isManufacturerUnknown is true, and navigationbar_is_min stays the default.
     */
    private String getNavigationBarSettingKey() {
        String key = "navigationbar_is_min";
        if (SystemUtils.isHuaweiDevice()) {
            return key;
        } else if (isManufacturerUnknown()) {
            key = "force_fsg_nav_bar";
        }
        return key;
    }

    /**
     * getNavigationBarHeight
     *
     * @return int
     */
    public static int getNavigationBarHeight() {
        int navigationBarHeight = 0;

        String navibarhight = "";
        try {

            // Reads the numeric id of navigation_bar_height from the internal R$dimen class by
            // reflection, then resolves it to pixels through the app's Resources; a null field
            // value, null context or resources, or a non-numeric id gives 0.
            Class<?> genclass = ClassUtils.forName("com.android.internal.R$dimen");

            Object object = ClassUtils.newInstance(genclass);

            Object obj = ClassUtils.getFieldValue(genclass, "navigation_bar_height", object);
            Context context = ContextUtils.getContext();
            int id = 0;
            if (obj != null) {
                navibarhight = obj.toString();
                id = Integer.parseInt(navibarhight);
            }

            if (obj == null || context == null) {
                return 0;
            } else {
                Resources resources = context.getResources();
                if (resources == null) {
                    return 0;
                }
                navigationBarHeight = resources.getDimensionPixelSize(id);
            }

            return navigationBarHeight;
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "get navibar height NumberFormatException");
        }
        return 0;
    }

    /**
     * get the screen is hide navigation bar.
     *
     * @return if hide return true, else return false.
     */
    public boolean isNavigationBarHidden() {
        if (appContext == null) {
            return false;
        }
        boolean hasMenuKey = ViewConfiguration.get(appContext).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean visible = true;
        // From Android P only the Global setting decides: a nonzero value of the chosen key makes
        // the returned flag true, and an absent key reads as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String navibar = getNavigationBarSettingKey();
            visible = Settings.Global.getInt(appContext.getContentResolver(), navibar, 0)
                    != 0;
        } else {

            Object windowService = appContext.getSystemService(Context.WINDOW_SERVICE);
            if (!(windowService instanceof WindowManager)) {
                return false;
            }
            WindowManager windowManager = (WindowManager) windowService;
            if (windowManager == null) {
                return false;
            }
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(outMetrics);
            display.getMetrics(realMetrics);
            Point point = new Point();
            Point point2 = new Point();
            display.getCurrentSizeRange(point, point2);
            // When isManufacturerUnknown is true and the device has neither a permanent menu key
            // nor a back key, the force_fsg_nav_bar setting decides; otherwise the flag keeps its
            // default of true.
            if (isManufacturerUnknown()) {
                if (!hasMenuKey && !hasBackKey) {
                    String navibar = "force_fsg_nav_bar";
                    visible = Settings.Global.getInt(appContext.getContentResolver(), navibar, 0)
                            != 0;
                }
            } else {
                // For other vendors the flag is true when the two metric heights are equal, e.g.
                // 2340 and 2340, and false when they differ.
                if (outMetrics.heightPixels == realMetrics.heightPixels) {
                    visible = true;
                } else {
                    visible = false;
                }
                String[] logArgs = new String[2];
                logArgs[0] = "pixels ";
                logArgs[1] = outMetrics.heightPixels + " " + realMetrics.heightPixels;
                LogUtils.d(TAG, logArgs);

            }

        }
        LogUtils.d(TAG, "is navigation bar hide " + visible);
        return visible;
    }

    /**
     * is Manufacturer Unknown.
     *
     * @return is Manufacturer Unknown.
     */
    public boolean isManufacturerUnknown() {
        // An exact, case-sensitive match of Build.MANUFACTURER against the constant;
        // TextUtils.equals also counts two nulls as equal.
        String brand = Build.MANUFACTURER;
        LogUtils.d(TAG, "MANUFACTURER ", brand);
        return TextUtils.equals(brand, "");
    }
}
