/*
 * Shows a themed device pop-up: a video, the device name and battery levels, laid out from a theme
 * layout bean that a resource manager supplies for the device id and sub-model id. The
 * three-argument constructor inflates the view and runs initThemeView, which picks a GL surface or
 * texture view layout for the video, binds the battery, icon and text views, sizes the dialog
 * window and places the batteries. Theme background and font are held back until
 * showReconnectLayout, which starts the video and sets layoutReady so that later
 * updateWindowLayout calls reapply them. showBatteryInfo then fills in the levels, either through
 * the themed path with updateBatteryDisplay or, for default batteries, through showCommonBattery.
 * The dialog is dismissed after a fixed delay or once the video has played its repeat count.
 */
package com.huawei.audioappnearby.ui.view.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audioappnearby.bean.NearbyThemeLayoutBean;
import com.huawei.audioappnearby.bean.VideoBean;
import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.uikit.widget.transparentvideo.BaseSurfaceInterface;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.util.Locale;

import display.DensityUtils;

import app.nearby2.NearbyUtils;

import resource.NearbyResourceManager;

import nearbyhelper.BatteryIconHelper;
import helper.NumberUtils;

/**
 * NearbyThemeVideoView
 */
public class NearbyThemeVideoView extends NearbyVideoView {

    private static final String TAG = "NearbyThemeVideoView";
    /**
     * Delay that playThemeVideo waits, 7 * 1000 = 7000 ms, before it dismisses the dialog if the
     * dialog is still showing. The timer is posted whether or not a video started, and it does not
     * wait for the video to end.
     */
    private static final Long DEFAULT_DELAY_MS = 7 * 1000L;
    /**
     * Horizontal and vertical bias pairs, in that order, that setBatteryBias parses for the
     * default battery layout in showSingleBatteryInfo and showCommonBattery. The single and
     * unify-box pairs are used when the device reports one battery, and the left, right and box
     * pairs otherwise.
     */
    private static final String[] SINGLE_BATTERY_BIAS = {"0.296", "0.712"};
    private static final String[] LEFT_BATTERY_BIAS = {"0.194", "0.712"};
    private static final String[] RIGHT_BATTERY_BIAS = {"0.492", "0.712"};
    private static final String[] UNIFY_BOX_BATTERY_BIAS = {"0.704", "0.712"};
    private static final String[] BOX_BATTERY_BIAS = {"0.803", "0.712"};
    /**
     * Parent of the battery row. applyPortraitBatteryBias moves its vertical bias through the
     * params that captureLayoutParams stored.
     */
    protected ConstraintLayout batteryParentLayout;
    protected ConstraintLayout.LayoutParams batteryParentLayoutParams;
    /**
     * Theme configuration for this device. It is null when the resource manager has none, and then
     * initThemeView stops early and most theme fields stay unset.
     */
    protected NearbyThemeLayoutBean nearbyThemeLayoutBean;
    /**
     * Context given to the three-argument constructor and used for inflation, dp conversion and
     * screen checks. It stays null when only the one- or two-argument constructor runs.
     */
    protected Context themeContext;
    /**
     * Default layout for the device from NearbyUtils, read only for its portrait video params in
     * applyPortraitBatteryBias.
     */
    protected NearbyLayoutBean nearbyLayoutBean;
    /**
     * Single combined battery view. bindViews points it at the default single view, and
     * initThemeView may re-point it at the themed unify view.
     */
    private View unifyBatteryView;
    private ConstraintLayout.LayoutParams unifyBatteryParams;
    /**
     * Video surface found by id in whichever surface layout initThemeView inflated into
     * videoLayout.
     */
    private BaseSurfaceInterface videoSurface;
    private View dialogTextLayout;
    private ConstraintLayout videoLayout;
    private ConstraintLayout dialogLayout;

    private NearbyThemeLayoutBean.DelayTimeConfig delayTimeConfig;
    /**
     * The battery text and image fields below are set only in initThemeView, and only when the
     * theme has its own non-default battery section, so methods that use them must run on that
     * path alone.
     */
    private TextView leftBatteryText;
    private TextView rightBatteryText;
    private TextView boxBatteryText;
    private TextView unifyBatteryText;
    private ImageView leftBatteryImage;
    private ImageView rightBatteryImage;
    private ImageView boxBatteryImage;
    private ImageView unifyBatteryImage;
    /**
     * Small device icons beside the batteries, tinted, sized and shown or hidden by
     * applySmallIcons and applySmallIconTheme.
     */
    private ImageView leftIconImage;
    private ImageView unifyIconImage;
    private ImageView rightIconImage;
    private ImageView boxIconImage;
    private BaseTextView primaryText;
    /**
     * Filled from primaryText's params in applyTextPrimary just before applyPrimaryTextLocation
     * reads it, so it stays null until a theme font with a location has been applied.
     */
    private ConstraintLayout.LayoutParams primaryTextLayoutParams;
    private BaseTextView baseText;
    /**
     * Set once by markThemeReady. Until then refreshThemeLayout does nothing, so the background
     * and font are not applied during construction.
     */
    private boolean layoutReady = false;

    /**
     * Counts plays, including the one in progress. It starts at 1, and onVideoCompleted increments
     * it and then compares it with the theme's repeat value.
     */
    private int playCount = 1;
    /**
     * While true, setViewVisibility also takes the animated path through showView. showBatteryInfo
     * clears it at the end of a themed pass, so later refreshes only set visibility at once.
     */
    private boolean allowVisibilityChange = true;

    /**
     * NearbyThemeVideoView
     *
     * @param context  context
     * @param nearbyBean nearbyBean
     * @param dialog dialog
     */
    public NearbyThemeVideoView(Context context, NearbyBean nearbyBean, NearbyDialog dialog) {
        // Chains to the one-argument constructor so the superclass is set up first. nearbyBean and
        // nearbyDialog must be assigned before initThemeView, which reads the bean's id and sizes
        // the dialog window.
        this(context);
        this.themeContext = context;
        this.nearbyBean = nearbyBean;
        this.nearbyDialog = dialog;
        // Inflates with this view as the parent, so the layout's views become children here and
        // can be found by id from rootView.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.nearby_theme_view, this);
        initThemeView(rootView);
    }

    /**
     * NearbyThemeVideoView
     *
     * @param context context
     */
    public NearbyThemeVideoView(Context context) {
        // Sets up only the superclass. No layout is inflated and no theme fields are filled, so
        // theme methods would find their views unset on an instance made this way.
        super(context);
    }

    /**
     * NearbyThemeVideoView
     *
     * @param context context
     * @param attrs  attrs
     */
    public NearbyThemeVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void hideSingleAndBoxBatteries() {
        // Hides the right, unify and box views, then at once runs showDoubleBatteries. That call
        // shows the left and right views again, and the box too unless the device type is one of
        // the three special codes. The runnable runs in place and is not posted, so the net effect
        // is that only unify stays hidden.
        rightBatteryView.setVisibility(View.GONE);
        unifyBatteryView.setVisibility(View.GONE);
        boxBatteryView.setVisibility(View.GONE);
        ((Runnable) () -> showDoubleBatteries()).run();
    }

