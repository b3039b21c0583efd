/*
 * Shows a find-device screen for a pair of earbuds. It switches between a radar scan while
 * connecting and a view of the left and right headsets. It also shows status texts, dialogs and a
 * one-time bubble tip, and plays ring animations around each sounding side. The presenter from
 * createPresenter drives it through the HeadsetStatusView callbacks, and click handlers send user
 * actions back to that presenter. Each side's state is written to PreferenceStore under a key
 * hashed from the device MAC plus 0 or 1, and onResume reads it back; a check 200 ms later then
 * restarts the rings for any SOUNDING side. Ring sizes come from the measured content width, which
 * is recomputed after layout passes and configuration changes.
 */
package com.huawei.audiodevicekit.evnelix.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.drouter.annotation.Router;
import com.huawei.audiocardpage.view.BaseFeatureCompatActivity;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.evnelix.R;
import com.huawei.audiodevicekit.evnelix.view.HeadSetStateView;
import com.huawei.audiodevicekit.evnelix.view.animation.DeviceAnimationCenter;
import com.huawei.audiodevicekit.evnelix.view.animation.FindDeviceCircleAnimation;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.widget.RadarImageView;
import com.huawei.audiodevicekit.uikit.widget.circleanimation.AnimationBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;

import devicemanager.config.ProductHelper;
import app.cynono.contract.EqContract;
import display.DisplayUtils2;
import app.view.BaseActivityCallbacks;
import app.headset.view.HeadsetPageView;
import app.headset.view.HeadsetStatusView;
import app.dialog.AppJumpUtils;
import evnelix.presenter.HeadsetFindPresenter;

import com.google.gson.reflect.TypeToken;

import app.resource4.ImageLoader;

import router.FentaViaHelper;

import security.KeyUtils;

import storage.AssetsUtils;
import storage.PreferenceStore;

import app.activity.ActivityStackApi;
import app.activity.SystemUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 查找设备详情页
 *
 */
