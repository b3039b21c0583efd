/*
 * Abstract base for the nearby-device connection dialog view. initViews takes an inflated root
 * view, looks up each child view and keeps its layout params in protected fields that the later
 * steps mutate and reassign. The bean and context fields feed the screens the class switches
 * between: a loading title with a progress spinner, a success screen with battery indicators and
 * connected text, and a failure screen with resolved error text. Most visibility changes go
 * through ViewFadeUtils with a 200 ms fade, and delayed steps are posted to the main looper.
 * Subclasses supply the per-screen layout params, video playback and the remaining state hooks.
 */
package com.huawei.audioappnearby.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audioappnearby.widget.NearbyClickTextView;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.libresource.bean.AnimContent;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.uikit.widget.BaseScrollView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwbutton.widget.HwButton;

import devicemanager.config.ProductHelper;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import display.DisplayUtils2;

import app.nearby2.NearbyUtils;

import nearby.NearbyDialogState;

import app.nearby3.NearbyBeanManager;
import app.nearby3.BatteryIndicator;

import app.nearby3.ViewFadeUtils;

import media.VideoSource;

public abstract class NearbyView extends ConstraintLayout {
    private static final String TAG = "AudioNearby";

    /**
     * Shared by each fade in this class and by the delay in showTitleDelayed, so the new title
     * only appears once the 200 ms fade-out has had time to run.
     */
    private static final long ANIM_DURATION_MILLIS = 200L;

    // Value inserted into the connect-fail text, keyed by product id
    private static final HashMap<String, Integer> connectFailCodes = new HashMap<String, Integer>() {
        {
            // Looked up by getConnectFailDecimal with bean.getId(). A bean whose id equals the
            // model id for ZCA1 gets 4, printed as "4" by DecimalFormat("0"), and an id with no
            // entry gets 0.
            put(ProductHelper.getModelId("ZCA0"), 3);
            put(ProductHelper.getModelId("ZCA1"), 4);
            put(ProductHelper.getModelId("ZAAA"), 2);
            put(ProductHelper.getModelId("ZAAF"), 3);
        }
    };

    /**
     * The view references below are filled by initViews from the inflated root and stay null until
     * then.
     */
    protected ConstraintLayout rootLayout;
    protected ConstraintLayout batteryParentLayout;
    protected RelativeLayout firstTextLayout;
    protected View dialogLayout;
    protected NearbyClickTextView connectView;
    protected NearbyClickTextView cancelView;
    protected NearbyClickTextView singleButton;
    protected NearbyClickTextView confirmButton;
    /**
     * confirmButton, actionButton and hintView are not looked up by initViews, so their setters
     * and checks do nothing unless a subclass assigns them.
     */
    protected NearbyClickTextView actionButton;
    protected View videoLayout;
    protected View textLayout;
    protected View doubleRowTextLayout;
    protected TextView primaryText;
    protected TextView secondaryText;
    protected View batteryLayout;
    protected View leftBatteryView;
    protected View rightBatteryView;
    protected View singleBatteryView;
    protected View boxBatteryView;
    protected View monauralBatteryView;
    protected TextView detailPrimaryPlaceholder;
    protected TextView detailSecondaryPlaceholder;
    protected View hintView;
    protected BaseTextView knowView;
    protected HwButton settingButton;
    protected BaseScrollView scrollView;
    protected View progressBar;
    protected TextView titleView;
    protected View settingLayout;
    protected Context context;
    /**
     * Must be set before initViews, because bindDialogViews derives layoutBean from it. It later
     * supplies the device name, type, id and box-battery flag.
     */
    protected NearbyBean bean;
    protected NearbyLayoutBean layoutBean;
    protected NearbyLayoutBean.Param layoutParam;
    protected TextLinkHelper.OnLinkClickListener spanClickListener;
    /**
     * Each cached params object is only assigned when the view's current params have the matching
     * type, otherwise it stays null. applyLayoutParam mutates these objects in place and then
     * writes them back to their views.
     */
    protected ConstraintLayout.LayoutParams rootLayoutParams;
    protected ConstraintLayout.LayoutParams batteryParentParams;
    protected ConstraintLayout.LayoutParams successBottomParams;
    protected ConstraintLayout.LayoutParams textLayoutParams;
    protected ConstraintLayout.LayoutParams videoLayoutParams;
    protected ConstraintLayout.LayoutParams dialogLayoutParams;
    protected ConstraintLayout.LayoutParams leftBatteryParams;
    protected ConstraintLayout.LayoutParams rightBatteryParams;
    protected ConstraintLayout.LayoutParams singleBatteryParams;
    protected ConstraintLayout.LayoutParams boxBatteryParams;
    protected RelativeLayout.LayoutParams doubleRowTextParams;
    protected ConstraintLayout.LayoutParams connectBottomParams;
    protected View twoButtonLayout;
    protected View oneButtonLayout;
    protected ConstraintLayout successBottomLayout;
    protected ConstraintLayout connectBottomLayout;
    protected ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public NearbyView(Context context) {
        super(context);
    }

