/*
 * Runs the gesture-practice screen: it hosts the current practice fragment in guidance_container,
 * swaps it through showFragment and guards leaving with two modal dialogs. A continue-or-exit
 * dialog comes from the close button, from finish before the practice ends and from setTitleRes.
 * An exit-only dialog appears one second after the SPP link drops. Showing either dialog calls
 * reset on a PracticeView fragment, and the continue path calls showEmpty when it closes; neither
 * dialog appears after hideLoading sets isPracticeEnd. MineDexPresenter drives the steps, while a
 * separately bound DeviceQuerySettingPresenter checks device state before continuing.
 */
package com.huawei.audiodevicekit.minedex.view;

import app.presenter.DeviceQuerySettingPresenter;
import app.presenter.MineDexPresenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;
import com.huawei.audiodevicekit.minedex.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import java.util.HashMap;

import adjustview.AdjustViewCallback;
import app.minedex.GuidanceFragmentView;
import app.minedex.GuidancePresenterView;
import app.minedex.IndexView;
import app.minedex.PracticeView;
import app.privacy.PrivacyFeatureView;
import devicemanager.config.ProductHelper;
import router.FentaViaHelper;
import minedex.MineDexManager;
import minedex.ResultCode;
import wearing.WearingStep;

/**
 * 手势教学Activity
 */
