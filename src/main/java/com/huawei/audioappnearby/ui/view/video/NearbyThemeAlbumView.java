/*
 * Renders a nearby-device pop-up whose background is a cropped album picture. The device name,
 * device icons and battery indicators are drawn in the album's text colour. The three-argument
 * constructor stores the context, device and dialog, inflates the layout and calls initViews.
 * initViews loads the album bean, finds the child views, sizes the dialog window for a big screen,
 * landscape or portrait, and applies the colours. Later, showBattery or updateBattery fill in and
 * show the battery views, and showReconnectLayout rebinds the content and schedules an automatic
 * close. When no album bean is available, initViews stops early, and showBattery and
 * showReconnectLayout then return without doing anything.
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audioappnearby.bean.ThemeAlbumImageBean;
import com.huawei.audioappnearby.bean.VideoBean;
import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import display.DensityUtils;

import nearbydata.NearbyDataManager;

import nearbyhelper.BatteryIconHelper;

/**
 * 主题相册布局
 *
 */
public class NearbyThemeAlbumView extends NearbyVideoView {

    private static final String TAG = "NearbyThemeAlbumView";

    /**
     * Delay used by showReconnectLayout before the dialog closes itself.
     */
    private static final Long AUTO_CLOSE_DELAY_MS = 7000L;

    // 滤镜相册背景图
    private ImageView backgroundImage;

    // 左耳图片
    private ImageView leftImage;

    // 一体耳机图片
    private ImageView unifyImage;

    // 右耳图片
    private ImageView rightImage;

    // 充电仓图片
    private ImageView boxImage;

    // 设备名称
    private BaseTextView primaryText;

    // 滤镜相册信息
    private ThemeAlbumImageBean albumImageBean;

    private Context viewContext;

    private View unifyBatteryView;

    private View dialogTextLayout;

    // 默认的字体的颜色值
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#E5000000");

    /**
     * 三个参数的构造方法
     *
     * @param context  Context
     * @param bean     NearbyBean
     * @param myDialog NearbyDialog
     */
    public NearbyThemeAlbumView(Context context, NearbyBean bean, NearbyDialog myDialog) {
        // Chains to the one-argument constructor first, so these fields are assigned after
        // super(context). nearbyDialog must be set before initViews, because initViews sizes the
        // dialog window.
        this(context);
        viewContext = context;
        nearbyBean = bean;
        nearbyDialog = myDialog;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as the root, the layout is attached to this view, and findViewById on the
        // result searches the inflated children.
        View view = inflater.inflate(R.layout.nearby_theme_album_view, this);
        initViews(view);
    }

    /**
     * 一个参数的构造方法
     *
     * @param context Context
     */
    public NearbyThemeAlbumView(Context context) {
        super(context);
    }

    /**
     * 两个参数的构造方法
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public NearbyThemeAlbumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示主题相册
     */
    @Override
    public void showThemeLayout() {
        // Content is bound before sizing. The branches are checked in order, so a big screen wins
        // over landscape.
        bindAlbumContent();
        if (DensityUtils.isBigScreen(viewContext)) {
            LogUtils.i(TAG, "theme isBigScreen");
            setBigScreenLayout();
        } else if (DensityUtils.isLandscape(viewContext)) {
            LogUtils.i(TAG, "theme Landscape");
            adaptLandscapeLayout();
        } else {
            LogUtils.i(TAG, "theme Portrait");
            adaptPortraitLayout();
        }
    }

    /**
     * 关闭动画布局
     */
    @Override
    public void closeLayout() {
        if (nearbyDialog != null) {
            nearbyDialog.dismiss();
        }
    }

