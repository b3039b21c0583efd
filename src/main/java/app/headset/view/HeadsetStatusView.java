/*
 * Declares the view contract for a headset status screen. It covers loading and empty
 * placeholders, messages, a title and state icon, and per-mode state, timestamp, progress and
 * animation values. It also covers transform setters for scale, rotation and alpha, an ANC flag, a
 * color gradient given by start and end colors, and lifecycle calls for animation playback, reset
 * and destroy.
 */
package app.headset.view;

import com.huawei.audiodevicekit.evnelix.view.HeadSetStateView;

import app.mvp.base.BaseView;

public interface HeadsetStatusView extends BaseView {

    void setStateType(int mode);

    void setDeviceMac(String address);

    void showDeviceStatus(String address, String message);

    void showEmptyView();

    void showLoadingView();

    void hideEmptyView();

    void hideLoadingView();

    void showDeviceMessage(String message, int duration);

    void showMessage(String message);

    void setModeIndex(int mode);

    int getCurrentMode();

    void showStateIcon(int resourceId);

    void setTitle(String title);

    /**
     * The state is kept per mode, and getStateView reads it back for the same mode.
     */
    void setStateView(HeadSetStateView.HeadSetState headSetState, int mode);

    HeadSetStateView.HeadSetState getStateView(int mode);

    void stopAnimation();

    void setVolumeLevel(int volume);

    /**
     * The timestamp, progress value and animation progress are all keyed by the same mode value.
     */
    void setTimestamp(int mode, long timestamp);

    void setProgressValue(int mode, float angle);

    void setAnimationProgress(int mode, float progress);

    void setScale(float scale);

    void setRotation(float x, float y);

    void setAlpha(float alpha);

    void setAncEnabled(boolean enabled);

    void startAnimation();

    void resetView();

    boolean isPlaying();

    void destroy();

    void setColor(int startColor, int endColor);
}
