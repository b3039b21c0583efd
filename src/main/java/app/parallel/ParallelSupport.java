/*
 * Turns an Activity's window into a floating, dimmed side panel on pad and foldable devices and
 * chooses which screen orientation the Activity requests. The static flags supportParallel and
 * landscapeOnly are shared by every instance, while enabled, fullScreen and darkMode belong to one
 * Activity. enableParallel first runs checkParallelSupport, then checks the conditions and hands
 * off to applyParallelWindow. That method picks one of three window sizes, sets gravity, dim and
 * rounded corners, and makes an outside touch finish the Activity. On a configuration change,
 * onConfigurationChanged either re-requests an orientation or reapplies the transparent status bar
 * and content padding.
 */
package app.parallel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;

import com.huawei.android.fsm.HwFoldScreenManagerEx;
import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.DeviceInfoProvider;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import java.util.ArrayList;
import java.util.List;

import display.DisplayUtils2;
import display.NavigationBarUtils;

public class ParallelSupport {
    // app是否支持分屏
    private static boolean supportParallel;
    private static List<ParallelSupport> mInstances = new ArrayList<>();
    /**
     * Per-Activity switch, true by default; setActivitySupport changes it, and both
     * isParallelEnabled and enableParallel require it.
     */
    private boolean enabled = true;
    private Activity activity;
    /**
     * White until setBackgroundColor changes it; it is only read when setFullScreen passes it to
     * NavigationBarUtils.applyFullScreen.
     */
    private int statusBarColor;
    // 状态栏是否透明
    private boolean fullScreen;

    /**
     * Read by setStatusBarTransparent to decide whether the light-status-bar flag is added.
     */
    private boolean darkMode;
    // 是否强制关闭
    private boolean forceOff = false;
    // 是否为横屏页面
    private static boolean landscapeOnly;

    /**
     * Made visible with padded content only in landscape; onConfigurationChanged does nothing
     * while it is null.
     */
    private FrameLayout sideContainer;
    private FrameLayout mContentLayout;
    private static final String ISCLICK = "isClick";
    /**
     * isClickMode only returns true when this holds the value of ISCLICK.
     */
    private static String clickAction;

    public ParallelSupport(Activity activity) {
        this.activity = activity;
        statusBarColor = Color.WHITE;
    }

    /**
     * 设置半屏窗口布局参数
     *
     * @param window 当前窗口
     * @param params 窗口参数
     */
    private void setHalfWidthLayout(Window window, LayoutParams params) {
        // Takes half the display width and the full height; a 2560x1600 display gives a 1280x1600
        // window. With the END|TOP gravity set by applyParallelWindow, x and y of 0 put it flush
        // in the top end corner.
        params.width = DisplayUtils2.getDisplayMetrics(window).widthPixels / 2;
        params.height = DisplayUtils2.getDisplayMetrics(window).heightPixels;
        params.x = 0;
        params.y = 0;
    }

    /**
     * 手机屏幕分屏效果
     *
     * @param context 上下文
     * @param window 当前窗口
     * @param attributes 窗口参数
     */
    private void setPhoneLayout(Context context, Window window, LayoutParams attributes) {
        // 获取屏幕高度
        int height = DisplayUtils2.getDisplayMetrics(window).heightPixels;
        // 获取导航栏高度
        int navigationHeight = NavigationBarUtils.getNavigationBarHeight(context);
        // 转换动态尺寸单位为像素
        int margin = DisplayUtils2.dpToPx(context, 24f);
        // 根据导航栏高度和边距计算分屏布局的窗口参数
        int parallelHeight = height - navigationHeight - margin;
        // Keeps a 9:16 width-to-height ratio by multiplying before dividing. With height 2560,
        // navigation bar 100 and a 72 px margin, parallelHeight is 2388 and width is 21492 / 16 =
        // 1343.
        int width = parallelHeight * 9 / 16;
        attributes.width = width;
        // Under END|TOP gravity, x keeps the margin from the end edge and y shifts the panel down
        // by the navigation bar height.
        attributes.x = margin;
        attributes.y = navigationHeight;
        attributes.height = parallelHeight;
    }

