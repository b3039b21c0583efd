/*
 * Drives the wearing step: shows how the earbuds should be worn, reflects left/right wear reports
 * arriving through the IndexView callbacks, and moves the shared MineDexManager to PRACTICE when
 * the checks pass. initView loads the step data, attaches a DeviceQuerySettingPresenter and draws
 * either one animated image or separate ear images. setAdjustState stores the wear flags that the
 * start checks later read, and under USB insert detection it also drives a confirm dialog and
 * disables start. Starting asks the presenter to query device state, and showIndex turns the reply
 * into the step change or a toast.
 */
package com.huawei.audiodevicekit.minedex.view.fragment;

import app.presenter.DeviceQuerySettingPresenter;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.minedex.R;
import com.huawei.audiodevicekit.minedex.bean.WearBean;
import com.huawei.audiodevicekit.minedex.view.MineDexActivity;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import devicemanager.config.ProductHelper;

import java.util.HashMap;

import app.resource4.CloudResourceLoader;
import app.resource4.ImageLoader;
import app.resource4.DownloadManagerApi;

import display.DisplayUtils2;

import storage.AssetsUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.minedex.IndexView;

import minedex.MineDexManager;
import minedex.ResultCode;

import wearing.WearingStep;

import app.cynono.contract.EqContract;

import router.FentaViaHelper;

public class GuidanceWearFragment extends GuidanceBaseFragment implements IndexView {
    private static final String TAG = "GuidanceWearFragment";

    private WearBean wearBean;

    private DeviceQuerySettingPresenter presenter;

    private ViewLifecycle<IndexView> presenterHolder;

    private View leftEarLayout;

    private View rightEarLayout;

    private HwImageView leftEarImage;

    private HwImageView leftBatteryIcon;

    private HwImageView rightEarImage;

    private HwImageView rightBatteryIcon;

    private HwButton startPracticeButton;

    private HwTextView titleView;

    private HwTextView tipView;

    private HwTextView contentView;

    private View apngLayout;

    private ApngImageView apngIcon;

    private HwAdvancedCardView usbInsertCard;

    /**
     * These hold the last wear flags from setAdjustState. Both start false, so checkBeforePractice
     * refuses to start until a wear report arrives.
     */
    private boolean leftWorn;

    private boolean rightWorn;

    /**
     * Only one confirm dialog is kept, and showConfirmDialog returns early while it is showing.
     */
    private NewCustomDialog confirmDialog;

    /**
     * Read from the guidance bean in initView. When true, the right-side flag disables start,
     * cancel in the dialog closes the guidance, and a worn left ear alone is enough to start.
     */
    private boolean usbInsertSupported;

    /**
     * Cleared by the continue button, after which refreshWearUi no longer opens the dialog for a
     * false right-side flag.
     */
    private boolean needConfirm = true;

    /**
     * The dialog is dismissed first. exitPractice then closes the guidance only under USB insert
     * detection; otherwise cancel just closes the dialog.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        exitPractice();
    }

    private void onContinueConfirmed(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "14301004");
        dialog.dismiss();
        // 点击后不再弹窗
        needConfirm = false;
        // The same resource key as onStartClick is checked, so continuing still leads to the
        // download dialog if the image is not present.
        String name = getResourceName();
        if (!DownloadManagerApi.getInstance().checkDownloadResource(name)) {
            DownloadManagerApi.getInstance().showDownloadDialog(getContext(), name, R.string.download_tips_passives);
        } else {
            startPractice();
        }
    }

    private void bindListeners() {
        startPracticeButton.setOnClickListener(this::onStartClick);
    }

    /**
     * Key used for the download checks: the left image name, or the animated image path when the
     * left name is empty.
     */
    private String getResourceName() {
        return TextUtils.isEmpty(wearBean.getLeftImageName()) ? wearBean.getApngPath() : wearBean.getLeftImageName();
    }