    private void layoutPercentageBelowIcons(ConstraintLayout.LayoutParams leftParams,
            ConstraintLayout.LayoutParams rightParams, ConstraintLayout.LayoutParams boxParams,
            ConstraintLayout.LayoutParams unifyParams) {
        // Only when all four images have ConstraintLayout params does each image lose its
        // top-to-top link and hang below its own percentage text. Otherwise the images keep their
        // layout, but the text changes below still apply.
        if (leftBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && rightBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && boxBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && unifyBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams leftImageParams =
                    (ConstraintLayout.LayoutParams) leftBatteryImage.getLayoutParams();
            leftImageParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            leftImageParams.topToBottom = leftBatteryText.getId();
            ConstraintLayout.LayoutParams rightImageParams =
                    (ConstraintLayout.LayoutParams) rightBatteryImage.getLayoutParams();
            rightImageParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            rightImageParams.topToBottom = rightBatteryText.getId();
            ConstraintLayout.LayoutParams boxImageParams =
                    (ConstraintLayout.LayoutParams) boxBatteryImage.getLayoutParams();
            boxImageParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            boxImageParams.topToBottom = boxBatteryText.getId();
            ConstraintLayout.LayoutParams unifyImageParams =
                    (ConstraintLayout.LayoutParams) unifyBatteryImage.getLayoutParams();
            unifyImageParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            unifyImageParams.topToBottom = unifyBatteryText.getId();
            leftBatteryImage.setLayoutParams(leftImageParams);
            rightBatteryImage.setLayoutParams(rightImageParams);
            boxBatteryImage.setLayoutParams(boxImageParams);
            unifyBatteryImage.setLayoutParams(unifyImageParams);
        }
        // Clears the texts' bottom-to-bottom and top-to-bottom links and writes the params back.
        // These are the same params that applyPercentageLocation read from these views.
        leftParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        leftParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        rightParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        rightParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        boxParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        boxParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        unifyParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        unifyParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        leftBatteryText.setLayoutParams(leftParams);
        rightBatteryText.setLayoutParams(rightParams);
        boxBatteryText.setLayoutParams(boxParams);
        unifyBatteryText.setLayoutParams(unifyParams);
    }

    private void showUnifiedBatteryOnly() {
        // Hides all three split views, leaving only the unify view and, depending on device type,
        // the box. The device type is looked up by bean id here because showUnifyBatteries needs
        // it.
        leftBatteryView.setVisibility(View.GONE);
        rightBatteryView.setVisibility(View.GONE);
        boxBatteryView.setVisibility(View.GONE);
        String deviceType = NearbyResourceManager.getInstance().getDeviceType(nearbyBean.getId());
        ((Runnable) () -> showUnifyBatteries(deviceType)).run();
    }

