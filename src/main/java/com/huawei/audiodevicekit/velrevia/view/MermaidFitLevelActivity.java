/*
 * Runs an earbud fit test on one activity by switching between a main panel, a detection panel and
 * a result panel through onZallavioType. The presenter feeds wear status, fit result codes and
 * connection events back through the view callbacks, and these update the shared fields isTesting,
 * suspended, leftState, rightState and viewIndex. While the activity is resumed, a handler polls
 * wear status every 1200 ms. A test can only start once the detection audio file has been
 * downloaded and both earbuds are worn. Progress through the test is reported to
 * ZallavioDetectionDotting, and a single dialog field holds whichever exit, retry or result dialog
 * is currently showing.
 */
package com.huawei.audiodevicekit.velrevia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.CountValue;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.velrevia.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.uikit.hwbutton.widget.HwButton;

import app.zallavio.ZallavioFitPresenter;
import app.zallavio.ZallavioFitView;

import velrevia.presenter.MermaidFitLevelPresenter;

import app.norrilix.ZallavioDetectionDotting;
import app.norrilix.FitLevelIconMap;

import app.resource4.DownloadManagerApi;
import app.resource4.CloudResourceLoader;
import app.resource4.ImageLoader;

import devicemanager.config.DeviceConfigLoader;
import devicemanager.config.ProductHelper;

import display.DisplayUtils2;

import click.ViewClickUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Mermaid 耳机佩戴适应度页面
 */
@Router(path = "/velrevia/activity/MermaidFitLevelActivity")
public class MermaidFitLevelActivity extends MyBaseAppCompatActivity<ZallavioFitPresenter, ZallavioFitView> implements ZallavioFitView {
    /**
     * Also serves as the key under which the download listener is registered in checkMusicDownload
     * and unregistered in onDestroy.
     */
    private static final String TAG = "MermaidFitLevelActivity";

    /**
     * Resource name that is checked with DownloadManagerApi before the detection panel opens, and
     * resolved to a file path in startTestIfReady.
     */
    private static final String DETECT_MUSIC = "detect_music.ogg";

    /**
     * Panel index for the main layout, as used by onZallavioType, viewIndex and the saved instance
     * state.
     */
    private static final int CURRENT_FUNC_MAIN_MENU = 0;

    /**
     * Panel index for the detection layout; isFitAvailable and the save and restore logic treat it
     * as the panel where a test runs.
     */
    private static final int CURRENT_FUNC_DETECTION = 1;

    /**
     * Panel index for the result layout; when it is current, leftState and rightState are saved
     * and restored with the instance state.
     */
    private static final int CURRENT_FUNC_RESULT = 2;

    private String subModelId;

    private String productId;

    private ConfigBean config;

    private LinearLayout mainLayout; // 耗材适应度主界面布局

    private RelativeLayout detectionLayout; // 耗材适应度检测界面布局

    private LinearLayout resultLayout; // 耗材适应度结果界面布局

    private ImageView leftEarImage; // 左耳耳机图片

    private ImageView rightEarImage; // 右耳耳机图片

    private ImageView leftDetectPic;

    private ImageView rightDetectPic;

    private ImageView leftResultPic;

    private ImageView rightResultPic;

    private ImageView leftBatteryImage;

    private ImageView rightBatteryImage;

    private BaseTextView resultTitleText;

    private BaseTextView subResultText;

    private BaseTextView leftResultText;

    private BaseTextView rightResultText;

    private BaseTextView titleText;

    private BaseTextView subTitleText;

    private BaseTextView tipText;

    private HwButton testingButton;

    private HwButton continueButton;

    private HwButton invisibleButton;

    private HwButton doneButton;

    private HwButton cancelButton;

    private HwButton retryButton;

    private RelativeLayout containerLayout;

    private HwButtonBarLayout startButtonLayout;

    private HwButtonBarLayout invisibleButtonLayout;

    private HwButtonBarLayout doneButtonLayout;

    private HwButtonBarLayout retryButtonLayout;

    private HmTitleBar titleBar;

    /**
     * Last fit code shown for the left side: -1 means none, 0 is a good fit, 1 is loose and 4 is
     * interference.
     */
    private int leftState = -1;

    /**
     * Last fit code shown for the right side: -1 means none, 2 is a good fit, 3 is loose and 5 is
     * interference.
     */
    private int rightState = -1;

    /**
     * Set by startBwpTest, overwritten by onWearChanged and cleared by abortTest; it decides
     * whether back press asks for confirmation and whether onPause interrupts a test.
     */
    private boolean isTesting;

    /**
     * Set by onPause when it interrupts a running test, and consumed once by onRestart to show the
     * result dialog.
     */
    private boolean pendingRetest;

    /**
     * Comes from the device config; when true, starting a test first asks the presenter for the
     * main status and continues in onGetBtMainStatusResult.
     */
    private boolean queryBtMainStatus = false; // 是否开启耳机使用权校验

    /**
     * Recomputed on every wear update: true only when both earbuds are worn and the audio player
     * is not occupied.
     */
    private boolean isEnable = false; // 是否满足检测入口

    /**
     * Gates the loading of earbud images in initData; it stays false until a config has been
     * applied.
     */
    private boolean decryptionEnabled;

