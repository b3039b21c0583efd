/*
 * Shows a reconnect dialog that plays a video and reports battery levels for the left earbud, the
 * right earbud and the case, then closes the dialog when the video ends. The constructor inflates
 * the layout, loads the layout config and finds the child views. A caller then sizes the window
 * through chooseLayoutParam, passes battery data to bindBatteryInfo and starts playback with
 * showConnectedState. Earbud levels appear either split across the left and right views or merged
 * into the left view when the two are close, and each level gets a red, warning or normal color
 * for its text and icons.
 */
package com.huawei.audioappnearby.ui.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audioappnearby.ui.view.NearbyView;
import com.huawei.audioappnearby.ui.view.widget.FastChargeTextView;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.uikit.widget.transparentvideo.BaseSurfaceInterface;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Objects;

import display.DisplayUtils2;

import app.nearby2.NearbyUtils;

import media.VideoSource;

/**
 * 回连视频弹窗布局，显示耳机及盒子电量
 */
public class TransPickUpReconnectView extends NearbyView {
    private static final String TAG = "AudioNearby";

    /**
     * Level bands shared by both color methods: 0 to BATTERY_LEVEL_RANGE inclusive is red, above
     * that up to BATTERY_LEVEL_MAX is warning, and anything else, including -1 or values above 20,
     * uses the default color.
     */
    private static final int BATTERY_LEVEL_MIN = 0;

    private static final int BATTERY_LEVEL_RANGE = 10;

    private static final int BATTERY_LEVEL_MAX = 20;

    /**
     * Earbuds are merged into one view when their levels differ by at most this much, e.g. 80 and
     * 70 merge but 80 and 60 do not.
     */
    private static final int SINGLE_EAR_POWER_MAX_DIFFERENCE = 15;

    /**
     * Share of screen height used as the dialog height in createPortraitParam and
     * adjustDialogSize(true).
     */
    private static final float DIALOG_SCREEN_HEIGHT_RATIO = 0.92F;

    /**
     * Dialog width is computed as height divided by this ratio.
     */
    private static final double DIALOG_WIDTH_HEIGHT_RATIO = 0.9545454545454546;

    /**
     * Window height is computed as width multiplied by this ratio.
     */
    private static final double SINGLE_BATTERY_ASPECT_RATIO = 1.0476190476190477;

    private BaseSurfaceInterface videoView;
    private ImageView leftChargingIcon;
    private FastChargeTextView leftLevelText;
    private ImageView leftIcon;
    private ImageView rightChargingIcon;
    private FastChargeTextView rightLevelText;
    private ImageView rightIcon;
    private ImageView boxChargingIcon;
    private FastChargeTextView boxLevelText;
    private ImageView boxIcon;
    private ImageView singleIcon;
    private NearbyDialog dialog;
    /**
     * Holds the video surface, and its measured height sets the dialog height in
     * adjustDialogSize(false).
     */
    private ConstraintLayout chargeVideoLayout;

    public TransPickUpReconnectView(Context context) {
        super(context);
    }

    /**
     * Stores the context, bean and dialog before inflating, because initChargeView reads bean and
     * context right away.
     */
    public TransPickUpReconnectView(Context context, NearbyBean nearbyBean, NearbyDialog dialog) {
        this(context);
        this.context = context;
        this.bean = nearbyBean;
        this.dialog = dialog;
        View view = LayoutInflater.from(this.context).inflate(R.layout.nearby_charge_view, this);
        // layoutBean must be set before any battery binding, since isSingleBatteryMode reads its
        // portrait video parameters.
        layoutBean = NearbyUtils.getLayout(this.bean, true);
        initChargeView(view);
    }

    private void findTextViews(View view) {
        if (view == null) {
            return;
        }
        primaryText = view.findViewById(R.id.dialog_text_primary);
        secondaryText = view.findViewById(R.id.dialog_text_secondary);
        // Lets long secondary text scroll inside its view instead of being cut off.
        secondaryText.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleView = view.findViewById(R.id.nearbyTitle);
        doubleRowTextLayout = view.findViewById(R.id.dialogDoubleRowTextLayout);
    }