    private void applySmallIconTheme(String color, String deviceType) {
        // An empty device type logs and returns before any icon visibility changes, so the icons
        // keep whatever applySmallIcons left them with.
        if (TextUtils.isEmpty(deviceType)) {
            LogUtils.e(TAG, "themeType is null");
            return;
        }
        // Right and box icons start hidden. For the three listed codes only the left icon shows,
        // tinted with that code's device drawable, while any other type shows left, right and box
        // again. The unify icon is not touched here, and these codes must stay in step with
        // isSpecialDeviceType.
        rightIconImage.setVisibility(View.GONE);
        boxIconImage.setVisibility(View.GONE);
        switch (deviceType) {
            case "03":
                applyIcon(color, leftIconImage, R.drawable.ic_device_glass_filled);
                break;
            case "02":
                applyIcon(color, leftIconImage, R.drawable.ic_device_earphone_nile);
                break;
            case "05":
                applyIcon(color, leftIconImage, R.drawable.ic_device_earphone_headset);
                break;
            default:
                leftIconImage.setVisibility(View.VISIBLE);
                rightIconImage.setVisibility(View.VISIBLE);
                boxIconImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private String resolveDarkModeFileName(String videoName) {
        // Adds "_dark" before the extension only in dark mode, and only when the name splits on
        // dots into exactly two parts. For example, "bg.png" becomes "bg_dark.png", while
        // "bg.v2.png" or "bg" stay as given.
        String darkModeFileName = videoName;
        if (DensityUtils.isDarkMode(AppContext.getContext())
                && videoName.split("\\.").length == 2) {
            darkModeFileName = videoName.split("\\.")[0] + "_dark"
                    + "." + videoName.split("\\.")[1];
        }
        return darkModeFileName;
    }

    private void applyBackgroundImage() {
        String backgroundName;
        // An empty background name leaves the dialog background untouched.
        if (!StringUtils.isEmpty(nearbyThemeLayoutBean.getBackgroundName())) {
            // Starts from the path of the plain name as the fallback. The dark variant replaces it
            // only if that file exists, so a theme without a dark image still gets its normal
            // background. Outside dark mode both paths are the same.
            String backgroundDir = NearbyResourceManager.getInstance()
                    .getResourcePath(nearbyThemeLayoutBean.getBackgroundName());
            backgroundName = resolveDarkModeFileName(nearbyThemeLayoutBean.getBackgroundName());
            String backgroundPath = NearbyResourceManager.getInstance().getResourcePath(backgroundName);
            // 判断图片是否存在
            File file = new File(backgroundPath);
            if (file.exists()) {
                backgroundDir = backgroundPath;
            }
            LogUtils.i(TAG, "backgroundPath:%s", backgroundDir);
            dialogLayout.setBackground(loadBackgroundDrawable(backgroundDir));
        }
    }

    private void applyBatteryLayout() {
        NearbyThemeLayoutBean.NearbyBattery nearbyBattery = nearbyThemeLayoutBean.getNearbyBattery();
        // A missing battery section, or one that asks for the default battery, uses the default
        // portrait biases. Any other section is laid out from the theme's own values.
        if (nearbyBattery == null || nearbyBattery.isPlayDefaultBattery()) {
            applyPortraitBatteryBias();
        } else {
            applyNearbyBattery(nearbyBattery);
        }
    }

    private void applyPercentageLocation(NearbyThemeLayoutBean.NearbyBattery nearbyBattery) {
        // Needs ConstraintLayout params on all four texts. If any text has another kind, the
        // percentage location is ignored entirely.
        if (leftBatteryText.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && rightBatteryText.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && boxBatteryText.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && unifyBatteryText.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams leftParams =
                    (ConstraintLayout.LayoutParams) leftBatteryText.getLayoutParams();
            ConstraintLayout.LayoutParams unifyParams =
                    (ConstraintLayout.LayoutParams) unifyBatteryText.getLayoutParams();
            ConstraintLayout.LayoutParams rightParams =
                    (ConstraintLayout.LayoutParams) rightBatteryText.getLayoutParams();
            ConstraintLayout.LayoutParams boxParams =
                    (ConstraintLayout.LayoutParams) boxBatteryText.getLayoutParams();
            // "0" places each image after its text, "1" places each image below its text, and "2"
            // places each text after its image. Any other value changes no constraints.
            switch (nearbyBattery.getPercentageLocation()) {
                case "0":
                    alignBatteryIconsStart();
                    break;
                case "1":
                    layoutPercentageBelowIcons(leftParams, rightParams, boxParams, unifyParams);
                    break;
                case "2":
                    layoutBatteryIconsAfterText(leftParams, rightParams, boxParams, unifyParams);
                    break;
                default:
                    break;
            }
            // For the side-by-side values "0" and "2", the texts also drop their start, end and
            // top-to-bottom links before being written back. For "2", this is also where the
            // params changed by layoutBatteryIconsAfterText reach the texts. "1" already wrote its
            // params in layoutPercentageBelowIcons.
            if ("2".equals(nearbyBattery.getPercentageLocation())
                    || "0".equals(nearbyBattery.getPercentageLocation())) {
                leftParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                leftParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                leftParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                rightParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                rightParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                rightParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                boxParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                boxParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                boxParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                unifyParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                unifyParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                unifyParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                leftBatteryText.setLayoutParams(leftParams);
                rightBatteryText.setLayoutParams(rightParams);
                boxBatteryText.setLayoutParams(boxParams);
                unifyBatteryText.setLayoutParams(unifyParams);
            }
        }
    }

    private void applyNearbyBattery(NearbyThemeLayoutBean.NearbyBattery nearbyBattery) {
        // Each location is a "horizontal,vertical" string such as "0.2,0.7", and setBatteryBias
        // ignores it unless the split gives exactly two parts. The unify and unify-box locations
        // are not applied here but in showBatteryInfo.
        if (!StringUtils.isEmpty(nearbyThemeLayoutBean.getNearbyBattery().getLocationLeftEarOrSingle())) {
            String[] locationLeftEarOrSingle =
                    nearbyBattery.getLocationLeftEarOrSingle().split(",");
            setBatteryBias(leftBatteryView, locationLeftEarOrSingle);
        }
        if (!StringUtils.isEmpty(nearbyThemeLayoutBean.getNearbyBattery().getLocationRightEar())) {
            String[] locationRightEar = nearbyBattery.getLocationRightEar().split(",");
            setBatteryBias(rightBatteryView, locationRightEar);
        }
        if (!StringUtils.isEmpty(nearbyThemeLayoutBean.getNearbyBattery().getLocationBox())) {
            String[] locationBox = nearbyBattery.getLocationBox().split(",");
            setBatteryBias(boxBatteryView, locationBox);
        }
        // Icons and percentage placement run before the sizes. The sizes below are written into
        // the existing image params in place, without a setLayoutParams call.
        applySmallIcons(nearbyBattery);
        if (!StringUtils.isEmpty(nearbyBattery.getPercentageLocation())) {
            applyPercentageLocation(nearbyBattery);
        }
        if (!StringUtils.isEmpty(nearbyBattery.getBatteryHeight())) {
            // Height and width are dp values from the theme converted to pixels for this context;
            // for example, "24" becomes 24 dp in pixels. The same size goes to all four images.
            Integer batteryHeight = NumberUtils.parseInteger(nearbyBattery.getBatteryHeight());
            leftBatteryImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, batteryHeight);
            rightBatteryImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, batteryHeight);
            boxBatteryImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, batteryHeight);
            unifyBatteryImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, batteryHeight);
        }
        if (!StringUtils.isEmpty(nearbyBattery.getBatteryWidth())) {
            Integer batteryWidth = NumberUtils.parseInteger(nearbyBattery.getBatteryWidth());
            leftBatteryImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, batteryWidth);
            rightBatteryImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, batteryWidth);
            boxBatteryImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, batteryWidth);
            unifyBatteryImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, batteryWidth);
        }
        // Border tint and text colour are applied to the themed views bound in initThemeView.
        setBatteryBorder(nearbyBattery);
        setBatteryTextColor(nearbyBattery);
    }

    private void applyPortraitBatteryBias() {
        // Shows the battery layout. Then, when the default layout has portrait params, it copies
        // their biases onto the params stored by captureLayoutParams. The portrait values are used
        // whatever the current orientation.
        showView(batteryLayout, View.VISIBLE);
        if (nearbyLayoutBean != null && nearbyLayoutBean.getPortrait() != null) {
            NearbyLayoutBean.Param videoParam = nearbyLayoutBean.getPortrait().getVideoParam();
            leftBatteryParams.horizontalBias = videoParam.getLeftBatteryHorizontalBias();
            batteryParentLayoutParams.verticalBias = videoParam.getBatteryVerticalBias();
            batteryParentLayout.setLayoutParams(batteryParentLayoutParams);
            leftBatteryView.setLayoutParams(leftBatteryParams);
            if (unifyBatteryView != null) {
                unifyBatteryParams.horizontalBias = videoParam.getSingleBatteryHorizontalBias();
                unifyBatteryView.setLayoutParams(unifyBatteryParams);
            }
            rightBatteryParams.horizontalBias = videoParam.getRightBatteryHorizontalBias();
            rightBatteryView.setLayoutParams(rightBatteryParams);
            boxBatteryParams.horizontalBias = videoParam.getBoxBatteryHorizontalBias();
            boxBatteryView.setLayoutParams(boxBatteryParams);
        }
    }

    private void applyNearbyFont() {
        // A theme without a font section leaves the primary text as the layout defines it.
        NearbyThemeLayoutBean.NearbyFont nearbyFont = nearbyThemeLayoutBean.getNearbyFont();
        if (nearbyFont == null) {
            return;
        }
        applyTextPrimary(nearbyFont);
    }

    private void applySmallIcons(NearbyThemeLayoutBean.NearbyBattery nearbyBattery) {
        // When icons are turned off, all four are hidden and the method returns, skipping colour,
        // size and the device-type check below.
        if (!nearbyBattery.isDisplaySmallIcon()) {
            leftIconImage.setVisibility(View.GONE);
            unifyIconImage.setVisibility(View.GONE);
            rightIconImage.setVisibility(View.GONE);
            boxIconImage.setVisibility(View.GONE);
            return;
        }
        String smallIconColorStr = nearbyBattery.getSmallIconColor();
        // Colour strings go through Color.parseColor, which throws IllegalArgumentException for a
        // malformed value. The theme must therefore supply valid colour strings here and in the
        // other colour settings.
        if (!StringUtils.isEmpty(smallIconColorStr)) {
            int color = Color.parseColor(smallIconColorStr);
            BatteryIconHelper.tintImage(color, R.drawable.nearby_device_battery_earphone_left, leftIconImage);
            BatteryIconHelper.tintImage(color, R.drawable.nearby_device_battery_earphone_unify, unifyIconImage);
            BatteryIconHelper.tintImage(color, R.drawable.nearby_device_battery_earphone_right, rightIconImage);
            BatteryIconHelper.tintImage(color, R.drawable.ic_device_battery_earphone_dove, boxIconImage);
        }
        String smallIconHeightStr = nearbyBattery.getSmallIconHeight();
        if (!StringUtils.isEmpty(smallIconHeightStr)) {
            Integer smallIconHeight = NumberUtils.parseInteger(smallIconHeightStr);
            leftIconImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, smallIconHeight);
            unifyIconImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, smallIconHeight);
            rightIconImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, smallIconHeight);
            boxIconImage.getLayoutParams().height =
                    DensityUtils.dp2px(themeContext, smallIconHeight);
        }
        String smallIconWidthStr = nearbyBattery.getSmallIconWidth();
        if (!StringUtils.isEmpty(smallIconWidthStr)) {
            Integer smallIconWidth = NumberUtils.parseInteger(smallIconWidthStr);
            leftIconImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, smallIconWidth);
            unifyIconImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, smallIconWidth);
            rightIconImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, smallIconWidth);
            boxIconImage.getLayoutParams().width =
                    DensityUtils.dp2px(themeContext, smallIconWidth);
        }

        // Runs last, so its visibility choices win over the defaults above. With an empty colour
        // string, the device drawables fall back to applyIcon's default colour.
        applySmallIconTheme(smallIconColorStr,
                NearbyResourceManager.getInstance().getDeviceType(nearbyBean.getId()));
    }

    private void applyPrimaryTextLocation(String xBias, String yBias) {
        // When either value is "-1", the text is pinned on all four sides to the dialog, gets both
        // parsed biases, and gets 16 dp padding at start and end. The biases are parsed from the
        // same strings, "-1" included.
        if ("-1".equals(xBias) || "-1".equals(yBias)) {
            primaryTextLayoutParams.leftToLeft = R.id.nearby_dialog;
            primaryTextLayoutParams.bottomToBottom = R.id.nearby_dialog;
            primaryTextLayoutParams.rightToRight = R.id.nearby_dialog;
            primaryTextLayoutParams.topToTop = R.id.nearby_dialog;
            primaryTextLayoutParams.horizontalBias = NumberUtils.parseFloat(xBias);
            primaryTextLayoutParams.verticalBias = NumberUtils.parseFloat(yBias);
            primaryText.setLayoutParams(primaryTextLayoutParams);
            primaryText.setPaddingRelative(
                    DensityUtils.dp2px(themeContext, 16),
                    0, DensityUtils.dp2px(themeContext, 16), 0);
        } else {
            // Otherwise the locale's layout direction decides. Right-to-left pins the text to the
            // dialog and uses only the vertical bias. Left-to-right anchors it to base_tv's start
            // and top, so base_tv carries the position.
            Locale locale = Locale.getDefault();
            int direction = TextUtils.getLayoutDirectionFromLocale(locale);
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                primaryTextLayoutParams.startToStart = R.id.nearby_dialog;
                primaryTextLayoutParams.bottomToBottom = R.id.nearby_dialog;
                primaryTextLayoutParams.endToEnd = R.id.nearby_dialog;
                primaryTextLayoutParams.topToTop = R.id.nearby_dialog;
                primaryTextLayoutParams.verticalBias = NumberUtils.parseFloat(yBias);
            } else {
                primaryTextLayoutParams.startToStart = R.id.base_tv;
                primaryTextLayoutParams.topToTop = R.id.base_tv;
            }
            primaryText.setLayoutParams(primaryTextLayoutParams);
            // base_tv gets both biases, and the text gets 48 dp end padding, only when base_tv has
            // ConstraintLayout params. Otherwise the method returns with the text's new
            // constraints but no padding change.
            if (!(baseText.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
                return;
            }
            ConstraintLayout.LayoutParams baseParams =
                    (ConstraintLayout.LayoutParams) baseText.getLayoutParams();
            baseParams.verticalBias = NumberUtils.parseFloat(yBias);
            baseParams.horizontalBias = NumberUtils.parseFloat(xBias);
            baseText.setLayoutParams(baseParams);
            primaryText.setPaddingRelative(0, 0, DensityUtils.dp2px(themeContext, 48), 0);
        }
    }

    private void applyTextPrimary(NearbyThemeLayoutBean.NearbyFont nearbyFont) {
        // hidePrimaryText hides the text and at once makes it visible again through showView. The
        // text is therefore visible from here on, even when the font section has no primary text
        // entry.
        hidePrimaryText();
        NearbyThemeLayoutBean.NearbyFont.TextPrimary textPrimary = nearbyFont.getTextPrimary();
        if (textPrimary == null) {
            return;
        }
        primaryText.setText(nearbyBean.getDeviceName());
        // Dark mode reads the blur colour and light mode the normal colour. An empty value for the
        // active mode keeps the current text colour.
        if (DensityUtils.isDarkMode(AppContext.getContext())) {
            if (!StringUtils.isEmpty(textPrimary.getTextColorBlur())) {
                int textColor =
                        Color.parseColor(textPrimary.getTextColorBlur());
                primaryText.setTextColor(textColor);
            }
        } else {
            if (!StringUtils.isEmpty(textPrimary.getTextColor())) {
                int textColor = Color.parseColor(textPrimary.getTextColor());
                primaryText.setTextColor(textColor);
            }
        }

        // The size is a whole number passed to setTextSize, which treats it as scaled pixels.
        if (!StringUtils.isEmpty(textPrimary.getTextSize())) {
            Integer textSizeVar = NumberUtils.parseInteger(textPrimary.getTextSize());
            primaryText.setTextSize(textSizeVar);
        }
        if (StringUtils.isEmpty(textPrimary.getLocation())) {
            return;
        }
        // The location is "x,y"; for example, "0.1,0.8" gives xBias "0.1" and yBias "0.8". Fewer
        // than two parts skips placement, and parts after the second are ignored.
        String[] atrs = textPrimary.getLocation().split(",");
        if (atrs.length <= 1) {
            return;
        }
        String xBias = atrs[0];
        String yBias = atrs[1];
        if (!(primaryText.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        primaryTextLayoutParams =
                (ConstraintLayout.LayoutParams) primaryText.getLayoutParams();
        applyPrimaryTextLocation(xBias, yBias);
    }

    private void hidePrimaryText() {
        primaryText.setVisibility(View.GONE);
        ((Runnable) () -> showPrimaryText()).run();
    }

    private void initThemeView(View view) {
        // The default layout and default battery bindings are set up before the theme bean is
        // read, so they exist even if the theme lookup below fails.
        this.nearbyLayoutBean = NearbyUtils.getDefaultLayout(nearbyBean);
        bindViews(view);
        videoLayout = view.findViewById(R.id.videoLayout);
        dialogLayout = view.findViewById(R.id.nearby_dialog);
        nearbyThemeLayoutBean = NearbyResourceManager.getInstance()
                .getThemeLayoutBean(nearbyBean.getId(), nearbyBean.getSubModelId());
        if (nearbyThemeLayoutBean == null) {
            LogUtils.e(TAG, "nearbyThemeLayoutBean null");
            return;
        }

        delayTimeConfig = nearbyThemeLayoutBean.getDelayTime();
        // A GL surface is used for the default video, or for a transparent theme that names a
        // video. The top variant is chosen for the default video or when the theme asks for the
        // video on top, and the bottom variant otherwise. Any other theme gets a texture view.
        if (nearbyThemeLayoutBean.isPlayDefaultVideo()
                || (nearbyThemeLayoutBean.isTransparent()
                && !StringUtils.isEmpty(nearbyThemeLayoutBean.getVideoName()))) {
            if (nearbyThemeLayoutBean.getVideoTop() || nearbyThemeLayoutBean.isPlayDefaultVideo()) {
                LogUtils.i(TAG, "initThemeView GLSurface");
                LayoutInflater.from(themeContext)
                        .inflate(R.layout.nearby_glsurfaceview, videoLayout);
            } else {
                LogUtils.i(TAG, "initThemeView GLSurface_bottom");
                LayoutInflater.from(themeContext)
                        .inflate(R.layout.nearby_glsurfaceview_bottom, videoLayout);
            }
        } else {
            LogUtils.i(TAG, "initThemeView TextureView");
            LayoutInflater.from(themeContext)
                    .inflate(R.layout.nearby_textureview, videoLayout);
        }

        NearbyThemeLayoutBean.NearbyBattery nearbyBattery = nearbyThemeLayoutBean.getNearbyBattery();
        // A theme with its own battery re-points the four battery views at the themed ids,
        // replacing those from bindViews, and binds their text and image children. The default
        // battery path keeps the views from bindViews and leaves these fields null.
        if (nearbyBattery != null && !nearbyBattery.isPlayDefaultBattery()) {
            leftBatteryView = view.findViewById(R.id.device_battery_left);
            rightBatteryView = view.findViewById(R.id.device_battery_right);
            boxBatteryView = view.findViewById(R.id.device_battery_box);
            unifyBatteryView = view.findViewById(R.id.device_battery_unify);
            leftBatteryText = leftBatteryView.findViewById(R.id.textView);
            rightBatteryText = rightBatteryView.findViewById(R.id.textView);
            boxBatteryText = boxBatteryView.findViewById(R.id.textView);
            unifyBatteryText = unifyBatteryView.findViewById(R.id.textView);
            leftBatteryImage = leftBatteryView.findViewById(R.id.vector);
            rightBatteryImage = rightBatteryView.findViewById(R.id.vector);
            boxBatteryImage = boxBatteryView.findViewById(R.id.vector);
            unifyBatteryImage = unifyBatteryView.findViewById(R.id.vector);
        }
        // The cast expects whichever layout was inflated above to contain a view with this id that
        // implements BaseSurfaceInterface.
        videoSurface = (BaseSurfaceInterface) view.findViewById(R.id.videoView);
        // 这里的id: text_primary & base_tv不能删除，代码中有地方引用，删除会闪退
        primaryText = view.findViewById(R.id.text_primary);
        baseText = view.findViewById(R.id.base_tv);
        leftIconImage = view.findViewById(R.id.leftImage);
        unifyIconImage = view.findViewById(R.id.unifyImage);
        rightIconImage = view.findViewById(R.id.rightImage);
        boxIconImage = view.findViewById(R.id.boxImage);
        dialogTextLayout = view.findViewById(R.id.dialogTextLayout);
        // updateWindowLayout runs before layoutReady is set, so here it only sizes the window.
        // applyBatteryLayout then positions the batteries.
        updateWindowLayout();
        applyBatteryLayout();
    }

    private void playThemeVideo() {
        // The default video path comes from the resource manager's default bean and plays only if
        // that path is non-empty. A theme video plays from the theme's resource path. Both report
        // completion through their handlers to onVideoCompleted.
        if (nearbyThemeLayoutBean.isPlayDefaultVideo()) {
            VideoBean defaultVideoBean = NearbyResourceManager.getInstance().getDefaultVideoBean();
            showView(videoLayout, View.VISIBLE);
            if (defaultVideoBean != null
                    && !StringUtils.isEmpty(defaultVideoBean.getVideoPath())) {
                videoSurface.playVideo(defaultVideoBean.getVideoPath(),
                        mediaPlayer -> onDefaultVideoCompleted(mediaPlayer));
            }
        } else {
            if (!StringUtils.isEmpty(nearbyThemeLayoutBean.getVideoName())) {
                showView(videoLayout, View.VISIBLE);
                videoSurface.playVideo(
                        NearbyResourceManager.getInstance().getResourcePath(nearbyThemeLayoutBean.getVideoName()),
                        mediaPlayer -> onThemeVideoCompleted(mediaPlayer));
            }
        }
        // The dismiss timer is posted to the main looper on every call, whichever branch ran and
        // whether or not a video started.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> dismissDialogAfterDelay(), DEFAULT_DELAY_MS);
    }

    private boolean isSpecialDeviceType(String deviceType) {
        // These are the same three codes that applySmallIconTheme treats specially. For them,
        // showDoubleBatteries hides right, unify and box, and showUnifyBatteries hides the box.
        return StringUtils.isEquals(deviceType, "03")
                || StringUtils.isEquals(deviceType, "02")
                || StringUtils.isEquals(deviceType, "05");
    }

    private void showPrimaryText() {
        showView(primaryText, View.VISIBLE);
    }

    private void onDefaultVideoCompleted(MediaPlayer mediaPlayer) {
        // The player argument is not used. Both completion handlers just count the play through
        // onVideoCompleted.
        onVideoCompleted();
    }

    private void onThemeVideoCompleted(MediaPlayer mediaPlayer) {
        onVideoCompleted();
    }

    private void dismissDialogAfterDelay() {
        // The dialog may already be gone, for example after the video reached its repeat count, so
        // it is dismissed only while still showing.
        if (nearbyDialog != null && nearbyDialog.isShowing()) {
            nearbyDialog.dismiss();
        }
    }

    private int getBigScreenLatticedCount() {
        int latticedCount;
        // A screen up to 520 dp wide uses 3 lattice columns, and a wider one uses 5; a 600 dp
        // screen gives 5.
        if (DensityUtils.getScreenWidthDp(themeContext) <= 520) {
            latticedCount = 3;
        } else {
            latticedCount = 5;
        }
        return latticedCount;
    }

    private void showDoubleBatteries() {
        // Left and right are shown first. For the three special device types, right, unify and box
        // are then hidden again so only the left view remains; otherwise the box is shown too.
        setViewVisibility(leftBatteryView, View.VISIBLE);
        setViewVisibility(rightBatteryView, View.VISIBLE);
        String deviceType = NearbyResourceManager.getInstance().getDeviceType(nearbyBean.getId());
        if (isSpecialDeviceType(deviceType)) {
            rightBatteryView.setVisibility(View.GONE);
            unifyBatteryView.setVisibility(View.GONE);
            boxBatteryView.setVisibility(View.GONE);
        } else {
            setViewVisibility(boxBatteryView, View.VISIBLE);
        }
    }

    private void showUnifyBatteries(String deviceType) {
        // The unify view is shown, and the box follows the same device-type rule as in
        // showDoubleBatteries. The split views were already hidden by showUnifiedBatteryOnly.
        setViewVisibility(unifyBatteryView, View.VISIBLE);
        if (isSpecialDeviceType(deviceType)) {
            boxBatteryView.setVisibility(View.GONE);
        } else {
            setViewVisibility(boxBatteryView, View.VISIBLE);
        }
    }

    private void showSingleBatteryInfo(DeviceBatteryInfo deviceBatteryInfo) {
        // One battery: the unify view shows the lower of the two ear levels, so left 80 and right
        // 60 shows 60. Only when that minimum is exactly -1 does it take the maximum, so left -1
        // and right 70 shows 70.
        if (deviceBatteryInfo.hasSingleBattery()) {
            setBatteryBias(unifyBatteryView, SINGLE_BATTERY_BIAS);
            setBatteryBias(boxBatteryView, UNIFY_BOX_BATTERY_BIAS);
            setVisibilityNow(unifyBatteryView, View.VISIBLE);
            int batteryLevel = Math.min(deviceBatteryInfo.getLeftBatteryLevel(),
                    deviceBatteryInfo.getRightBatteryLevel());
            if (batteryLevel == -1) {
                batteryLevel = Math.max(deviceBatteryInfo.getLeftBatteryLevel(),
                        deviceBatteryInfo.getRightBatteryLevel());
            }
            // Charging follows the ear whose level is lower. Left 80 and right 60 takes the right
            // ear's flag, and equal levels take the left ear's flag.
            boolean isCharging = deviceBatteryInfo.getLeftBatteryLevel()
                    > deviceBatteryInfo.getRightBatteryLevel()
                    ?
                    deviceBatteryInfo.isRightBatteryCharging()
                    : deviceBatteryInfo.isLeftBatteryCharging();
            BatteryIconHelper.getInstance().showBattery(unifyBatteryView, batteryLevel, isCharging);
        } else {
            // Two batteries: left, right and box get the default positions, and each ear shows its
            // own level and charging flag. The box view is positioned here, but its level and
            // visibility are set by showCommonBattery.
            setBatteryBias(leftBatteryView, LEFT_BATTERY_BIAS);
            setBatteryBias(rightBatteryView, RIGHT_BATTERY_BIAS);
            setBatteryBias(boxBatteryView, BOX_BATTERY_BIAS);
            setVisibilityNow(leftBatteryView, View.VISIBLE);
            setVisibilityNow(rightBatteryView, View.VISIBLE);
            BatteryIconHelper.getInstance().showBattery(leftBatteryView,
                    deviceBatteryInfo.getLeftBatteryLevel(),
                    deviceBatteryInfo.isLeftBatteryCharging());
            BatteryIconHelper.getInstance().showBattery(rightBatteryView,
                    deviceBatteryInfo.getRightBatteryLevel(),
                    deviceBatteryInfo.isRightBatteryCharging());
        }
    }

    /**
     * Fades the view to the visibility. Null views are skipped.
     */
    private void showView(View view, int visibility) {
        if (view != null) {
            setViewVisibilityAnimated(view, visibility);
        }
    }

    /**
     * Sets the visibility at once. Null views are skipped.
     */
    private void setVisibilityNow(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shows the device icon in the image view, tinted with the theme colour, or the default text
     * colour when none is set.
     */
    private void applyIcon(String colorStr, ImageView imageView, int iconRes) {
        if (imageView == null) {
            return;
        }
        int color = StringUtils.isEmpty(colorStr) ? Color.parseColor("#E5000000") : Color.parseColor(colorStr);
        BatteryIconHelper.tintImage(color, iconRes, imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    private void setViewVisibility(View view, int visibility) {
        // When allowed, the animated path from showView runs first. The immediate setVisibilityNow
        // always follows, so the final visibility is set either way.
        if (allowVisibilityChange) {
            showView(view, visibility);
        }
        setVisibilityNow(view, visibility);
    }

    private void setBatteryBorder(NearbyThemeLayoutBean.NearbyBattery nearbyBattery) {
        if (nearbyBattery == null) {
            return;
        }
        // The fixed default is replaced by the theme's border colour when one is set.
        int color = Color.parseColor("#E5000000");
        if (!StringUtils.isEmpty(nearbyBattery.getBorderColor())) {
            color = Color.parseColor(nearbyBattery.getBorderColor());
        }
        // Each view's border is tinted only when batteryResource is 0, matching
        // updateBatteryDisplay, where 0 means colour-filled batteries and values above 0 mean
        // images from the theme.
        if (leftBatteryView != null && nearbyBattery.getBatteryResource() == 0) {
            ImageView leftBatteryBorderImage = leftBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(color, R.drawable.battery_vector, leftBatteryBorderImage);
        }
        if (unifyBatteryView != null && nearbyBattery.getBatteryResource() == 0) {
            ImageView unifyBatteryBorderImage = unifyBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(color, R.drawable.battery_vector, unifyBatteryBorderImage);
        }
        if (rightBatteryView != null && nearbyBattery.getBatteryResource() == 0) {
            ImageView rightBatteryBorderImage = rightBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(color, R.drawable.battery_vector, rightBatteryBorderImage);
        }
        if (boxBatteryView != null && nearbyBattery.getBatteryResource() == 0) {
            ImageView boxBatteryBorderImage = boxBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(color, R.drawable.battery_vector, boxBatteryBorderImage);
        }
    }

    private void setBatteryTextColor(NearbyThemeLayoutBean.NearbyBattery nearbyBattery) {
        // Uses the same default-then-override rule for the percentage text colour, applied to the
        // text child of each non-null battery view.
        int color = Color.parseColor("#E5000000");
        if (!StringUtils.isEmpty(nearbyBattery.getBatteryTextColor())) {
            color = Color.parseColor(nearbyBattery.getBatteryTextColor());
        }
        if (leftBatteryView != null) {
            TextView leftBatteryViewText = leftBatteryView.findViewById(R.id.textView);
            leftBatteryViewText.setTextColor(color);
        }
        if (unifyBatteryView != null) {
            TextView unifyBatteryViewText = unifyBatteryView.findViewById(R.id.textView);
            unifyBatteryViewText.setTextColor(color);
        }
        if (rightBatteryView != null) {
            TextView rightBatteryViewText = rightBatteryView.findViewById(R.id.textView);
            rightBatteryViewText.setTextColor(color);
        }
        if (boxBatteryView != null) {
            TextView boxBatteryViewText = boxBatteryView.findViewById(R.id.textView);
            boxBatteryViewText.setTextColor(color);
        }
    }

    private void alignBatteryIconsStart() {
        // Each image drops its start-to-start link and is placed after its text's end. Nothing
        // changes unless all four images have ConstraintLayout params.
        if (leftBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && rightBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && boxBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                && unifyBatteryImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams leftImageParams =
                    (ConstraintLayout.LayoutParams) leftBatteryImage.getLayoutParams();
            leftImageParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            leftImageParams.startToEnd = leftBatteryText.getId();
            ConstraintLayout.LayoutParams rightImageParams =
                    (ConstraintLayout.LayoutParams) rightBatteryImage.getLayoutParams();
            rightImageParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            rightImageParams.startToEnd = rightBatteryText.getId();
            ConstraintLayout.LayoutParams boxImageParams =
                    (ConstraintLayout.LayoutParams) boxBatteryImage.getLayoutParams();
            boxImageParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            boxImageParams.startToEnd = boxBatteryText.getId();
            ConstraintLayout.LayoutParams unifyImageParams =
                    (ConstraintLayout.LayoutParams) unifyBatteryImage.getLayoutParams();
            unifyImageParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            unifyImageParams.startToEnd = unifyBatteryText.getId();
            leftBatteryImage.setLayoutParams(leftImageParams);
            rightBatteryImage.setLayoutParams(rightImageParams);
            boxBatteryImage.setLayoutParams(boxImageParams);
            unifyBatteryImage.setLayoutParams(unifyImageParams);
        }
    }

    private void setBatteryBias(View viewBattery, String[] deviceNearbyLayoutInfoStrings) {
        // Expects exactly one horizontal and one vertical value. Null, or any other count such as
        // "0.5" or "0.1,0.2,0.3", leaves the view untouched. The values are parsed with
        // NumberUtils.parseFloat.
        if (deviceNearbyLayoutInfoStrings == null || deviceNearbyLayoutInfoStrings.length != 2) {
            return;
        }
        if (viewBattery.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams viewParam =
                    (ConstraintLayout.LayoutParams) viewBattery.getLayoutParams();
            viewParam.horizontalBias = NumberUtils.parseFloat(deviceNearbyLayoutInfoStrings[0]);
            viewParam.verticalBias = NumberUtils.parseFloat(deviceNearbyLayoutInfoStrings[1]);
            viewBattery.setLayoutParams(viewParam);
        }
    }

    private void layoutBatteryIconsAfterText(ConstraintLayout.LayoutParams leftParams,
            ConstraintLayout.LayoutParams rightParams, ConstraintLayout.LayoutParams boxParams,
            ConstraintLayout.LayoutParams unifyParams) {
        // Only sets the texts' start links to the images' ends. applyPercentageLocation writes
        // these params back onto the texts afterwards.
        leftParams.startToEnd = leftBatteryImage.getId();
        unifyParams.startToEnd = unifyBatteryImage.getId();
        rightParams.startToEnd = rightBatteryImage.getId();
        boxParams.startToEnd = boxBatteryImage.getId();
    }

    private void updateBatteryDisplay(View targetView, int percent, boolean isCharging,
                                      int batteryColor, int lightningColor) {
        // Without a theme battery section, the helper's plain showBattery draws the level.
        NearbyThemeLayoutBean.NearbyBattery nearbyBattery = nearbyThemeLayoutBean.getNearbyBattery();
        if (nearbyBattery == null) {
            BatteryIconHelper.getInstance().showBattery(targetView, percent, isCharging);
            return;
        }
        // The lightning is drawn only when the device is charging and the theme allows it. The
        // themed view update itself runs only when a left-or-single location is set.
        boolean displayChargeLightning = nearbyBattery.isDisplayChargeLightning();
        if (!StringUtils.isEmpty(nearbyBattery.getLocationLeftEarOrSingle())) {
            BatteryIconHelper.getInstance().updateBatteryView(targetView, percent,
                    isCharging && displayChargeLightning, lightningColor);
        }
        int batteryResource = nearbyBattery.getBatteryResource();
        // batteryResource 1 always loads "battery0.png". 12 picks one of twelve images by level:
        // 87% gives 87 / 10 = 8, so "battery8.png"; 95% and above add one, so 96% gives
        // "battery10.png" and 100% gives "battery11.png". The image is set only if the file exists
        // in the resource directory.
        if (batteryResource > 0) {
            String batteryPath = "";
            if (batteryResource == 1) {
                batteryPath = "battery" + 0 + ".png";
            } else if (batteryResource == 12) {
                int level = percent / 10;
                if (percent >= 95) {
                    level = level + 1;
                }
                batteryPath = "battery" + level + ".png";
            }
            LogUtils.i(TAG, "showBatteryByThemeLayout batteryResource fileName:%s", batteryPath);
            String batteryImagePath = NearbyResourceManager.getInstance().getResourcePath(batteryPath);
            // 判断图片是否存在
            File file = new File(batteryImagePath);
            if (file.exists()) {
                BatteryIconHelper.getInstance().setBatteryImage(batteryImagePath);
            }
        } else {
            // A batteryResource of 0 or below fills the battery with the safe colour instead of
            // using an image.
            BatteryIconHelper.getInstance().setBatteryColor(percent, batteryColor);
        }
        // A lightning style name is resolved to a resource path before it is handed to the helper.
        if (!StringUtils.isEmpty(nearbyBattery.getChargeLightningStyle())) {
            String chargeLightningStyle = NearbyResourceManager.getInstance()
                    .getResourcePath(nearbyBattery.getChargeLightningStyle());
            BatteryIconHelper.getInstance().setChargeLightningStyle(chargeLightningStyle);
        }
    }

    private void refreshThemeLayout() {
        // The background and font are applied only after markThemeReady; before that this method
        // does nothing.
        if (layoutReady) {
            applyBackgroundImage();
            applyNearbyFont();
        }
    }

    private void markThemeReady() {
        // The flag is set before refreshing so that refreshThemeLayout passes its check.
        layoutReady = true;
        refreshThemeLayout();
    }

    /**
     * bindViews
     *
     * @param view view
     */
    protected void bindViews(View view) {
        // All five battery views here, plus the parent layout, must exist in the layout, because
        // captureLayoutParams reads their params without null checks.
        batteryParentLayout = view.findViewById(R.id.batterylayoutparent);
        batteryLayout = view.findViewById(R.id.batterylayout);
        leftBatteryView = view.findViewById(R.id.device_battery_1);
        monauralBatteryView = view.findViewById(R.id.device_battery_monaural);
        unifyBatteryView = view.findViewById(R.id.device_battery_single);
        rightBatteryView = view.findViewById(R.id.device_battery_2);
        boxBatteryView = view.findViewById(R.id.device_battery_3);
        captureLayoutParams();
    }

    /**
     * captureLayoutParams
     */
    protected void captureLayoutParams() {
        // Stores each view's params for later in-place bias changes. The unify view's horizontal
        // bias starts at 0 until applyPortraitBatteryBias or setBatteryBias changes it.
        if (batteryParentLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            batteryParentLayoutParams = (ConstraintLayout.LayoutParams) batteryParentLayout.getLayoutParams();
        }
        if (leftBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            leftBatteryParams = (ConstraintLayout.LayoutParams) leftBatteryView.getLayoutParams();
        }
        if (unifyBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            unifyBatteryParams = (ConstraintLayout.LayoutParams) unifyBatteryView.getLayoutParams();
            unifyBatteryParams.horizontalBias = 0;
        }
        if (rightBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            rightBatteryParams = (ConstraintLayout.LayoutParams) rightBatteryView.getLayoutParams();
        }
        if (boxBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            boxBatteryParams = (ConstraintLayout.LayoutParams) boxBatteryView.getLayoutParams();
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void playVideo(VideoBean dialogVideoBean,
                          MediaPlayer.OnCompletionListener completionListener) {

    }

    /**
     * updateWindowLayout
     */
    @Override
    public void updateWindowLayout() {
        // The theme background and font are refreshed first, then the window is sized. A big
        // screen is checked before landscape, so a big screen in landscape gets the big-screen
        // size.
        refreshThemeLayout();
        if (DensityUtils.isBigScreen(themeContext)) {
            LogUtils.i(TAG, "theme isBigScreen");
            setBigScreenWindow();
        } else if (DensityUtils.isLandscape(themeContext)) {
            LogUtils.i(TAG, "theme Landscape");
            setLandscapeWindow();
        } else {
            LogUtils.i(TAG, "theme Portrait");
            setPortraitWindow();
        }
    }

    @Override
    public void onVideoCompleted() {
        // With repeat 2, the first completion makes playCount 2, which is not above 2, so the
        // video restarts. The second makes it 3 and the dialog is dismissed. A repeat of 1 or less
        // dismisses after the first play.
        playCount++;
        if (playCount <= nearbyThemeLayoutBean.getRepeat()) {
            videoSurface.reStartVideo();
        } else {
            if (nearbyDialog != null) {
                nearbyDialog.dismiss();
            }
        }
    }

    @Override
    public void showBatteryInfo(DeviceBatteryInfo deviceBatteryInfo) {
        LogUtils.i(TAG, "NearbyThemeView showBattery");
        // A default or missing battery section goes to showCommonBattery, which handles a null
        // info itself.
        NearbyThemeLayoutBean.NearbyBattery nearbyBattery =
                nearbyThemeLayoutBean.getNearbyBattery();
        if (nearbyBattery == null || nearbyBattery.isPlayDefaultBattery()) {
            LogUtils.i(TAG, "CommonBattery");
            showCommonBattery(deviceBatteryInfo);
            return;
        }
        if (deviceBatteryInfo == null) {
            return;
        }
        LogUtils.i(TAG, "deviceBatteryInfo ==%s", deviceBatteryInfo);
        // The variable named batteryTextColor holds the charge lightning colour and is passed on
        // as the lightning colour. batteryColor is the safe fill colour. Both start from fixed
        // defaults.
        int batteryTextColor = Color.parseColor("#E5000000");
        if (!StringUtils.isEmpty(nearbyThemeLayoutBean.getNearbyBattery().getChargeLightningColor())) {
            batteryTextColor = Color.parseColor(
                    nearbyThemeLayoutBean.getNearbyBattery().getChargeLightningColor());
        }
        int batteryColor = Color.parseColor("#7DD12A");
        if (!StringUtils.isEmpty(nearbyThemeLayoutBean.getNearbyBattery().getBatterySafeColor())) {
            batteryColor = Color.parseColor(
                    nearbyThemeLayoutBean.getNearbyBattery().getBatterySafeColor());
        }
        // The single layout needs both a single battery and both unify locations in the theme.
        // Otherwise the split layout is used, even for a single-battery device.
        if (deviceBatteryInfo.hasSingleBattery()
                && !StringUtils.isEmpty(nearbyBattery.getLocationUnify())
                && !StringUtils.isEmpty(nearbyBattery.getLocationBoxUnify())) {
            LogUtils.i(TAG, "SingleBattery");
            setBatteryBias(unifyBatteryView, nearbyBattery.getLocationUnify().split(","));
            setBatteryBias(boxBatteryView, nearbyBattery.getLocationBoxUnify().split(","));
            // Unlike showSingleBatteryInfo, any negative minimum falls back to the maximum, so
            // left -1 and right 55 shows 55.
            int batteryLevel = Math.min(deviceBatteryInfo.getLeftBatteryLevel(),
                    deviceBatteryInfo.getRightBatteryLevel());
            if (batteryLevel < 0) {
                batteryLevel = Math.max(deviceBatteryInfo.getLeftBatteryLevel(),
                        deviceBatteryInfo.getRightBatteryLevel());
            }
            boolean isCharging = deviceBatteryInfo.getLeftBatteryLevel()
                    > deviceBatteryInfo.getRightBatteryLevel()
                    ?
                    deviceBatteryInfo.isRightBatteryCharging()
                    : deviceBatteryInfo.isLeftBatteryCharging();

            updateBatteryDisplay(unifyBatteryView, batteryLevel, isCharging, batteryColor, batteryTextColor);
            updateBatteryDisplay(boxBatteryView, deviceBatteryInfo.getBoxBatteryLevel(),
                    deviceBatteryInfo.isBoxBatteryCharging(), batteryColor, batteryTextColor);
            showUnifiedBatteryOnly();
        } else {
            LogUtils.e(TAG,  "DoubleBattery");
            // The split layout needs the theme's box location string as a "horizontal,vertical"
            // pair.
            setBatteryBias(boxBatteryView, nearbyBattery.getLocationBox().split(","));
            updateBatteryDisplay(leftBatteryView, deviceBatteryInfo.getLeftBatteryLevel(),
                    deviceBatteryInfo.isLeftBatteryCharging(), batteryColor, batteryTextColor);

            updateBatteryDisplay(rightBatteryView, deviceBatteryInfo.getRightBatteryLevel(),
                    deviceBatteryInfo.isRightBatteryCharging(), batteryColor, batteryTextColor);
            updateBatteryDisplay(boxBatteryView, deviceBatteryInfo.getBoxBatteryLevel(),
                    deviceBatteryInfo.isBoxBatteryCharging(), batteryColor, batteryTextColor);
            // Leaves left and right visible, and the box too unless the device type is special;
            // only unify stays hidden.
            hideSingleAndBoxBatteries();
        }
        // Set after the themed refresh so that later calls skip the animated visibility path.
        allowVisibilityChange = false;
    }

    @Override
    public void showReconnectLayout() {
        LogUtils.i(TAG, "NearbyThemeView showReconnectLayout");
        // initThemeView returns early when no theme was found, so this guard keeps the video and
        // theme steps from running without one.
        if (nearbyThemeLayoutBean == null) {
            LogUtils.e(TAG, "nearbyThemeLayoutBean null");
            return;
        }
        // The video starts before markThemeReady applies the background and font.
        playThemeVideo();
        markThemeReady();
    }

    @Override
    public void showCommonBattery(DeviceBatteryInfo deviceBatteryInfo) {
        if (deviceBatteryInfo == null) {
            LogUtils.e(TAG, "currentInfo == null ");
            return;
        }
        LogUtils.i(TAG, "deviceBatteryInfo ==%s", deviceBatteryInfo.toString());
        if (nearbyBean == null) {
            LogUtils.e(TAG, "deviceBatteryInfo == null ");
            return;
        }
        LogUtils.i(TAG, "isDisplayBoxBattery ==%s", nearbyBean.isDisplayBoxBattery());
        String deviceType = nearbyBean.getDeviceType();
        // For device types outside the helper's single-battery set, the monaural view is hidden
        // and the box shows its level, appearing only if the bean asks for it. All ear views are
        // then hidden, and showSingleBatteryInfo shows the ones that fit.
        if (!BatteryIconHelper.getInstance().getSingleBatteryDeviceTypes().contains(deviceType)) {
            setVisibilityNow(monauralBatteryView, View.GONE);
            // 设置仓的电量
            BatteryIconHelper.getInstance().showBattery(boxBatteryView, deviceBatteryInfo.getBoxBatteryLevel(),
                    deviceBatteryInfo.isBoxBatteryCharging());
            // 仓的visible
            setVisibilityNow(boxBatteryView, nearbyBean.isDisplayBoxBattery() ? View.VISIBLE : View.GONE);
            // 隐藏左耳
            setVisibilityNow(leftBatteryView, View.GONE);
            // 隐藏右耳
            setVisibilityNow(rightBatteryView, View.GONE);
            // 隐藏单耳
            setVisibilityNow(unifyBatteryView, View.GONE);
            // 展示单双耳电量UI
            showSingleBatteryInfo(deviceBatteryInfo);
        } else {
            // Single-battery device types use fixed default colours and positions. They show only
            // the unify and box views, whatever the bean says about the box.
            int batteryTextColor = Color.parseColor("#E5000000");
            int batteryColor = Color.parseColor("#7DD12A");

            int batteryLevel = Math.min(deviceBatteryInfo.getLeftBatteryLevel(),
                    deviceBatteryInfo.getRightBatteryLevel());
            if (batteryLevel < 0) {
                batteryLevel = Math.max(deviceBatteryInfo.getLeftBatteryLevel(),
                        deviceBatteryInfo.getRightBatteryLevel());
            }
            boolean isCharging = deviceBatteryInfo.getLeftBatteryLevel()
                    > deviceBatteryInfo.getRightBatteryLevel()
                    ?
                    deviceBatteryInfo.isRightBatteryCharging()
                    : deviceBatteryInfo.isLeftBatteryCharging();

            updateBatteryDisplay(unifyBatteryView, batteryLevel, isCharging, batteryColor, batteryTextColor);
            updateBatteryDisplay(boxBatteryView, deviceBatteryInfo.getBoxBatteryLevel(),
                    deviceBatteryInfo.isBoxBatteryCharging(), batteryColor, batteryTextColor);
            setBatteryBias(unifyBatteryView, SINGLE_BATTERY_BIAS);
            setBatteryBias(boxBatteryView, UNIFY_BOX_BATTERY_BIAS);
            setVisibilityNow(leftBatteryView, View.GONE);
            setVisibilityNow(unifyBatteryView, View.VISIBLE);
            setVisibilityNow(rightBatteryView, View.GONE);
            setVisibilityNow(boxBatteryView, View.VISIBLE);
            setVisibilityNow(monauralBatteryView, View.GONE);
        }
    }

    @Override
    public void setVideoBean(VideoBean dialogVideoBean) {
    }

    @Override
    public void setPlaying(boolean playing) {
    }

    @Override
    public NearbyLayoutBean.Param setLandscapeWindow() {
        Window window = nearbyDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Landscape height is 80% of the screen height, and the width divides that height by
            // the same ratio that portrait and big screen multiply by. A 1000 px screen gives a
            // height of 800.
            attributes.height = (int) (DensityUtils.getScreenHeight(themeContext) * 0.8f);
            attributes.width = (int) (attributes.height / 1.0476190476190477);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        return null;
    }

    @Override
    public NearbyLayoutBean.Param setPortraitWindow() {
        Window window = nearbyDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Portrait width is the display width less 32 dp, and the height is that width times
            // the fixed ratio, anchored to the bottom. For example, a 1080 px display at density 3
            // gives 1080 - 96 = 984 px.
            attributes.width = DensityUtils.getDisplayMetrics(window).widthPixels
                    - DensityUtils.dp2px(themeContext, 32);
            attributes.height = (int) (attributes.width * 1.0476190476190477);
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
        return null;
    }

    /**
     * setBigScreenWindow
     */
    public void setBigScreenWindow() {
        Window window = nearbyDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is the lattice width for the 3 or 5 columns from
            // getBigScreenLatticedCount. The window is centred and uses the same height ratio as
            // portrait.
            int latticedCount = getBigScreenLatticedCount();
            attributes.width = DensityUtils.getLatticedWidth(themeContext, latticedCount);
            attributes.height = (int) (attributes.width * 1.0476190476190477);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }
}