    /**
     * 判断是否不使用分屏
     *
     * @return true：不使用分屏
     */
    private boolean isParallelDisabled() {
        // The Himalaya product check runs first, so it disables parallel mode before forceOff or
        // any other check is looked at.
        if (ProductConfig2.getInstance().isHimalaya()) {
            return true;
        }
        if (forceOff) {
            return false;
        }

        // 全景展开
        if (DisplayUtils2.isGreenlandModel() && DisplayUtils2.isGreenlandFullSpread()) {
            LogUtils.d("ParallelSupportApi", "isOnlyPatrial GL FullSpread");
            return true;
        }

        // Otherwise parallel mode is disabled when the app flag is off, when the page is
        // landscape-only on a non-pad device, or when the display density is overridden.
        return !supportParallel || (landscapeOnly && !DisplayUtils2.isPadDevice(activity))
                || DisplayUtils2.isDensityOverridden(activity);
    }

    private void updateContentPadding() {
        // Padding and the side container appear only in landscape, and only when the Activity
        // requests an unspecified or landscape orientation; a locked portrait request takes the
        // else branch even on a landscape screen.
        if (DisplayUtils2.isLandscape(activity) && (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            sideContainer.setVisibility(View.VISIBLE);
            int padding = DisplayUtils2.dpToPx(activity, 14);
            mContentLayout.setPadding(padding, padding, padding, padding);
        } else {
            sideContainer.setVisibility(View.GONE);
            mContentLayout.setPadding(0, 0, 0, 0);
            // A fully transparent background is set only on this branch; the landscape branch
            // leaves the background unchanged.
            mContentLayout.setBackgroundColor(0x00000000);
        }
        ViewGroup.LayoutParams layoutParams = mContentLayout.getLayoutParams();
        // Only LinearLayout parameters are passed back through setLayoutParams, which makes the
        // view lay itself out again with the new padding.
        if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        mContentLayout.setLayoutParams(linearLayoutParams);
    }

    /**
     * 设备为eab时，支持横竖屏
     */
    private void checkParallelSupport() {
        // Sets both static flags for the audio accessory manager product, which affects every
        // instance. Because enableParallel calls this first, its later supportParallel check
        // passes for that product. isParallelDisabled still treats it as disabled on non-pad
        // devices, since landscapeOnly is then true.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            supportParallel = true;
            landscapeOnly = true;
        }
    }

    private void applyGLPhoneLayout(Window window, LayoutParams attributeld, Context context) {
        // 获取窗口高度和宽度
        int height = DisplayUtils2.getDisplayMetrics(window).heightPixels;
        int width = DisplayUtils2.getDisplayMetrics(window).widthPixels;
        int navigationBarHeight = DisplayUtils2.getNavigationBarHeight(context);
        // Uses the full window width starting at x 0, unlike the half-width and 9:16 layouts.
        attributeld.width = width;
        attributeld.x = 0;
        // 根据折叠屏显示模式决定是否加上导航栏高度
        if (HwFoldScreenManagerEx.getDisplayMode() == 1) {
            attributeld.height = height;
        } else {
            attributeld.height = height + navigationBarHeight;
        }
        attributeld.y = 0;
        LogUtils.d("ParallelSupportApi", "setGLPhoneAttribute "
                + "height:" + height + ", width:" + width + ", navigationBar:" + navigationBarHeight);
    }

    /**
     * 设置app是否支持分屏，影响全部Activity
     *
     * @param supported 是否支持并行
     */
    public static void setAppSupported(boolean supported) {
        // Static, so the value applies to every instance, including ones created earlier.
        ParallelSupport.supportParallel = supported;
    }

    /**
     * Static like supportParallel; when true, isParallelDisabled reports disabled on any non-pad
     * device.
     */
    public static void setLandscapeOnly(boolean landscape) {
        ParallelSupport.landscapeOnly = landscape;
    }