    /**
     * Decides between merged and split earbud display; both updateChargeVisibility and
     * updateBatteryLayout call it with the same info, so they agree on the mode.
     */
    private boolean isSingleBatteryMode(DeviceBatteryInfo deviceBatteryInfo) {
        if (singleBatteryView == null) {
            LogUtils.d(TAG, "deviceBatterySingle null");
            return false;
        }
        // A single-battery horizontal bias of 0 in the portrait config forces split mode whatever
        // the levels are.
        if (layoutBean != null && layoutBean.getPortrait() != null
                && layoutBean.getPortrait().getVideoParam().getSingleBatteryHorizontalBias() == 0) {
            return false;
        }
        // Example: left 45 and right 55 give a diff of 10, so merged; left 90 and right 20 give
        // 70, so split.
        int diff = Math.abs(deviceBatteryInfo.getLeftBatteryLevel() - deviceBatteryInfo.getRightBatteryLevel());
        return diff <= SINGLE_EAR_POWER_MAX_DIFFERENCE;
    }

    /**
     * Completion callback for the reconnect video, so the dialog closes once playback finishes.
     */
    private void onVideoCompleted(MediaPlayer mediaPlayer) {
        onSuccessShown();
    }

    private void setTintedIcon(int color, int drawableId, ImageView imageView) {
        // Builds a new vector drawable for each call and tints it. Nothing happens if the drawable
        // cannot be created or the target view is missing.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(
                getContext().getResources(), drawableId, null);
        if (vectorDrawableCompat != null && imageView != null) {
            vectorDrawableCompat.setTint(color);
            imageView.setImageDrawable(vectorDrawableCompat);
        }
    }

    /**
     * Colors a level's text and tints its charging icon with the same color, using the red,
     * warning or primary bands.
     */
    private void updateChargeLevelView(int batteryLevel, boolean isCharging,
            FastChargeTextView levelView, ImageView chargingView, int drawableId) {
        int colorRes;
        if (batteryLevel >= BATTERY_LEVEL_MIN && batteryLevel <= BATTERY_LEVEL_RANGE) {
            colorRes = R.color.emui_functional_red;
        } else if (batteryLevel > BATTERY_LEVEL_RANGE && batteryLevel <= BATTERY_LEVEL_MAX) {
            colorRes = R.color.emui_color_warning;
        } else {
            colorRes = R.color.emui_primary;
        }
        // While charging, the exact boundary values move up one band: 10 shows warning instead of
        // red, and 20 shows primary instead of warning.
        if (isCharging && batteryLevel == BATTERY_LEVEL_RANGE) {
            colorRes = R.color.emui_color_warning;
        } else if (isCharging && batteryLevel == BATTERY_LEVEL_MAX) {
            colorRes = R.color.emui_primary;
        }
        int color = getContext().getResources().getColor(colorRes);
        levelView.setTextColor(color);
        setTintedIcon(color, drawableId, chargingView);
    }

    private void updateBatteryIcon(int batteryLevel, boolean isCharging, ImageView imageView, int imageId) {
        // Same bands as updateChargeLevelView, but the device icon falls back to the secondary
        // color rather than primary.
        int colorId = R.color.emui_color_secondary;
        if (batteryLevel >= BATTERY_LEVEL_MIN && batteryLevel <= BATTERY_LEVEL_RANGE) {
            colorId = R.color.emui_functional_red;
        } else if (batteryLevel > BATTERY_LEVEL_RANGE && batteryLevel <= BATTERY_LEVEL_MAX) {
            colorId = R.color.emui_color_warning;
        }
        if (isCharging && batteryLevel == BATTERY_LEVEL_RANGE) {
            colorId = R.color.emui_color_warning;
        } else if (isCharging && batteryLevel == BATTERY_LEVEL_MAX) {
            colorId = R.color.emui_color_secondary;
        }
        int color = getContext().getResources().getColor(colorId);
        setTintedIcon(color, imageId, imageView);
    }

    private void setupTextStyle() {
        // The device name is kept to one line at 18 sp and cut with an ellipsis at the end.
        primaryText.setTextSize(18);
        primaryText.setSingleLine(true);
        primaryText.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void showTextLayout() {
        doubleRowTextLayout.setVisibility(View.VISIBLE);
        secondaryText.setVisibility(View.GONE);
    }

    private void adjustDialogSize(boolean isBigScreen) {
        // Waits for the first layout pass so measured sizes are known. With isBigScreen the window
        // is set to 92% of screen height, e.g. 2400 px gives 2208 px tall and about 2313 px wide.
        // Otherwise the height follows the video layout's measured height.
        chargeVideoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
                if (isBigScreen) {
                    params.height = (int) (DisplayUtils2.getScreenHeight(context) * DIALOG_SCREEN_HEIGHT_RATIO);
                    params.width = (int) (params.height / DIALOG_WIDTH_HEIGHT_RATIO);
                } else {
                    params.height = chargeVideoLayout.getMeasuredHeight();
                }
                dialog.getWindow().setAttributes(params);
                // The listener removes itself after one pass, so later layouts do not resize the
                // window again.
                chargeVideoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Colors the left earbud icon, the level text and the charging icon from the left earbud's own
     * values.
     */
    private void updateLeftBattery(DeviceBatteryInfo deviceBatteryInfo) {
        int batteryLevel = deviceBatteryInfo.getLeftBatteryLevel();
        boolean isCharging = deviceBatteryInfo.isLeftBatteryCharging();
        updateBatteryIcon(batteryLevel, isCharging, leftIcon, R.drawable.nearby_device_battery_earphone_left);
        updateChargeLevelView(batteryLevel, isCharging, leftLevelText,
                leftChargingIcon, R.drawable.ic_normal_charge);
    }

    private void updateRightBattery(DeviceBatteryInfo deviceBatteryInfo) {
        int batteryLevel = deviceBatteryInfo.getRightBatteryLevel();
        boolean isCharging = deviceBatteryInfo.isRightBatteryCharging();
        updateBatteryIcon(batteryLevel, isCharging, rightIcon, R.drawable.nearby_device_battery_earphone_right);
        updateChargeLevelView(batteryLevel, isCharging, rightLevelText,
                rightChargingIcon, R.drawable.ic_normal_charge);
    }

    /**
     * Merged mode colors the shared icon and the left text from the lower earbud level found by
     * getMinBatteryLevel.
     */
    private void updateDoubleBattery(DeviceBatteryInfo deviceBatteryInfo) {
        int batteryLevel = getMinBatteryLevel(deviceBatteryInfo);
        // The charging flag comes from whichever earbud reports the lower level. On a tie it comes
        // from the left earbud.
        boolean isCharging = deviceBatteryInfo.getLeftBatteryLevel() > deviceBatteryInfo.getRightBatteryLevel()
                ? deviceBatteryInfo.isRightBatteryCharging() : deviceBatteryInfo.isLeftBatteryCharging();
        updateBatteryIcon(batteryLevel, isCharging, singleIcon, R.drawable.nearby_device_battery_earphone_double);
        updateChargeLevelView(batteryLevel, isCharging, leftLevelText, leftChargingIcon, R.drawable.ic_normal_charge);
    }

    /**
     * Sets the text's level and charge flag before coloring, so text and icons match the same
     * reading.
     */
    private void updateLeftLevel(DeviceBatteryInfo deviceBatteryInfo) {
        leftLevelText.setLevel(deviceBatteryInfo.getLeftBatteryLevel());
        leftLevelText.setCharge(deviceBatteryInfo.isLeftBatteryCharging());
        updateLeftBattery(deviceBatteryInfo);
    }

    private void updateRightLevel(DeviceBatteryInfo deviceBatteryInfo) {
        rightLevelText.setLevel(deviceBatteryInfo.getRightBatteryLevel());
        rightLevelText.setCharge(deviceBatteryInfo.isRightBatteryCharging());
        updateRightBattery(deviceBatteryInfo);
    }

    private void updateDoubleLevel(DeviceBatteryInfo deviceBatteryInfo) {
        // Merged mode writes the combined level into the left view's text, because the right view
        // is hidden.
        leftLevelText.setLevel(getMinBatteryLevel(deviceBatteryInfo));
        leftLevelText.setCharge(deviceBatteryInfo.getLeftBatteryLevel() > deviceBatteryInfo.getRightBatteryLevel()
                ? deviceBatteryInfo.isRightBatteryCharging() : deviceBatteryInfo.isLeftBatteryCharging());
        updateDoubleBattery(deviceBatteryInfo);
    }

    private void updateSingleBatteryIcons(DeviceBatteryInfo deviceBatteryInfo) {
        int boxBattery = deviceBatteryInfo.getBoxBatteryLevel();
        // The case always passes false for charging here, so its colors ignore the boundary
        // overrides. Only its charging icon's visibility reflects the case's charging flag.
        updateBatteryIcon(boxBattery, false, boxIcon, R.drawable.ic_device_battery_earphone_robin);
        updateChargeLevelView(boxBattery, false, boxLevelText,
                boxChargingIcon, R.drawable.ic_normal_charge);
    }

    private void updateChargeVisibility(DeviceBatteryInfo deviceBatteryInfo) {
        boolean isSingleMode = isSingleBatteryMode(deviceBatteryInfo);
        if (isSingleMode) {
            // 合并显示时，左耳电量较高则取右耳充电状态
            boolean isShowCharging = deviceBatteryInfo.getLeftBatteryLevel() > deviceBatteryInfo.getRightBatteryLevel()
                    ? deviceBatteryInfo.isRightBatteryCharging()
                    : deviceBatteryInfo.isLeftBatteryCharging() && getMinBatteryLevel(deviceBatteryInfo) != -1;
            leftChargingIcon.setVisibility(isShowCharging ? View.VISIBLE : View.INVISIBLE);
        } else {
            // In split mode a level of -1 hides the charging icon even when the charging flag is
            // set.
            leftChargingIcon.setVisibility(deviceBatteryInfo.isLeftBatteryCharging()
                    && deviceBatteryInfo.getLeftBatteryLevel() != -1 ? View.VISIBLE : View.INVISIBLE);
            rightChargingIcon.setVisibility(deviceBatteryInfo.isRightBatteryCharging()
                    && deviceBatteryInfo.getRightBatteryLevel() != -1 ? View.VISIBLE : View.INVISIBLE);
        }
        boxChargingIcon.setVisibility(deviceBatteryInfo.isBoxBatteryCharging()
                && deviceBatteryInfo.getBoxBatteryLevel() != -1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows and hides views for the current mode before filling in levels, so a merged update
     * never writes to the hidden right view.
     */
    private void updateBatteryLayout(DeviceBatteryInfo deviceBatteryInfo) {
        boolean isSingleMode = isSingleBatteryMode(deviceBatteryInfo);
        rightBatteryView.setVisibility(isSingleMode ? View.GONE : View.VISIBLE);
        // In merged mode the left view swaps its normal icon for singleIcon and keeps its text and
        // charging icon.
        leftIcon.setVisibility(isSingleMode ? View.GONE : View.VISIBLE);
        singleIcon.setVisibility(isSingleMode ? View.VISIBLE : View.GONE);
        if (isSingleMode) {
            updateDoubleLevel(deviceBatteryInfo);
        } else {
            updateLeftLevel(deviceBatteryInfo);
            updateRightLevel(deviceBatteryInfo);
        }
        // The case level is updated in both modes.
        boxLevelText.setLevel(deviceBatteryInfo.getBoxBatteryLevel());
        boxLevelText.setCharge(false);
        updateSingleBatteryIcons(deviceBatteryInfo);
    }

    /**
     * Returns the lower earbud level unless it is 0 or below, then the higher one. E.g. 30 and 50
     * give 30, while -1 and 60 give 60.
     */
    private int getMinBatteryLevel(DeviceBatteryInfo deviceBatteryInfo) {
        int minVal = Math.min(deviceBatteryInfo.getLeftBatteryLevel(), deviceBatteryInfo.getRightBatteryLevel());
        return minVal <= 0
                ? Math.max(deviceBatteryInfo.getLeftBatteryLevel(), deviceBatteryInfo.getRightBatteryLevel()) : minVal;
    }

    private void setBigScreenWindow() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = (int) (lp.width * SINGLE_BATTERY_ASPECT_RATIO);
            // The window is centered on tablets.
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
        }
    }

    private void initChargeView(View view) {
        LogUtils.v(TAG, "initChargeView");
        findTextViews(view);
        dialogLayout = view.findViewById(R.id.nearby_dialog);
        chargeVideoLayout = view.findViewById(R.id.videoLayout);
        // Inflates the video surface into the video layout first. Otherwise the videoView lookup
        // on the next line could not find it.
        LayoutInflater.from(context).inflate(R.layout.nearby_glsurfaceview, chargeVideoLayout);
        videoView = view.findViewById(R.id.videoView);
        leftBatteryView = view.findViewById(R.id.device_battery_left);
        rightBatteryView = view.findViewById(R.id.device_battery_right);
        // singleBatteryView points to the same view as leftBatteryView, so merged mode reuses the
        // left view.
        singleBatteryView = view.findViewById(R.id.device_battery_left);
        boxBatteryView = view.findViewById(R.id.device_battery_box);
        leftChargingIcon = leftBatteryView.findViewById(R.id.charging);
        leftLevelText = leftBatteryView.findViewById(R.id.value);
        leftIcon = leftBatteryView.findViewById(R.id.imageview);
        singleIcon = leftBatteryView.findViewById(R.id.imageview_single);
        rightChargingIcon = rightBatteryView.findViewById(R.id.charging);
        rightLevelText = rightBatteryView.findViewById(R.id.value);
        rightIcon = rightBatteryView.findViewById(R.id.imageview);
        boxChargingIcon = boxBatteryView.findViewById(R.id.charging);
        boxLevelText = boxBatteryView.findViewById(R.id.value);
        boxIcon = boxBatteryView.findViewById(R.id.imageview);
        primaryText.setText(bean.getDeviceName());
        showTextLayout();
        setupTextStyle();
    }

    @Override
    public void showLoadingState() {
    }

    @Override
    public void setDialogVisible(boolean flag) {
    }

    @Override
    public void setTitleVisible(boolean flag) {
    }

    @Override
    public void setVideoVisible(boolean flag) {
    }

    @Override
    public void setBatteryStyle(int type) {
    }

    @Override
    public void showConnectedState() {
        LogUtils.i(TAG, "showReconnectLayout");
        // Plays the video for the state built by NearbyUtils and dismisses the dialog through
        // onVideoCompleted when it ends.
        playVideo(NearbyUtils.createNearbyState(9), this::onVideoCompleted);
    }

    @Override
    public void showPlayingState() {
    }

    @Override
    public NearbyLayoutBean.Param createBigScreenParam() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = DisplayUtils2.getDisplayMetrics(window);
            // Spans the full display width with height from the width ratio, e.g. 1080 px wide
            // gives 1131 px tall, anchored to the bottom.
            layoutParams.width = displayMetrics.widthPixels;
            layoutParams.height = (int) (layoutParams.width * SINGLE_BATTERY_ASPECT_RATIO);
            layoutParams.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(layoutParams);
            // After layout, the height is replaced by the video layout's measured height.
            adjustDialogSize(false);
        }
        // Returns null; the window attributes are changed in place instead.
        return null;
    }

    @Override
    public void showDeviceVideo(VideoSource videoSource) {
    }

    @Override
    public void bindBatteryInfo(DeviceBatteryInfo deviceBatteryInfo) {
        // A null battery info is logged and ignored, so the views keep their previous state.
        if (deviceBatteryInfo == null) {
            LogUtils.e(TAG, "TransPickUpReconnectView batteryInfo is null");
            return;
        }
        LogUtils.i(TAG, "showBattery batteryInfo %s", deviceBatteryInfo.toString());
        // Charging icon visibility is set first, then layout and levels. Both steps work out the
        // same merged or split mode from this info.
        updateChargeVisibility(deviceBatteryInfo);
        updateBatteryLayout(deviceBatteryInfo);
    }

    @Override
    public void onSuccessShown() {
        // Null dialog is tolerated so a completion callback after teardown does nothing.
        if (dialog != null) {
            LogUtils.i(TAG, "TransPickUpReconnectView successLayoutDialogDismiss");
            dialog.dismiss();
        }
    }

    @Override
    public NearbyLayoutBean.Param createPortraitParam() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Centered dialog at 92% of screen height, width from height divided by the ratio.
            // adjustDialogSize(true) applies the same size again after layout.
            layoutParams.height = (int) (DisplayUtils2.getScreenHeight(context) * DIALOG_SCREEN_HEIGHT_RATIO);
            layoutParams.width = (int) (layoutParams.height / DIALOG_WIDTH_HEIGHT_RATIO);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            adjustDialogSize(true);
        }
        return null;
    }

    @Override
    public void chooseLayoutParam() {
        // Tablets use setBigScreenWindow, landscape phones use createPortraitParam, and portrait
        // phones use createBigScreenParam.
        if (DisplayUtils2.isTablet(context)) {
            LogUtils.i(TAG, "isBigScreen");
            setBigScreenWindow();
        } else if (DisplayUtils2.isLandscape(context)) {
            LogUtils.i(TAG, "Landscape");
            createPortraitParam();
        } else {
            LogUtils.i(TAG, "Portrait");
            createBigScreenParam();
        }
    }

    @Override
    public void resetViews() {
    }

    @Override
    public void playVideo(VideoSource videoSource, MediaPlayer.OnCompletionListener completionListener) {
        LogUtils.i(TAG, "TransPickUpReconnectView changeView");
        // The video layout is made visible before playback starts, so the surface can be seen.
        chargeVideoLayout.setVisibility(View.VISIBLE);
        videoView.playVideo(videoSource.getVideoPath(), completionListener);
    }
}
