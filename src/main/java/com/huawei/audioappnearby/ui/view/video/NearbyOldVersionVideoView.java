/*
 * Adapts a video dialog to two layouts, each built from parameters in the shared layout bean.
 * createPortraitParam reads the bean's landscape video parameters and defers window sizing to a
 * one-shot global-layout callback. createBigScreenParam reads the portrait video parameters, sets
 * the view sizes at once and pins the window near the bottom of the screen. In both, the reconnect
 * state from the NearbyDialogState singleton switches to a compressed layout that hides the
 * connect, success and detail areas. Both return null and change nothing when the bean, its
 * section or its video parameters are missing.
 */
package com.huawei.audioappnearby.ui.view.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import display.DisplayUtils2;

import nearby.NearbyDialogState;

/**
 * 老的布局
 *
 **/
public class NearbyOldVersionVideoView extends NearbyVideoView {
    public NearbyOldVersionVideoView(Context context) {
        super(context);
    }

    public NearbyOldVersionVideoView(Context context, NearbyBean nearbyBean, NearbyDialog dialog) {
        super(context, nearbyBean, dialog);
    }

    /**
     * Reads the landscape section of the layout bean; any missing level returns null before
     * applyVideoParam runs. Window sizing waits for the next layout pass, so the caller gets the
     * parameters before the window changes.
     */
    @Override
    public NearbyLayoutBean.Param createPortraitParam() {
        if (layoutBean == null) {
            LogUtils.e("AudioNearby", "NearbyLandscapeVideoView nearbyLayoutBean null");
            return null;
        }
        NearbyLayoutBean.Landscape landscape = layoutBean.getLandscape();
        if (landscape == null) {
            return null;
        }
        NearbyLayoutBean.Param param = landscape.getVideoParam();
        if (param == null) {
            return null;
        }
        applyVideoParam(param);
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the resize runs on one layout pass only
                // and setting layout params below cannot re-trigger it.
                videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (nearbyDialog != null && nearbyDialog.getWindow() != null) {
                    // 设置dialog窗口参数
                    setDialogWindowSize(nearbyDialog, param);
                }
                // Runs after setDialogWindowSize, so in the reconnect state the window height set
                // there is replaced by the reduced height.
                if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
                    // 压缩上半部分
                    adjustReconnectLandscapeLayout(param);
                } else {
                    dialogLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    dialogLayout.setLayoutParams(dialogLayoutParams);
                    // The text area is capped at three times the secondary text size, e.g. a size
                    // of 14 gives a 42 dp limit.
                    scrollView.setmMaxHeight(DisplayUtils2.dpToPx(context, param.getTextSecondarySize() * 3.0F));
                    scrollView.requestLayout();
                }
            }
        });
        return param;
    }

    /**
     * Reads the portrait section's video parameters, which are returned as a Param. Unlike the
     * portrait path, the view sizes are applied at once and only the window attributes wait for
     * the next layout pass.
     */
    @Override
    public NearbyLayoutBean.Param createBigScreenParam() {
        LogUtils.i("AudioNearby", "NearbyOldVersionVideoView createBigScreenParam");
        if (layoutBean == null) {
            return null;
        }
        NearbyLayoutBean.Portrait portrait = layoutBean.getPortrait();
        if (portrait == null) {
            return null;
        }
        NearbyLayoutBean.VideoParam param = portrait.getVideoParam();
        if (param == null) {
            return null;
        }
        applyVideoParam(param);

        // 视频布局参数
        dialogLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(videoLayoutParams);
        dialogLayout.setLayoutParams(dialogLayoutParams);

        // 隐藏视频文字
        scrollView.setmMaxHeight(0);
        scrollView.requestLayout();
        // 压缩下半部分
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            applyReconnectPortraitLayout(param);
        } else {
            // In the normal state the stage text layout is refreshed. The reconnect branch above
            // leaves it untouched.
            updateStageTextLayout();
        }
        // 设置dialog窗口参数
        if (nearbyDialog != null && nearbyDialog.getWindow() != null) {
            videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    WindowManager.LayoutParams params = nearbyDialog.getWindow().getAttributes();
                    // The window is 24 dp narrower than the screen width in dp, converted to
                    // pixels.
                    params.width = DisplayUtils2.dpToPx(context, DisplayUtils2.getScreenWidthDp(context) - 24);
                    LogUtils.i("AudioNearby", "params.width: %s", params.width);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // With BOTTOM gravity, y is the offset from the bottom edge, so the window
                    // sits 12 dp above it.
                    params.y = DisplayUtils2.dpToPx(context, 12.0F);
                    nearbyDialog.getWindow().setAttributes(params);
                    LogUtils.i("AudioNearby", "setGravity BOTTOM");
                    nearbyDialog.getWindow().setGravity(Gravity.BOTTOM);
                }
            });
        }
        return param;
    }

    /**
     * Shrinks the window to a zoomed share of the screen height minus the video's top and bottom
     * padding. E.g. a 2000 px screen with zoom 0.8 and paddings that convert to 96 px gives 1600 -
     * 96 = 1504 px. Returns early when the dialog or its window is missing.
     */
    private void adjustReconnectLandscapeLayout(NearbyLayoutBean.Param param) {
        LogUtils.i("AudioNearby", "zoomDownLandscapeReconnectedDialog");
        if (nearbyDialog == null || nearbyDialog.getWindow() == null) {
            LogUtils.e("AudioNearby", "nearbyDialog or window is empty");
            return;
        }
        WindowManager.LayoutParams params = nearbyDialog.getWindow().getAttributes();
        float videoPaddingTop = param.getVideoPaddingTop();
        float videoPaddingBottom = param.getVideoPaddingBottom();
        params.height = (int) (DisplayUtils2.getScreenHeight(context) * param.getZoom())
                - DisplayUtils2.dpToPx(context, videoPaddingTop + videoPaddingBottom);
        nearbyDialog.getWindow().setAttributes(params);
        videoLayout.setPaddingRelative(DisplayUtils2.dpToPx(context, param.getVideoPaddingStart()),
                DisplayUtils2.dpToPx(context, param.getVideoPaddingTop()),
                DisplayUtils2.dpToPx(context, param.getVideoPaddingEnd()), 0);
        // The battery bias is scaled by the reconnect zoom, e.g. 0.5 * 0.6 = 0.3, moving the
        // battery area up within the shorter window.
        batteryParentParams.verticalBias = param.getBatteryVerticalBias() * param.getReconnectZoom();

        // INVISIBLE keeps these views' space in the layout, so the remaining views do not shift.
        connectBottomLayout.setVisibility(View.INVISIBLE);
        successBottomLayout.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
        detailPrimaryPlaceholder.setVisibility(View.INVISIBLE);
        detailSecondaryPlaceholder.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlike the landscape variant, the window size and battery bias are not scaled, and hidden
     * views use GONE so they stop taking space and the lower part collapses.
     */
    private void applyReconnectPortraitLayout(NearbyLayoutBean.Param param) {
        videoLayout.setPaddingRelative(DisplayUtils2.dpToPx(context, param.getVideoPaddingStart()),
                DisplayUtils2.dpToPx(context, param.getVideoPaddingTop()),
                DisplayUtils2.dpToPx(context, param.getVideoPaddingEnd()), 0);
        batteryParentParams.verticalBias = param.getBatteryVerticalBias();

        connectBottomLayout.setVisibility(View.GONE);
        successBottomLayout.setVisibility(View.GONE);
        detailPrimaryPlaceholder.setVisibility(View.GONE);
        detailSecondaryPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Sets the window height from the default display height times the zoom, then sizes the video
     * layout as a dialogZoom fraction of the window. E.g. a 1500 px window height with dialogZoom
     * 0.9 gives a 1350 px video height.
     */
    private void setDialogWindowSize(NearbyDialog nearbyDialog, NearbyLayoutBean.Param param) {
        LogUtils.i("AudioNearby", "createLandscapeDialog");
        if (nearbyDialog == null || nearbyDialog.getWindow() == null) {
            LogUtils.e("AudioNearby", "nearbyDialog or window is empty");
            return;
        }
        WindowManager.LayoutParams params = nearbyDialog.getWindow().getAttributes();
        params.height = (int) (nearbyDialog.getWindow().getWindowManager().getDefaultDisplay().getHeight() * param.getZoom());
        params.width = DisplayUtils2.getAdaptiveMargin(context, 4);

        videoLayoutParams.width = (int) (params.width * param.getDialogZoom());
        videoLayoutParams.height = (int) (params.height * param.getDialogZoom());
        videoLayout.setLayoutParams(videoLayoutParams);

        // Resets y so the centred window is not offset vertically.
        params.y = 0;
        nearbyDialog.getWindow().setAttributes(params);
        LogUtils.i("AudioNearby", "setGravity CENTER");
        nearbyDialog.getWindow().setGravity(Gravity.CENTER);
    }
}