    public NearbyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null root is ignored and leaves every view field unset. Dialog views are bound first
     * because bindBatteryViews reads batteryParentLayout, which bindDialogViews assigns last.
     */
    protected void initViews(View view) {
        if (view == null) {
            return;
        }

        bindDialogViews(view);
        bindBatteryViews(view);
    }

    private void bindDialogViews(View view) {
        // Computed from bean at bind time, so a later change of bean does not refresh it.
        layoutBean = NearbyUtils.getDefaultLayout(bean);

        rootLayout = view.findViewById(R.id.nearby_dialog);
        if (rootLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            rootLayoutParams = (ConstraintLayout.LayoutParams) rootLayout.getLayoutParams();
        }
        dialogLayout = view.findViewById(R.id.dialogLayout);
        if (dialogLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            dialogLayoutParams = (ConstraintLayout.LayoutParams) dialogLayout.getLayoutParams();
        }
        videoLayout = view.findViewById(R.id.dialogVideoLayout);

        if (videoLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            videoLayoutParams = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
        }

        connectView = view.findViewById(R.id.dialogConnectView);
        cancelView = view.findViewById(R.id.dialogCancelView);
        oneButtonLayout = view.findViewById(R.id.oneBtnLayout);
        twoButtonLayout = view.findViewById(R.id.twoBtnLayout);

        knowView = view.findViewById(R.id.know);
        singleButton = view.findViewById(R.id.singleBtn);

        settingButton = view.findViewById(R.id.goSetting);
        settingLayout = view.findViewById(R.id.goSettingLayout);
        textLayout = view.findViewById(R.id.dialogTextLayout);

        if (textLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            textLayoutParams = (ConstraintLayout.LayoutParams) textLayout.getLayoutParams();
        }
        firstTextLayout = view.findViewById(R.id.firstTextLayout);
        scrollView = view.findViewById(R.id.textSecondaryScrollview);

        batteryParentLayout = view.findViewById(R.id.batteryLayoutParent);
    }