    /**
     * When true and a product id exists, initData shows the quiet-environment tip.
     */
    private boolean needQuiet;

    /**
     * Holds the one dialog currently in use; each show method dismisses the previous one before it
     * builds a new one.
     */
    private CustomDialog dialog;

    /**
     * Latches the first disconnect so onRefreshStatus acts only once and showNotWearDialog does
     * not cover the disconnect dialog; nothing in this class resets it.
     */
    private boolean isDisconnect = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Self-reposting poll task, replaced on each scheduleWearPoll call and removed by cancelPoll
     * and onDestroy.
     */
    private Runnable pollRunnable;

    /**
     * Mirrors the last panel index passed to onZallavioType while it was not suspended, including
     * unknown values that reach its default branch.
     */
    private int viewIndex = 0;

    private AudioPlayer audioPlayer;

    /**
     * Exit button of the back-confirmation dialog; it does nothing when no dialog is held, and
     * otherwise stops an active detection and records the state before leaving.
     */
    private void onExitConfirmed(DialogInterface dialog1, int which) {
        if (dialog != null) {
            dialog.dismiss();
            if (audioPlayer.isMusicActive()) {
                getPresenter().zallavioFitCheckExit(); //退出检测
            }
            syncZallavioState();
            // Calls the superclass directly, because the overridden onBackPressed would open the
            // confirmation dialog again while isTesting is true.
            super.onBackPressed();
        }
    }