    /**
     * 大屏布局
     */
    public void setBigScreenLayout() {
        // Requires a non-null nearbyDialog. Width comes from the lattice column count and height
        // follows the album ratio, so a width of 840 gives 840 × 1.0119… = 850.
        Window window = nearbyDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutAttributes = window.getAttributes();
            int screenWidth = DensityUtils.getLatticedWidth(viewContext, getBigScreenLatticedCount());
            layoutAttributes.width = screenWidth;
            // 相册宽高比
            layoutAttributes.height = (int) (screenWidth * 1.0119047619047619);
            layoutAttributes.gravity = Gravity.CENTER;
            window.setAttributes(layoutAttributes);
        }
    }

    /**
     * 重连状态下布局动画
     */
    @Override
    public void showReconnectLayout() {
        LogUtils.i(TAG, "NearbyAlbumView showReconnectLayout");
        if (albumImageBean == null) {
            LogUtils.e(TAG, "albumImageBean null");
            return;
        }
        // 绑定数据
        bindAlbumContent();
        // Posting to the main looper runs dismissDialog on the UI thread, seven seconds after the
        // content is rebound.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::dismissDialog, AUTO_CLOSE_DELAY_MS);
    }

    /**
     * 手机横屏动画元素布局适配
     * 竖排或者上下排列
     */
    @Override
    public NearbyLayoutBean.Param adaptLandscapeLayout() {
        Window window = nearbyDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutAttributes = window.getAttributes();
            // Height is 80% of the screen height and width is derived from it with the same ratio.
            // For example, a screen height of 1080 gives a height of 864 and a width of 864 /
            // 1.0119… ≈ 853.
            layoutAttributes.height = (int) (DensityUtils.getScreenHeight(viewContext) * 0.8F);
            layoutAttributes.width = (int) (layoutAttributes.height / 1.0119047619047619);
            layoutAttributes.gravity = Gravity.CENTER;
            window.setAttributes(layoutAttributes);
        }
        // Sizing is applied straight to the window, so no layout param is returned.
        return null;
    }

    /**
     * 手机竖屏动画元素布局适配
     * 横排或者左右排列
     */
    @Override
    public NearbyLayoutBean.Param adaptPortraitLayout() {
        Window window = nearbyDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = DensityUtils.getDisplayMetrics(window);
            // Leaves 32 dp of total width for margins and pins the window to the bottom. For
            // example, 1080 px at density 3 gives a width of 1080 − 96 = 984 and a height of 984 ×
            // 1.0119… ≈ 995.
            layoutParams.width = displayMetrics.widthPixels - DensityUtils.dp2px(viewContext, 32f);
            layoutParams.height = (int) (layoutParams.width * 1.0119047619047619);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        return null;
    }

    /**
     * 是否视频
     *
     * @param isPlayVideo Boolean
     */
    @Override
    public void setPlayVideo(boolean isPlayVideo) {
    }

    /**
     * 播放视频文件
     *
     * @param videoBean       VideoBean
     * @param onCompletedListener 接口回调
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void playVideo(VideoBean videoBean, MediaPlayer.OnCompletionListener onCompletedListener) {
    }

    @Override
    public void setVideoBean(VideoBean nearbyVideoView) {
    }

    /**
     * 显示电量信息
     *
     * @param deviceBatteryInfo DeviceBatteryInfo
     */
    @Override
    public void updateBattery(DeviceBatteryInfo deviceBatteryInfo) {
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
        // Device types in the helper's unify list show one combined earphone indicator plus the
        // box. Every other type shows the box according to isDisplayBoxBattery, plus the
        // left/right or single indicator that updateBatteryLevels chooses.
        String deviceType = nearbyBean.getDeviceType();
        // 判断是否是特殊的设备类型
        if (BatteryIconHelper.getInstance().getUnifyDeviceTypes().contains(deviceType)) {
            // In this path the colour is always the default, never the album text colour.
            int batteryIconColor = DEFAULT_TEXT_COLOR;
            // Uses the lower of the two levels. If that is negative, meaning that side has no
            // reading, the higher one is used instead. So left 80 with right -1 gives 80, and left
            // 40 with right 70 gives 40.
            int currentBattery = Math.min(deviceBatteryInfo.getLeftBatteryLevel(), deviceBatteryInfo.getRightBatteryLevel());
            if (currentBattery < 0) {
                currentBattery = Math.max(deviceBatteryInfo.getLeftBatteryLevel(), deviceBatteryInfo.getRightBatteryLevel());
            }
            // The charging flag comes from the side with the lower level, or from the left side on
            // a tie.
            setBatteryView(unifyBatteryView, currentBattery,
                    deviceBatteryInfo.getLeftBatteryLevel() > deviceBatteryInfo.getRightBatteryLevel() ?
                            deviceBatteryInfo.isRightBatteryCharging() : deviceBatteryInfo.isLeftBatteryCharging(), batteryIconColor);
            setBatteryView(boxBatteryView, deviceBatteryInfo.getBoxBatteryLevel(),
                    deviceBatteryInfo.isBoxBatteryCharging(), batteryIconColor);
            setViewVisibility(leftBatteryView, View.GONE);
            setViewVisibility(unifyBatteryView, View.VISIBLE);
            setViewVisibility(rightBatteryView, View.GONE);
            setViewVisibility(boxBatteryView, View.VISIBLE);
            setViewVisibility(monauralBatteryView, View.GONE);
        } else {
            setViewVisibility(monauralBatteryView, View.GONE);
            BatteryIconHelper.getInstance().setBatteryLevel(boxBatteryView, deviceBatteryInfo.getBoxBatteryLevel(),
                    deviceBatteryInfo.isBoxBatteryCharging());
            setViewVisibility(boxBatteryView, nearbyBean.isDisplayBoxBattery() ? View.VISIBLE : View.GONE);
            setViewVisibility(leftBatteryView, View.GONE);
            setViewVisibility(rightBatteryView, View.GONE);
            setViewVisibility(unifyBatteryView, View.GONE);
            updateBatteryLevels(deviceBatteryInfo);
        }
    }

    /**
     * 显示电量信息
     *
     * @param currentInfo DeviceBatteryInfo
     */
    @Override
    public void showBattery(DeviceBatteryInfo currentInfo) {
        LogUtils.i(TAG, "NearbyAlbumView showBattery");
        if (albumImageBean == null) {
            LogUtils.e(TAG, "albumImageBean is null");
            return;
        }
        // 先判断数据是否正确
        if (currentInfo == null) {
            LogUtils.e(TAG, "currentInfo is null");
            return;
        }
        LogUtils.i(TAG, "deviceBatteryInfo ==%s", currentInfo);
        // Unlike updateBattery, the album text colour is used here when one is set. A non-empty
        // string that Color.parseColor cannot parse makes it throw IllegalArgumentException.
        String textColorStr = albumImageBean.getTextColor();
        int batteryIconColor = DEFAULT_TEXT_COLOR;
        if (!StringUtils.isEmpty(textColorStr)) {
            batteryIconColor = Color.parseColor(textColorStr);
        }
        // 判断是否是单耳电量
        if (currentInfo.hasSingleBattery()) {
            LogUtils.i(TAG, "SingleBattery");
            // The choice depends on the battery info itself rather than the device type, with the
            // same lower-level rule and negative fallback as updateBattery. The layout helpers
            // then decide which of the filled views appear.
            int currentBattery = Math.min(currentInfo.getLeftBatteryLevel(), currentInfo.getRightBatteryLevel());
            if (currentBattery < 0) {
                currentBattery = Math.max(currentInfo.getLeftBatteryLevel(), currentInfo.getRightBatteryLevel());
            }
            setBatteryView(unifyBatteryView, currentBattery,
                    currentInfo.getLeftBatteryLevel() > currentInfo.getRightBatteryLevel() ?
                            currentInfo.isRightBatteryCharging() : currentInfo.isLeftBatteryCharging(), batteryIconColor);
            setBatteryView(boxBatteryView, currentInfo.getBoxBatteryLevel(), currentInfo.isBoxBatteryCharging(), batteryIconColor);
            showSingleBatteryLayout();
        } else {
            LogUtils.e(TAG, "DoubleBattery");
            setBatteryView(leftBatteryView, currentInfo.getLeftBatteryLevel(), currentInfo.isLeftBatteryCharging(), batteryIconColor);
            setBatteryView(rightBatteryView, currentInfo.getRightBatteryLevel(), currentInfo.isRightBatteryCharging(), batteryIconColor);
            setBatteryView(boxBatteryView, currentInfo.getBoxBatteryLevel(), currentInfo.isBoxBatteryCharging(), batteryIconColor);
            showDoubleBatteryLayout();
        }
    }

    /**
     * 关闭电量窗口
     */
    private void dismissDialog() {
        // The isShowing check makes the delayed call from showReconnectLayout do nothing if the
        // dialog was already closed.
        if (nearbyDialog != null && nearbyDialog.isShowing()) {
            nearbyDialog.dismiss();
        }
    }

    /**
     * 设置电量视图及电量颜色
     *
     * @param view             View
     * @param batteryLevel     int
     * @param isCharging       boolean
     * @param batteryIconColor int
     */
    private void setBatteryView(View view, int batteryLevel, boolean isCharging, int batteryIconColor) {
        // The icon and the level color are both drawn with batteryIconColor.
        BatteryIconHelper.getInstance().setBatteryLevelWithColor(view, batteryLevel, isCharging, batteryIconColor);
        BatteryIconHelper.getInstance().updateLevelColor(batteryLevel, batteryIconColor);
    }

    /**
     * 绑定数据
     */
    private void bindAlbumContent() {
        // Without an album bean nothing is bound, so the background and title keep their layout
        // defaults.
        if (albumImageBean == null) {
            LogUtils.e(TAG, "albumImageBean null");
            return;
        }
        // Both steps use views that initViews assigns only after it finds an album bean, so the
        // null check above also guards them.
        setBackground();// 展示背景图
        bindTitle();// 展示标题
    }

    /**
     * 更新电量文本的颜色
     */
    private void applyTextColor() {
        // Reads albumImageBean without a null check, because this method is reached only through
        // applyColors, which initViews calls after its null return.
        String textColorStr = albumImageBean.getTextColor();
        int textColorValue = DEFAULT_TEXT_COLOR;
        if (!StringUtils.isEmpty(textColorStr)) {
            textColorValue = Color.parseColor(textColorStr);
        }
        // A battery view missing from the layout is skipped. A view that is present must contain a
        // child with id textView.
        if (leftBatteryView != null) {
            TextView leftTextView = leftBatteryView.findViewById(R.id.textView);
            leftTextView.setTextColor(textColorValue);
        }
        if (unifyBatteryView != null) {
            TextView unifyTextView = unifyBatteryView.findViewById(R.id.textView);
            unifyTextView.setTextColor(textColorValue);
        }
        if (rightBatteryView != null) {
            TextView rightTextView = rightBatteryView.findViewById(R.id.textView);
            rightTextView.setTextColor(textColorValue);
        }
        if (boxBatteryView != null) {
            TextView boxTextView = boxBatteryView.findViewById(R.id.textView);
            boxTextView.setTextColor(textColorValue);
        }
    }

    /**
     * 隐藏三颗耳相关元素
     * 展示左右耳即可
     */
    private void showDoubleBatteryLayout() {
        // For a special theme type ("02", "03" or "05") only the left indicator stays visible. For
        // any other type the left, right and box indicators are shown. The unify view stays hidden
        // in both cases.
        rightBatteryView.setVisibility(GONE);
        unifyBatteryView.setVisibility(GONE);
        boxBatteryView.setVisibility(GONE);
        setViewVisibility(leftBatteryView, View.VISIBLE);
        setViewVisibility(rightBatteryView, View.VISIBLE);
        // The theme type is looked up by device id from the data manager, not taken from
        // nearbyBean.getDeviceType as updateBattery does.
        String deviceType = NearbyDataManager.getInstance().getThemeType(nearbyBean.getId());
        if (isSpecialType(deviceType)) {
            rightBatteryView.setVisibility(GONE);
            unifyBatteryView.setVisibility(GONE);
            boxBatteryView.setVisibility(GONE);
        } else {
            setViewVisibility(boxBatteryView, View.VISIBLE);
        }
    }

    /**
     * 隐藏左右耳相关元素
     * 展示一只耳即可
     */
    private void showSingleBatteryLayout() {
        // Only the combined indicator is shown, and the box indicator is added back unless the
        // theme type is one of the special ones.
        leftBatteryView.setVisibility(GONE);
        rightBatteryView.setVisibility(GONE);
        boxBatteryView.setVisibility(GONE);
        String deviceType = NearbyDataManager.getInstance().getThemeType(nearbyBean.getId());
        setViewVisibility(unifyBatteryView, View.VISIBLE);
        // 支持特殊机型是否显示充电仓
        if (isSpecialType(deviceType)) {
            boxBatteryView.setVisibility(GONE);
        } else {
            setViewVisibility(boxBatteryView, View.VISIBLE);
        }
    }

    /**
     * 获取大屏窗口的栅格数
     *
     * @return int
     */
    private int getBigScreenLatticedCount() {
        // A window width of 520 or less gets 3 lattice columns and anything wider gets 5.
        // setBigScreenLayout passes this count to DensityUtils.getLatticedWidth.
        int width = DensityUtils.getWindowWidth(viewContext);
        int partitionmentWidth = 520;
        if (width <= partitionmentWidth) {
            return 3;
        }
        return 5;
    }

    /**
     * 更新耳机图标颜色
     */
    private void applyBatteryIcons() {
        // 更新耳机的图标
        String colorStr = albumImageBean.getTextColor();
        // With no colour set, the four images keep their layout drawables. applyThemeIcons below
        // still runs and may give unifyImage a type icon in the default colour.
        if (!StringUtils.isEmpty(colorStr)) {
            int color = Color.parseColor(colorStr);
            BatteryIconHelper.tintImage(color, R.drawable.nearby_device_battery_earphone_left, leftImage);
            BatteryIconHelper.tintImage(color, R.drawable.nearby_device_battery_earphone_unify, unifyImage);
            BatteryIconHelper.tintImage(color, R.drawable.nearby_device_battery_earphone_right, rightImage);
            BatteryIconHelper.tintImage(color, R.drawable.ic_device_battery_earphone_dove, boxImage);
        }
        // 隐藏耳机图标
        String deviceType = NearbyDataManager.getInstance().getThemeType(nearbyBean.getId());
        // Must run after the tinting above, because for the special types it replaces unifyImage's
        // drawable and hides the other three images.
        applyThemeIcons(colorStr, deviceType);
    }

    /**
     * 设置主题相册背景图片
     */
    private void setBackground() {
        // An empty cropped path leaves the layout's default background in place.
        String iconPath = albumImageBean.getCroppedFilePath();
        if (!StringUtils.isEmpty(iconPath)) {
            LogUtils.i(TAG, "backgroundPath:%s", albumImageBean.getCroppedFilePath());
            backgroundImage.setImageDrawable(loadDrawable(iconPath));
        }
    }

    /**
     * 更新电量图标颜色
     */
    private void applyBatteryTint() {
        // Same colour rule as applyTextColor, the album text colour when set and
        // DEFAULT_TEXT_COLOR otherwise. It applies to each battery view's child with id vector.
        String textColorStr = albumImageBean.getTextColor();
        int textColorValue = DEFAULT_TEXT_COLOR;
        if (!StringUtils.isEmpty(textColorStr)) {
            textColorValue = Color.parseColor(textColorStr);
        }
        // 更新左耳电量图标
        if (leftBatteryView != null) {
            ImageView vector = leftBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(textColorValue, R.drawable.battery_vector, vector);
        }
        // 更新一体耳机电量图标
        if (unifyBatteryView != null) {
            ImageView unifyVector = unifyBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(textColorValue, R.drawable.battery_vector, unifyVector);
        }
        // 更新右耳电量图标
        if (rightBatteryView != null) {
            ImageView rightVector = rightBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(textColorValue, R.drawable.battery_vector, rightVector);
        }
        // 更新充电盒电量图标
        if (boxBatteryView != null) {
            ImageView boxVector = boxBatteryView.findViewById(R.id.vector);
            BatteryIconHelper.tintImage(textColorValue, R.drawable.battery_vector, boxVector);
        }
    }

    /**
     * 根据字体颜色配置，更新颜色样式
     */
    private void applyColors() {
        // The three steps read the same album colour and change separate child views, so only the
        // ordering inside applyBatteryIcons matters.
        applyBatteryIcons();
        applyBatteryTint();
        applyTextColor();
    }

    /**
     * 更新设备名称字体颜色
     */
    private void bindTitle() {
        // Always shown with the device name. Its colour changes only when the album defines one,
        // otherwise the layout's colour stays.
        primaryText.setVisibility(VISIBLE);
        // 动态更新标题名称
        primaryText.setText(nearbyBean.getDeviceName());
        String textColorStr = albumImageBean.getTextColor();
        if (StringUtils.isEmpty(textColorStr)) {
            return;
        }
        // 更新设备名称的字体颜色
        int textColor = Color.parseColor(textColorStr);
        primaryText.setTextColor(textColor);
    }

    /**
     * 根据主题类型更新图标
     *
     * @param textColorStr String 图标颜色
     * @param deviceTypeId String 设备类型
     */
    private void applyThemeIcons(String textColorStr, String deviceTypeId) {
        // An empty type changes no visibility, so all four images keep their state from
        // applyBatteryIcons.
        if (TextUtils.isEmpty(deviceTypeId)) {
            LogUtils.e(TAG, "themeType is null");
            return;
        }
        leftImage.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        boxImage.setVisibility(View.GONE);
        // Types "02", "03" and "05" show only unifyImage with their own icon. Any other value
        // shows the left, right and box images and leaves unifyImage's visibility as it was.
        switch (deviceTypeId) {
            case "02":
                tintThemeIcon(textColorStr, unifyImage, R.drawable.ic_device_earphone_nile);
                break;
            case "03":
                tintThemeIcon(textColorStr, unifyImage, R.drawable.ic_device_glass_filled);
                break;
            case "05":
                tintThemeIcon(textColorStr, unifyImage, R.drawable.ic_device_earphone_headset);
                break;
            default:
                leftImage.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.VISIBLE);
                boxImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initViews(View parent) {
        backgroundImage = parent.findViewById(R.id.iv_album);
        // When this returns null, every later view field stays unassigned and neither the window
        // sizing nor the colouring runs.
        albumImageBean = NearbyDataManager.getInstance().getAlbumImageBean(true);
        if (albumImageBean == null) {
            LogUtils.e(TAG, "albumImageBean null");
            return;
        }
        // 初始化左耳实例
        leftBatteryView = parent.findViewById(R.id.device_battery_left);
        // 初始化右耳实例
        rightBatteryView = parent.findViewById(R.id.device_battery_right);
        // 初始化充电盒元素
        boxBatteryView = parent.findViewById(R.id.device_battery_box);
        // 初始化一体耳机元素
        unifyBatteryView = parent.findViewById(R.id.device_battery_unify);
        // 初始化标题
        primaryText = parent.findViewById(R.id.text_primary);
        // 初始化左耳图标
        leftImage = parent.findViewById(R.id.leftImage);
        // 初始化一体耳机图标
        unifyImage = parent.findViewById(R.id.unifyImage);
        // 初始化右耳图标
        rightImage = parent.findViewById(R.id.rightImage);
        // 初始化充电仓图标
        boxImage = parent.findViewById(R.id.boxImage);
        // 初始化动画文本布局
        dialogTextLayout = parent.findViewById(R.id.dialogTextLayout);
        // Runs only after every view lookup, because showThemeLayout binds the title and
        // background. Colours come last so they apply to the views just found.
        showThemeLayout();
        applyColors();
    }

    /**
     * 更新左右耳电量相关元素
     *
     * @param deviceBatteryInfo DeviceBatteryInfo
     */
    private void updateBatteryLevels(DeviceBatteryInfo deviceBatteryInfo) {
        // Here only exactly -1 falls back to the higher level, so left 55 with right -1 gives 55,
        // while any other negative value is passed on as it is.
        if (deviceBatteryInfo.hasSingleBattery()) {
            setViewVisibility(unifyBatteryView, View.VISIBLE);
            int currentBattery = Math.min(deviceBatteryInfo.getLeftBatteryLevel(), deviceBatteryInfo.getRightBatteryLevel());
            if (currentBattery == -1) {
                currentBattery = Math.max(deviceBatteryInfo.getLeftBatteryLevel(),
                        deviceBatteryInfo.getRightBatteryLevel());
            }
            BatteryIconHelper.getInstance().setBatteryLevel(unifyBatteryView, currentBattery,
                    deviceBatteryInfo.getLeftBatteryLevel() > deviceBatteryInfo.getRightBatteryLevel() ?
                            deviceBatteryInfo.isRightBatteryCharging() : deviceBatteryInfo.isLeftBatteryCharging());
        } else {
            setViewVisibility(leftBatteryView, View.VISIBLE);
            setViewVisibility(rightBatteryView, View.VISIBLE);
            BatteryIconHelper.getInstance().setBatteryLevel(leftBatteryView, deviceBatteryInfo.getLeftBatteryLevel(),
                    deviceBatteryInfo.isLeftBatteryCharging());
            BatteryIconHelper.getInstance().setBatteryLevel(rightBatteryView, deviceBatteryInfo.getRightBatteryLevel(),
                    deviceBatteryInfo.isRightBatteryCharging());
        }
    }

    /**
     * 该机型的话展示单个电量布局，不用再去判断是否此时左右耳是否同时充电
     *
     * @param deviceType 设备类型
     * @return boolean 是否符合要求的特殊机型
     */
    private boolean isSpecialType(String deviceType) {
        // The same three codes that applyThemeIcons treats as single-icon themes.
        return StringUtils.isEquals(deviceType, "03")
                || StringUtils.isEquals(deviceType, "02")
                || StringUtils.isEquals(deviceType, "05");
    }

    /**
     * Null-safe, so views absent from the layout are simply skipped.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shows the device icon in the image view, tinted with the album text colour, or the default
     * text colour when none is set.
     */
    private void tintThemeIcon(String colorStr, ImageView imageView, int iconRes) {
        if (imageView == null) {
            return;
        }
        int color = StringUtils.isEmpty(colorStr) ? DEFAULT_TEXT_COLOR : Color.parseColor(colorStr);
        BatteryIconHelper.tintImage(color, iconRes, imageView);
        imageView.setVisibility(View.VISIBLE);
    }
}