    /**
     * The parameter is the right-side wear flag from setAdjustState. With detection supported,
     * true dismisses any open dialog, shows the USB card, and dims and disables the image and
     * start button. False opens the confirm dialog while needConfirm holds, hides the card, and
     * restores full alpha and enables start. This runs after setAdjustState sets the button alpha,
     * so these values win.
     */
    private void refreshWearUi(boolean rightWorn) {
        if (!usbInsertSupported) {
            return;
        }
        if (rightWorn) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                LogUtils.i(TAG, "confirm dialog is show, dismiss.");
                confirmDialog.dismiss();
            }
        } else {
            if (needConfirm) {
                showConfirmDialog(getString(R.string.gesture_guidance_ensure_wear_title));
            }
        }
        if (usbInsertCard != null) {
            usbInsertCard.setVisibility(rightWorn ? View.VISIBLE : View.INVISIBLE);
        }

        if (apngLayout != null) {
            apngLayout.setAlpha(rightWorn ? 0.4F : 1.0F);
        }
        if (startPracticeButton != null) {
            startPracticeButton.setAlpha(rightWorn ? 0.4F : 1.0F);
            startPracticeButton.setEnabled(!rightWorn);
        }
    }

    private void updateImages() {
        if (wearBean == null) {
            return;
        }
        // An animated image path takes priority: both ear layouts are hidden and the animation
        // file is used if it exists, else the device logo bitmap from assets. A null apngIcon ends
        // the method before any visibility change.
        if (!TextUtils.isEmpty(wearBean.getApngPath())) {
            if (apngIcon == null) {
                return;
            }
            leftEarLayout.setVisibility(View.INVISIBLE);
            rightEarLayout.setVisibility(View.INVISIBLE);
            apngLayout.setVisibility(View.VISIBLE);
            String path = CloudResourceLoader.getInstance().getCloudResourcePath(getCurrentDeviceProductId(),
                    getCurrentDeviceSubModelId(), wearBean.getApngPath());
            if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
                apngIcon.setApngFile(path);
            } else {
                Bitmap image = AssetsUtils.loadAssetBitmap(getContext(),
                        ProductHelper.getDeviceLogoUrl(getCurrentDeviceProductId(), getCurrentDeviceSubModelId()));
                if (image != null) {
                    apngIcon.setImageBitmap(image);
                }
            }
            return;
        }
        String deviceId = ProductHelper.getModelId(getCurrentDeviceProductId());
        // When this resource service is found and supports the model, images are loaded per
        // sub-model, with true for the left ear and false for the right. Otherwise they are loaded
        // by product id and image name only.
        EqContract contract = FentaViaHelper.getService(EqContract.class, "/resourcemanagement/service/AppResourceApi");
        if (contract != null && contract.isDeviceSupported(deviceId)) {
            ImageLoader.getInstance().loadDeviceImage(leftEarImage, getCurrentDeviceProductId(),
                    getCurrentDeviceSubModelId(), wearBean.getLeftImageName(), true);
            ImageLoader.getInstance().loadDeviceImage(rightEarImage, getCurrentDeviceProductId(),
                    getCurrentDeviceSubModelId(), wearBean.getRightImageName(), false);
        } else {
            ImageLoader.getInstance().loadImage(leftEarImage, getCurrentDeviceProductId(), wearBean.getLeftImageName());
            ImageLoader.getInstance().loadImage(rightEarImage, getCurrentDeviceProductId(), wearBean.getRightImageName());
        }
    }

    private void showConfirmDialog(String msg) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            LogUtils.i(TAG, "confirm dialog is showing.");
            return;
        }
        NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(getContext());
        // The labels depend on USB insert detection, but the handlers do not: cancel always goes
        // to onExitConfirmed and confirm to onContinueConfirmed. The dialog is built with
        // cancelable off.
        String cancel = !usbInsertSupported ? getString(R.string.button_cancle) : getString(R.string.mermaid_do_not_want);
        String confirm = !usbInsertSupported ? getString(R.string.m1_fit_level_continue_btn)
                : getString(R.string.gesture_guidance_confirm_wear);
        builder.setGravity(1).setMessage(msg).setCancelable(false)
                .addButton(cancel, getResources().getColor(R.color.audio_functional_blue), this::onExitConfirmed)
                .addButton(confirm, getResources().getColor(R.color.audio_functional_blue), this::onContinueConfirmed);
        confirmDialog = builder.create();
        if (confirmDialog != null) {
            LogUtils.d(TAG, "show continueDialog");
            confirmDialog.show();
        }
    }

    private void checkBeforePractice() {
        // The checks run in order and the first failure ends the method. An active call or music
        // shows a toast. No ear worn, or no left ear under USB detection, returns silently. A
        // dimmed start button returns. Finally the wear combination picks either start or a
        // dialog.
        if (AudioPlayer.getInstance(getContext()).isCalling() || AudioPlayer.getInstance(getContext()).isMusicActive()) {
            LogUtils.i(TAG, "is Calling");
            ToastUtils.showShortToastText(getResources().getString(R.string.gesture_iscall_toast));
            BiReportUtils.dotting("14301007", "GuidanceWearFragment-onViewCreated-手机音频冲突");
            return;
        }
        if ((!leftWorn && !rightWorn) || (usbInsertSupported && !leftWorn)) {
            LogUtils.i(TAG, "GuidanceWearFragment-onViewCreated-耳机未佩戴");
            BiReportUtils.dotting("14301007", "GuidanceWearFragment-onViewCreated-耳机未佩戴");
            return;
        }
        // An alpha of 0.4 is the dimmed value set by setAdjustState or refreshWearUi, so here it
        // serves as the disabled marker.
        if (startPracticeButton.getAlpha() == 0.4F) {
            LogUtils.e(TAG, "mBtnStartPractice.getAlpha() == 0.4f");
            return;
        }
        // Two examples without USB detection. Left worn and right not, with a bean that does not
        // tell left from right, gives the one-ear dialog; with a bean that does, the left-only
        // dialog. With USB detection, a worn left ear starts at once.
        if ((leftWorn && rightWorn) || (usbInsertSupported && leftWorn)) {
            startPractice();
        } else if (!wearBean.isWearDistinguishLR()) {
            showConfirmDialog(getString(R.string.one_ear_wear_detected));
        } else if (leftWorn) {
            showConfirmDialog(getString(R.string.mermaid_use_left_earphone_only));
        } else {
            showConfirmDialog(getString(R.string.mermaid_use_right_earphone_only));
        }
    }

    private void startPractice() {
        // With a presenter, the step change is left to the reply to the device query, which
        // arrives through showIndex. Without one, PRACTICE is set directly.
        if (presenter != null) {
            presenter.queryDeviceState();
        } else {
            MineDexManager.getInstance().setState(WearingStep.PRACTICE);
        }
    }

    private void exitPractice() {
        if (!usbInsertSupported) {
            return;
        }
        // The started flag is cleared first, and finishing is posted to the main thread.
        MineDexManager.getInstance().setStarted(false);
        ThreadUtils.runOnMainThread(this::finishGuidance);
    }

    private void finishGuidance() {
        // Exit state 4 is handed to the activity before it finishes. Under any other host nothing
        // happens.
        if (getActivity() instanceof MineDexActivity) {
            MineDexActivity activity = (MineDexActivity) getActivity();
            activity.setExitState(4);
            activity.hideLoading();
            activity.finish();
        }
    }

    private void onStartClick(View v) {
        // Rapid repeated taps are dropped here, before any report or check.
        if (FastClickUtils.getInstance().isViewFastClick(v)) {
            return;
        }
        BiReportUtils.dotting("oper_key", "14301002");
        String name = getResourceName();
        if (!DownloadManagerApi.getInstance().checkDownloadResource(name)) {
            DownloadManagerApi.getInstance().showDownloadDialog(getContext(), name, R.string.download_tips_passives);
        } else {
            checkBeforePractice();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guidance_fragment_wear;
    }

    @Override
    public void showIndex(int index) {
        // Only 1 and -1 move to PRACTICE. Any other value shows the
        // gesture_guidance_voice_road_used toast and reports the value.
        if (index == 1 || index == -1) {
            MineDexManager.getInstance().setState(WearingStep.PRACTICE);
        } else {
            ToastUtils.showShortToastById(R.string.gesture_guidance_voice_road_used);
            BiReportUtils.dotting("14301007",
                    "GuidanceWearFragment-onGetBtMainStatusResult-耳机音频冲突:" + index);
        }
    }

    @Override
    public void setAdjustState(boolean bLeftWearing, boolean bRightWearing) {
        LogUtils.d(TAG, "onWearState:" + bLeftWearing + "," + bRightWearing);
        if (leftEarLayout != null) {
            leftEarLayout.setAlpha(bLeftWearing ? 1.0F : 0.4F);
        }
        if (rightEarLayout != null) {
            rightEarLayout.setAlpha(bRightWearing ? 1.0F : 0.4F);
        }
        if (apngLayout != null) {
            apngLayout.setAlpha(bLeftWearing || bRightWearing ? 1.0F : 0.4F);
        }
        // Start counts as enabled when at least one ear is worn and no call or music is active. A
        // bean that requires both ears also needs both flags; for example, left only with
        // isAllWear true gives alpha 0.4.
        boolean enable = !AudioPlayer.getInstance(getContext()).isCalling()
                && (bLeftWearing || bRightWearing) && !AudioPlayer.getInstance(getContext()).isMusicActive();

        if (wearBean.isAllWear()) {
            enable = bLeftWearing && bRightWearing && enable;
        }
        if (startPracticeButton != null) {
            startPracticeButton.setAlpha(enable ? 1.0F : 0.4F);
        }
        // The flags are stored before refreshWearUi runs, because that method may override the
        // alpha just set and also sets enabled.
        leftWorn = bLeftWearing;
        rightWorn = bRightWearing;
        refreshWearUi(bRightWearing);
    }

    @Override
    protected void initView(View view) {
        wearBean = MineDexManager.getInstance().getGuidanceBean(getContext()).getWearingTip();
        // USB detection support is read before the null check, so it is set even when the wear
        // data is missing. Without wear data the method returns before the presenter is created or
        // any view is bound.
        usbInsertSupported = MineDexManager.getInstance().getGuidanceBean(getContext()).isSupportUSBInsertDetection();
        if (wearBean == null) {
            LogUtils.e(TAG, "wearBean is null !!!");
            return;
        }
        presenter = new DeviceQuerySettingPresenter();
        // The binder attaches this fragment as the presenter's view. onDestroyView detaches it.
        presenterHolder = new PresenterBinder<>(presenter, this);
        presenterHolder.attach();

        leftEarLayout = view.findViewById(R.id.wear_left_ear);
        rightEarLayout = view.findViewById(R.id.wear_right_ear);
        apngLayout = view.findViewById(R.id.layout_apng_ear);
        leftEarImage = view.findViewById(R.id.left_ear);
        leftBatteryIcon = view.findViewById(R.id.ic_battery_l);
        rightEarImage = view.findViewById(R.id.right_ear);
        rightBatteryIcon = view.findViewById(R.id.ic_battery_r);
        apngIcon = view.findViewById(R.id.apng_icon);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        tipView = view.findViewById(R.id.tv_tip);
        startPracticeButton = view.findViewById(R.id.btn_start_practice);

        titleView.setText(ResourceUtils2.getString2(wearBean.getTitle()));
        contentView.setText(ResourceUtils2.getString2(wearBean.getContent()));
        // Battery icons are hidden when the bean does not tell left from right.
        if (!wearBean.isWearDistinguishLR()) {
            leftBatteryIcon.setVisibility(View.GONE);
            rightBatteryIcon.setVisibility(View.GONE);
        }
        // The tablet padding and width equal the LARGE values in onConfigurationChanged.
        if (DisplayUtils2.isPadOrTablet(getContext())) {
            contentView.setPadding(DisplayUtils2.dpToPx(getContext(), 95.0F), 0, DisplayUtils2.dpToPx(getContext(), 95.0F), 0);
            leftEarLayout.setPadding(DisplayUtils2.dpToPx(getContext(), 75.0F), 0, 0, 0);
            rightEarLayout.setPadding(0, 0, DisplayUtils2.dpToPx(getContext(), 75.0F), 0);
            startPracticeButton.setWidth(DisplayUtils2.dpToPx(getContext(), 250.0F));
        }
        if (!TextUtils.isEmpty(wearBean.getTip())) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(ResourceUtils2.getString2(wearBean.getTip()));
        }
        // The USB card is bound just before updateImages. refreshWearUi checks it for null.
        usbInsertCard = view.findViewById(R.id.cv_usb_insert_tips);
        updateImages();
        bindListeners();
        MineDexManager.getInstance().recordStep(ResultCode.CODE_1, new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.w(TAG, "onConfigurationChanged newConfig.orientation: %s", newConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        if (contentView == null) {
            return;
        }
        // NORMAL screens get 24 dp content padding, 20 dp ear padding and a 180 dp button. LARGE
        // screens get 95, 75 and 250 dp. Other sizes keep their current values. Only contentView
        // is null-checked, because initView binds all these views in the same pass after its one
        // early return.
        if ((newConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            contentView.setPadding(DisplayUtils2.dpToPx(getContext(), 24.0F), 0, DisplayUtils2.dpToPx(getContext(), 24.0F), 0);
            leftEarLayout.setPadding(DisplayUtils2.dpToPx(getContext(), 20.0F), 0, 0, 0);
            rightEarLayout.setPadding(0, 0, DisplayUtils2.dpToPx(getContext(), 20.0F), 0);
            startPracticeButton.setWidth(DisplayUtils2.dpToPx(getContext(), 180.0F));
        } else if ((newConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            contentView.setPadding(DisplayUtils2.dpToPx(getContext(), 95.0F), 0, DisplayUtils2.dpToPx(getContext(), 95.0F), 0);
            leftEarLayout.setPadding(DisplayUtils2.dpToPx(getContext(), 75.0F), 0, 0, 0);
            rightEarLayout.setPadding(0, 0, DisplayUtils2.dpToPx(getContext(), 75.0F), 0);
            startPracticeButton.setWidth(DisplayUtils2.dpToPx(getContext(), 250.0F));
        }

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and any open dialog is closed before the base class tears the
        // view down.
        if (presenterHolder != null) {
            presenterHolder.detach();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void refreshView() {
        // Redraws the images with the current resource paths, so an animation file that now exists
        // replaces the logo fallback.
        updateImages();
    }
}