    private void bindBatteryViews(View view) {
        if (batteryParentLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            batteryParentParams = (ConstraintLayout.LayoutParams) batteryParentLayout.getLayoutParams();
        }
        successBottomLayout = view.findViewById(R.id.dialogSuccessLayoutBottom);
        if (successBottomLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            successBottomParams = (ConstraintLayout.LayoutParams) successBottomLayout.getLayoutParams();
        }
        connectBottomLayout = view.findViewById(R.id.dialogConnectBottomLayout);
        if (connectBottomLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            connectBottomParams = (ConstraintLayout.LayoutParams) connectBottomLayout.getLayoutParams();
        }

        doubleRowTextLayout = view.findViewById(R.id.dialogDoubleRowTextLayout);
        if (doubleRowTextLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            doubleRowTextParams = (RelativeLayout.LayoutParams) doubleRowTextLayout.getLayoutParams();
        }

        primaryText = view.findViewById(R.id.dialog_text_primary);
        secondaryText = view.findViewById(R.id.dialog_text_secondary);
        progressBar = view.findViewById(R.id.progressBar);
        titleView = view.findViewById(R.id.nearbyTitle);
        batteryLayout = view.findViewById(R.id.batteryLayout);
        leftBatteryView = view.findViewById(R.id.device_battery_1);
        if (leftBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            leftBatteryParams = (ConstraintLayout.LayoutParams) leftBatteryView.getLayoutParams();
        }
        rightBatteryView = view.findViewById(R.id.device_battery_2);
        if (rightBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            rightBatteryParams = (ConstraintLayout.LayoutParams) rightBatteryView.getLayoutParams();
        }
        singleBatteryView = view.findViewById(R.id.device_battery_single);
        if (singleBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            singleBatteryParams = (ConstraintLayout.LayoutParams) singleBatteryView.getLayoutParams();
        }
        boxBatteryView = view.findViewById(R.id.device_battery_3);
        if (boxBatteryView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            boxBatteryParams = (ConstraintLayout.LayoutParams) boxBatteryView.getLayoutParams();
        }
        monauralBatteryView = view.findViewById(R.id.device_battery_monaural);
        detailPrimaryPlaceholder = view.findViewById(R.id.detail_text_primary_placeholder);
        detailSecondaryPlaceholder = view.findViewById(R.id.detail_text_secondary_placeholder);
    }

    /**
     * Precondition: initViews has run and the battery views have ConstraintLayout params, since
     * each cached params field is dereferenced without a null check.
     */
    protected void applyLayoutParam(NearbyLayoutBean.Param param) {

        batteryParentParams.verticalBias = param.getBatteryVerticalBias();
        LogUtils.i(TAG, "verticalBias: %s", batteryParentParams.verticalBias);
        leftBatteryParams.horizontalBias = param.getLeftBatteryHorizontalBias();
        LogUtils.i(TAG, "deviceBatteryLeftLayoutParams.horizontalBias: %s", leftBatteryParams.horizontalBias);
        leftBatteryView.setLayoutParams(leftBatteryParams);
        rightBatteryParams.horizontalBias = param.getRightBatteryHorizontalBias();
        LogUtils.i(TAG, "deviceBatteryRightLayoutParams.horizontalBias: %s", rightBatteryParams.horizontalBias);
        rightBatteryView.setLayoutParams(rightBatteryParams);
        // The single-battery view sits midway between the two earbud views: left bias 0.2 and
        // right bias 0.8 give 0.5.
        singleBatteryParams.horizontalBias = (param.getLeftBatteryHorizontalBias() + param.getRightBatteryHorizontalBias()) / 2;
        LogUtils.i(TAG, "deviceBatterySingleLayoutParams.horizontalBias: %s", singleBatteryParams.horizontalBias);
        singleBatteryView.setLayoutParams(singleBatteryParams);
        boxBatteryParams.horizontalBias = param.getBoxBatteryHorizontalBias();
        LogUtils.i(TAG, "deviceBatteryBoxLayoutParams.horizontalBias: %s", boxBatteryParams.horizontalBias);
        boxBatteryView.setLayoutParams(boxBatteryParams);
        // Width 0 with start and end pinned to the parent is match-constraints, so the battery row
        // spans the parent. The vertical bias set at the top only takes effect with this final
        // setLayoutParams call.
        batteryParentParams.width = 0;
        batteryParentParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        batteryParentParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        batteryParentLayout.setLayoutParams(batteryParentParams);
    }

    public abstract void showPlayingState();

    /**
     * Tablets are checked first and return early. The result is only stored in layoutParam and is
     * not applied here, so applyLayoutParam has to be called separately to move the views.
     */
    public void chooseLayoutParam() {
        if (DisplayUtils2.isTablet(context)) {
            LogUtils.i(TAG, "vector isBigScreen");
            layoutParam = createBigScreenParam();
            return;
        }
        if (DisplayUtils2.isLandscape(context)) {
            LogUtils.i(TAG, "vector Landscape");
            layoutParam = createPortraitParam();
        } else {
            LogUtils.i(TAG, "vector Portrait");
            layoutParam = createBigScreenParam();
        }
    }

    /**
     * Factories for the bias values that applyLayoutParam consumes; chooseLayoutParam picks which
     * one runs.
     */
    public abstract NearbyLayoutBean.Param createPortraitParam();

