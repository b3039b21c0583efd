package display;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * System bar helpers: the navigation and status bars either take the window background colour
 * with dark icons (outside dark mode), or turn transparent with the content drawn behind them.
 * Several names lead to the same operation because the pages name it differently.
 */
public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    /**
     * 获取虚拟导航条的高度
     *
     * @param context 上下文
     * @return 导航条高度, 0 when there is none
     */
    public static int getNavigationBarHeight(Context context) {
        return DisplayUtils2.getNavigationBarHeight(context);
    }

    /**
     * Gives the navigation bar the window background colour, with dark buttons outside dark
     * mode.
     */
    public static void initNavigationBar(Activity activity) {
        Window window = getWindow(activity);
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getWindowBackgroundColor(activity));
        setNavigationBarLightMode(activity, !DisplayUtils2.isDarkMode(activity));
    }

    /**
     * Same as initNavigationBar.
     */
    public static void setupNavigationBar(Activity activity) {
        initNavigationBar(activity);
    }

    /**
     * Same as initNavigationBar.
     */
    public static void setNavigationBarColor(Activity activity) {
        initNavigationBar(activity);
    }

    /**
     * Same as initNavigationBar.
     */
    public static void applyNavigationBarColor(Activity activity) {
        initNavigationBar(activity);
    }

    /**
     * Same as initNavigationBar.
     */
    public static void applyNavigationBarStyle(Activity activity) {
        initNavigationBar(activity);
    }

    /**
     * Same as initNavigationBar.
     */
    public static void applyNavigationBarLayout(Activity activity) {
        initNavigationBar(activity);
    }

    /**
     * Gives the status bar the window background colour, with dark icons outside dark mode.
     */
    public static void initStatusBar(Activity activity) {
        Window window = getWindow(activity);
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getWindowBackgroundColor(activity));
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, !DisplayUtils2.isDarkMode(activity));
    }

    /**
     * Same as initStatusBar.
     */
    public static void setStatusBarColor(Activity activity) {
        initStatusBar(activity);
    }

    /**
     * Makes the navigation bar transparent and lays the content out behind it.
     */
    public static void enableTransparentNavigationBar(Activity activity) {
        Window window = getWindow(activity);
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, true);
    }

    /**
     * Same as enableTransparentNavigationBar.
     */
    public static void enableEdgeToEdge(Activity activity) {
        enableTransparentNavigationBar(activity);
    }

    /**
     * Same as enableTransparentNavigationBar.
     */
    public static void applyEdgeToEdge(Activity activity) {
        enableTransparentNavigationBar(activity);
    }

    /**
     * Same as enableTransparentNavigationBar.
     */
    public static void setupSystemBars(Activity activity) {
        enableTransparentNavigationBar(activity);
    }

    /**
     * Dark (true) or light (false) navigation bar buttons.
     */
    public static void setNavigationBarLightMode(Activity activity, boolean isLight) {
        Window window = getWindow(activity);
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLight);
    }

    /**
     * Same as setNavigationBarLightMode.
     */
    public static void setImmersive(Activity activity, boolean isLight) {
        setNavigationBarLightMode(activity, isLight);
    }

    /**
     * Same as setNavigationBarLightMode.
     */
    public static void setSystemBarsFlag(Activity activity, boolean isLight) {
        setNavigationBarLightMode(activity, isLight);
    }

    /**
     * Lets the content use the area beside a display cutout.
     */
    public static void applyDisplayCutout(Activity activity) {
        Window window = getWindow(activity);
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }

    /**
     * Full screen hides the status bar; otherwise it is shown in the given colour.
     */
    public static void applyFullScreen(Activity activity, boolean isFullScreen, int statusBarColor) {
        Window window = getWindow(activity);
        if (window == null) {
            return;
        }
        if (isFullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * Keeps the view's content clear of the navigation bar by padding its bottom by the bar's
     * height.
     */
    public static void adaptNavigationBar(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
            view.getPaddingBottom() + getNavigationBarHeight(context));
    }

    private static Window getWindow(Activity activity) {
        return activity == null ? null : activity.getWindow();
    }

    private static void setSystemUiFlag(Window window, int flag, boolean isSet) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(isSet ? flags | flag : flags & ~flag);
    }

    private static int getWindowBackgroundColor(Activity activity) {
        TypedArray typedArray = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        int color = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
        return color;
    }
}
