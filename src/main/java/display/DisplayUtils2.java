/*
 * Answers display and device-form questions for Android screens and converts between dp, sp and
 * px, so that layouts can choose pad, landscape or wide-screen variants. Device classification
 * runs from isPadDevice through fold-state checks on the extension display-mode API, then
 * model-name exclusions, then a physical-diagonal test whose result is cached in static fields.
 * Margin helpers convert dp values through dpToPx and write them into the view's
 * MarginLayoutParams. Several vendor window and multi-window features are reached by reflection,
 * and each failure is logged and turned into a default value. Safe-inset edges are captured by a
 * decor-view insets listener, which installInsetsListener must register before getSafeInsetLeft
 * can return anything but zero.
 */
package display;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.huawei.android.fsm.HwFoldScreenManagerEx;
import com.huawei.android.util.NoExtAPIException;
import com.huawei.audiodevicekit.kitutils.utils.NumberUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Map;
import java.util.Objects;

import app.activity.SystemUtils;

/**
 * Holds only static members, so the cached pad result, the multi-window error flag and the safe
 * insets are shared by every caller in the process.
 */
public final class DisplayUtils2 {
    /**
     * Log tag; it differs from the class name, so log filtering must use this string.
     */
    private static final String TAG = "DisplayUtils";

    /**
     * Set by isHwMagicWindowEnabled: false after a Boolean answer, true after any caught exception
     * or a non-Boolean result. isMagicWinEnabledForPackage reads it right after that call to
     * decide whether to use the whitelist-map fallback.
     */
    private static boolean sIsException = false;
    /**
     * Used by isPadLikeWindow to compute the expected width of a 9:16 window from the display
     * height, plus a one-pixel offset.
     */
    private static final int REST_WND_WIDTH_OFFSET = 1;
    private static final int REST_WND_RATIO_FACTOR_H = 9;
    private static final int REST_WND_RATIO_FACTOR_V = 16;
    /**
     * ROW_6 * CLM_4 gives the 24 dp gutter that getAdaptiveMargin passes; the CLM_ values are also
     * the grid's column counts.
     */
    private static final int ROW_6 = 6;
    private static final int CLM_4 = 4;
    private static final int CLM_8 = 8;
    private static final int CLM_12 = 12;
    /**
     * Width limits in dp for the grid: up to 520 dp uses 4 columns, up to 820 dp uses 8, and
     * anything wider uses 12.
     */
    private static final int ICON_1_WIDTH_RESTRICTION = 520;
    private static final int ICON_2_WIDTH_RESTRICTION = 820;

    /**
     * Cached outcome of computePadByInches. sPadModeKnown turns true after the first full
     * computation and is never reset, so later isPadByScreenSize calls reuse sPadMode, except on
     * models matched by isGreenlandModel.
     */
    private static boolean sPadMode;
    private static boolean sPadModeKnown;