    public abstract NearbyLayoutBean.Param createBigScreenParam();

    public abstract void showDeviceVideo(VideoSource videoSource);

    public abstract void bindBatteryInfo(DeviceBatteryInfo deviceBatteryInfo);

    /**
     * A null info only logs an error, and a null bean does nothing, leaving the current indicators
     * as they were. Devices whose type is in BatteryIndicator's monaural list show the left-earbud
     * level on the dedicated monaural view and hide the four other indicators. Every other device
     * shows the box level, hidden unless the bean asks for it, and then the single or left/right
     * indicators through updateBatteryViews.
     */
    public void updateDeviceBattery(DeviceBatteryInfo deviceBatteryInfo) {
        if (deviceBatteryInfo != null) {
            LogUtils.i(TAG, "deviceBatteryInfo ==%s", deviceBatteryInfo.toString());
            if (bean != null) {
                LogUtils.i(TAG, "isDisplayBoxBattery ==%s", bean.isDisplayBoxBattery());
                String deviceType = bean.getDeviceType();
                if (BatteryIndicator.getInstance().getMonauralDeviceTypes().contains(deviceType)) {
                    BatteryIndicator.getInstance().showBattery(monauralBatteryView,
                            deviceBatteryInfo.getLeftBatteryLevel(),
                            deviceBatteryInfo.isLeftBatteryCharging());
                    setViewVisibility(leftBatteryView, View.GONE);
                    setViewVisibility(singleBatteryView, View.GONE);
                    setViewVisibility(rightBatteryView, View.GONE);
                    setViewVisibility(boxBatteryView, View.GONE);
                    setViewVisibility(monauralBatteryView, View.VISIBLE);
                } else {
                    BatteryIndicator.getInstance().showBattery(boxBatteryView,
                            deviceBatteryInfo.getBoxBatteryLevel(),
                            deviceBatteryInfo.isBoxBatteryCharging());
                    setViewVisibility(boxBatteryView, !bean.isDisplayBoxBattery() ? View.GONE : View.VISIBLE);
                    monauralBatteryView.setVisibility(View.GONE);
                    updateBatteryViews(deviceBatteryInfo);
                }
            }
        } else {
            LogUtils.e(TAG, "deviceBatteryInfo == null ");
        }
    }

    public abstract void setDialogVisible(boolean isVisible);

    public abstract void setVideoVisible(boolean isVisible);

    public abstract void setTitleVisible(boolean isVisible);

    public abstract void showLoadingState();

    /**
     * The title and button row fade out first. After ANIM_DURATION_MILLIS the new text and the
     * progress spinner fade in, and this delayed step always runs on the main thread.
     */
    public void showTitleDelayed(String text) {
        setViewVisibilityAnimated(titleView, View.INVISIBLE);
        setViewVisibilityAnimated(twoButtonLayout, View.INVISIBLE);
        // Wait for the fade-out to finish before showing the title
        new Handler(Looper.getMainLooper()).postDelayed(() -> showTitleAndProgress(text), ANIM_DURATION_MILLIS);
    }

    public abstract void playVideo(VideoSource videoSource, MediaPlayer.OnCompletionListener listener);

    public abstract void setBatteryStyle(int nearbyModeLinear);

    /**
     * Called last by showSuccessLayout, after the battery row and connected text have been
     * updated.
     */
    public abstract void onSuccessShown();

    public abstract void resetViews();