    /**
     * Continue button of the back-confirmation dialog: it closes the dialog and leaves the test
     * running.
     */
    private void onContinueTestClicked(DialogInterface dialog1, int which) {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Exit button of the detection-result dialog: it stops any playing detection and records step
     * four as unfinished before leaving through the superclass back press.
     */
    private void onExitAndStopClicked(DialogInterface dialog1, int which) {
        if (dialog != null) {
            dialog.dismiss();
            if (audioPlayer.isMusicActive()) {
                getPresenter().zallavioFitCheckExit(); //退出检测
            }
            ZallavioDetectionDotting.getInstance().finishStepFour(false);
            super.onBackPressed();
        }
    }

    /**
     * Re-detect button of the detection-result dialog: it closes the dialog and returns the
     * detection panel to its idle state.
     */
    private void onReDetectClicked(DialogInterface dialog1, int which) {
        if (dialog != null) {
            dialog.dismiss();
            resetToMainState();
        }
    }

    /**
     * Exit button of the not-worn dialog; unlike the other exit paths it closes with finish()
     * instead of a back press.
     */
    private void onNotWearExit(DialogInterface dialog, int which) {
        if (audioPlayer.isMusicActive()) {
            getPresenter().zallavioFitCheckExit(); //退出检测
        }
        ZallavioDetectionDotting.getInstance().finishStepFour(false);
        finish();
    }

    /**
     * Entry from the main panel's continue button: if the detection audio is missing it opens the
     * download dialog and stays on the main panel, otherwise it switches to the detection panel.
     */
    private void startDetection() {
        BiReportUtils.dotting("oper_key", "08301001");
        if (!DownloadManagerApi.getInstance().checkDownloadResource(DETECT_MUSIC)) {
            DownloadManagerApi.getInstance().showDownloadDialog(this, DETECT_MUSIC, R.string.download_tips_passives);
        } else {
            onZallavioType(CURRENT_FUNC_DETECTION);
        }
    }

    /**
     * Retry button of the not-worn dialog; the dialog is dismissed through the callback argument
     * rather than the dialog field.
     */
    private void onNotWearRetry(DialogInterface dialog, int which) {
        resetToMainState();
        dialog.dismiss();
    }

    // 开始检测
    private void onStartClicked(View ignored) {
        startDetection();
    }

    private static void onIgnoreClicked(DialogInterface dialog, int which) {

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Maps the product id, looks up the left and right icon names, appends ".png" and loads each
     * name into both the detection and the result image of that side; a side with an empty icon
     * name is skipped.
     */
    private void loadDeviceImages() {
        String subDeviceId = ProductHelper.mapLegacyProductId(getCurrentDeviceProductId());
        String findLeftIcon = FitLevelIconMap.getLeftIcon(subDeviceId);
        if (!TextUtils.isEmpty(findLeftIcon)) {
            ImageLoader.getInstance().loadDeviceImage(leftDetectPic, getCurrentDeviceProductId(),
                    subModelId, findLeftIcon.concat(".png"), true);
            ImageLoader.getInstance().loadDeviceImage(leftResultPic, getCurrentDeviceProductId(),
                    subModelId, findLeftIcon.concat(".png"), true);
        }
        String findRightIcon = FitLevelIconMap.getRightIcon(subDeviceId);
        if (!TextUtils.isEmpty(findRightIcon)) {
            ImageLoader.getInstance().loadDeviceImage(rightDetectPic, getCurrentDeviceProductId(),
                    subModelId, findRightIcon.concat(".png"), false);
            ImageLoader.getInstance().loadDeviceImage(rightResultPic, getCurrentDeviceProductId(),
                    subModelId, findRightIcon.concat(".png"), false);
        }
    }

    /**
     * Each run queries wear status and then reposts itself after 1200 ms, so polling continues at
     * that rate until the runnable is removed.
     */
    private void queryWearStatus() {
        getPresenter().solvoRiaStatusQuery(true);
        handler.postDelayed(pollRunnable, 1200);
    }

    /**
     * Creates a fresh poll runnable and runs it at once; onResume calls this and onPause cancels
     * it.
     */
    private void scheduleWearPoll() {
        pollRunnable = this::queryWearStatus;
        handler.postDelayed(pollRunnable, 0);
    }

    private void cancelPoll() {
        if (handler != null && pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    /**
     * During a test it ends step three with a reason code; otherwise it records a result only if
     * at least one side holds a fit code (value above -1).
     */
    private void syncZallavioState() {
        if (isTesting) {
            ZallavioDetectionDotting.getInstance().endStepThreeWithReason(true, 3);
        } else if (leftState > -1 || rightState > -1) {
            ZallavioDetectionDotting.getInstance().recordTestResult(false, leftState, rightState);
        }
    }

    /**
     * Reports the current panel and both fit codes, stops detection audio if it is playing, then
     * leaves through the superclass back press.
     */
    private void exitPage() {
        ZallavioDetectionDotting.getInstance().onStepEvent(viewIndex, leftState, rightState);
        if (audioPlayer.isMusicActive()) {
            getPresenter().zallavioFitCheckExit(); //退出检测
        }
        super.onBackPressed();
    }

    /**
     * The testing button is enabled only when isEnable is true and the presenter reports not
     * connected, and the invisible-button layout is shown in exactly the other cases. For example,
     * with the left earbud worn and the right not, the button is disabled, the layout is visible
     * and the right images drop to 0.4 alpha. Button state is left unchanged while a test runs.
     */
    private void updateWearState(boolean leftWearing, boolean rightWearing) {
        isEnable = leftWearing && rightWearing && !audioPlayer.isAudioOccupied();
        if (!isTesting()) {
            testingButton.setEnabled(!isEnable || getPresenter().isConnected() ? false : true);
            invisibleButtonLayout.setVisibility(isEnable && !getPresenter().isConnected() ? View.GONE : View.VISIBLE);
        }
        leftDetectPic.setAlpha(leftWearing ? 1f : 0.4f);
        rightDetectPic.setAlpha(rightWearing ? 1f : 0.4f);
        leftEarImage.setAlpha(leftWearing ? 1f : 0.4f);
        rightEarImage.setAlpha(rightWearing ? 1f : 0.4f);
    }

    /**
     * Dims each side's result image, battery image and result text to 0.4 alpha when that earbud
     * is not worn.
     */
    private void updateResultAlpha(boolean leftWearing, boolean rightWearing) {
        leftResultPic.setAlpha(leftWearing ? 1f : 0.4f);
        rightResultPic.setAlpha(rightWearing ? 1f : 0.4f);
        leftBatteryImage.setAlpha(leftWearing ? 1f : 0.4f);
        rightBatteryImage.setAlpha(rightWearing ? 1f : 0.4f);
        leftResultText.setAlpha(leftWearing ? 1f : 0.4f);
        rightResultText.setAlpha(rightWearing ? 1f : 0.4f);
    }

    /**
     * Returns to the detection panel in its idle state; wear is treated as off on both sides, so
     * the testing button stays disabled until the next poll reports both earbuds worn.
     */
    private void resetToMainState() {
        onZallavioType(CURRENT_FUNC_DETECTION);
        setTestingButtonState(false);
        subTitleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.m1_fit_level_main);
        updateWearState(false, false);
        testingButton.setText(getString(R.string.m1_fit_level_continue_btn));
    }

    /**
     * Registers a download listener only while the detection audio is missing; the listener is
     * removed in onDestroy.
     */
    private void checkMusicDownload() {
        boolean isDownload = DownloadManagerApi.getInstance().checkDownloadResource(DETECT_MUSIC);
        LogUtils.i(TAG, "isDownload: %s", isDownload);
        if (!isDownload) {
            MermaidFitLevelActivity activity = this;
            DownloadManagerApi.getInstance().registerListener(TAG,
                    (resourceName, errMsg) -> {
                        activity.onMusicDownloadFinished(resourceName, errMsg);
                    });
        }
    }

    /**
     * While active, the button shows the testing text, cannot be clicked and shows its waiting
     * state; inactive restores the continue text.
     */
    private void setTestingButtonState(boolean active) {
        String buttonText = getString(active ? R.string.m1_fit_level_testing_btn : R.string.m1_fit_level_continue_btn);
        testingButton.setText(buttonText);
        testingButton.setClickable(!active);
        testingButton.setWaitingEnable(active, buttonText);
        startButtonLayout.setButtonText(buttonText, active);
    }

    /**
     * -1 clears the text and leaves leftState unchanged. Code 0 shows the good text, is marked
     * selected and uses the good color. Code 1 shows the adjust text and code 4 the interference
     * text, both in the other color. leftState is stored only when the text view exists.
     */
    private void setLeftResult(int leftFitStatus) {
        if (-1 == leftFitStatus) {
            leftResultText.setText("");
            return;
        }
        if (leftResultText != null) {
            leftResultText.setSelected(0 == leftFitStatus);
            String fitResult = getString(R.string.m1_fit_level_result_good_short);
            if (1 == leftFitStatus) {
                fitResult = getString(R.string.m1_fit_level_result_adjust_or_try_other_size_zallavio);
            } else if (4 == leftFitStatus) {
                fitResult = getString(R.string.piano_h_quiet_environment_for_testing_result); // 添加左侧结果为受到干扰
            }
            leftResultText.setText(fitResult);

            // The accessibility description puts the side label in front of the result text.
            String leftAccessibleText = getResources().getString(R.string.otter_touch_settings_double_click_left_title)
                    + " " + fitResult;
            leftResultText.setContentDescription(leftAccessibleText);

            leftResultText.setTextColor(0 == leftFitStatus ? getResources().getColor(R.color.emui_color_4)
                    : getResources().getColor(R.color.emui_color_10));
            leftState = leftFitStatus;
        }
    }

    /**
     * Mirrors setLeftResult for the right side, where code 2 is the good fit, 3 is loose and 5 is
     * interference.
     */
    private void setRightResult(int rightFitStatus) {
        if (-1 == rightFitStatus) {
            rightResultText.setText("");
            return;
        }
        if (rightResultText != null) {
            rightResultText.setSelected(2 == rightFitStatus);
            String fitResult = getString(R.string.m1_fit_level_result_good_short);
            if (3 == rightFitStatus) {
                fitResult = getString(R.string.m1_fit_level_result_adjust_or_try_other_size_zallavio);
            } else if (5 == rightFitStatus) {
                fitResult = getString(R.string.piano_h_quiet_environment_for_testing_result); // 添加右侧结果为受到干扰
            }
            rightResultText.setText(fitResult);

            String rightAccessibleText = getResources().getString(R.string.otter_touch_settings_double_click_right_title)
                    + " " + fitResult;
            rightResultText.setContentDescription(rightAccessibleText);

            rightResultText.setTextColor(2 == rightFitStatus ? getResources().getColor(R.color.emui_color_4)
                    : getResources().getColor(R.color.emui_color_10));
            rightState = rightFitStatus;
        }
    }

    /**
     * 开始检测
     */
    private void startBwpTest() {
        LogUtils.d(TAG, "bwpBtnStart --> isQueryBtMainStatus ++= " + queryBtMainStatus + ", isEnable =" + isEnable);
        // Both sides start at their loose codes, 1 and 3, until a report replaces them, so a side
        // that gets no report counts as not fitted.
        if (isEnable) {
            isTesting = true;
            leftState = 1;
            rightState = 3;
            BiReportUtils.dotting("oper_key", "08301002");
            ZallavioDetectionDotting.getInstance().finishStepTwo();
            LogUtils.d(TAG, "bwpBtnStart --> isQueryBtMainStatus = " + queryBtMainStatus);
            // With the main-status check on, the test continues only after onGetBtMainStatusResult
            // receives 1.
            if (queryBtMainStatus) {
                getPresenter().getBtMainStatus();
            } else {
                startTestIfReady();
            }
        } else {
            // If the earbuds are not both worn or the audio is occupied, a fresh status query is
            // requested instead of starting.
            getPresenter().solvoRiaStatusQuery(false);
        }
    }

    private void onInvisibleClicked(View v) {
        LogUtils.d(TAG, "bwpBtnInvisible --> isQueryBtMainStatus ++= " + queryBtMainStatus + ", isEnable =" + isEnable);
        // Does nothing once both earbuds are worn and the audio is free; otherwise it requests a
        // fresh status query, just as startBwpTest does.
        if (isEnable) {
            return;
        } else {
            LogUtils.d(TAG, "bwpBtnInvisible --> isQueryBtMainStatus = " + queryBtMainStatus);
            getPresenter().solvoRiaStatusQuery(false);
        }
    }

    /**
     * Records the final result with a false flag and closes the page without a back-press
     * confirmation.
     */
    private void onDoneClicked(View view) {
        BiReportUtils.dotting("oper_key", "08301003");
        ZallavioDetectionDotting.getInstance().recordTestResult(false, leftState, rightState);
        MermaidFitLevelActivity.this.finish();
    }

    /**
     * 重新测试
     */
    private void onRetryClicked(View view) {
        // Records the previous result with a true flag, takes back audio focus, returns to the
        // detection panel and resets both sides to their loose codes, 1 and 3.
        BiReportUtils.dotting("oper_key", "08301004");
        ZallavioDetectionDotting.getInstance().recordTestResult(true, leftState, rightState);
        audioPlayer.requestAudioFocus();
        onZallavioType(CURRENT_FUNC_DETECTION);
        setLeftResult(1);
        setRightResult(3);
    }

    /**
     * 耳机断开弹框，点击退出
     *
     * @param dialog1 弹框
     * @param which   点击的按钮
     */
    private void onExitDialogConfirmed(DialogInterface dialog1, int which) {
        // Step four is recorded even when no dialog is held, but the page only finishes when one
        // is.
        ZallavioDetectionDotting.getInstance().finishStepFour(false);
        if (dialog != null) {
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onBtConnected() {
        if (isTesting) {
            abortTest();
            showDetectionResult(-1, -1);
            subResultText.setText("");
            resultTitleText.setText(R.string.m1_fit_level_tip_title);
        }
    }

    @Override
    public ZallavioFitPresenter createPresenter() {
        return new MermaidFitLevelPresenter();
    }

    @Override
    public ZallavioFitView getUiImplement() {
        return this;
    }

    public boolean isTesting() {
        return isTesting;
    }

    @Override
    public void onZallavioType(int type) {
        if (suspended) {
            return;
        }
        viewIndex = type;
        switch (type) {
            case CURRENT_FUNC_MAIN_MENU: {
                mainLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                detectionLayout.setVisibility(View.GONE);
                titleBar.setMenuIconVisibility(false);
                titleBar.setNavigationVisibility(true);
                break;
            }
            case CURRENT_FUNC_DETECTION: {
                detectionLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
                titleBar.setMenuIconVisibility(true);
                titleBar.setTitleTextVisibility(false);
                titleBar.updateMenuIcon(getResources().getDrawable(R.drawable.ic_public_cancel_audio_device_kit), getString(R.string.base_none));
                titleBar.setNavigationVisibility(false);
                // Step one is reported each time the detection panel is shown.
                ZallavioDetectionDotting.getInstance().finishStepOne();
                break;
            }
            case CURRENT_FUNC_RESULT: {
                resultLayout.setVisibility(View.VISIBLE);
                detectionLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
                titleBar.setMenuIconVisibility(true);
                titleBar.setTitleTextVisibility(false);
                titleBar.updateMenuIcon(getResources().getDrawable(R.drawable.ic_public_cancel_audio_device_kit), getString(R.string.base_none));
                titleBar.setNavigationVisibility(false);
                break;
            }
            default : {
                LogUtils.d(TAG, "index = " + type);
                break;
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_mermaid_fit_level;
    }

    @Override
    public void onRefreshStatus() {
        LogUtils.i(TAG, "onBTDisconnect");
        if (isDisconnect) {
            // 已处理过断连，不重复处理
            return;
        }
        isDisconnect = true;

        MermaidFitLevelActivity activity = this;
        runOnUiThread(() -> {
            activity.stopTestOnDisconnect();
        });
    }

    /**
     * Stops detection only while its audio is playing, then always shows the disconnect dialog.
     */
    private void stopTestOnDisconnect() {
        if (audioPlayer.isMusicActive()) {
            LogUtils.d(TAG, "stopTestMusic");
            getPresenter().stopDetection();
        }
        showExitDialog();
    }

    @Override
    protected void initData() {
        ZallavioDetectionDotting.getInstance().resetSteps();
        audioPlayer = AudioPlayer.getInstance(this);
        audioPlayer.requestAudioFocus();

        subModelId = getIntent().getStringExtra("subModelId");
        getPresenter().sendCommand(subModelId);
        productId = getCurrentDeviceProductId();
        if (config == null) {
            MermaidFitLevelActivity activity = this;
            DeviceConfigLoader.getInstance().loadConfigAsync(productId, mergedConfig -> {
                activity.onConfigLoaded(mergedConfig);
            });
        } else {
            decryptionEnabled = config.isDecryption();
            queryBtMainStatus = config.isQueryBtMainStatus();
            needQuiet = config.isNeedQuiet();
        }
        // When config images are enabled, it loads the config's find-device icons first, and then
        // loadDeviceImages loads the mapped icons into the same views.
        if (!TextUtils.isEmpty(productId) && decryptionEnabled) {
            if (config.getFindDevice() != null) {
                if (!TextUtils.isEmpty(config.getFindDevice().getFindLeftIcon())) {
                    ProductHelper.loadProductImage(this, productId, subModelId, config.getFindDevice().getFindLeftIcon(), leftDetectPic);
                    ProductHelper.loadProductImage(this, productId, subModelId, config.getFindDevice().getFindLeftIcon(), leftResultPic);
                }
                if (!TextUtils.isEmpty(config.getFindDevice().getFindRightIcon())) {
                    ProductHelper.loadProductImage(this, productId, subModelId, config.getFindDevice().getFindRightIcon(), rightDetectPic);
                    ProductHelper.loadProductImage(this, productId, subModelId, config.getFindDevice().getFindRightIcon(), rightResultPic);
                }
            }
            loadDeviceImages();
        }
        if (!TextUtils.isEmpty(productId) && needQuiet) {
            tipText.setText(getString(R.string.piano_h_quiet_environment_for_testing_tip));
        }
        getPresenter().startDetection();
        subTitleText.setText(getResources().getString(R.string.m1_fit_level_main_test_sub_new,
                getString(R.string.m1_fit_level_continue_btn)));
    }

    @Override
    protected void initView() {
        containerLayout = findViewById(R.id.rl_contain);
        titleBar = findViewById(R.id.mand_bar_detail);
        mainLayout = findViewById(R.id.ll_fit_level_main);
        detectionLayout = findViewById(R.id.rl_fit_level_detection);
        resultLayout = findViewById(R.id.ll_fit_level_result);
        resultTitleText = findViewById(R.id.tv_fit_level_result_title);
        continueButton = findViewById(R.id.btn_continue);
        titleText = findViewById(R.id.fit_level_title);
        subTitleText = findViewById(R.id.fit_level_sub_title);
        leftDetectPic = findViewById(R.id.iv_detect_view_pic_l);
        rightDetectPic = findViewById(R.id.iv_detect_view_pic_r);
        leftEarImage = findViewById(R.id.iv_detect_view_left_ear);
        rightEarImage = findViewById(R.id.iv_detect_view_right_ear);
        testingButton = findViewById(R.id.btn_testing);
        testingButton.setClickable(true);
        startButtonLayout = findViewById(R.id.ll_start_button);
        invisibleButton = findViewById(R.id.btn_invisible);
        invisibleButtonLayout = findViewById(R.id.ll_invisible_button_container);
        invisibleButtonLayout.setVisibility(View.GONE);

        leftResultPic = findViewById(R.id.iv_result_view_pic_l);
        rightResultPic = findViewById(R.id.iv_result_view_pic_r);
        leftBatteryImage = findViewById(R.id.image_view_battery_left);
        rightBatteryImage = findViewById(R.id.image_view_battery_right);
        subResultText = findViewById(R.id.text_view_sub_result);
        leftResultText = findViewById(R.id.tv_fit_level_left);
        rightResultText = findViewById(R.id.tv_fit_level_right);
        doneButtonLayout = findViewById(R.id.btn_done_layout);
        doneButton = findViewById(R.id.btn_done);
        cancelButton = findViewById(R.id.btn_cancel);

        retryButtonLayout = findViewById(R.id.btn_retry_layout);
        retryButton = findViewById(R.id.btn_retry);
        tipText = findViewById(R.id.tv_mermaid_fit_tip);
        DisplayUtils2.applyPadMargins(this, resultLayout.findViewById(R.id.hw_colum_ll));
        DisplayUtils2.applyPadMargins(this, mainLayout.findViewById(R.id.hw_colum_ll));
        DisplayUtils2.applyPadMargins(this, detectionLayout.findViewById(R.id.hw_colum_ll));
    }

    @Override
    public void onDeviceStatus(CountValue resultValue) {
        LogUtils.d(TAG, "onZallavioFitCheckResultReportSuccess fitDetectResult = " + resultValue.getCount());
        // 初始值错误，不处理
        if (-1 == resultValue.getCount()) {
            return;
        }
        MermaidFitLevelActivity activity = this;
        handler.post(() -> {
            activity.applyFitResult(resultValue);
        });
    }

    /**
     * Once either side holds an interference code, later reports are ignored until retry or
     * restore sets new codes. For example, reports 0 and then 3 give a good left side and a loose
     * right side, so the fail title and the retry button appear. A report of 4 or 5 marks both
     * sides as interference.
     */
    private void applyFitResult(CountValue resultValue) {
        final int fitDetectResult = resultValue.getCount();

        if (leftState == 4 || rightState == 5) {
            LogUtils.i(TAG, "leftState or rightState is FIT_INTERFERENCE");
            return;
        }

        switch (fitDetectResult) {
            case 0: // 0 贴合-左耳
            case 1: // 1 松动-左耳
                setLeftResult(fitDetectResult);
                break;

            case 2: // 2 贴合-右耳
            case 3: // 3 松动-右耳
                setRightResult(fitDetectResult); // 更新值
                break;

            case 4: // 4、5 被干扰-双侧
            case 5:
                setLeftResult(4);
                setRightResult(5);
                break;
            // Any other code changes neither side, but the summary below is still recomputed from
            // the stored codes.
            default :
        }

        // The done button appears only when both sides are good (0 and 2); interference and any
        // other mix show retry.
        updateResultAlpha(leftState == 0, rightState == 2);
        if (leftState == 0 && rightState == 2) {
            subResultText.setText(getResources().getString(R.string.m1_fit_level_result_good_title));
            doneButtonLayout.setVisibility(View.VISIBLE);
            retryButtonLayout.setVisibility(View.GONE);
        } else if (leftState == 4 || rightState == 5) {
            subResultText.setText(getResources().getString(R.string.piano_h_quiet_environment_for_testing_result_tip));
            doneButtonLayout.setVisibility(View.GONE);
            retryButtonLayout.setVisibility(View.VISIBLE);
        } else {
            subResultText.setText(getResources().getString(R.string.saga_fit_level_fail_title));
            doneButtonLayout.setVisibility(View.GONE);
            retryButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (isTesting) {
            showBackConfirmDialog();
        } else {
            exitPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ProductConfig2.getInstance().isHealth() || ProductConfig2.getInstance().isHuaweiMusic()) {
            setTheme(R.style.healthsdk_Translucent);
        }
        super.onCreate(savedInstanceState);
        getPresenter().stopFit();
        getPresenter().registerNotifyListener();
        // Starts with both earbuds treated as not worn, so the testing button stays disabled until
        // a wear report arrives.
        updateWearState(false, false);
        getPresenter().zallavioFitVolumeDetect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().release();
        getPresenter().clearStatus();
        getPresenter().startWearCheck();
        if (handler != null && pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
        DownloadManagerApi.getInstance().unregisterListener(TAG);
        getPresenter().startFitCheck();
    }

    @Override
    public void onGetBtMainStatusResult(final int recoveryFlag) {
        LogUtils.d(TAG, "onGetBtMainStatusResult --> status = " + recoveryFlag);
        if (recoveryFlag == 1) {
            startTestIfReady();
        } else {
            ToastUtils.showShortToastById(R.string.voice_road_used);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isTesting) {
            getPresenter().zallavioFitCheckExit();
            getPresenter().startWearCheck();
            pendingRetest = true;
        }
        audioPlayer.stopAudio(true);
        cancelPoll();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (pendingRetest) {
            showDetectionResult(1, 3);
            pendingRetest = false;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        if (savedInstanceState != null) {
            viewIndex = savedInstanceState.getInt("view_index");
            onZallavioType(viewIndex);
            if (viewIndex == CURRENT_FUNC_DETECTION && savedInstanceState.getBoolean("test_state")) {
                startTestIfReady();
            }
            if (viewIndex == CURRENT_FUNC_RESULT) {
                leftState = savedInstanceState.getInt("left_state");
                rightState = savedInstanceState.getInt("right_state");
                setLeftResult(leftState);
                setRightResult(rightState);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPlayer.requestAudioFocus();
        loadDeviceImages();
        scheduleWearPoll();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        LogUtils.d(TAG, "onSaveInstanceState outState = " + outState);
        super.onSaveInstanceState(outState);
        outState.putInt("view_index", viewIndex);
        if (viewIndex == CURRENT_FUNC_DETECTION && isTesting()) {
            outState.putBoolean("test_state", true);
        }
        if (viewIndex == CURRENT_FUNC_RESULT) {
            outState.putInt("left_state", leftState);
            outState.putInt("right_state", rightState);
            LogUtils.d(TAG, "onSaveInstanceState outState = " + outState);
        }
    }

    public void startTestIfReady() {
        // If the audio path for this sub-model is empty or the file is absent, the method returns
        // quietly and the button stays idle.
        String detectFilePath = CloudResourceLoader.getInstance().getCloudResourcePath(null, subModelId, DETECT_MUSIC);
        if (TextUtils.isEmpty(detectFilePath) || !FileUtils.isFileExists(detectFilePath)) {
            LogUtils.d(TAG, "检测音频资源不存在");
            return;
        }
        // Clearing suspended lets panel switches and connect-complete updates take effect again.
        suspended = false;
        subTitleText.setVisibility(View.INVISIBLE);
        titleText.setText(R.string.m1_fit_level_tip_title);
        setTestingButtonState(true);

        getPresenter().queryDeviceStatus();
    }

    @Override
    public boolean isFitAvailable() {
        return viewIndex == CURRENT_FUNC_DETECTION;
    }

    /**
     * Shows the given codes, returns to the detection panel and opens a dialog that cannot be
     * cancelled, with exit and re-detect buttons; step three is then ended with a reason code.
     */
    private void showDetectionResult(int leftFit, int rightFit) {
        setLeftResult(leftFit);
        setRightResult(rightFit);
        onZallavioType(CURRENT_FUNC_DETECTION);
        subTitleText.setVisibility(View.INVISIBLE);
        titleText.setText(R.string.m1_fit_level_tip_title);

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setNegativeTextColor(getResources().getColor(R.color.emui_badge_red))
                .setNegativeButton(getString(R.string.mermaid_exit), (dialog1, which)
                        -> MermaidFitLevelActivity.this.onExitAndStopClicked(dialog1, which))
                .setPositiveButton(getString(R.string.re_detection), (dialog1, which)
                        -> MermaidFitLevelActivity.this.onReDetectClicked(dialog1, which))
                .setTitle(getString(R.string.mermaid_continue_is_detection_or_not));
        dismissDialog();
        dialog = builder.build();
        if (dialog == null) {
            return;
        }
        showDialog();
        ZallavioDetectionDotting.getInstance().endStepThreeWithReason(true, 4);
    }

    /**
     * Set by abortTest and cleared by startTestIfReady; while set, onZallavioType and
     * onConnectComplete return early.
     */
    private boolean suspended = false;

    @Override
    public void onAncSupport(boolean leftIn, boolean rightIn) {
        LogUtils.d(TAG, "setWearState leftIsWear = " + leftIn + ",rightIsWear = " + rightIn);

        updateWearState(leftIn, rightIn);
        if (leftIn && rightIn) {
            if (audioPlayer.isAudioOccupied()) {
                ToastUtils.showShortToastById(R.string.voice_road_used);
            } else {
                LogUtils.i(TAG, "no showToast");
            }
        }
    }

    @Override
    public void onWearChanged(boolean inWearScene) {
        isTesting = inWearScene;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Ignores the resource name and error message and hands onDownloadComplete to ThreadUtils.
     */
    private void onMusicDownloadFinished(String resourceName, String errMsg) {
        MermaidFitLevelActivity activity = this;
        ThreadUtils.execute(() -> activity.onDownloadComplete());
    }

    private void onMenuClicked(View v) {
        onBackPressed();
    }

    /**
     * Disconnect dialog: it can be cancelled, exit finishes the page, and step four is recorded as
     * unfinished once the dialog is shown.
     */
    private void showExitDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(true)
                .setNegativeTextColor(getResources().getColor(R.color.emui_badge_red))
                .setNegativeButton(getString(R.string.mermaid_exit), (dialog1, which) -> {
                    MermaidFitLevelActivity.this.onExitDialogConfirmed(dialog1, which);
                })
                .setPositiveButton("", (dialog1, which) -> {
                    MermaidFitLevelActivity.onIgnoreClicked(dialog1, which);
                })
                .setTitle(getString(R.string.mermaid_earbuds_disconnected));
        dismissDialog();
        dialog = builder.build();
        if (dialog == null) {
            return;
        }
        showDialog();
        ZallavioDetectionDotting.getInstance().finishStepFour(false);
    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onBothEarsChange(boolean leftIn, boolean rightIn) {
        LogUtils.d(TAG, "setPollingWearState leftIsWear = " + leftIn + ",rightIsWear = " + rightIn);

        updateWearState(leftIn, rightIn);
        if (!isFitAvailable()) {
            LogUtils.i(TAG, "resetResultUi++");
            updateResultAlpha(leftIn, rightIn);
            return;
        }

        if (isTesting) {
            if (!leftIn || !rightIn) {
                LogUtils.i(TAG, "resetResultUi==+++");
                abortTest();
                showNotWearDialog();
                ZallavioDetectionDotting.getInstance().endStepThreeWithReason(true, 1);
            }
        }
    }

    /**
     * Skipped after a disconnect, so the disconnect dialog is not replaced.
     */
    private void showNotWearDialog() {
        if (isDisconnect) {
            LogUtils.i(TAG, "showNotWearDialog -> spp or a2dp not connected.");
            return;
        }
        dismissDialog();
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        MermaidFitLevelActivity activity = this;
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setNegativeTextColor(getResources().getColor(R.color.accessory_update_red))
                .setNegativeButton(getString(R.string.mermaid_exit), (dialog1, which) -> activity.onNotWearExit(dialog1, which))
                .setPositiveButton(getString(R.string.mermaid_retry), (dialog1, which) -> activity.onNotWearRetry(dialog1, which))
                .setTitle(getString(R.string.mermaid_wear_earbuds_to_continue));
        dialog = builder.build();
        dialog.show();
    }

    private void showBackConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        MermaidFitLevelActivity activity = this;
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setCancelable(false)
                .setNegativeTextColor(getResources().getColor(R.color.emui_badge_red))
                .setNegativeButton(getString(R.string.mermaid_exit), (dialog1, which) -> activity.onExitConfirmed(dialog1, which))
                .setPositiveButton(getString(R.string.m1_fit_level_continue_btn), (dialog1, which) -> activity.onContinueTestClicked(dialog1, which))
                .setTitle(getString(R.string.mermaid_appraise_eixt_msg));
        dismissDialog();
        dialog = builder.build();
        if (dialog == null) {
            return;
        }
        showDialog();
    }

    /**
     * Besides stopping detection, this sets suspended, which blocks panel switches until a new
     * test starts.
     */
    private void abortTest() {
        isTesting = false;
        suspended = true;
        getPresenter().stopDetection();
        getPresenter().zallavioFitCheckExit(); // 退出检测
        getPresenter().startWearCheck();
    }

    /**
     * The success toast appears only while the app is in the foreground, and the device images are
     * then reloaded.
     */
    private void onDownloadComplete() {
        if (AppUtils.isAppForeground()) {
            ToastUtils.showLongToastById(R.string.download_succeed_tips);
        }
        LogUtils.i(TAG, "registerListener");
        loadDeviceImages();
    }

    @Override
    public void onConnectComplete() {
        if (suspended) {
            return;
        }
        LogUtils.d(TAG, "onResetUIState");

        updateResultAlpha(true, true);
        setTestingButtonState(false);
        subTitleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.m1_fit_level_main);
    }

    /**
     * A null config is ignored, so the flags keep their previous values.
     */
    private void onConfigLoaded(final ConfigBean config) {
        if (config == null) {
            return;
        }
        this.config = config;
        decryptionEnabled = this.config.isDecryption();
        queryBtMainStatus = this.config.isQueryBtMainStatus();
        needQuiet = this.config.isNeedQuiet();
    }

    @Override
    protected void setOnclick() {
        titleBar.setMenuIconVisibility(false);
        titleBar.setNavigationVisibility(true);

        MermaidFitLevelActivity activity = this;
        titleBar.setOnIvAppBarNavigateClickListener(view -> {
            onBackPressed();
        });

        titleBar.setOnIvMenuIconClickListener(view -> {
            activity.onMenuClicked(view);
        });
        checkMusicDownload();
        continueButton.setOnClickListener(view -> {
            activity.onStartClicked(view);
        });

        cancelButton.setOnClickListener(view -> {
            activity.onBackClicked(view);
        });
        ViewClickUtils.setThrottledClick(testingButton, () -> {
            activity.startBwpTest();
        });
        invisibleButton.setOnClickListener(view -> {
            activity.onInvisibleClicked(view);
        });
        doneButton.setOnClickListener(view -> {
            activity.onDoneClicked(view);
        });
        retryButton.setOnClickListener(view -> {
            activity.onRetryClicked(view);
        });
    }
}