    /**
     * 判断是否处于多窗口模式
     * @param activity activity
     * @return true or false
     */
    public static boolean isInMultiWindowMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity.isInMultiWindowMode();
    }

    /**
     * 判断是不是横屏
     *
     * @param context Context
     * @return 是true; 不是false
     */
    public static boolean isLandscape(Context context) {
        // context must be non-null. Only ORIENTATION_LANDSCAPE counts, so square or undefined
        // orientation reports false.
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null){
            return false;
        }
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static boolean isRvlAl09Model() {
        // Substring match, so any model string containing this token qualifies, including strings
        // with a prefix or suffix.
        String phoneSystemModel = Build.MODEL;
        if (!TextUtils.isEmpty(phoneSystemModel) && phoneSystemModel.contains("RVL-AL09")) {
            return true;
        }
        return false;
    }

    /**
     * 是否平板模式、格陵兰模式全展开状态
     *
     * @param context 上下文
     * @return true 平板模式
     */
    public static boolean isPadDevice(Context context) {
        // Order matters. A full-spread fold state wins first. Foldables and the two listed models
        // are then excluded even if their screen would pass the size test. Only the remaining
        // devices fall through to isPadByScreenSize, whose result may be cached.
        if (isGreenlandFullSpread()) {
            return true;
        }
        if (SystemUtils.isFoldableDevice() || (isRvlAl09Model() || isM2011J18CModel())) {
            return false;
        }
        return isPadByScreenSize(context);
    }

    private static boolean isPadLikeWindow(Context context) {
        // Only an Activity has a window whose layout width can be compared; any other context
        // reports false.
        if (!(context instanceof Activity)) {
            return false;
        }

        Window window = ((Activity) context).getWindow();
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return false;
        }
        // When the display is missing, the metrics stay zeroed and the expected width becomes 1,
        // so the check can then only match a window exactly one pixel wide.
        DisplayMetrics metrics = DisplayUtils2.getDisplayMetrics(window);
        // Example: heightPixels 2560 gives 1 + 23040 / 16 = 1441, so the window must be exactly
        // 1441 px wide. Integer division drops any fraction before the offset is added.
        int originalWidth = REST_WND_WIDTH_OFFSET + metrics.heightPixels * REST_WND_RATIO_FACTOR_H / REST_WND_RATIO_FACTOR_V;

        // params.width can also hold a negative sentinel such as MATCH_PARENT, which never equals
        // the expected width because that width is at least 1.
        return isPadDevice(context) && params.width == originalWidth;
    }

    /**
     * 是否平板模式横屏
     *
     * @param context 上下文
     * @return true 平板模式横屏
     */
    public static boolean isPadLandscape(Context context) {
        // A null context or null resources counts as not landscape, before isPadDevice is reached.
        if (context == null || context.getResources() == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null) {
            return false;
        }
        // Each call re-runs isPadDevice, which may query the fold display mode and measure the
        // screen diagonal.
        return isPadDevice(context) && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

     /**
     * 是否平板设备
     * @param context 上下文
     * @return true or false
     */
     public static boolean isPadOrTablet(Context context) {
         // Broader than isPadDevice. It is also true when isTablet's resource or diagonal test
         // passes, or when SystemUtils reports a pad. Foldables skip the tablet resource and are
         // measured by isTablet's 7.2-inch diagonal instead.
         return isPadDevice(context) || isTablet(context) || SystemUtils.isHuaweiPad(context);
     }
    /**
     * 是否平板模式竖屏状态
     *
     * @param context 上下文
     * @return true 平板模式竖屏状态
     */
    public static boolean isPadPortrait(Context context) {
        // isPadLandscape repeats the isPadDevice check, so the device checks run twice per call. A
        // pad reports true in any non-landscape orientation.
        return isPadDevice(context) && !isPadLandscape(context);
    }

    /**
     * 根据屏幕尺寸判断是否平板
     *
     * @param context 上下文
     * @return true mean pad inches mode
     */
    public static boolean isPadByScreenSize(Context context) {
        // Models matched by isGreenlandModel always recompute, since their usable screen changes
        // with the fold. Every other device computes once and then serves the cached sPadMode.
        if (isGreenlandModel()) {
            return computePadByInches(context);
        }
        if (sPadModeKnown) {
            return sPadMode;
        }
        return computePadByInches(context);
    }

    private static boolean computePadByInches(Context context) {
        // Any missing piece yields false without touching the cache, so a later call can still
        // compute and store a real answer.
        if (context == null
                || context.getResources() == null
                || context.getResources().getDisplayMetrics() == null
                || context.getResources().getConfiguration() == null) {
            return false;
        }

        WindowManager wm = DisplayUtils2.getWindowManager(context);
        if (wm == null || wm.getDefaultDisplay() == null) {
            return false;
        }
        Display defaultDisplay = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the full panel including system bars, unlike the resource
        // DisplayMetrics, so the diagonal reflects the physical screen.
        defaultDisplay.getRealSize(point);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Dividing both axes by the smaller dpi gives the larger inch estimate when the two
        // densities differ.
        double minDpi = Math.min(dm.xdpi, dm.ydpi);
        // Example: a 1600 x 2560 panel at 320 dpi gives 5 and 8 inches, and sqrt(25 + 64) is about
        // 9.43, which passes the 8.45 threshold.
        double diagonalInches = Math.sqrt(Math.pow(NumberUtils.floatDiv(point.x, (float) minDpi), 2) + Math.pow(
                NumberUtils.floatDiv(point.y, (float) minDpi), 2));
        boolean isPadInchesMode = diagonalInches >= 8.45f;
        LogUtils.i(TAG, "screenInches:%s,isPadInchesMode:%s", diagonalInches, isPadInchesMode);

        // Both tests must pass. The screenLayout size class must be LARGE or XLARGE (the size bits
        // compare as ordered values), and the diagonal must be at least 8.45 inches.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        boolean isPadGoogleMode = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration
                .SCREENLAYOUT_SIZE_LARGE;
        LogUtils.i(TAG, "screenLayout:%s,isPadGoogleMode:%s", screenLayout, isPadGoogleMode);

        sPadModeKnown = true; // 标记平板模式已经判断过，后续可以直接取判断结果

        // The stored value is the combined answer, so a large size class alone never caches true.
        if (!isPadGoogleMode) {
            sPadMode = false;
            return false;
        } else {
            sPadMode = isPadInchesMode;
            return isPadInchesMode;
        }
    }

    /**
     * 是否大屏非平板(表示当前页面的窗口是足够大，但是当前设备不是平板)
     *
     * @param context 上下文
     * @return true yes
     */
    public static boolean isLargeScreenNonPad(Context context) {
        // Only the size class exactly LARGE qualifies; XLARGE and smaller classes return false.
        if (context == null) {
            return false;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return false;
        }
        if ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // A LARGE screen still reports false when the activity window has the exact 9:16 width
            // from isPadLikeWindow on a pad device.
            if (isPadLikeWindow(context)) {
                LogUtils.d(TAG, "is pad device page");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 是否显示大小被放大
     *
     * @param context 上下文
     * @return true 放大
     */
    public static boolean isDensityOverridden(Context context) {
        // getDefaultDisplayDensity uses -1 as its failure marker.
        int originDensityDpi = getDefaultDisplayDensity();
        if (originDensityDpi == -1) {
            // 获取原始dpi失败时视为未放大
            return false;
        }
        int curDensityDpi = context.getResources().getConfiguration().densityDpi;
        // Example: an initial density of 480 with a current densityDpi of 560 reports true. An
        // equal or smaller value, as when the display size is reduced, reports false.
        return curDensityDpi > originDensityDpi;
    }

    /**
     * 是否为M2011J18C机型
     *
     * @return boolean
     */
    public static boolean isM2011J18CModel() {
        String phoneSystemModel = Build.MODEL;
        // Exact match, unlike the substring test in isRvlAl09Model; a null model simply compares
        // unequal.
        return TextUtils.equals(phoneSystemModel, "M2011J18C");
    }

    private static WindowInsets applyWindowInsets(Activity activity, View view, WindowInsets windowInsets) {
        // Without a view, the insets pass through untouched and the stored safe insets are not
        // updated.
        if (view == null) {
            return windowInsets;
        }
        // Records the safe insets first, then lets the view apply the insets as it would without a
        // listener, and hands its result back to the framework.
        updateSafeInsets(activity, windowInsets);
        return view.onApplyWindowInsets(windowInsets);
    }

    /**
     * px转dp
     *
     * @param context 上下文
     * @param px      px的值
     * @return dp的值
     */
    public static float pxToDp(Context context, int px) {
        // Each missing piece falls back to the unconverted value. Example: 90 px at density 3.0
        // gives 30.0 dp, with no rounding because the result is a float.
        if (context == null) {
            return px;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return px;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return px;
        }
        return px / displayMetrics.density;
    }

    /**
     * 添加view的margin
     *
     * @param view       需要设置的view
     * @param marginLeft 左边
     * @param marginTop  顶边
     * @param marginRight 右边
     * @param marginBottom 底边
     */
    public static void applyMargins(View view, int marginLeft, int marginTop,int marginRight, int marginBottom) {
        // view must be non-null, and the four arguments are in dp, each converted with dpToPx.
        // Left and right become start and end, so they swap sides under a right-to-left layout.
        // Views whose params are not MarginLayoutParams are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view
                    .getLayoutParams();
            layoutParams.topMargin = DisplayUtils2.dpToPx(view.getContext(), marginTop);
            layoutParams.bottomMargin = DisplayUtils2.dpToPx(view.getContext(), marginBottom);
            layoutParams.setMarginStart(DisplayUtils2.dpToPx(view.getContext(),marginLeft));
            layoutParams.setMarginEnd(DisplayUtils2.dpToPx(view.getContext(),marginRight));
            view.requestLayout();
        }
    }

    /**
     * 添加pad的margin
     *
     * @param context 上下文
     * @param view    需要设置的view
     */
    public static void applyPadMargins(Context context, View view) {
        // Only pads in landscape get 12 dp start and end margins with zero top and bottom.
        // Otherwise the view's existing margins are left as they are, not reset.
        if (view == null) {
            return;
        }
        if (DisplayUtils2.isPadLandscape(context)) {
            DisplayUtils2.applyMargins(view,
                    12,
                    0, 12, 0);
        }
    }

    /**
     * sp转px
     *
     * @param context 上下文
     * @param spValue sp的值
     * @return px的值
     */
    public static int spToPx(Context context, float spValue) {
        // Uses scaledDensity, so the user's font scale is included, and the + 0.5f rounds half up
        // for positive values. Example: 14 sp at scaledDensity 3.3 gives 46.2 + 0.5 = 46.7, cast
        // to 46. With a missing context, the sp value is truncated and returned as px.
        if (context == null) {
            return (int) spValue;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return (int) spValue;
        }

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return (int) spValue;
        }

        return (int) (spValue * displayMetrics.scaledDensity + 0.5f);
    }

    /**
     * margin 兼容rtl
     * @param view view
     * @param margins margins
     */
    public static void applyMarginArray(View view, int[] margins) {
        // margins is read as start or left, top, end or right, bottom, at indexes 0 to 3, so a
        // non-empty array needs at least four entries. The values are already pixels and are not
        // converted.
        if (view == null || margins == null || margins.length == 0) {
            LogUtils.e(TAG, "view||margins is null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }

        if (marginLayoutParams == null) {
            LogUtils.e(TAG, "layoutParams is null");
            return;
        }
        // Relative margins go through start and end so they follow layout direction; otherwise the
        // absolute left and right are written.
        if (marginLayoutParams.isMarginRelative()) {
            marginLayoutParams.setMarginStart(margins[0]);
            marginLayoutParams.setMarginEnd(margins[2]);
        } else {
            marginLayoutParams.leftMargin = margins[0];
            marginLayoutParams.rightMargin = margins[2];
        }
        marginLayoutParams.topMargin = margins[1];
        marginLayoutParams.bottomMargin = margins[3];
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
    }

    /**
     * Returns null so the call can be the whole body of a PrivilegedAction<Void>. Its only effect
     * is making the reflected method callable despite access checks.
     */
    private static Void allowServiceMethodAccess(Method method) {
        method.setAccessible(true);
        return null;
    }

    /**
     * Same effect as allowServiceMethodAccess, used for the density method.
     */
    private static Void allowDensityMethodAccess(Method method) {
        method.setAccessible(true);
        return null;
    }

    // 通过华为扩展接口读取安全区的左右边距
    private static void updateSafeInsets(Activity activity, WindowInsets insets) {
        // The activity's window attributes are wrapped in the extension LayoutParamsEx, which maps
        // the insets to a side-region object. Only that region's left and right safe insets are
        // kept, in static fields. activity must be non-null, and each caught reflection failure is
        // logged and leaves the previous values in place.
        try {
            Window window = activity.getWindow();
            if (window == null) {
                LogUtils.e(TAG, "window is null.");
                return;
            }
            Object[] args1 = new Object[]{window.getAttributes()};
            Class<?> layoutParamsClass =
                Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            Object layoutParamsExObject =
                layoutParamsClass.getConstructor(WindowManager.LayoutParams.class)
                    .newInstance(args1);
            Method getDisplaySideRegionMethod =
                layoutParamsClass.getMethod("getDisplaySideRegion", WindowInsets.class);
            Object displaySideRegion =
                getDisplaySideRegionMethod.invoke(layoutParamsExObject, insets);
            // A null region leaves the stored insets at their previous values rather than
            // resetting them to zero.
            if (displaySideRegion == null) {
                return;
            }
            Class<?> displaySideRegionClass =
                Class.forName("com.huawei.android.view.DisplaySideRegionEx");
            Method getSafeInsetsMethod =
                displaySideRegionClass.getMethod("getSafeInsets");
            Object safeInsetsObj = getSafeInsetsMethod.invoke(displaySideRegion);
            // Any result that is not a Rect is ignored in the same way.
            if (safeInsetsObj instanceof Rect) {
                Rect safeInsets = (Rect) safeInsetsObj;
                safeInsetLeft = safeInsets.left;
                safeInsetRight = safeInsets.right;
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG,"updateSafeInsets invalide class");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG,"updateSafeInsets invalide method");
        } catch (SecurityException e) {
            LogUtils.e(TAG,"updateSafeInsets Security error");
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG,"updateSafeInsets invalide argument");
        } catch (InstantiationException e) {
            LogUtils.e(TAG,"updateSafeInsets InstantiationException");
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG,"updateSafeInsets Illegal Access");
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG,"updateSafeInsets InvocationTargetException");
        }
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp的值
     * @return px的值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28. Adding 0.5 before
        // the truncating cast rounds to nearest for positive inputs.
        if (context == null) {
            return (int) dpValue;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return (int) dpValue;
        }

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return (int) dpValue;
        }

        return (int) (dpValue * displayMetrics.density + 0.5f);
    }

    /**
     * A null context or a missing service maps to MODE_NIGHT_NO. The value is the mode setting, so
     * automatic or custom settings are not resolved to day or night here.
     */
    private static int getNightMode(Context context) {
        if (context == null) {
            return UiModeManager.MODE_NIGHT_NO;
        }
        Object service = context.getSystemService("uimode");
        if (!(service instanceof UiModeManager)) {
            return UiModeManager.MODE_NIGHT_NO;
        }

        UiModeManager manager = (UiModeManager) service;
        return manager.getNightMode();
    }

    /**
     * 获取原始dpi.
     *
     * @return 原始dpi
     */
    public static int getDefaultDisplayDensity() {
        // Reaches the window manager service through WindowManagerGlobal.getWindowManagerService
        // by reflection, then asks it for the initial density of the default display, which is the
        // density before any user override. Every caught reflection failure yields -1.
        try {
            Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
            Method method = clazz.getMethod("getWindowManagerService");
            // The doPrivileged wrappers run setAccessible(true) on each reflected method before it
            // is invoked.
            AccessController.doPrivileged(new PrivilegedAction<Void>() {
                @Override
                public Void run() {
                    return allowServiceMethodAccess(method);
                }
            });
            // getWindowManagerService is static, so the receiver passed to invoke is ignored.
            Object iwm = method.invoke(clazz);
            Objects.requireNonNull(iwm);
            Method method1 = iwm.getClass().getMethod("getInitialDisplayDensity", int.class);
            AccessController.doPrivileged(new PrivilegedAction<Void>() {
                @Override
                public Void run() {
                    return allowDensityMethodAccess(method1);
                }
            });
            // Display.DEFAULT_DISPLAY selects the built-in display, and the boxed result is
            // unboxed to int.
            return (Integer) method1.invoke(iwm, Display.DEFAULT_DISPLAY);
        } catch (NoSuchMethodException | SecurityException | ClassNotFoundException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            LogUtils.d(TAG, "getDefaultDisplayDensity fail");
        }
        return -1;
    }

    /**
     * 获取窗口默认显示的DisplayMetrics
     *
     * @param window 窗口
     * @return DisplayMetrics，获取失败时为空的DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Window window) {
        // A fresh DisplayMetrics comes back on every failed step, so callers get zeros rather than
        // null and must treat a width or height of 0 as unknown.
        DisplayMetrics dm = new DisplayMetrics();
        if (window == null) {
            return dm;
        }

        WindowManager wm = window.getWindowManager();
        if (wm == null) {
            return dm;
        }

        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return dm;
        }

        // getMetrics fills in the app-usable area, which can exclude system decorations, unlike
        // the getRealSize call in computePadByInches.
        display.getMetrics(dm);
        return dm;
    }

    /**
     * Calls the static getHwMagicWinEnabled on the extension class, and only a Boolean result
     * clears sIsException. A non-Boolean result or any caught exception falls through to set
     * sIsException and return false.
     */
    private static boolean isHwMagicWindowEnabled(String packageName) {
        try {
            // 通过反射调用方式
            Class<?> hwMagicWindowManagerEx = Class.forName(
                    "com.huawei.android.magicwin.HwMagicWindowManagerEx");
            Method getMagicDes = hwMagicWindowManagerEx.getMethod("getHwMagicWinEnabled", String.class);
            Object result = getMagicDes.invoke(null, packageName);
            if (result instanceof Boolean) {
                boolean isEnable = (boolean) result;
                sIsException = false;
                LogUtils.i(TAG, " getHwMagicWindowEnable isEnable = %s", isEnable);
                return isEnable;
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "getHwMagicWindowEnable invalid class");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "getHwMagicWindowEnable invalid method");
        } catch (SecurityException e) {
            LogUtils.e(TAG, "getHwMagicWindowEnable SecurityException");
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "getHwMagicWindowEnable invalid argument");
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "getHwMagicWindowEnable IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "getHwMagicWindowEnable InvocationTargetException");
        }
        sIsException = true;
        return false;
    }

    /**
     * 按栅格计算count列所占的宽度
     *
     * @param context 上下文
     * @param count   列数
     * @return 响应的size
     */
    public static int getAdaptiveMargin(Context context, int count) {
        // Passes a 24 dp gutter. Example: a 360 dp wide screen uses 4 columns of (360 - 24 * 5) /
        // 4 = 60 dp, so count 2 gives 60 * 2 + 24 = 144 dp, returned in px.
        return getAdaptiveSize(context, count, ROW_6 * CLM_4);
    }

    private static int getAdaptiveSize(Context context, int count, int pad) {
        // All intermediate values are whole dp computed with integer division, so remainders are
        // dropped before the single conversion to px.
        if (context == null) {
            return 0;
        }

        int screenWidthDp = getScreenWidthDp(context);

        int rowNum;
        if (screenWidthDp <= ICON_1_WIDTH_RESTRICTION) {
            rowNum = CLM_4;
        } else if (screenWidthDp <= ICON_2_WIDTH_RESTRICTION) {
            rowNum = CLM_8;
        } else {
            rowNum = CLM_12;
        }

        // The grid has a gutter before, between and after its columns, hence rowNum + 1 gutters.
        // Example at 600 dp: 8 columns of (600 - 24 * 9) / 8 = 48 dp each.
        int iconWidth = (screenWidthDp - pad * (rowNum + 1)) / rowNum;
        return dpToPx(context, iconWidth * count + pad * (count - 1));
    }

    /**
     * get Safe Inset Left.
     *
     * @return Inset Left
     */
    public static int getSafeInsetLeft() {
        // Stays zero until updateSafeInsets has succeeded at least once, which requires
        // installInsetsListener and then an insets pass.
        return safeInsetLeft;
    }

    /**
     * 当前应用是否开启华为平行视界
     *
     * @param context 上下文
     * @return true 已开启
     */
    public static boolean isMagicWinEnabledForApp(Context context) {
        // context must be non-null; the check uses the app's own package name.
        return isMagicWinEnabledForPackage(context.getPackageName());
    }

    /**
     * 指定包名是否开启华为平行视界
     *
     * @param packageName 包名
     * @return true 已开启
     */
    public static boolean isMagicWinEnabledForPackage(String packageName) {
        // isHwMagicWindowEnabled must run first because it sets sIsException. When that flag is
        // false, its answer is returned directly; otherwise the per-app map from
        // getHwMagicWinEnabledApps is consulted.
        boolean isEnable = isHwMagicWindowEnabled(packageName);
        LogUtils.i(TAG, "getHwMagicWinEnabled sIsException = %s isEnable = %s", sIsException, isEnable);
        if (sIsException) {
            try {
                // 通过反射调用方式
                Class<?> hwMagicWindowManagerEx = Class.forName(
                        "com.huawei.android.magicwin.HwMagicWindowManagerEx");
                Method getMagicDes = hwMagicWindowManagerEx.getMethod("getHwMagicWinEnabledApps");
                Object result = getMagicDes.invoke(null);
                if (!(result instanceof Map)) {
                    return false;
                }
                Map<String, Boolean> magicWindowEnableWhiteListMap = (Map<String, Boolean>) result;
                // A package missing from the map, or mapped to a non-Boolean value, falls through
                // to false, as does every caught exception.
                if (magicWindowEnableWhiteListMap.containsKey(packageName)) {
                    LogUtils.i(TAG, " getMagicWinEnable is true");
                    Object booleanResult = magicWindowEnableWhiteListMap.get(packageName);
                    if (booleanResult instanceof Boolean) {
                        return (boolean) booleanResult;
                    }
                }
            } catch (ClassNotFoundException e) {
                LogUtils.e(TAG, "getMagicWinowEnable invalide class");
            } catch (NoSuchMethodException e) {
                LogUtils.e(TAG, "getMagicWinowEnable invalide method");
            } catch (SecurityException e) {
                LogUtils.e(TAG, "getMagicWinowEnable SecurityException");
            } catch (IllegalArgumentException e) {
                LogUtils.e(TAG, "getMagicWinowEnable invalide argument");
            } catch (IllegalAccessException e) {
                LogUtils.e(TAG, "getMagicWinowEnable IllegalAccessException");
            } catch (InvocationTargetException e) {
                LogUtils.e(TAG, "getMagicWinowEnable InvocationTargetException");
            }
        } else {
            return isEnable;
        }
        return false;
    }

    /**
     * 获取虚拟导航条的高度
     *
     * @param context 上下文
     * @return 导航条高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Looks up the framework dimen navigation_bar_height by name. Only the resource is read,
        // so the configured size comes back whether or not the bar is showing, and 0 comes back
        // when the resource does not exist.
        if (context == null) {
            return 0;
        }
        final Resources res = context.getResources();
        if (res == null) {
            return 0;
        }
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelOffset(resourceId) : 0;
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Reads the height from the resource DisplayMetrics, which can differ from the real panel
        // size used in computePadByInches. Returns 0 when any piece is missing.
        if (context == null) {
            return 0;
        }
        if (context.getResources() == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        }
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Same fallbacks as getScreenHeight, reading widthPixels instead.
        if (context == null) {
            return 0;
        }
        if (context.getResources() == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        }
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕宽度(dp)
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidthDp(Context context) {
        // Rounds to the nearest dp. Example: 1080 px at density 3.0 gives 360, while 1080 px at
        // 2.625 gives 411.4 + 0.5, cast to 411.
        if (context == null) {
            return 0;
        }
        if (context.getResources() == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density + 0.5f);
    }
    /**
     * 获取WindowManager对象
     * @param context  context
     * @return WindowManager，获取失败时为null
     */
    public static WindowManager getWindowManager(Context context) {
        // The service is taken from the application context, so it is not tied to an activity
        // window; a result that is not a WindowManager yields null.
        if (context == null) {
            LogUtils.d(TAG, "getBluetoothManager context is null");
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        Object service = applicationContext.getSystemService(Context.WINDOW_SERVICE);
        if (service instanceof WindowManager) {
            return (WindowManager) service;
        }
        return null;
    }

    /**
     * 初始化显示侧边模式
     * @param window window
     */
    public static void initDisplayMode(Window window) {
        // Wraps the window's current attributes in the extension LayoutParamsEx and calls
        // setDisplaySideMode with 1. window must be non-null, and each caught reflection failure
        // is only logged.
        try {
            Object[] args = new Object[] {window.getAttributes()};
            Class<?> layoutParamsClass =
                Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            Object layoutParamsExObject =
                layoutParamsClass.getConstructor(WindowManager.LayoutParams.class)
                    .newInstance(args);
            Method method =
                layoutParamsClass.getMethod("setDisplaySideMode", int.class);
            method.invoke(layoutParamsExObject, 1);
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG,"initDisplayMode invalide class");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG,"initDisplayMode invalide method");
        } catch (SecurityException e) {
            LogUtils.e(TAG,"initDisplayMode SecurityException");
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG,"initDisplayMode invalide argument");
        } catch (InstantiationException e) {
            LogUtils.e(TAG,"initDisplayMode InstantiationException");
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG,"initDisplayMode IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG,"initDisplayMode InvocationTargetException");
        }
    }

    /**
     * 监听窗口Insets以更新安全区边距
     * @param activity activity
     */
    public static void installInsetsListener(Activity activity) {
        // activity must be non-null. This replaces any insets listener already set on the decor
        // view, and from then on each insets dispatch goes through applyWindowInsets, which
        // refreshes the stored safe insets.
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View view = window.getDecorView();
        view.setOnApplyWindowInsetsListener((v, insets) -> applyWindowInsets(activity, v, insets));
    }

    /**
     * Left and right safe insets in pixels, written only by updateSafeInsets from the side-region
     * Rect, and zero until then.
     */
    private static int safeInsetRight;
    private static int safeInsetLeft;
    /**
     * 判断是否平板设备
     * @param context 上下文
     * @return true or false
     */
    public static boolean isTablet(Context context) {
        // When the extension resource config_isTablet exists, it decides the answer, except on
        // foldables, which skip it. Otherwise the diagonal of the DisplayMetrics area is computed
        // from each axis with its own dpi and compared with 7.2 inches. With no window service the
        // answer is false.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("androidhwext:bool/config_isTablet", null, null);
        if (resourceId > 0 && !SystemUtils.isFoldableDevice()) {
            boolean isPad = res.getBoolean(resourceId);
            LogUtils.i(TAG, "isTablet=%s", isPad);
            return isPad;
        } else if (context.getSystemService(Context.WINDOW_SERVICE) instanceof WindowManager) {
            final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metricsWithSize = new DisplayMetrics();
            display.getMetrics(metricsWithSize);
            double displayMetricsXdpiA = metricsWithSize.widthPixels / metricsWithSize.xdpi;
            double displayMetricsYdpiA = metricsWithSize.heightPixels / metricsWithSize.ydpi;
            // Example: 1200 x 1920 at 240 dpi on both axes gives 5 and 8 inches and a diagonal
            // near 9.43, so the result is true. These metrics can exclude system bars, so the
            // diagonal may come out below the panel's real size.
            double screenDiagonalInchesA = Math.sqrt(Math.pow(displayMetricsXdpiA, 2) + Math.pow(displayMetricsYdpiA, 2));
            LogUtils.i(TAG, "screenInches=%s", screenDiagonalInchesA);
            return screenDiagonalInchesA >= 7.2;
        } else {
            return false;
        }
    }

    /**
     * 是否处于深色模式
     *
     * @param context 上下文
     * @return true 处于dark模式
     */
    public static boolean isDarkMode(Context context) {
        // Always false on API 28 and below. Above that, only the MODE_NIGHT_YES setting counts.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return false;
        }
        int nightMode = getNightMode(context);
        return nightMode == UiModeManager.MODE_NIGHT_YES;
    }

    /**
     * 是否是格陵兰模型
     *
     * @return 格陵兰模型
     */
    public static boolean isGreenlandModel() {
        // Prefix match on Build.MODEL; an empty model is logged and reports false.
        String phoneSystemModel = Build.MODEL;
        if (TextUtils.isEmpty(phoneSystemModel)) {
            LogUtils.e(TAG, "phoneSystemModel is empty");
            return false;
        }
        return phoneSystemModel.startsWith("GRL") || phoneSystemModel.startsWith("HGS");
    }

    /**
     * 是否是格陵兰手机全展开状态
     *
     * @return true 格陵兰模型全展开状态
     */
    public static boolean isGreenlandMode1() {
        // Only display mode 1 counts. Other models return before the fold API is called, and any
        // exception from it, NoExtAPIException included, is logged and treated as false.
        if (!isGreenlandModel()) {
            return false;
        }
        try {
            final int mode = HwFoldScreenManagerEx.getDisplayMode();
            if (mode == 1) {
                return true;
            }
        } catch (NoExtAPIException e) {
            LogUtils.e(TAG, "isGreenLandFull getDisplayMode NoExtAPIException");
        } catch (Exception e) {
            LogUtils.e(TAG, "isGreenLandFull getDisplayMode error");
        }
        return false;
    }

    /**
     * 是否是格陵兰手机间展和全展开状态
     *
     * @return true 格陵兰模型间展和全展开状态
     */
    public static boolean isGreenlandFullSpread() {
        // Same guard and error handling as isGreenlandMode1, but matches display mode 7.
        // isPadDevice treats this state as a pad regardless of screen size.
        if (!isGreenlandModel()) {
            return false;
        }
        try {
            int mode = HwFoldScreenManagerEx.getDisplayMode();
            LogUtils.i(TAG, "is greenland phone, mode is: %s", mode);
            if (mode == 7) {
                return true;
            }
        } catch (NoExtAPIException e) {
            LogUtils.e(TAG, "isGxxFullSpread getDisplayMode NoExtAPIException");
        } catch (Exception error) {
            LogUtils.e(TAG, "isGxxFullSpread getDisplayMode error");
        }
        return false;
    }

    /**
     * 是否是格陵兰手机间展状态、全展开状态全屏
     *
     * @param context 上下文
     * @return true
     */
    public static boolean isGreenlandSpread(Context context) {
        // True for display mode 1, or for mode 7 only while isPadLandscape is false.
        // isPadLandscape goes through isPadDevice, which queries the display mode a second time.
        if (!isGreenlandModel()) {
            return false;
        }
        try {
            int mode = HwFoldScreenManagerEx.getDisplayMode();
            LogUtils.i(TAG, "is greenland phone, mode is: %s", mode);
            if (mode == 1
                    || (mode == 7 && !isPadLandscape(context))) {
                return true;
            }
        } catch (NoExtAPIException e) {
            LogUtils.e(TAG, "isGxxFullSpread getDisplayMode NoExtAPIException");
        } catch (Exception e) {
            LogUtils.e(TAG, "isGxxFullSpread getDisplayMode error");
        }
        return false;
    }
}