    /**
     * Phones get a full-width window anchored to the bottom, and tablets a content-sized window
     * centered on screen. Height wraps content in both cases, and the edited attributes only apply
     * once written back with setAttributes.
     */
    protected void adjustDialogWindow(NearbyDialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (!DisplayUtils2.isTablet(context)) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * A non-empty label is upper-cased with the default locale, so "Connect" becomes "CONNECT",
     * while an empty label is set unchanged. The listener is attached in both cases, and a null
     * connectView makes the call a no-op.
     */
    public void setConnectButton(String text, OnClickListener listener) {
        if (connectView != null) {
            if (!text.isEmpty()) {
                connectView.setText(text.toUpperCase(Locale.getDefault()));
            } else {
                connectView.setText(text);
            }

            connectView.setOnClickListener(listener);
        }
    }

    public void setCancelButton(String text, OnClickListener listener) {
        if (cancelView != null) {
            if (!TextUtils.isEmpty(text)) {
                cancelView.setText(text.toUpperCase(Locale.getDefault()));
            } else {
                cancelView.setText(text);
            }

            cancelView.setOnClickListener(listener);
        }
    }

    /**
     * Besides setting the label and listener, each call switches the know view to its activated
     * color.
     */
    public void setKnowButton(String text, OnClickListener listener) {
        if (knowView != null) {
            if (!TextUtils.isEmpty(text)) {
                knowView.setText(text.toUpperCase(Locale.getDefault()));
            } else {
                knowView.setText(text);
            }

            knowView.setActivatedColor();
            knowView.setOnClickListener(listener);
        }
    }

    public void setSingleButton(String text, OnClickListener listener) {
        if (singleButton != null) {
            if (!TextUtils.isEmpty(text)) {
                singleButton.setText(text.toUpperCase(Locale.getDefault()));
            } else {
                singleButton.setText(text);
            }

            singleButton.setOnClickListener(listener);
        }
    }

    public void setConfirmButton(String text, OnClickListener listener) {
        if (confirmButton != null) {
            if (!TextUtils.isEmpty(text)) {
                confirmButton.setText(text.toUpperCase(Locale.getDefault()));
            } else {
                confirmButton.setText(text);
            }

            confirmButton.setOnClickListener(listener);
        }
    }

    public void setActionButton(String text, OnClickListener listener) {
        if (actionButton != null) {
            if (!TextUtils.isEmpty(text)) {
                actionButton.setText(text.toUpperCase(Locale.getDefault()));
            } else {
                actionButton.setText(text);
            }

            actionButton.setOnClickListener(listener);
        }
    }

    /**
     * The setting row is shown only for a non-empty label and hidden for an empty or null one, so
     * passing empty text removes the button from view while still attaching the listener.
     */
    public void setSettingButton(String text, OnClickListener listener) {
        if (settingButton != null) {
            if (!TextUtils.isEmpty(text)) {
                settingLayout.setVisibility(View.VISIBLE);
                settingButton.setText(text.toUpperCase(Locale.getDefault()));
            } else {
                settingLayout.setVisibility(View.GONE);
                settingButton.setText(text);
            }

            settingButton.setOnClickListener(listener);
        }
    }

    /**
     * Run by the delayed post in showTitleDelayed once the fade-out has had its time.
     */
    private void showTitleAndProgress(String text) {
        setTextAndVisibility(titleView, View.VISIBLE, text);
        setViewVisibilityAnimated(progressBar, View.VISIBLE);
    }

    /**
     * The text is only replaced for a TextView with non-empty text. Otherwise the old text stays,
     * but the visibility change is still applied with a fade.
     */
    protected void setTextAndVisibility(View view, int visibility, String text) {
        if (view instanceof TextView && !StringUtils.isEmpty(text)) {
            ((TextView) view).setText(text);
        }

        setViewVisibilityAnimated(view, visibility);
    }

    /**
     * Overwrites whatever setFailLayoutText placed in primaryText, so it has to run after it, as
     * showFailLayout does.
     */
    protected void setFailLayoutTitle(String text) {
        primaryText.setText(text);
    }

    /**
     * Always resets the primary line to the generic connect-failed string, so a custom title has
     * to be applied afterwards.
     */
    protected void setFailLayoutText(String text) {
        primaryText.setText(context.getResources().getString(R.string.nearby_connect_failed));
        secondaryText.setText(text);
    }

    /**
     * Only non-VISIBLE values such as GONE or INVISIBLE reach the placeholders, and both
     * placeholders must be bound. A VISIBLE request leaves them as they are.
     */
    protected void setDetailTextPlaceholderVisible(int visibility) {
        if (visibility != View.VISIBLE && detailPrimaryPlaceholder != null && detailSecondaryPlaceholder != null) {
            detailPrimaryPlaceholder.setVisibility(visibility);
            detailSecondaryPlaceholder.setVisibility(visibility);
        }
    }

    protected void setViewVisibilityAnimated(View view, int visibility) {
        ViewFadeUtils.setVisibilityWithFade(view, visibility, ANIM_DURATION_MILLIS);
    }

    /**
     * The scale multiplies the 25dp base: 1.2 gives 30dp on each side, which DisplayUtils2
     * converts to pixels. A progress bar whose params are not RelativeLayout params is left
     * unchanged.
     */
    protected void setProgressBarScale(float scale) {
        if (progressBar != null && progressBar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            // Base progress bar size is 25dp
            float size = scale * 25.0F;
            layoutParams.width = DisplayUtils2.dpToPx(context, size);
            layoutParams.height = DisplayUtils2.dpToPx(context, size);
            progressBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * With isAnimated false the visibility flips at once, without the ViewFadeUtils fade.
     */
    protected void setViewVisibilityMaybeAnimated(View view, int visibility, boolean isAnimated) {
        if (isAnimated) {
            ViewFadeUtils.setVisibilityWithFade(view, visibility, ANIM_DURATION_MILLIS);
        } else {
            view.setVisibility(visibility);
        }
    }

    /**
     * Steps run in this order: the title fades out, the battery row fades in, the success bottom
     * bar appears only outside the RECONNECT state, the connected text is filled, and the subclass
     * hook runs last.
     */
    public void showSuccessLayout() {
        LogUtils.i(TAG, "showSuccessLayout");
        setViewVisibilityAnimated(titleView, View.INVISIBLE);
        setViewVisibilityAnimated(batteryLayout, View.VISIBLE);
        if (NearbyDialogState.getInstance().getState() != NearbyDialogState.DialogState.RECONNECT) {
            setViewVisibilityAnimated(successBottomLayout, View.VISIBLE);
        }
        if (hintView != null) {
            hintView.setVisibility(View.INVISIBLE);
        }
        updateConnectedText();
        onSuccessShown();
    }

    /**
     * In the RECONNECT state the primary line is just the device name. Otherwise the name is
     * inserted into the nearby_connected format string.
     */
    protected void updateConnectedText() {
        setViewVisibilityAnimated(doubleRowTextLayout, View.VISIBLE);
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            primaryText.setText(bean.getDeviceName());
        } else {
            primaryText.setText(context.getResources().getString(R.string.nearby_connected, bean.getDeviceName()));
        }
        // The secondary line comes from the anim content found for this bean with key 3. Its text
        // field is treated as a resource name and resolved by ResourceUtils2. When there is none
        // the line is hidden, and nothing here makes it visible again.
        AnimContent content = NearbyBeanManager.getInstance().findAnimContent(bean, 3);
        if (content != null && !StringUtils.isEmpty(content.getSecondaryDescText())) {
            secondaryText.setText(ResourceUtils2.getString2(content.getSecondaryDescText()));
        } else {
            secondaryText.setVisibility(View.GONE);
        }
    }

    /**
     * A null or negative delay drops the runnable without posting it. A delay of zero posts it to
     * the shared main handler held by NearbyDialogState.
     */
    protected void postDelayedTask(Runnable runnable, Long delay) {
        if (delay != null && delay >= 0L) {
            NearbyDialogState.getInstance().getMainHandler().postDelayed(runnable, delay);
        }
    }

    /**
     * Reuses the success screen, then hides both the button row and the success bottom bar at
     * once, without a fade.
     */
    public void showConnectedState() {
        showSuccessLayout();
        twoButtonLayout.setVisibility(View.GONE);
        successBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the battery row and the two-button row, and shows the single-button bottom bar and the
     * two text lines before choosing the message.
     */
    public void showFailLayout(String title, int code) {
        batteryParentLayout.setVisibility(View.GONE);
        twoButtonLayout.setVisibility(View.GONE);
        connectBottomLayout.setVisibility(View.VISIBLE);
        oneButtonLayout.setVisibility(View.VISIBLE);
        doubleRowTextLayout.setVisibility(View.VISIBLE);
        // Code 112 goes straight to the nearby_temporary_success_new text. Every other code goes
        // through the bean's anim content with key 2.
        if (code == 112) {
            setFailLayoutText(ResourceUtils2.getString2("nearby_temporary_success_new"));
        } else {
            AnimContent content = NearbyBeanManager.getInstance().findAnimContent(bean, 2);
            if (content != null) {
                // Content whose secondary text resolves to an empty string leaves the message
                // unchanged. Otherwise the resource is formatted with the product value from
                // connectFailCodes: 3 formatted by DecimalFormat("0") becomes "3", and an unlisted
                // product gives "0".
                if (!StringUtils.isEmpty(ResourceUtils2.getString2(content.getSecondaryDescText()))) {
                    Format format = new DecimalFormat("0");
                    Resources resources = context.getResources();
                    int textId = ResourceUtils2.getStringId(content.getSecondaryDescText());
                    setFailLayoutText(resources.getString(textId, format.format(getConnectFailDecimal())));
                }
            } else {
                // When there is no anim content at all, the message falls back to the not-paired
                // text.
                setFailLayoutText(ResourceUtils2.getString2("nearby_subtitle_text_earphones_not_paired"));
            }
        }
        // A non-empty title replaces the generic failure line set just above.
        if (!title.isEmpty()) {
            setFailLayoutTitle(title);
        }
    }

    /**
     * The view becomes 90% opaque only when blur is enabled and the device is not in dark mode. In
     * every other case it stays fully opaque.
     */
    public void setBlurEnable(boolean isEnable) {
        setAlpha((!isEnable || DisplayUtils2.isDarkMode(context)) ? 1.0f : 0.90f);
    }

    public void registerIOnClickSpanListener(TextLinkHelper.OnLinkClickListener onLinkClickListener) {
        spanClickListener = onLinkClickListener;
    }

    /**
     * Screens up to 520dp wide subtract 2, screens up to 820dp keep the value, and wider screens
     * add 2. For example, 16 becomes 14 at 400dp and 18 at 900dp.
     */
    protected int adjustForScreenWidth(int originalValue) {
        int widthDp = DisplayUtils2.getScreenWidthDp(context);
        if (widthDp <= 520) {
            return originalValue - 2;
        } else if (widthDp <= 820) {
            return originalValue;
        } else {
            return originalValue + 2;
        }
    }

    /**
     * A null bean or an id missing from connectFailCodes yields 0, so the format string still
     * receives a number.
     */
    private Integer getConnectFailDecimal() {
        if (bean != null && connectFailCodes.containsKey(bean.getId())) {
            return connectFailCodes.get(bean.getId());
        }

        return 0;
    }

    /**
     * Null-tolerant helper, so battery updates skip any indicator view the layout does not
     * contain.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * A device reporting a single battery shows only the combined indicator. Otherwise the left
     * and right indicators each show their own level and charging flag, and the single indicator
     * is hidden.
     */
    private void updateBatteryViews(DeviceBatteryInfo deviceBatteryInfo) {
        if (deviceBatteryInfo.hasSingleBattery()) {
            setViewVisibility(singleBatteryView, View.VISIBLE);
            BatteryIndicator.getInstance().showBattery(singleBatteryView,
                    deviceBatteryInfo.getSingleBatteryLevel(),
                    deviceBatteryInfo.isSingleBatteryCharging());
            setViewVisibility(leftBatteryView, View.GONE);
            setViewVisibility(rightBatteryView, View.GONE);
        } else {
            setViewVisibility(singleBatteryView, View.GONE);
            setViewVisibility(leftBatteryView, View.VISIBLE);
            setViewVisibility(rightBatteryView, View.VISIBLE);
            BatteryIndicator.getInstance().showBattery(leftBatteryView,
                    deviceBatteryInfo.getLeftBatteryLevel(),
                    deviceBatteryInfo.isLeftBatteryCharging());
            BatteryIndicator.getInstance().showBattery(rightBatteryView,
                    deviceBatteryInfo.getRightBatteryLevel(),
                    deviceBatteryInfo.isRightBatteryCharging());
        }
    }
}