    /**
     * 设置圆角
     *
     * @param decorView 视图布局
     * @param isRadius 是否圆角
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setRoundRect(final View decorView, final boolean isRadius) {
        LogUtils.d("ParallelSupportApi", "setRoundRect isRadis:" + isRadius);
        if (decorView == null) {
            LogUtils.e("ParallelSupportApi", "setRoundRect decorView is null");
            return;
        }

        // The outline is inset by the view's padding and uses a 24 dp radius only when isRadius is
        // true; otherwise it is a square-cornered rectangle.
        decorView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (view == null || outline == null) {
                    return;
                }

                int mCornerRadius = 0;
                if (isRadius) {
                    mCornerRadius = DisplayUtils2.dpToPx(view.getContext(), 24);
                }

                outline.setRoundRect(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom(),
                        mCornerRadius);
            }
        });

        // Without clipping to the outline, the outline would only shape shadows and the content
        // would still draw past the rounded corners.
        decorView.setClipToOutline(true);
    }

    /**
     * 设置状态栏透明
     */
    private void setStatusBarTransparent() {
        // 清除半透明状态栏flag
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The light status bar flag, which asks for dark icons, is added only when not full
        // screen and not in dark mode.
        int systemBar;
        if (fullScreen || darkMode) {
            systemBar = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            systemBar = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag set, so any system UI flags set earlier on
        // the decor view are dropped.
        activity.getWindow().getDecorView().setSystemUiVisibility(systemBar);

        // This flag is required for the window to draw the transparent status bar color set next.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 分屏的窗口参数设置
     *
     * @param activity 当前窗口
     * @param isGlPhone 是否为GL手机
     * @param context 上下文
     */
    private void applyParallelWindow(Activity activity, boolean isGlPhone, Context context) {
        Window window = activity.getWindow();
        // A null window or null attributes stops the method before any layout change, leaving the
        // window as it was.
        if (window == null) {
            LogUtils.e("ParallelSupportApi", "window is null");
            return;
        }
        setStatusBarColor(window, activity.getResources().getColor(R.color.accessory_main_bg));
        // END|TOP gravity makes the x and y offsets in every layout count from the top end corner.
        window.setGravity(Gravity.END | Gravity.TOP);
        LayoutParams attributes = window.getAttributes();
        if (attributes == null) {
            LogUtils.e("ParallelSupportApi", "attributes is null");
            return;
        }
        // Click mode takes precedence, so a Greenland phone in click mode still gets the
        // half-width layout.
        boolean clickMode = isClickMode();
        // 分屏window参数处理
        if (clickMode) {
            setHalfWidthLayout(window, attributes);
        } else if (isGlPhone) {
            applyGLPhoneLayout(window, attributes, context);
        } else {
            setPhoneLayout(activity, window, attributes);
        }
        // 更新布局参数
        window.setAttributes(attributes);
        // 分屏时整体背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims the content behind the panel by 10 percent.
        window.setDimAmount(0.1f);

        View decorView = window.getDecorView();
        // Corners are skipped only in click mode on a non-Greenland phone. A Greenland phone gets
        // radius 0, so the outline only trims the padding, and the plain phone panel gets 24 dp
        // corners.
        if (!clickMode || isGlPhone) {
            setRoundRect(decorView, !isGlPhone);
        }

        // 触摸窗口外部时关闭页面
        activity.setFinishOnTouchOutside(true);
    }

    /**
     * 分屏且横屏时需要将状态栏改为透明
     *
     * @return boolean
     */
    private boolean shouldClearStatusBar() {
        // Requires parallel mode to be enabled (app flag, Activity flag and pad device) and the
        // screen to be in landscape.
        return isParallelEnabled() && DisplayUtils2.isLandscape(activity);
    }

    public void setStatusBarColor(Window window, int color) {
        // The flag is set before the color because the window ignores the status bar color without
        // it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public void setFullScreen(boolean fullScreen) {
        // The flag is stored first because setStatusBarTransparent reads it. Transparency is
        // applied only when shouldClearStatusBar holds, the page is not full screen, and magic
        // window is off for the package. applyFullScreen then runs in every case.
        this.fullScreen = fullScreen;
        if (shouldClearStatusBar()
                && !fullScreen
                && !DisplayUtils2.isMagicWinEnabledForPackage("com.huawei.smarthome")) {
            setStatusBarTransparent();
        }
        NavigationBarUtils.applyFullScreen(activity, fullScreen, statusBarColor);
    }

    public boolean isClickMode() {
        // Putting the constant first makes a null clickAction return false rather than throw, and
        // all three conditions must hold.
        return ISCLICK.equals(clickAction)
                && DisplayUtils2.isMagicWinEnabledForPackage("com.huawei.smarthome")
                && ProductConfig2.getInstance().isAudioAccessoryManager();
    }

    public boolean isParallelEnabled() {
        // Unlike isParallelDisabled, this ignores forceOff, the Himalaya product, the Greenland
        // model and density overrides, so the two methods are not always opposites.
        return supportParallel && enabled && DisplayUtils2.isPadDevice(activity);
    }

    public void removeInstance() {
        mInstances.remove(this);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // When disabled, only the orientation is requested again and no padding or status bar
        // change is made.
        if (isParallelDisabled()) {
            updateOrientation();
            return;
        }
        // 如果当前是分屏状态
        if (isParallelEnabled()) {
            // Without a side container there is nothing to pad, so nothing is changed, not even
            // the status bar.
            if (sideContainer == null) {
                return;
            }
            // Reapplied on each configuration change, using the current fullScreen and darkMode
            // values.
            setStatusBarTransparent();
            // Portrait and landscape both call updateContentPadding, which reads the actual
            // orientation itself; other orientation values change nothing.
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_PORTRAIT: {
                    updateContentPadding();
                    break;
                }
                case Configuration.ORIENTATION_LANDSCAPE: {
                    updateContentPadding();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    public void setBackgroundColor(@ColorInt int color) {
        // Only stores the color; it takes effect the next time setFullScreen runs.
        statusBarColor = color;
    }

    /**
     * In dark mode the status bar keeps light icons.
     *
     * @param isDarkMode whether the page is shown in dark mode
     */
    public void setDarkMode(boolean isDarkMode) {
        this.darkMode = isDarkMode;
    }

    /**
     * 根据设备类型和分屏状态设置页面方向
     */
    public void updateOrientation() {
        // 如果是安卓8.0特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // On API 26 no orientation is requested, and the checks below run only on other API
            // levels. The first check that matches wins, so their order decides the result.
            return;
        }
        // 如果是智音设置为竖向
        if (ProductConfig2.getInstance().isSmartAudio()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        // 全景展开且非横屏时设置为FULL_SENSOR
        if (DisplayUtils2.isGreenlandModel() && DisplayUtils2.isGreenlandFullSpread()
                && !DisplayUtils2.isLandscape(DeviceInfoProvider.getContext())) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            LogUtils.i("ParallelSupportApi", "setOrientation GL FULL SCREEN_ORIENTATION_FULL_SENSOR");
            return;
        }
        // 横屏时设置为横向
        if (ProductConfig2.getInstance().isSmartLife() && DisplayUtils2.isPadLandscape(
                DeviceInfoProvider.getContext()) && !DisplayUtils2.isMagicWinEnabledForApp(
                activity)) {
            LogUtils.i("ParallelSupportApi", "setOrientation "
                    + "SCREEN_ORIENTATION_SENSOR_LANDSCAPE");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            return;
        }
        // The audio accessory manager product gets sensor landscape on a pad in landscape,
        // whatever the magic window state.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()
                && DisplayUtils2.isPadLandscape(DeviceInfoProvider.getContext())) {
            LogUtils.i("ParallelSupportApi", "setOrientation "
                    + "SCREEN_ORIENTATION_SENSOR_LANDSCAPE");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            return;
        }
        // 不分屏时竖屏，否则全方向旋转
        if (isParallelDisabled() || ProductConfig2.getInstance().isSmartLife()
                || ProductConfig2.getInstance().isAudioAccessoryManager()) {
            LogUtils.i("ParallelSupportApi", "setOrientation SCREEN_ORIENTATION_PORTRAIT");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            LogUtils.i("ParallelSupportApi", "setOrientation SCREEN_ORIENTATION_FULL_SENSOR");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    /**
     * 设置是否支持并行
     *
     * @param supported true/false
     */
    public void setActivitySupport(boolean supported) {
        // Takes effect on the next enableParallel or isParallelEnabled call; it does not resize a
        // window that is already laid out.
        this.enabled = supported;
    }

    /**
     * 开分屏
     *
     * @param activity 当前窗口
     */
    public void enableParallel(Activity activity) {
        // Runs before any check, so the audio accessory manager product always has supportParallel
        // set by the time it is tested below.
        checkParallelSupport();
        // 全面屏，在非全面屏展开情况下需要单独走一份分屏代码
        if (DisplayUtils2.isGreenlandModel() && !DisplayUtils2.isGreenlandFullSpread()) {
            applyParallelWindow(activity, true, activity);
            return;
        }
        // app不支持分屏
        if (!supportParallel) {
            LogUtils.d("ParallelSupportApi", "App not Support not Parallel");
            return;
        }
        // activity不支持分屏
        if (!enabled) {
            LogUtils.d("ParallelSupportApi", "Activity not Support not Parallel");
            return;
        }
        // Beyond that, the panel is only applied on a pad in landscape.
        if (!DisplayUtils2.isPadLandscape(activity)) {
            LogUtils.d("ParallelSupportApi", "Not landscape mode");
            return;
        }
        // A smart life page with magic window enabled for the package keeps its normal window.
        if (DisplayUtils2.isMagicWinEnabledForPackage("com.huawei.smarthome")
                && ProductConfig2.getInstance().isSmartLife()) {
            LogUtils.d("ParallelSupportApi", "Parallel View Not Opened");
            return;
        }

        // Gets either the half-width click-mode layout or the 9:16 phone panel, depending on
        // isClickMode.
        applyParallelWindow(activity, false, activity);
    }
}