@Router(path = "/minedex/activity/MineDexActivity")
public class MineDexActivity
        extends MyBaseAppCompatActivity<GuidancePresenterView, GuidanceFragmentView> implements GuidanceFragmentView,
        IndexView {
    private HwImageView closeButton;

    /**
     * Rebuilt each time setTitleRes shows it, unlike exitDialog, which is built once and reused.
     */
    private NewCustomDialog continueDialog;

    private NewCustomDialog exitDialog;

    private DeviceQuerySettingPresenter practicePresenter;

    private ViewLifecycle<IndexView> viewWrapper;

    /**
     * Runs the delayed exit-dialog task on the main thread so the disconnect wait in
     * onSppConnectStateChanged can be cancelled.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Once true, no new dialog is shown and finish() really closes the activity; it is saved and
     * restored across recreation.
     */
    private boolean isPracticeEnd = false;

    /**
     * Disconnect events are ignored until this is true, so a drop before any connection shows no
     * dialog; initData sets it when the practice is not yet finished.
     */
    private boolean sppConnected = false;

    /**
     * Made on the first disconnect and reused, so removeCallbacks always gets the same Runnable
     * that was posted.
     */
    private Runnable showExitDialogTask = null;

    /**
     * True only when the hosted fragment is a PracticeView that reports a connected device; a null
     * or other fragment gives false.
     */
    private boolean canContinuePractice() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.guidance_container);
        if (fragment == null) {
            return false;
        }
        if (fragment instanceof PracticeView) {
            return ((PracticeView) fragment).isDeviceConnected();
        }
        return false;
    }

    /**
     * notifyFragmentDismissed runs only when the dialog was really showing, so the fragment is not
     * told about a dialog that was never up.
     */
    private void dismissExitDialog() {
        if (this.exitDialog != null && this.exitDialog.isShowing()) {
            this.exitDialog.dismiss();
            notifyFragmentDismissed();
        }
    }

    /**
     * Binds this activity as the IndexView of a DeviceQuerySettingPresenter; onDestroy detaches it
     * again.
     */
    private void initPresenter() {
        practicePresenter = new DeviceQuerySettingPresenter();
        viewWrapper = new PresenterBinder<>(practicePresenter, this);
        viewWrapper.attach();
    }

    /**
     * Closing does not finish directly; it opens the continue-or-exit dialog, which setTitleRes
     * skips if a dialog is already up or the practice has ended.
     */
    private void onCloseClicked(View v) {
        setTitleRes(R.string.mermaid_exit_practice_or_not);
    }

    private void onPrivacyChecked(boolean checked, boolean agreed) {
        LogUtils.i("MineDexActivity ", "checkPrivacyWithCallback: %s, %s", checked, agreed);
        // A refused privacy statement ends the activity and removes its task; agreeing does
        // nothing more here.
        if (!agreed) {
            finishAndRemoveTask();
        }
    }

    /**
     * Static, so it touches only the dialog and MineDexManager: it marks the practice not started
     * and sets the state to RESULT.
     */
    private static void onContinueExitClicked(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "14301003");
        dialog.dismiss();
        MineDexManager.getInstance().setStarted(false);
        MineDexManager.getInstance().setState(WearingStep.RESULT);
    }

    /**
     * Continues only when canContinuePractice holds; otherwise the dialog is simply dismissed.
     */
    private void onContinueConfirmed(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "14301004");
        if (canContinuePractice()) {
            // During a call or music playback the dialog stays open and a toast explains why, so
            // the user can press continue again later.
            if (AudioPlayer.getInstance(getContext()).isCalling()
                    || AudioPlayer.getInstance(getContext()).isMusicActive()) {
                LogUtils.i("MineDexActivity ", "Can't continue, calling or playing music");
                ToastUtils.showShortToastText(getResources().getString(R.string.gesture_iscall_toast));
                BiReportUtils.dotting("14301007", "GuidanceWearFragment-onViewCreated-手机音频冲突");
                return;
            }
            if (practicePresenter != null) {
                // the dialog is dismissed once the device state result arrives
                practicePresenter.queryDeviceState();
                return;
            }
            // Reached only when practicePresenter is null: the fragment is told the dialog is gone
            // and the dialog closes directly below.
            notifyFragmentDismissed();
        }
        dialog.dismiss();
    }

    /**
     * Exit button of the disconnect dialog; it takes the same steps as onContinueExitClicked.
     */
    private static void onExitButtonClicked(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "14301003");
        dialog.dismiss();
        MineDexManager.getInstance().setStarted(false);
        MineDexManager.getInstance().setState(WearingStep.RESULT);
    }

    /**
     * Calls showEmpty on a PracticeView fragment when a dialog has closed; other fragments are
     * left alone.
     */
    private void notifyFragmentDismissed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.guidance_container);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof PracticeView) {
            ((PracticeView) fragment).showEmpty();
        }
    }

    /**
     * Calls reset on a PracticeView fragment when a dialog appears.
     */
    private void notifyFragmentShown() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.guidance_container);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof PracticeView) {
            ((PracticeView) fragment).reset();
        }
    }

    private void showExitDialog() {
        if ((this.exitDialog != null && this.exitDialog.isShowing()) || isPracticeEnd) {
            return;
        }
        // Built once and reused; its message is the disconnect resource name from the presenter's
        // GuidanceBean, resolved by ResourceUtils2, and its single button runs
        // onExitButtonClicked.
        if (exitDialog == null) {
            final NewCustomDialog.TextBuilder alertTextBuilder = new NewCustomDialog.TextBuilder(this);
            alertTextBuilder.setGravity(1)
                    .setMessage(ResourceUtils2.getString2(getPresenter().getGuidanceBean().getDisConnDialogMsg()))
                    .setCancelable(false)
                    .addButton(getString(R.string.mermaid_exit), getResources().getColor(R.color.accessory_update_red),
                            MineDexActivity::onExitButtonClicked);
            exitDialog = alertTextBuilder.create();
        }
        // Checked after building so no window is shown for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }

        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
            // Each showing records CODE_9902 with an empty property map.
            MineDexManager.getInstance().recordStep(ResultCode.CODE_9902, new HashMap<>());
            notifyFragmentShown();
        }
    }

    /**
     * Replacing rather than adding keeps one fragment in guidance_container, which every
     * findFragmentById lookup here relies on; commitAllowingStateLoss lets the swap happen even
     * after state has been saved.
     */
    @Override
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.guidance_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public GuidancePresenterView createPresenter() {
        return new MineDexPresenter();
    }

    /**
     * Only 1 or -1 let the practice continue: for example, 1 dismisses the continue dialog and
     * calls showEmpty on the fragment, while 0 or 2 keep the dialog open, show a headset
     * audio-conflict toast and log a dot with that value.
     */
    @Override
    public void showIndex(int fumber) {
        if (fumber != 1 && fumber != -1) {
            LogUtils.i("MineDexActivity ", "Headset Audio Conflict");
            ToastUtils.showShortToastById(R.string.gesture_guidance_voice_road_used);
            BiReportUtils.dotting("14301007", "GuidanceWearFragment-onGetBtMainStatusResult-耳机音频冲突:" + fumber);
            return;
        }
        this.continueDialog.dismiss();
        notifyFragmentDismissed();
    }

    /**
     * Shows the continue-or-exit dialog with titleRes as its message; it does nothing while the
     * exit dialog or a continue dialog is up, or after the practice has ended.
     */
    @Override
    public void setTitleRes(int titleRes) {
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        if (this.continueDialog != null && this.continueDialog.isShowing()) {
            LogUtils.d("MineDexActivity ", "continueDialog isShowing");
            return;
        }
        if (isPracticeEnd) {
            return;
        }
        LogUtils.d("MineDexActivity ", "create continueDialog");
        final NewCustomDialog.TextBuilder alertTextBuilder = new NewCustomDialog.TextBuilder(this);
        alertTextBuilder.setGravity(1)
                .setMessage(getString(titleRes))
                .setCancelable(false)
                .addButton(getString(R.string.mermaid_exit), getResources().getColor(R.color.accessory_update_red),
                        MineDexActivity::onContinueExitClicked)
                .addButton(getString(R.string.m1_fit_level_continue_btn), getResources().getColor(R.color.audio_functional_blue),
                        this::onContinueConfirmed);
        // A new dialog replaces the field on each call; its continue button runs
        // onContinueConfirmed and its exit button runs onContinueExitClicked.
        continueDialog = alertTextBuilder.create();
        if (continueDialog != null && !continueDialog.isShowing() && !isFinishing()) {
            LogUtils.d("MineDexActivity ", "show continueDialog");
            continueDialog.show();
            // Each showing records CODE_9904 with an empty property map.
            MineDexManager.getInstance().recordStep(ResultCode.CODE_9904, new HashMap<>());
            notifyFragmentShown();
        }
    }

    /**
     * Marks the practice ended and closes both dialogs, then reports 14301005 if MineDexManager
     * still says started, else 14301006; from now on neither dialog can show.
     */
    @Override
    public void hideLoading() {
        isPracticeEnd = true;
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (continueDialog != null && continueDialog.isShowing()) {
            continueDialog.dismiss();
        }
        BiReportUtils.dotting("oper_key", MineDexManager.getInstance()
                .isStarted() ? "14301005" : "14301006");
    }

    /**
     * Before the practice ends, any call to finish only shows the continue dialog and the activity
     * stays open.
     */
    @Override
    public void finish() {
        if (!isPracticeEnd) {
            setTitleRes(R.string.mermaid_exit_practice_or_not);
            return;
        }
        // When the presenter reports the practice finished, the launching intent is reused to open
        // another activity before this one closes.
        if (getPresenter().isPracticeFinished()) {
            Intent intent = getIntent();
            if (intent == null) {
                LogUtils.w("MineDexActivity ", "intent is null");
                return;
            }
            intent.setComponent(new ComponentName("com.huawei.smartaudioplugin",
                    "com.huawei.smartaudioplugin.MainActivity"));
            // The audio detail page replaces the default target when ProductHelper supports it for
            // the current product, and the extras mark where the user came from.
            if (ProductHelper.supportsAudioDetailPage(this, getCurrentDeviceProductId())) {
                intent.setComponent(new ComponentName("com.huawei.audioaccessorymanager",
                        "com.huawei.productfeature.basefeature.audiodetailpage.FakeAudioDetailActivity"));
                //音频详情入口ID
                intent.putExtra("from_where", "fromMineDex");
                intent.putExtra("entrance_device_detail_time", "fromMineDex");
            }
            startActivity(intent);
        }
        // Reached once the practice has ended, after the optional redirect above.
        super.finish();
    }

    @Override
    public GuidanceFragmentView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return MineDexActivity.this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_gusture_guidance;
    }

    /**
     * Sets sppConnected before startPractice so disconnect handling is armed only for a practice
     * that is not yet finished.
     */
    @Override
    protected void initData() {
        if (!getPresenter().isPracticeFinished()) {
            sppConnected = true;
        }
        getPresenter().startPractice();
    }

    /**
     * The presenter gets the intent before the device presenter is bound and the close button is
     * wired.
     */
    @Override
    protected void initView() {
        getPresenter().setIntent(getIntent());
        initPresenter();
        closeButton = findViewById(R.id.close_guidance);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Lets the presenter show or hide the close button with a View visibility value.
     */
    @Override
    public void setExitState(int visibility) {
        closeButton.setVisibility(visibility);
    }

    /**
     * After super.onCreate, asks the privacy service to show the account-info statement; if the
     * service is missing, no check happens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PrivacyFeatureView privacyFeatureView =
                FentaViaHelper.getService(PrivacyFeatureView.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (privacyFeatureView == null) {
            return;
        }
        privacyFeatureView.showPrivacyFeature(AamPrivacyFeature.HW_ACCOUNT_INFO,
                this::onPrivacyChecked);
    }

    /**
     * Removing the pending task stops showExitDialog from running on a destroyed activity; dots
     * are then reported and the presenter finishes the practice and steps back before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (viewWrapper != null) {
            viewWrapper.detach();
        }
        if (showExitDialogTask != null) {
            mainHandler.removeCallbacks(showExitDialogTask);
        }
        MineDexManager.getInstance().reportDots();
        getPresenter().finishPractice();
        getPresenter().showPreviousStep();
        super.onDestroy();
    }

    /**
     * Gives up audio focus when the screen leaves the foreground and asks the presenter to show
     * its demo.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance(this).abandonAudioFocus();
        getPresenter().showDemo();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            isPracticeEnd = savedInstanceState.getBoolean("isPracticeEnd");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moves on a step only while MineDexManager reports an active state; audio resumes either
        // way.
        if (MineDexManager.getInstance().isStateActive()) {
            getPresenter().showNextStep();
        }
        AudioPlayer.getInstance(this).resumeAudio();
    }

    /**
     * Saves isPracticeEnd so a recreated activity still lets finish() close and still blocks new
     * dialogs.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isPracticeEnd", isPracticeEnd);
    }

    /**
     * Tells the user the download succeeded only when the app is in the foreground, then asks an
     * AdjustViewCallback fragment to refresh.
     */
    @Override
    public void showDialog() {
        LogUtils.i("MineDexActivity ", "onResourceReady");
        if (AppUtils.isAppForeground()) {
            ToastUtils.showLongToastById(R.string.download_succeed_tips);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.guidance_container);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof AdjustViewCallback) {
            ((AdjustViewCallback) fragment).refreshView();
        }
    }

    @Override
    public void setButtonsEnabled(boolean nextStep, boolean prevStep) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.guidance_container);
        // With no fragment the instanceof check below is already false, so this return changes
        // nothing beyond stopping early after the practice ended.
        if (fragment == null && isPracticeEnd) {
            return;
        }
        if (fragment instanceof AdjustViewCallback) {
            ((AdjustViewCallback) fragment).setAdjustState(nextStep, prevStep);
        }
    }

    /**
     * Waits before acting on a disconnect: a drop schedules showExitDialog one second later, and a
     * reconnect within that second removes it, so a brief drop shows nothing. A reconnect also
     * closes an open exit dialog and arms disconnect handling.
     */
    @Override
    public void onSppConnectStateChanged(boolean connected) {
        LogUtils.i("MineDexActivity ", "onSppConnectStateChanged:%s", connected);
        if (connected) {
            if (showExitDialogTask != null) {
                mainHandler.removeCallbacks(showExitDialogTask);
            }
            dismissExitDialog();
            sppConnected = true;
        } else {
            if (!sppConnected) {
                return;
            }
            if (showExitDialogTask == null) {
                showExitDialogTask = this::showExitDialog;
            } else {
                // Removing the task first leaves only one pending, so repeated drops restart the
                // one-second wait instead of stacking dialogs.
                mainHandler.removeCallbacks(showExitDialogTask);
            }
            mainHandler.postDelayed(showExitDialogTask, 1000L);
        }
    }
}
