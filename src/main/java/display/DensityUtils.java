package display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import app.activity.SystemUtils;

/**
 * Density, screen size and window shape helpers, over {@link DisplayUtils2}.
 */
public final class DensityUtils {
    /**
     * Width from which a window counts as large (the 8-column grid), in dp.
     */
    private static final int LARGE_SCREEN_WIDTH_DP = 600;

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dpValue) {
        return DisplayUtils2.dpToPx(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static DisplayMetrics getDisplayMetrics(Window window) {
        return DisplayUtils2.getDisplayMetrics(window);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils2.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils2.getScreenWidth(context);
    }

    public static int getScreenWidthDp(Context context) {
        return DisplayUtils2.getScreenWidthDp(context);
    }

    /**
     * Width of the window the context shows in, in pixels.
     */
    public static int getWindowWidth(Context context) {
        return DisplayUtils2.getScreenWidth(context);
    }

    /**
     * Width that count columns of the grid take, gutters included.
     */
    public static int getLatticedWidth(Context context, int count) {
        return DisplayUtils2.getAdaptiveMargin(context, count);
    }

    /**
     * Applies the pad margins of the column grid to the layout.
     */
    public static void adaptColumnLayout(Context context, View view) {
        DisplayUtils2.applyPadMargins(context, view);
    }

    public static boolean isDarkMode(Context context) {
        return DisplayUtils2.isDarkMode(context);
    }

    public static boolean isLandscape(Context context) {
        return DisplayUtils2.isLandscape(context);
    }

    public static boolean isPortrait(Context context) {
        return context != null && context.getResources() != null
            && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Whether the window is at least 600 dp wide.
     */
    public static boolean isLargeScreen(Context context) {
        return getScreenWidthDp(context) >= LARGE_SCREEN_WIDTH_DP;
    }

    public static boolean isBigScreen(Context context) {
        return isLargeScreen(context);
    }

    public static boolean isFoldable(Context context) {
        return SystemUtils.isFoldableDevice();
    }

    public static boolean isFoldDevice(Context context) {
        return isFoldable(context);
    }

    public static boolean isFoldScreen(Context context) {
        return isFoldable(context);
    }

    /**
     * A foldable whose screen is unfolded, that is, shows a large window.
     */
    public static boolean isFoldExpanded(Context context) {
        return isFoldable(context) && isLargeScreen(context);
    }

    public static boolean isMultiWindow(Activity activity) {
        return DisplayUtils2.isInMultiWindowMode(activity);
    }

    /**
     * A window of an activity in multi-window mode.
     */
    public static boolean isSmallWindow(Context context) {
        return context instanceof Activity && isMultiWindow((Activity) context);
    }

    /**
     * A pad held in landscape (the wide 12-column grid).
     */
    public static boolean isWideLandscape(Context context) {
        return DisplayUtils2.isPadLandscape(context);
    }

    /**
     * A pad held in portrait (the 12-column grid on the narrow side).
     */
    public static boolean isNarrowLayout(Context context) {
        return DisplayUtils2.isPadPortrait(context);
    }
}