@Router(path = "/evnelix/activity/EvneLixActivity")
public class EvneLixActivity extends BaseFeatureCompatActivity<HeadsetPageView, HeadsetStatusView>
        implements HeadsetStatusView {
    /**
     * Reference diameters of the three rings; each is divided by 1440 below to give a fraction of
     * the content width.
     */
    private static final Float INNER_RING_BASE_SIZE = 293f;

    private static final Float MIDDLE_RING_BASE_SIZE = 304f;

    private static final Float OUTER_RING_BASE_SIZE = 316f;

    private static final String TAG = "EvneLixActivity";
    /**
     * Static, so it holds the value from the latest getResId call on any instance. It selects the
     * pad layout and the pad branches in updateLayoutWidth and setAlpha.
     */
    private static boolean isPadLayout = false;

    /**
     * Width from the first pad measurement under the isHuaweiMusic configuration; later
     * computePadLayout calls reuse it, so the rings keep their first size.
     */
    private int cachedContentWidth;

    private HmTitleBar titleBar;

    private LinearLayout windowLayout;

    private HeadSetStateView leftHeadSetView;

    private HwTextView supportSwappingText;

    private HeadSetStateView rightHeadSetView;

    private ImageView leftHeadsetImage;

    private ImageView rightHeadsetImage;

    private View findAppLayout;

    private View findAppDescribeView;

    private FrameLayout radarLayout;

    private ConstraintLayout headsetsLayout;

    private RadarImageView radarImage;

    private TextView statusText;

    private TextView statusDetailText;

    private NewCustomDialog bluetoothDialog;

    private CustomDialog dialog;

    private CustomDialog.Builder dialogBuilder;

    private float textAlpha;

    /**
     * Alpha that resetToDisconnected applies to both headset images; setRotation supplies it.
     */
    private float headsetAlpha;

    private View middleSpace;

    /**
     * Layout params of middleSpace captured in hideEmptyView. showLoadingView reapplies them to
     * undo the weight of 1 that onReconnectClick forces.
     */
    private LinearLayout.LayoutParams middleSpaceParams;

    private String productId;

    private String subModelId;

    private String deviceMac;

    private String deviceName;

    private FrameLayout leftAnimationContainer;

    private FrameLayout rightAnimationContainer;

    private FindDeviceCircleAnimation leftOutAnimation;

    private FindDeviceCircleAnimation leftMiddAnimation;

    private FindDeviceCircleAnimation leftInnerAnimation;

    private FindDeviceCircleAnimation rightOutAnimation;

    private FindDeviceCircleAnimation rightMiddAnimation;

    private FindDeviceCircleAnimation rightInnerAnimation;

    /**
     * 离线查找视图容器
     */
    private FrameLayout offlineContainer;

    private boolean isFirstWidthMeasure = true;

    private int contentWidth;

    /**
     * Each side's rings in the order outer, middle, inner. initView fills these lists, and the
     * start and stop loops walk them to act on all rings of a side together.
     */
    private List<FindDeviceCircleAnimation> leftCircles = new ArrayList<>();

    private List<FindDeviceCircleAnimation> rightCircles = new ArrayList<>();

    /**
     * Screen density from initView, used by setTitle to turn the dp offsets read from
     * animation.json into pixels.
     */
    private float density;

    /**
     * 293 / 1440 ≈ 0.2035 of the content width; the Float constant unboxes, so this is float
     * division.
     */
    private float innerRatio = INNER_RING_BASE_SIZE / 1440;

    private float middleRatio = MIDDLE_RING_BASE_SIZE / 1440;

    private float outerRatio = OUTER_RING_BASE_SIZE / 1440;

    /**
     * Scale factor for all ring sizes; it starts at 1 and only grows through setAlpha.
     */
    private float magnification = 1;

    private String getLeftIconName() {
        return "find_left_icon";
    }

    private String getRightIconName() {
        return "find_right_icon";
    }

    /**
     * Calls checkSoundingState 200 ms later. Used after onResume restores saved side states and
     * after configuration changes.
     */
    private void scheduleSoundingCheck() {
        ThreadUtils.postDelayed(this::checkSoundingState, 200, TimeUnit.MILLISECONDS);
    }

    private void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sizes each ring pair as its ratio × contentWidth × magnification, rounded up. With
     * contentWidth 1080 and magnification 1, the inner, middle and outer rings become 220, 228 and
     * 237 px square (219.75, 228 and 237 before ceil). One params object is set on both the left
     * and right view of a pair, so both sides stay identical.
     */
    private void updateCircleLayouts() {
        float sizeRatio = innerRatio;
        // Copies the current params so unset properties are kept while width, height and gravity
        // are replaced.
        FrameLayout.LayoutParams leftInnerCircleLayoutParams = new FrameLayout.LayoutParams(
                this.leftInnerAnimation.getLayoutParams());
        leftInnerCircleLayoutParams.width = (int) Math.ceil((double) sizeRatio * contentWidth * magnification);
        leftInnerCircleLayoutParams.height = (int) Math.ceil((double) sizeRatio * contentWidth * magnification);
        leftInnerCircleLayoutParams.gravity = Gravity.CENTER;
        this.leftInnerAnimation.setLayoutParams(leftInnerCircleLayoutParams);
        this.rightInnerAnimation.setLayoutParams(leftInnerCircleLayoutParams);

        sizeRatio = middleRatio;
        FrameLayout.LayoutParams leftMidCircleLayoutParams = new FrameLayout.LayoutParams(
                this.leftMiddAnimation.getLayoutParams());
        leftMidCircleLayoutParams.width = (int) Math.ceil((double) sizeRatio * contentWidth * magnification);
        leftMidCircleLayoutParams.height = (int) Math.ceil((double) sizeRatio * contentWidth * magnification);
        leftMidCircleLayoutParams.gravity = Gravity.CENTER;
        this.leftMiddAnimation.setLayoutParams(leftMidCircleLayoutParams);
        this.rightMiddAnimation.setLayoutParams(leftMidCircleLayoutParams);

        sizeRatio = outerRatio;
        FrameLayout.LayoutParams outerCircleLayoutParams = new FrameLayout.LayoutParams(
                this.leftOutAnimation.getLayoutParams());
        outerCircleLayoutParams.width = (int) Math.ceil((double) sizeRatio * contentWidth * magnification);
        outerCircleLayoutParams.height = (int) Math.ceil((double) sizeRatio * contentWidth * magnification);
        outerCircleLayoutParams.gravity = Gravity.CENTER;
        this.leftOutAnimation.setLayoutParams(outerCircleLayoutParams);
        this.rightOutAnimation.setLayoutParams(outerCircleLayoutParams);

        this.leftOutAnimation.setCircleColor(getResources().getColor(R.color.audio_functional_blue));
        this.leftMiddAnimation.setCircleColor(getResources().getColor(R.color.audio_functional_blue));
        this.leftInnerAnimation.setCircleColor(getResources().getColor(R.color.audio_functional_blue));
        this.rightOutAnimation.setCircleColor(getResources().getColor(R.color.audio_functional_blue));
        this.rightMiddAnimation.setCircleColor(getResources().getColor(R.color.audio_functional_blue));
        this.rightInnerAnimation.setCircleColor(getResources().getColor(R.color.audio_functional_blue));

        // Rebuilds the animation chains after resizing, then hides both containers; setModeIndex
        // makes a side visible again when it sounds.
        setupSoundingAnimations();
        leftAnimationContainer.setVisibility(View.GONE);
        rightAnimationContainer.setVisibility(View.GONE);
    }

    /**
     * Builds a five-step chain for both outer rings in which the first two constructor arguments
     * are -1. Steps one and two run once; then outBean5 links back to outBean3, so steps three to
     * five repeat.
     */
    private void setOuterRingAnimation() {
        AnimationBean outBean1 = new AnimationBean(-1.0f, -1f, 0F, 0.15F, 600);
        outBean1.setAction(false);

        AnimationBean outBean2 = new AnimationBean(-1.0f, -1f, 0.11F, 0.08f, 700);
        outBean2.setAction(false);

        AnimationBean outBean3 = new AnimationBean(-1.0f, -1f, 0.08f, 0.08f, 300);
        outBean3.setAction(false);

        AnimationBean outBean4 = new AnimationBean(-1.0f, -1f, 0.08F, 0.11f, 300);
        outBean4.setAction(false);

        AnimationBean outBean5 = new AnimationBean(-1.0f, -1f, 0.11F, 0.08f, 400);
        outBean5.setAction(false);

        outBean1.setNextAnimation(outBean2);
        outBean2.setNextAnimation(outBean3);
        outBean3.setNextAnimation(outBean4);
        outBean4.setNextAnimation(outBean5);
        outBean5.setNextAnimation(outBean3);

        leftOutAnimation.setAnimation(outBean1, false, true);
        rightOutAnimation.setAnimation(outBean1, false, true);
    }

    /**
     * Gives each ring a linked chain of AnimationBean steps whose last link points back to an
     * earlier step. The opening steps run once and the tail repeats until the ring is stopped.
     * Left and right rings share the same bean objects.
     */
    private void setupSoundingAnimations() {
        //1.内环 start
        AnimationBean innerBean1 = new AnimationBean(0f, 0f, 0f, 0f, 100);
        AnimationBean innerBean2 = new AnimationBean(0f, 1.0f, 0f, 0.3F, 500);
        AnimationBean innerBean3 = new AnimationBean(1.0f, 0.88f, 0.3F, 0.3f, 700);
        AnimationBean innerBean4 = new AnimationBean(0.88f, 1.0f, 0.3F, 0.3f, 300);

        innerBean1.setNextAnimation(innerBean2);
        innerBean2.setNextAnimation(innerBean3);
        innerBean3.setNextAnimation(innerBean4);
        // Loops back to innerBean3: the sequence is innerBean1, innerBean2, then innerBean3 and
        // innerBean4 repeating.
        innerBean4.setNextAnimation(innerBean3);
        leftInnerAnimation.setAnimation(innerBean1, true, false);
        rightInnerAnimation.setAnimation(innerBean1, true, false);
        //1. 内环 end

        //2. 中环 start
        AnimationBean midBean1 = new AnimationBean(0f, 0f, 0f, 0f, 50);
        AnimationBean midBean2 = new AnimationBean(0f, 1.4f, 0f, 0.3F, 550);
        AnimationBean midBean3 = new AnimationBean(1.4f, 1.2f, 0.18F, 0.18f, 700);
        AnimationBean midBean4 = new AnimationBean(1.2f, 1.1f, 0.18F, 0.18f, 150);
        AnimationBean midBean5 = new AnimationBean(1.1f, 1.4f, 0.18F, 0.18f, 300);
        AnimationBean midBean6 = new AnimationBean(1.4f, 1.2f, 0.18F, 0.18f, 550);

        midBean1.setNextAnimation(midBean2);
        midBean2.setNextAnimation(midBean3);
        midBean3.setNextAnimation(midBean4);
        midBean4.setNextAnimation(midBean5);
        midBean5.setNextAnimation(midBean6);
        // Loops back to midBean4, so midBean4, midBean5 and midBean6 repeat after the first three
        // steps.
        midBean6.setNextAnimation(midBean4);

        leftMiddAnimation.setAnimation(midBean1, true, false);
        rightMiddAnimation.setAnimation(midBean1, true, false);
        //2.中环 end

        //3.外环 start
        AnimationBean outBean1 = new AnimationBean(0.0f, 1.4f, -1f, -1f, 600);
        AnimationBean outBean2 = new AnimationBean(1.4f, 1.7f, -1f, -1f, 150);
        AnimationBean outBean3 = new AnimationBean(1.7f, 1.4f, -1f, -1f, 550);
        AnimationBean outBean4 = new AnimationBean(1.4f, 1.3f, -1f, -1f, 150);
        AnimationBean outBean5 = new AnimationBean(1.3f, 1.7f, -1f, -1f, 450);
        AnimationBean outBean6 = new AnimationBean(1.7f, 1.4f, -1f, -1f, 400);

        outBean1.setNextAnimation(outBean2);
        outBean2.setNextAnimation(outBean3);
        outBean3.setNextAnimation(outBean4);
        outBean4.setNextAnimation(outBean5);
        outBean5.setNextAnimation(outBean6);
        // Loops back to outBean4, so steps four to six repeat.
        outBean6.setNextAnimation(outBean4);

        leftOutAnimation.setAnimation(outBean1, true, false);
        rightOutAnimation.setAnimation(outBean1, true, false);

        // Applies the chain from setOuterRingAnimation to both outer rings after the chain above
        // has been set on them.
        setOuterRingAnimation();
    }

    /**
     * Shows the disconnected status with the reconnect prompt in the detail text, which
     * onReconnectClick checks for before it acts. Both sides are marked DISABLED on screen and in
     * PreferenceStore, so onResume restores that state.
     */
    private void resetToDisconnected() {
        statusText.setText(getResources().getString(R.string.find_device_device_unconnected));
        statusDetailText.setText(getResources()
                .getString(R.string.accessory_main_reconnect));
        statusDetailText.setTextColor(getResources()
                .getColor(
                        R.color.audio_functional_blue));
        leftHeadSetView.setState(HeadSetStateView.HeadSetState.DISABLED);
        rightHeadSetView.setState(HeadSetStateView.HeadSetState.DISABLED);
        // A side's key is the hash of the MAC string with 0 (left) or 1 (right) appended. Every
        // place that saves or reads side states uses the same scheme.
        String leftKey = KeyUtils.hashPassword(getCurrentDeviceMac() + 0);
        String rightKey = KeyUtils.hashPassword(getCurrentDeviceMac() + 1);
        PreferenceStore.getInstance().putString(leftKey, HeadSetStateView.HeadSetState.DISABLED.name());
        PreferenceStore.getInstance().putString(rightKey, HeadSetStateView.HeadSetState.DISABLED.name());
        leftHeadsetImage.setAlpha(headsetAlpha);
        rightHeadsetImage.setAlpha(headsetAlpha);
    }

    /**
     * Asks the presenter for an offline-find view. Only if it implements BaseActivityCallbacks is
     * it placed in offlineContainer and registered as a feature card; any other view is dropped.
     */
    private void attachOfflineView() {
        View view = getPresenter().createView(this);
        if (view instanceof BaseActivityCallbacks) {
            offlineContainer.removeAllViews();
            offlineContainer.addView(view);
            addFeatureCard("offlineFindView", (BaseActivityCallbacks) view, null);
        }
    }

    /**
     * Guard for dialog button callbacks that fire after the activity has started finishing or was
     * destroyed.
     */
    private boolean isActivityGone() {
        return this.isDestroyed() || this.isFinishing();
    }

    /**
     * Restarts the rings for each side whose view is SOUNDING. If both sides sound, setModeIndex
     * runs for 0 and then 1, so both containers become visible.
     */
    private void checkSoundingState() {
        if (leftHeadSetView.getState() == HeadSetStateView.HeadSetState.SOUNDING) {
            setModeIndex(0);
        }
        if (rightHeadSetView.getState() == HeadSetStateView.HeadSetState.SOUNDING) {
            setModeIndex(1);
        }
    }

    /**
     * Opens the app-jump flow; a confirm leads through FirstInFindCallback to onSettingsClick.
     */
    private void openFirstInFind() {
        AppJumpUtils.jumpToApp(this, "firstInFindDevice",
                new FirstInFindCallback(this));
    }

    /**
     * The describe view follows the find-app layout: it is visible only when the layout is
     * VISIBLE, and GONE for both INVISIBLE and GONE.
     */
    private void setFindAppVisibility(int visibility) {
        findAppLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            findAppDescribeView.setVisibility(View.VISIBLE);
        } else {
            findAppDescribeView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets contentWidth from the laid-out window width, then resizes the rings. On pads
     * computePadLayout picks the width. Otherwise, a foldable in large-screen mode or
     * isGreenlandMode1 uses half the width, so a 2200 px window gives 1100. It needs a finished
     * layout so getWidth is not 0, which is why postLayoutUpdate runs it.
     */
    private void updateLayoutWidth() {
        if (isPadLayout) {
            // This is the only place middleSpace is assigned, so phone layouts keep it null and
            // skip every middleSpace branch.
            middleSpace = findViewById(R.id.middle_space);
            this.computePadLayout();
        } else {
            contentWidth = windowLayout.getWidth();
            if ((SystemUtils.isFoldableDevice() && DisplayUtils2.isLargeScreenNonPad(this))
                    || DisplayUtils2.isGreenlandMode1()) {
                contentWidth = contentWidth / 2;
            }
            updateCircleLayouts();
        }
        updateCircleLayouts();
    }

    /**
     * Prompts the user to turn Bluetooth on, with a button that opens the system Bluetooth
     * settings, and returns early if the dialog is already showing. The first call creates the
     * dialog, and later calls show the same instance. Context.getColor(int) needs API 23, which
     * the NewApi suppression covers.
     */
    @SuppressLint("NewApi")
    private void showBluetoothDialog() {
        if (bluetoothDialog != null && bluetoothDialog.isShowing()) {
            return;
        }

        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.TextBuilder(this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.addButton(getString(R.string.base_cancel), getColor(R.color.audio_functional_blue),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isActivityGone()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
        builder.addButton(getString(R.string.opennow), getColor(R.color.audio_functional_blue),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isActivityGone()) {
                            return;
                        }
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                    }
                });
        builder.setTitle(getString(R.string.bluetooth_not_open));
        builder.setMessage(getString(R.string.message_bluetooth_not_open));
        if (bluetoothDialog == null) {
            bluetoothDialog = builder.create();
        }
        bluetoothDialog.show();
    }

    /**
     * Acts only while the detail text reads the reconnect prompt, since the same view also shows
     * device tips. With Bluetooth off it shows the Bluetooth dialog. Otherwise it shows the radar,
     * sets the connecting texts, starts the scan and tells the presenter.
     */
    private void onReconnectClick() {
        if (!getResources().getString(R.string.accessory_main_reconnect).contentEquals(statusDetailText.getText())) {
            return;
        }
        getPresenter().setRingEnabled(true);

        // Puts the middle spacer back to weight 1 after hideEmptyView fixed it at 48 dp with
        // weight 0.
        if (middleSpace != null && middleSpaceParams != null && middleSpaceParams.weight != 1.0f) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(middleSpace.getLayoutParams());
            layoutParams.weight = 1.0f;
            middleSpace.setLayoutParams(layoutParams);
        }

        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            showBluetoothDialog();
        } else {
            dismissBluetoothDialog();
            radarLayout.setVisibility(View.VISIBLE);
            headsetsLayout.setVisibility(View.GONE);
            statusText.setText(getResources().getString(R.string.find_device_connecting));
            statusDetailText.setText(getResources().getString(R.string.find_device_connecting_detail));
            statusDetailText.setTextColor(getResources().getColor(R.color.emui_color_text_secondary));
            radarImage.startScan(126);
            getPresenter().showDisconnected();
        }
    }

    /**
     * Stops every ring on both sides, passing frames on to each stopAnimation call.
     */
    private void stopAllAnimations(long frames) {
        for (int i = 0; i < leftCircles.size(); i++) {
            leftCircles.get(i).stopAnimation(frames);
        }
        for (int i = 0; i < rightCircles.size(); i++) {
            rightCircles.get(i).stopAnimation(frames);
        }
    }

    /**
     * Applies pad width rules in order, with later rules overriding earlier ones. Half width
     * applies when isMagicWinEnabledForApp holds or for the assistant and health configurations,
     * full width otherwise. Under isHuaweiMusic it is half in portrait and pinned to the first
     * measured value. When isGreenlandSpread holds it is half again. For example, a 2560 px window
     * with magic-window enabled gives 1280.
     */
    private void computePadLayout() {
        int totalWidth = windowLayout.getWidth();
        if (DisplayUtils2.isMagicWinEnabledForApp(this) || (ProductConfig2
                .getInstance()
                .isAudioAssistant() || ProductConfig2.getInstance().isHealth())) {
            contentWidth = totalWidth / 2;
        } else {
            contentWidth = totalWidth;
        }

        if (ProductConfig2.getInstance().isHuaweiMusic()) {
            if (DisplayUtils2.isPadPortrait(this)) {
                contentWidth = totalWidth / 2;
            }
            // The first call stores the width and every later call reuses it, so rotation does not
            // change the ring size under this configuration.
            if (isFirstWidthMeasure) {
                cachedContentWidth = contentWidth;
                isFirstWidthMeasure = false;
            } else {
                contentWidth = cachedContentWidth;
            }
        }

        if (DisplayUtils2.isGreenlandSpread(this)) {
            contentWidth = totalWidth / 2;
        }

        if (findAppLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) findAppLayout
                    .getLayoutParams();
            // The find-app bottom margin is 228 dp in pad portrait and 48 dp otherwise.
            if (DisplayUtils2.isPadPortrait(this)) {
                paramsTab.setMargins(0, 0, 0, DisplayUtils2.dpToPx(this, 228));
            } else {
                paramsTab.setMargins(0, 0, 0, DisplayUtils2.dpToPx(this, 48));
            }
            findAppLayout.setLayoutParams(paramsTab);
        }
    }

    /**
     * Package-private so FirstInFindCallback can call it; reports an analytics event, then opens
     * the app through SystemUtils.
     */
    final void onSettingsClick() {
        BiReportUtils.dotting("oper_key", "13301008");
        SystemUtils.gotoEvneLixApp(this);
    }

    /**
     * Posting to windowLayout defers the measurement until after the pending layout pass, when
     * getWidth returns the real width.
     */
    private void postLayoutUpdate() {
        windowLayout.post(this::updateLayoutWidth);
    }

    /**
     * Starts the rings of each side whose outer ring reports stopped, then shows only the
     * requested side's container; 0 is left and any other value is right.
     */
    private void startSoundingAnimation(int side) {
        LogUtils.i(TAG, "animationStart, side = %s", side);

        if (leftOutAnimation.isStopFlag()) {
            for (int i = 0; i < leftCircles.size(); i++) {
                leftCircles.get(i).start();
            }
        }

        if (rightOutAnimation.isStopFlag()) {
            for (int i = 0; i < rightCircles.size(); i++) {
                rightCircles.get(i).start();
            }
        }

        //显示对应一侧的动画
        if (side == 0) {
            leftAnimationContainer.setVisibility(View.VISIBLE);
        } else {
            rightAnimationContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setSideAnimationVisible(int side) {
        if (side == 0) {
            leftAnimationContainer.setVisibility(View.VISIBLE);
        } else {
            rightAnimationContainer.setVisibility(View.VISIBLE);
        }
    }

    private void dismissBluetoothDialog() {
        if (bluetoothDialog != null && bluetoothDialog.isShowing()) {
            bluetoothDialog.dismiss();
        }
    }

    /**
     * Replaces any showing dialog with a volume warning. Confirming hands level to the presenter's
     * setProgress, and cancelling only closes the dialog. The shared builder is reused, so each
     * setter here overwrites what showEmptyView set on it. setFindEnabled(true) is called when the
     * dialog is shown, before the user answers.
     */
    @Override
    public void setVolumeLevel(final int level) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (dialogBuilder == null) {
            dialogBuilder = new CustomDialog.Builder(this);
        }

        dialogBuilder.setStyle(CustomDialog.DialogStyle.NORMAL).setTitle(
                getResources().getString(R.string.find_device_sound_level_warning_title));
        dialogBuilder.setMessage(getResources().getString(R.string.find_device_sound_level_warning));

        dialogBuilder.setPositiveButton(getResources().getString(R.string.find_device_start_sound),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().setProgress(level);
                    }
                }).setNegativeButton(getResources().getString(R.string.button_cancle),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        dialog = dialogBuilder.build();
        if (dialog != null) {
            getPresenter().setFindEnabled(true);
            dialog.show();
        }
    }

    @Override
    public void setAnimationProgress(int side, float val) {
        // Only sides 0 and 1 change a headset state view's alpha; other values are ignored.
        if (side == 0) {
            leftHeadSetView.setAlpha(val);
        } else if (side == 1) {
            rightHeadSetView.setAlpha(val);
        }
    }

    @Override
    public void showStateIcon(int type) {
        supportSwappingText.setVisibility(type);
    }

    @Override
    public HeadsetPageView createPresenter() {
        return new HeadsetFindPresenter();
    }

    @Override
    public void showDeviceMessage(String name, int index) {
        // Index 0 loads into the left image and any other index into the right.
        if (index == 0) {
            ProductHelper.loadProductImage(this, productId, subModelId, name, leftHeadsetImage);
        } else {
            ProductHelper.loadProductImage(this, productId, subModelId, name, rightHeadsetImage);
        }
    }

    @Override
    public void setAncEnabled(boolean isAncEnable) {
        statusDetailText.setEnabled(isAncEnable);
    }

    @Override
    public void setRotation(float textAlphaValue, float headsetAlphaValue) {
        textAlpha = textAlphaValue;
        headsetAlpha = headsetAlphaValue;
    }

    @Override
    public void setDeviceMac(String deviceMac) {
        statusDetailText.setText(deviceMac);
    }

    @Override
    public HeadsetStatusView getUiImplement() {
        return this;
    }

    /**
     * If both outer rings report stopped, the rings are started and the side revealed. Otherwise
     * the rings already run and only that side's container is shown.
     */
    @Override
    public void setModeIndex(int index) {
        LogUtils.i(TAG, "rightOutAnimation.isStopFlag() == %s , startSoundingAnimation = %s = "
                + "rightOutAnimation.isStopFlag()==%s",
                rightOutAnimation.isStopFlag(), index, leftOutAnimation.isStopFlag());

        if (leftOutAnimation.isStopFlag() && rightOutAnimation.isStopFlag()) {
            this.startSoundingAnimation(index);
        } else {
            this.setSideAnimationVisible(index);
        }
    }

    /**
     * Shows a bubble tip above the find-app layout once per key. It appears only while that layout
     * is VISIBLE and the stored int for key is 0. The key is set to 1 before showing, so later
     * calls with the same key do nothing. The bubble closes on touch or after 5000 ms.
     */
    @Override
    public void showDeviceStatus(String key, String content) {
        if ((PreferenceStore.getInstance().getInt(key, 0) == 0) && (findAppLayout.getVisibility() == View.VISIBLE)) {
            PreferenceStore.getInstance().putInt(key, 1);

            @SuppressLint("InflateParams")
            View popViewLayout = LayoutInflater.from(this).inflate(R.layout.layout_map_popwindow, null);
            TextView textView = popViewLayout.findViewById(R.id.tv_popupwindow);
            textView.setText(content);
            final PopupWindow popupWindow = new PopupWindow(popViewLayout,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);

            // 获取气泡内容视图的宽高
            popViewLayout.measure(0, 0);
            popViewLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissPopup(popupWindow);
                    // Returning false leaves the touch event unconsumed after the dismiss.
                    return false;
                }
            });
            // MeasureSpec value 0 is UNSPECIFIED, so the measure call above gives the bubble its
            // natural size, which the x offset needs before the window is shown.
            HwBubbleLayout view = popViewLayout.findViewById(R.id.hw_popupwindow);
            int[] location = new int[2];
            findAppLayout.getLocationInWindow(location);
            // x centres the bubble over the layout and y lifts it by the layout's height. A layout
            // at x 100 with width 400 and a bubble of width 200 gives 100 + 200 - 100 = 200.
            popupWindow.showAtLocation(findAppLayout, 0,
                    (location[0] + findAppLayout.getWidth() / 2) - view.getMeasuredWidth() / 2,
                    location[1] - findAppLayout.getHeight());
            findAppLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissPopup(popupWindow);
                }
            }, 5000L);
        }
    }

    /**
     * Switches from the radar to the headset view and titles the screen with the device name, or
     * empty text if there is none. The detail tip is the sounding tip if either side is SOUNDING,
     * else the map tip if the find-app layout is visible, else the base tip. It also reapplies the
     * saved middleSpace params.
     */
    @Override
    public void showLoadingView() {
        LogUtils.i(TAG, "initViewState");
        radarImage.stopScan();
        radarLayout.setVisibility(View.GONE);
        headsetsLayout.setVisibility(View.VISIBLE);
        getPresenter().showFindingDevice();
        statusText.setText(TextUtils.isEmpty(deviceName) ? "" : deviceName);
        if (getStateView(0) == HeadSetStateView.HeadSetState.SOUNDING
                || getStateView(1) == HeadSetStateView.HeadSetState.SOUNDING) {
            statusDetailText.setText(getResources().getString(R.string.find_device_sounding_now));
        } else if (findAppLayout.getVisibility() == View.VISIBLE) {
            statusDetailText.setText(
                    getResources().getString(R.string.find_device_base_tip_with_map));
        } else {
            statusDetailText.setText(getResources().getString(R.string.find_device_base_tip));
        }

        statusDetailText.setTextColor(getResources().getColor(R.color.emui_color_text_secondary));

        if (middleSpace != null && middleSpaceParams != null) {
            middleSpace.setLayoutParams(middleSpaceParams);
        }

        getPresenter().showLocating();
    }

    @Override
    public void hideLoadingView() {
        // Device-not-found path: leaves the radar, then marks and persists both sides as DISABLED.
        // It shows the reconnect prompt, which re-arms onReconnectClick, and tries the one-time
        // "conn_failed" bubble.
        LogUtils.i(TAG, "Device not found!");
        radarImage.stopScan();
        radarLayout.setVisibility(View.GONE);
        headsetsLayout.setVisibility(View.VISIBLE);
        leftHeadSetView.setState(HeadSetStateView.HeadSetState.DISABLED);
        rightHeadSetView.setState(HeadSetStateView.HeadSetState.DISABLED);
        String leftKey = KeyUtils.hashPassword(getCurrentDeviceMac() + 0);
        String rightKey = KeyUtils.hashPassword(getCurrentDeviceMac() + 1);
        PreferenceStore.getInstance().putString(leftKey, HeadSetStateView.HeadSetState.DISABLED.name());
        PreferenceStore.getInstance().putString(rightKey, HeadSetStateView.HeadSetState.DISABLED.name());
        statusText.setText(getResources().getString(R.string.find_device_no_find));
        statusDetailText.setText(getResources()
                .getString(R.string.accessory_main_reconnect));
        statusDetailText.setTextColor(getResources()
                .getColor(R.color.audio_functional_blue));

        showDeviceStatus("conn_failed",
                getResources().getString(
                        R.string.find_device_map_app_without_conn_tip));
    }

    @Override
    public void setProgressValue(int side, float val) {
        LogUtils.i(TAG, "setHeadSetImageAlpha  side=%s", side);
        if (side == 0) {
            leftHeadsetImage.setAlpha(val);
        } else if (side == 1) {
            rightHeadsetImage.setAlpha(val);
        }
    }

    /**
     * Hides one side's ring container (0 is left, any other value right). All rings stop, with
     * frames forwarded, only once both containers are hidden, so the other sounding side keeps
     * animating.
     */
    @Override
    public void setTimestamp(int side, long frames) {
        if (side == 0) {
            leftAnimationContainer.setVisibility(View.GONE);
        } else {
            rightAnimationContainer.setVisibility(View.GONE);
        }

        if (leftAnimationContainer.getVisibility() == View.GONE
                && rightAnimationContainer.getVisibility() == View.GONE) {
            stopAllAnimations(frames);
        }
    }

    /**
     * Returns the find-app layout's visibility constant, such as View.VISIBLE or View.GONE.
     */
    @Override
    public int getCurrentMode() {
        return findAppLayout.getVisibility();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        LogUtils.i(TAG, "Pad:%s是否是平行视界模式:%s",
                DisplayUtils2.isPadDevice(this), DisplayUtils2.isMagicWinEnabledForApp(this));
        // Pad devices and isGreenlandSpread get the pad layout, and isPadLayout records the choice
        // for later width and magnification logic.
        isPadLayout = DisplayUtils2.isPadDevice(this)
                || DisplayUtils2.isGreenlandSpread((this));
        if (isPadLayout) {
            return R.layout.activity_find_my_device_pad;
        } else {
            return R.layout.activity_find_my_device;
        }
    }

    @Override
    public void resetView() {
        offlineContainer.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Builds a default dialog up front so isPlaying and the dismiss checks have an instance.
        dialogBuilder = new CustomDialog.Builder(this);
        dialog = dialogBuilder.build();

        Intent intent = getIntent();
        // Without an intent, the MAC, name and ids stay null.
        if (intent == null) {
            return;
        }
        deviceMac = intent.getStringExtra("mac");
        deviceName = intent.getStringExtra("deviceName");
        productId = intent.getStringExtra("productId");
        subModelId = intent.getStringExtra("subModelId");
        // The presenter gets the name from the intent before the database fallback below runs, so
        // it can receive an empty name.
        getPresenter().showDeviceInfo(deviceMac, deviceName, productId, subModelId);
        getPresenter().hideLocating();

        if (TextUtils.isEmpty(deviceName)) {
            DeviceMessage info = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(getCurrentDeviceMac());
            if (info != null) {
                deviceName = info.getDeviceName();
            }
        }
    }

    @Override
    protected void initView() {
        DisplayMetrics screenParams = DisplayUtils2.getDisplayMetrics(getWindow());
        // Screen width is only a first value; updateLayoutWidth replaces it after layout.
        contentWidth = screenParams.widthPixels;
        density = screenParams.density;
        BiReportUtils.dotting("oper_key", "13301009");
        titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.tip_find_device);
        windowLayout = findViewById(R.id.mand_window);
        leftHeadSetView = findViewById(R.id.left_headset);
        supportSwappingText = findViewById(R.id.suport_swapping);
        rightHeadSetView = findViewById(R.id.right_headset);

        leftHeadsetImage = findViewById(R.id.iv_headset_left);
        rightHeadsetImage = findViewById(R.id.iv_headset_right);

        findAppLayout = findViewById(R.id.layout_find_app);
        findAppDescribeView = findViewById(R.id.find_app_describe);

        radarLayout = findViewById(R.id.layout_radar);
        radarImage = findViewById(R.id.scan_radar);
        headsetsLayout = findViewById(R.id.layout_headsets);
        statusText = findViewById(R.id.tv_status);
        statusDetailText = findViewById(R.id.tv_status_detail);
        leftAnimationContainer = findViewById(R.id.find_device_circle_animation_left);
        leftOutAnimation = leftAnimationContainer.findViewById(R.id.find_device_circle_animation_out);
        leftMiddAnimation = leftAnimationContainer.findViewById(R.id.find_device_circle_animation_middle);
        leftInnerAnimation = leftAnimationContainer.findViewById(R.id.find_device_circle_animation_inner);
        rightAnimationContainer = findViewById(R.id.find_device_circle_animation_right);
        rightOutAnimation = rightAnimationContainer.findViewById(R.id.find_device_circle_animation_out);
        rightMiddAnimation = rightAnimationContainer.findViewById(R.id.find_device_circle_animation_middle);
        rightInnerAnimation = rightAnimationContainer.findViewById(R.id.find_device_circle_animation_inner);
        // bringToFront moves each image to the end of its parent's child order, so it draws over
        // earlier siblings.
        leftHeadsetImage.bringToFront();
        rightHeadsetImage.bringToFront();
        // Order matters only for iteration; outer, middle, inner on each side.
        leftCircles.add(leftOutAnimation);
        leftCircles.add(leftMiddAnimation);
        leftCircles.add(leftInnerAnimation);
        rightCircles.add(rightOutAnimation);
        rightCircles.add(rightMiddAnimation);
        rightCircles.add(rightInnerAnimation);
        offlineContainer = findViewById(R.id.offline_find_view);
        attachOfflineView();
    }

    @Override
    public void setAlpha(float value) {
        // Pad layouts skip magnification under isAudioGenesisOrSmartAudio, and under
        // isAudioAccessoryManager when not landscape.
        if (isPadLayout) {
            if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
                LogUtils.i(TAG, "updatesMagnification, isPad = true");
                return;
            } else {
                if (!DisplayUtils2.isPadLandscape(this) && ProductConfig2.getInstance().isAudioAccessoryManager()) {
                    LogUtils.i(TAG, "updatesMagnification, isPadPort = true");
                    return;
                }
            }
        }
        // Keeps the largest value seen: from 1, a value of 1.2 sets 1.2 and a later 1.1 is
        // ignored. It takes effect at the next updateCircleLayouts.
        if (value > magnification) {
            magnification = value;
        }
    }

    @Override
    public void showEmptyView() {
        // Replaces any dialog with the wearing warning, built from the shared builder with a
        // got-it button and a negative button with empty text.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (dialogBuilder == null) {
            dialogBuilder = new CustomDialog.Builder(this);
        }

        dialogBuilder.setStyle(CustomDialog.DialogStyle.NORMAL_WITH_NUM_TITLE);

        dialogBuilder.setMessage(getResources().getString(R.string.find_device_wearing_warning));

        dialogBuilder.setPositiveButton(getResources().getString(R.string.button_got_it),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = dialogBuilder.build();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void setColor(int side, int result) {
        LogUtils.i(TAG, "onHeadsetSoundStateSetResult    result=%s ,  side=%s", result, side);
        // A sound-state result cancels the shared dialog; result and side are only logged.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void hideEmptyView() {
        // Schedules a width update; the steps below run only on pad layouts where middleSpace was
        // found.
        postLayoutUpdate();

        if (middleSpace == null) {
            return;
        }
        if (middleSpace.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            middleSpaceParams = (LinearLayout.LayoutParams) middleSpace.getLayoutParams();
        }
        middleSpace.post(new Runnable() {
            @Override
            public void run() {
                int h48 = DisplayUtils2.dpToPx(EvneLixActivity.this, 48);
                // After the next layout, a spacer shorter than 48 dp (144 px at density 3) hands
                // the remaining height to the headsets layout (height 0, weight 1, no top padding)
                // and fixes the spacer at 48 dp with weight 0.
                if (middleSpace.getHeight() < h48) {
                    LogUtils.i(TAG, "resize middleSpace");
                    LinearLayout.LayoutParams headsetsLayoutParams = new LinearLayout.LayoutParams(
                            headsetsLayout.getLayoutParams());
                    headsetsLayoutParams.height = 0;
                    headsetsLayoutParams.weight = 1;
                    headsetsLayout.setLayoutParams(headsetsLayoutParams);
                    headsetsLayout.setPadding(headsetsLayout.getPaddingLeft(), 0, headsetsLayout.getPaddingRight(),
                            headsetsLayout.getPaddingBottom());
                    LinearLayout.LayoutParams midParams = new LinearLayout.LayoutParams(
                            middleSpace.getLayoutParams());
                    midParams.weight = 0;
                    midParams.height = h48;
                    middleSpace.setLayoutParams(midParams);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // True only while the shared dialog is showing.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets contentWidth to the new window width, recomputes it after layout, then restarts
        // the rings for sounding sides.
        contentWidth = DisplayUtils2.getDisplayMetrics(getWindow()).widthPixels;
        postLayoutUpdate();
        scheduleSoundingCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before any view is inflated, so the translucent theme for the health
        // and music configurations is applied ahead of super.onCreate.
        if (ProductConfig2.getInstance().isHealth() || ProductConfig2.getInstance()
                .isHuaweiMusic()) {
            setTheme(R.style.healthsdk_Translucent);
        }
        super.onCreate(savedInstanceState);
        // 将当前Activity放入白名单中
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 将当前Activity从白名单中移除
        Plugin.get(ActivityStackApi.class).removeFromWhitelist(this);
        getPresenter().showConnecting();
        for (int i = 0; i < leftCircles.size(); i++) {
            // The null checks skip list entries for rings that findViewById did not find.
            if (leftCircles.get(i) != null) {
                leftCircles.get(i).stopAnimation();
            }
        }
        for (int i = 0; i < rightCircles.size(); i++) {
            if (rightCircles.get(i) != null) {
                rightCircles.get(i).stopAnimation();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String leftStatusKey = KeyUtils.hashPassword(getCurrentDeviceMac() + 0);
        String leftStatus = PreferenceStore.getInstance().getString(leftStatusKey);
        String rightStatusKey = KeyUtils.hashPassword(getCurrentDeviceMac() + 1);
        String rightStatus = PreferenceStore.getInstance().getString(rightStatusKey);
        // An empty stored string means no saved state. valueOf throws IllegalArgumentException if
        // the stored text is not a HeadSetState constant name.
        if (!leftStatus.isEmpty()) {
            leftHeadSetView.setState(HeadSetStateView.HeadSetState.valueOf(leftStatus));
        }
        if (!rightStatus.isEmpty()) {
            rightHeadSetView.setState(HeadSetStateView.HeadSetState.valueOf(rightStatus));
        }
        scheduleSoundingCheck();
        // With Bluetooth off, the screen shows the dialog and the disconnected state and skips the
        // presenter's showContent.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            showBluetoothDialog();
            resetToDisconnected();
            return;
        }
        getPresenter().showContent();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
       super.onSaveInstanceState(outState);
    }

    @Override
    public void setScale(float scaleValue) {
        // Fades the status detail text by setting its alpha.
        statusDetailText.setAlpha(scaleValue);
    }

    @Override
    public void startAnimation() {
        // Loads both headset images. If the AppResourceApi service exists and supports the model,
        // it uses loadDeviceImage, with true for left and false for right; otherwise it uses the
        // product image of that name.
        String leftImageName = getLeftIconName();
        String notchModel = ProductHelper.getModelId(productId);
        EqContract iEqContract = FentaViaHelper.getService(EqContract.class,
                "/resourcemanagement/service/AppResourceApi");
        LogUtils.i(TAG, "leftImageName = %s, mProductId = %s, mModelId = %s, mSubModelId = %s",
                leftImageName,
                productId, notchModel, subModelId);
        if (!TextUtils.isEmpty(leftImageName)) {
            if (iEqContract != null && iEqContract.isDeviceSupported(notchModel)) {
                ImageLoader.getInstance().loadDeviceImage(leftHeadsetImage, productId,
                        subModelId, leftImageName + ".png", true);
            } else {
                ImageLoader.getInstance().loadImage(leftHeadsetImage, productId, leftImageName + ".png");
            }
        }

        String rightImageName = getRightIconName();
        if (!TextUtils.isEmpty(rightImageName)) {
            if (iEqContract != null && iEqContract.isDeviceSupported(notchModel)) {
                ImageLoader.getInstance().loadDeviceImage(rightHeadsetImage, productId,
                        subModelId, rightImageName + ".png", false);
            } else {
                ImageLoader.getInstance().loadImage(rightHeadsetImage, productId, rightImageName + ".png");
            }
        }
    }

    @Override
    public void setStateView(HeadSetStateView.HeadSetState content, int side) {
        // Sides 0 and 1 are shown and persisted under the key scheme that onResume reads; any
        // other side is ignored.
        LogUtils.i(TAG, "setHeadSetViewState   side=%s , HeadSetStateView.State=%s", side, content);
        if (side == 0) {
            leftHeadSetView.setState(content);
            String key = KeyUtils.hashPassword(getCurrentDeviceMac() + 0);
            PreferenceStore.getInstance().putString(key, content.name());
        } else if (side == 1) {
            rightHeadSetView.setState(content);
            String key = KeyUtils.hashPassword(getCurrentDeviceMac() + 1);
            PreferenceStore.getInstance().putString(key, content.name());
        }
    }

    @Override
    public void setStateType(int visibility) {
        // Routes the change through ThreadUtils.post instead of changing the views in the caller's
        // call.
        ThreadUtils.post(() -> setFindAppVisibility(visibility));
    }

    @Override
    public void showMessage(String deviceName) {
        // Reveals the offline container and passes the name on to the presenter.
        offlineContainer.setVisibility(View.VISIBLE);
        getPresenter().showDeviceName(deviceName);
    }

    @Override
    public void stopAnimation() {
        // Resets to disconnected and hides both ring containers, which stops all rings with 200.
        // If the presenter reports connected, it runs the reconnect flow at once; that passes its
        // guard because the reset set the reconnect text.
        LogUtils.i(TAG, " initRadar");
        radarImage.stopScan();
        radarLayout.setVisibility(View.GONE);
        headsetsLayout.setVisibility(View.VISIBLE);
        resetToDisconnected();
        setTimestamp(0, 200);
        setTimestamp(1, 200);
        if (getPresenter().isConnected()) {
            onReconnectClick();
        }
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(iv -> onBackPressed());
        // The detail text doubles as the reconnect button.
        ViewClickUtils.setOnClickListener(statusDetailText, () -> {
            BiReportUtils.dotting("oper_key", "13301007");
            onReconnectClick();
        });

        ViewClickUtils.setOnClickListener(findAppLayout, this::openFirstInFind);

        // Headset taps pass the side to setBatteryLevel only when the presenter reports that side
        // supported.
        ViewClickUtils.setOnClickListener(leftHeadSetView, () -> {
            if (!getPresenter().isDeviceSupported(0)) {
                return;
            }
            getPresenter().setBatteryLevel(0);
        });

        ViewClickUtils.setOnClickListener(rightHeadSetView, () -> {
            if (!getPresenter().isDeviceSupported(1)) {
                return;
            }
            getPresenter().setBatteryLevel(1);
        });
    }

    @Override
    public void destroy() {
        // Shows the offline container and asks the presenter to show the error state.
        offlineContainer.setVisibility(View.VISIBLE);
        getPresenter().showError();
    }

    @Override
    public void setTitle(String model) {
        // Looks up ring offsets for the model mapped by mapLegacyProductId in assets
        // animation.json. Without the file nothing changes.
        String notchModel = ProductHelper.mapLegacyProductId(model);
        String json = AssetsUtils.readAssetLines(this, "animation.json");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        int vd = 0;
        int hl = 0;
        List<DeviceAnimationCenter> deviceInfo = GsonUtils.jsonToType(json,
                new TypeToken<List<DeviceAnimationCenter>>() {
                }.getType());
        if (deviceInfo != null && deviceInfo.size() > 0) {
            // No break, so the last matching entry wins; no match leaves both offsets 0.
            for (DeviceAnimationCenter entity : deviceInfo) {
                if (TextUtils.equals(notchModel, entity.getProductId())) {
                    vd = entity.getVerticalDistance();
                    hl = entity.getHorizontalDistance();
                }
            }
        }
        // dp to px: an offset of 20 at density 3 gives 60 px.
        int verticalDistance = (int) (vd * density);
        int horizontalLength = (int) (hl * density);
        if (leftAnimationContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams paramsLeft =
                    (ConstraintLayout.LayoutParams) leftAnimationContainer.getLayoutParams();
            // The left container gets the horizontal offset as its right margin and the right
            // container as its left margin, mirroring them; both get the same bottom margin.
            paramsLeft.setMargins(0, 0, horizontalLength, verticalDistance);
            leftAnimationContainer.setLayoutParams(paramsLeft);
        }
        if (rightAnimationContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams paramsRight =
                    (ConstraintLayout.LayoutParams) rightAnimationContainer.getLayoutParams();
            paramsRight.setMargins(horizontalLength, 0, 0, verticalDistance);
            rightAnimationContainer.setLayoutParams(paramsRight);
        }
    }

    @Override
    public HeadSetStateView.HeadSetState getStateView(int index) {
        // Index 0 returns the left state; any other index returns the right.
        if (index == 0) {
            return leftHeadSetView.getState();
        } else {
            return rightHeadSetView.getState();
        }
    }
}
