/*
 * Drives the gesture practice screen of the guidance flow. initView creates a
 * GuidancePracticePresenter, then one settings presenter for each gesture type it reports
 * (doubleClick, longPress, longPinch, tripleClick, multipleClick, slip, pinch), each bound to this
 * fragment through a PresenterBinder. The presenters call back through the PracticeView, StepView,
 * ScoreView and BaseGuidanceView methods to show step text, animations or APNG images, a timed
 * result banner, music, a timeout dialog and a not-worn dialog. onPause and onResume switch each
 * gesture presenter between its restore and apply calls. onDestroyView detaches every binder and
 * cancels pending handler posts.
 */
package com.huawei.audiodevicekit.minedex.view.fragment;

import app.presenter.DoubleClickPresenter;
import app.presenter.GuidancePracticePresenter;
import app.presenter.LongHoldSettingPresenter;
import app.presenter.LongPinchSettingPresenter;
import app.presenter.MultipleClickSettingPresenter;
import app.presenter.SlideSettingPresenter;
import app.presenter.SqueezeSettingPresenter;
import app.presenter.TripleClickSettingPresenter;

import app.mvp.base.BaseView;

import app.minedex.BaseGuidanceView;
import app.minedex.PracticeView;
import app.minedex.ScoreView;
import app.minedex.StepView;

import app.resource4.CloudResourceLoader;
import app.resource4.ImageLoader;

import minedex.MineDexManager;
import minedex.ResultCode;

import wearing.WearingStep;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.minedex.R;
import com.huawei.audiodevicekit.minedex.bean.GuidanceBean;
import com.huawei.audiodevicekit.minedex.bean.MusicBean;
import com.huawei.audiodevicekit.minedex.bean.PracticeFunctionBean;
import com.huawei.audiodevicekit.minedex.bean.WearBean;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.uikit.anim.AnimHelper;
import com.huawei.audiodevicekit.uikit.anim.widget.ImageAnim;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.HashMap;
import java.util.List;

/**
 * 练习界面
 */
public class GuidancePracticeFragment extends GuidanceBaseFragment implements PracticeView, BaseView, StepView,
    ScoreView, BaseGuidanceView {

    /**
     * Carries the 2-second result-banner posts and the 3-second end-button post, so onDestroyView
     * can cancel all of them in one removeCallbacksAndMessages(null) call.
     */
    private final android.os.Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set in initGestureModules. It is passed to some gesture presenters and read for
     * isSupportAmbient in onPause, onResume, showScore and updateCounter.
     */
    private GuidanceBean guidanceBean;

    /**
     * Its isAllWear flag decides in setAdjustState whether both earbuds or only one must be worn.
     */
    private WearBean wearBean;

    /**
     * Created only in initGestureModules. Most callbacks and lifecycle methods use it without a
     * null check, so they depend on initView having found a wearing tip.
     */
    private GuidancePracticePresenter guidancePresenter;

    /**
     * This and the other gesture presenters below stay null unless
     * guidancePresenter.getGestureTypes() listed their type. onPause, onResume and the score
     * callbacks check each for null before use.
     */
    private DoubleClickPresenter doubleClickPresenter;

    private LongHoldSettingPresenter longPressPresenter;

    private LongPinchSettingPresenter longPinchPresenter;

    private TripleClickSettingPresenter tripleClickPresenter;

    private MultipleClickSettingPresenter multipleClickPresenter;

    private SqueezeSettingPresenter pinchPresenter;

    private SlideSettingPresenter slipPresenter;

    private HwTextView stepText;

    private HwTextView titleText;

    private HwTextView contentText;

    private HwTextView resultText;

    private HwImageView resultIcon;

    private HwImageView leftBatteryIcon;

    private HwImageView rightBatteryIcon;

    private ConstraintLayout resultLayout;

    // 动画
    private ImageAnim lightHoldOneAnim;

    private ImageAnim lightHoldTwoAnim;

    private ImageAnim longHoldAnim;

    /**
     * Built lazily on the first showLoading and reused afterwards.
     */
    private NewCustomDialog exitDialog;

    /**
     * Built lazily on the first showNotWearDialog and reused afterwards.
     */
    private NewCustomDialog notWearDialog;

    private HwButton endPracticeButton;

    /**
     * -1 means no step has been received yet. Only the first scrollToPosition value is stored, and
     * setPresenterPaused acts only while it is 1.
     */
    private int currentStep = -1;

    // 是否已开始播放练习音乐
    private boolean musicPlaying = false;

    /**
     * Each binder below is attached in initGestureModules and detached in onDestroyView.
     */
    private ViewLifecycle<PracticeView> guidanceView;

    private ViewLifecycle<BaseView> doubleClickView;

    private ViewLifecycle<StepView> longPressView;

    private ViewLifecycle<ScoreView> longPinchView;

    private ViewLifecycle<BaseView> tripleClickView;

    private ViewLifecycle<BaseView> multipleClickView;

    private ViewLifecycle<BaseGuidanceView> pinchView;

    private ViewLifecycle<BaseView> slipView;

    /**
     * Receives APNG files for steps that name an image, in place of the built-in ImageAnim
     * animations.
     */
    private ApngImageView doubleClickApng;

    @Override
    protected int getLayoutId() {
        return R.layout.guidance_fragment_practice;
    }

    /**
     * If the wearing tip is missing, the method returns before any presenter or view is created,
     * and the end button gets no listener.
     */
    @Override
    protected void initView(View view) {
        wearBean = MineDexManager.getInstance().getGuidanceBean(getContext()).getWearingTip();
        if (wearBean == null) {
            LogUtils.e("ICurrentDeviceRoute", "wearBean is null !!!");
            return;
        }
        // The presenters are created and their first device requests sent before the views below
        // are looked up.
        initGestureModules();
        stepText = view.findViewById(R.id.tv_step);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);

        // 操作结果显示
        resultLayout = view.findViewById(R.id.layout_operate_result);
        resultIcon = view.findViewById(R.id.iv_operate_result);
        resultText = view.findViewById(R.id.tv_operate_result);
        doubleClickApng = view.findViewById(R.id.hero_double_click);
        leftBatteryIcon = view.findViewById(R.id.ic_battery_l);
        rightBatteryIcon = view.findViewById(R.id.ic_battery_r);
        // 动画
        lightHoldOneAnim = view.findViewById(R.id.mermaid_light_hold_one);
        lightHoldTwoAnim = view.findViewById(R.id.mermaid_light_hold_two);
        longHoldAnim = view.findViewById(R.id.mermaid_long_hold);
        // 结束按钮
        endPracticeButton = view.findViewById(R.id.btn_end_practice);
        // beginPractice starts the step sequence. refreshView calls it again later only while no
        // practice music has started.
        guidancePresenter.beginPractice();
        guidancePresenter.detachUi();
        endPracticeButton.setOnClickListener(GuidancePracticeFragment::onEndPracticeClick);
    }

    /**
     * Each gesture follows the same pattern: the type appears in getGestureTypes(), then the
     * presenter is built, bound to this fragment, attached, and sent its first request (for
     * example requestDoubleClickCheck or queryAllKeys). The guidance binder is attached before any
     * of these.
     */
    public void initGestureModules() {
        guidanceBean = MineDexManager.getInstance().getGuidanceBean(getContext());
        guidancePresenter = new GuidancePracticePresenter();
        guidanceView = new PresenterBinder<>(guidancePresenter, this);
        guidanceView.attach();
        if (guidancePresenter.getGestureTypes().contains("doubleClick")) {
            doubleClickPresenter = new DoubleClickPresenter(guidanceBean);
            doubleClickView = new PresenterBinder<>(doubleClickPresenter, this);
            doubleClickView.attach();
            doubleClickPresenter.requestDoubleClickCheck();
        }
        if (guidancePresenter.getGestureTypes().contains("longPress")) {
            longPressPresenter = new LongHoldSettingPresenter();
            longPressView = new PresenterBinder<>(longPressPresenter, this);
            longPressView.attach();
            longPressPresenter.queryHoldFunc();
        }
        if (guidancePresenter.getGestureTypes().contains("longPinch")) {
            longPinchPresenter = new LongPinchSettingPresenter();
            longPinchView = new PresenterBinder<>(longPinchPresenter, this);
            longPinchView.attach();
            longPinchPresenter.queryLongPinchFunc();
        }
        if (guidancePresenter.getGestureTypes().contains("tripleClick")) {
            tripleClickPresenter = new TripleClickSettingPresenter(guidanceBean);
            tripleClickView = new PresenterBinder<>(tripleClickPresenter, this);
            tripleClickView.attach();
            tripleClickPresenter.clearTripleClickFunction();
        }
        if (guidancePresenter.getGestureTypes().contains("multipleClick")) {
            multipleClickPresenter = new MultipleClickSettingPresenter(guidanceBean);
            multipleClickView = new PresenterBinder<>(multipleClickPresenter, this);
            multipleClickView.attach();
            multipleClickPresenter.enableMultipleClick();
        }
        if (guidancePresenter.getGestureTypes().contains("slip")) {
            slipPresenter = new SlideSettingPresenter();
            slipView = new PresenterBinder<>(slipPresenter, this);
            slipView.attach();
            slipPresenter.resumeSlideSetting();
        }
        if (guidancePresenter.getGestureTypes().contains("pinch")) {
            pinchPresenter = new SqueezeSettingPresenter();
            pinchView = new PresenterBinder<>(pinchPresenter, this);
            pinchView.attach();
            pinchPresenter.queryAllKeys();
        }
    }

    @Override
    public boolean isDeviceConnected() {
        return guidancePresenter.isTimedOut();
    }

    @Override
    public void showStep(int stepIndex) {
    }

    /**
     * Does nothing once the fragment has no activity. Otherwise it shows the result banner:
     * success uses ic_succeeded and emui_color_4, failure uses ic_failed and emui_color_10 and
     * also reports a BI event tagged with the current title. The step text is resolved through
     * ResourceUtils2 in both cases.
     */
    @Override
    public void showConfirmDialog(boolean isSuccessful, String stepContent, boolean isPracticeComplete, Runnable runnable) {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        resultLayout.setVisibility(View.VISIBLE);
        if (isSuccessful) {
            resultIcon.setImageResource(R.drawable.ic_succeeded);
            resultText.setText(ResourceUtils2.getString2(stepContent));
            resultText.setTextColor(context.getResources().getColor(R.color.emui_color_4));
        } else {
            resultIcon.setImageResource(R.drawable.ic_failed);
            resultText.setText(ResourceUtils2.getString2(stepContent));
            resultText.setTextColor(context.getResources().getColor(R.color.emui_color_10));
            BiReportUtils.dotting("14301008", "HeroPracticeFragment-showStepResult-Fail-"
                + titleText.getText().toString());
        }
        // Posted on handler, so a view destroyed within the 2000 ms cancels both the runnable and
        // the banner hide.
        handler.postDelayed(() -> finishStepResult(runnable, isPracticeComplete), 2000);
    }

    /**
     * The runnable may be null. When the practice is complete the banner is left visible, so the
     * final result stays on screen.
     */
    private void finishStepResult(Runnable runnable, boolean isPracticeComplete) {
        if (runnable != null) {
            runnable.run();
        }
        if (!isPracticeComplete) {
            resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts practice only while musicPlaying is false. Once showToast has started audio,
     * further refreshes change nothing.
     */
    @Override
    public void refreshView() {
        if (!musicPlaying) {
            guidancePresenter.beginPractice();
        }
    }

    /**
     * A null bean is ignored. The side, title and content are refreshed first, then the step
     * label, the image or animation, and the timeout.
     */
    @Override
    public void showPracticeResult(PracticeFunctionBean functionBean,
                                   HashMap<PracticeFunctionBean, Integer> practiceMap, List<String> practiceList, int practiceFinishCount) {
        if (functionBean == null) {
            return;
        }

        showBatteryIcon(functionBean);

        titleText.setText(ResourceUtils2.getString2(functionBean.getTitle()));
        contentText.setText(ResourceUtils2.getString2(functionBean.getContent()));

        // With practiceFinishCount 2 the label shows position over total. For example, practiceMap
        // mapping the bean to 3 and a list of 5 gives "3/5". Any other count shows the bean's step
        // content string.
        if (practiceFinishCount == 2) {
            stepText.setText(practiceMap.get(functionBean) + "/" + practiceList.size());
        } else {
            stepText.setText(ResourceUtils2.getString2(functionBean.getStepContent()));
        }
        // An empty image name falls back to the built-in animation chosen by the function type.
        // Otherwise the named APNG is loaded from cloud resources.
        if (TextUtils.isEmpty(functionBean.getImageName())) {
            playGuidanceAnim(functionBean.getType()); // 播放动画
        } else {
            loadApngFile(functionBean.getImageName());
        }

        // Steps flagged isChangeFragment start the 3-second timer that reveals the end button, and
        // release the audio player through setKeepScreenOn(false).
        if (functionBean.isChangeFragment()) {
            scheduleTimeout();
            setKeepScreenOn(false);
        }
    }

    /**
     * A null side hides both battery icons. "ic_battery_l" shows only the left icon, and any other
     * value shows only the right one.
     */
    private void showBatteryIcon(PracticeFunctionBean functionBean) {
        if (functionBean.getSide() == null) {
            leftBatteryIcon.setVisibility(View.GONE);
            rightBatteryIcon.setVisibility(View.GONE);
            return;
        }
        if (functionBean.getSide().equals("ic_battery_l")) {
            rightBatteryIcon.setVisibility(View.GONE);
            leftBatteryIcon.setVisibility(View.VISIBLE);
        } else {
            leftBatteryIcon.setVisibility(View.GONE);
            rightBatteryIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two counts are ignored. The callback only reapplies the both-ear long-pinch function,
     * when that presenter exists.
     */
    @Override
    public void showScore(int leftFirst, int rightFirst) {
        if (longPinchPresenter != null) {
            longPinchPresenter.setBothEarLongPinchFunc(guidanceBean.isSupportAmbient());
        }
    }

    /**
     * The counts are ignored here as well. Only the both-ear hold function is reapplied, when the
     * long-press presenter exists.
     */
    @Override
    public void updateCounter(int leftFirst, int rightFirst) {
        if (longPressPresenter != null) {
            longPressPresenter.setBothEarHoldFunc(guidanceBean.isSupportAmbient());
        }
    }

    /**
     * Serves as the timeout prompt. A dialog already showing is dismissed and shown again, the
     * dialog is built only once, and CODE_9903 is recorded on every call.
     */
    @Override
    public void showLoading() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        if (exitDialog == null) {
            NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(getContext());
            // Button order matters: the first button exits through onExitClick, the second
            // continues through onContinueClick. Setting cancelable to false forces the user to
            // choose one of them.
            builder.setGravity(1).setMessage(getString(R.string.mermaid_more_than_10s)).setCancelable(false).addButton(
                getString(R.string.mermaid_do_not_want),
                getResources().getColor(R.color.audio_functional_blue), GuidancePracticeFragment::onExitClick).addButton(
                getString(R.string.m1_fit_level_continue_btn),
                getResources().getColor(R.color.audio_functional_blue), this::onContinueClick);
            exitDialog = builder.create();
        }
        exitDialog.show();
        MineDexManager.getInstance().recordStep(ResultCode.CODE_9903, new HashMap<>());
    }

    /**
     * Ends the flow as not started, in contrast to the end-practice button, which sets started to
     * true. This handler does not dismiss the dialog.
     */
    private static void onExitClick(DialogInterface dialogInterface, int which) {
        BiReportUtils.dotting("oper_key", "14301003");
        MineDexManager.getInstance().setStarted(false);
        MineDexManager.getInstance().setState(WearingStep.RESULT);
    }

    /**
     * The schedule is restarted before the dialog is dismissed.
     */
    private void onContinueClick(DialogInterface dialogInterface, int which) {
        BiReportUtils.dotting("oper_key", "14301004");
        guidancePresenter.scheduleStart();
        dialogInterface.dismiss();
    }

    /**
     * The flag is forwarded as the first argument of releaseAudio, with false as the second.
     * onDestroyView passes true and timeout steps pass false. Nothing happens when the fragment
     * has no activity.
     */
    private void setKeepScreenOn(boolean isKeepScreenOn) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AudioPlayer.getInstance(activity).releaseAudio(isKeepScreenOn, false);
    }

    /**
     * The tag selects the music: "pause" uses playMusicName, "playNext" uses playNextMusicName,
     * and any other tag is logged and resolved with an empty name. Playback starts only if the
     * resolved cloud file exists, and only then does musicPlaying become true.
     */
    @Override
    public void showToast(String tag) {
        FragmentActivity activity = getActivity();
        MusicBean guidanceMusics = MineDexManager.getInstance().getGuidanceBean(getContext()).getMusics();
        if (activity == null || guidanceMusics == null) {
            return;
        }

        String param;
        switch (tag) {
            case "pause":
                param = guidanceMusics.getPlayMusicName();
                break;
            case "playNext":
                param = guidanceMusics.getPlayNextMusicName();
                break;
            default:
                param = "";
                LogUtils.e("ICurrentDeviceRoute", "playMusic type:%s", tag);
                break;
        }
        String filePath = CloudResourceLoader.getInstance().getCloudResourcePath(getCurrentDeviceProductId(),
            getCurrentDeviceSubModelId(), param);
        if (FileUtils.isFileExists(filePath)) {
            musicPlaying = true;
            AudioPlayer.getInstance(activity).playAudio(filePath, true);
        }
    }

    /**
     * Each type first loads the same headset picture into its ImageAnim.
     * "controlNoiseReductionFirst" hides the second light-hold view and runs the long-hold
     * animation on four anchors. "playNext" hides the first light-hold view and runs the
     * double-click animation on two anchors. Unknown types draw nothing.
     */
    private void playGuidanceAnim(String functionType) {
        switch (functionType) {
            case "controlNoiseReductionFirst":
                lightHoldTwoAnim.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().loadImage(longHoldAnim.getHeadsetPic(), getCurrentDeviceProductId(),
                    "mermaid_evnedex_main" + ".png");
                // The animation starts only if the headset drawable is already set at this point.
                // Otherwise this step shows no long-hold animation.
                if (isAnimReady(longHoldAnim)) {
                    stopAnimIfNeeded(longHoldAnim);
                    longHoldAnim.setVisibility(View.VISIBLE);
                    AnimHelper.startMermaidLongHoldAnimOnBottomView(longHoldAnim.getAnchorViewBottom());
                    AnimHelper.startMermaidLongHoldAnimOnTopView(longHoldAnim.getAnchorViewTop());
                    AnimHelper.startMermaidLongHoldAnimOnBottomView(longHoldAnim.getAnchorViewBottomBack());
                    AnimHelper.startMermaidLongHoldAnimOnTopView(longHoldAnim.getAnchorViewTopBack());
                }
                break;
            case "pause":
                ImageLoader.getInstance().loadImage(lightHoldOneAnim.getHeadsetPic(), getCurrentDeviceProductId(),
                    "mermaid_evnedex_main"
                        + ".png");
                // Unlike the other cases, the start is delayed 100 ms through ThreadUtils rather
                // than the fragment handler. playLightHoldAnim then checks readiness itself.
                ThreadUtils.runOnMainThreadDelayed(this::playLightHoldAnim, 100);
                break;

            case "playNext":
                lightHoldOneAnim.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().loadImage(lightHoldTwoAnim.getHeadsetPic(), getCurrentDeviceProductId(),
                    "mermaid_evnedex_main"
                        + ".png");
                if (isAnimReady(lightHoldTwoAnim)) {
                    stopAnimIfNeeded(lightHoldTwoAnim);
                    lightHoldTwoAnim.setVisibility(View.VISIBLE);
                    AnimHelper.startRocDoubleClickAnim(lightHoldTwoAnim.getAnchorViewBottom());
                    AnimHelper.startRocDoubleClickAnim(lightHoldTwoAnim.getAnchorViewBottomBack());
                }
                break;
            default:
                break;
        }
    }

    private void playLightHoldAnim() {
        if (isAnimReady(lightHoldOneAnim)) {
            stopAnimIfNeeded(lightHoldOneAnim);
            lightHoldOneAnim.setVisibility(View.VISIBLE);
            AnimHelper.startMermaidLightHoldAnim(lightHoldOneAnim.getAnchorViewBottom());
            AnimHelper.startMermaidLightHoldAnim(lightHoldOneAnim.getAnchorViewBottomBack());
        }
    }

    /**
     * Ready means the view exists and its headset picture already holds a drawable.
     */
    private boolean isAnimReady(ImageAnim imageAnim) {
        return imageAnim != null && imageAnim.getHeadsetPic().getDrawable() != null;
    }

    /**
     * Called before each restart, so a view that is already animating is stopped before its
     * animation is started again.
     */
    private void stopAnimIfNeeded(ImageAnim imageAnim) {
        if (imageAnim != null) {
            imageAnim.stopAnim();
        }
    }

    /**
     * The presenter uses this callback to pause the practice music. hideError below is used to
     * resume it.
     */
    @Override
    public void refreshPage() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AudioPlayer.getInstance(activity).pauseAudio();
    }

    @Override
    public void hideError() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AudioPlayer.getInstance(activity).resumeAudio();
    }

    /**
     * Restarts the practice schedule unless the not-worn dialog or the timeout dialog is on
     * screen. This avoids a restart behind an open prompt.
     */
    @Override
    public void showEmpty() {
        if (notWearDialog != null && notWearDialog.isShowing()) {
            return;
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        guidancePresenter.scheduleStart();
    }

    /**
     * Ignored while the timeout dialog is showing and the presenter reports a timeout. Otherwise,
     * with isAllWear, left worn and right removed (true, false) stops practice and shows the
     * not-worn dialog. Without isAllWear, only (false, false) does so.
     */
    @Override
    public void setAdjustState(boolean leftWear, boolean rightWear) {
        if (exitDialog != null && exitDialog.isShowing() && guidancePresenter.isTimedOut()) {
            // 10s弹框已显示时，收到状态变化通知，不再弹框
            return;
        }
        if (wearBean.isAllWear()) {
            // 必须双耳佩戴
            if (!leftWear || !rightWear) {
                guidancePresenter.stopPractice();
                showNotWearDialog();
            }
        } else {
            // 只需要单耳佩戴
            if (!leftWear && !rightWear) {
                guidancePresenter.stopPractice();
                showNotWearDialog();
            }
        }
    }

    /**
     * The message comes from the guidance bean's not-worn title, falling back to a built-in string
     * when the bean is null. The dialog is built once, and CODE_9901 is recorded each time it is
     * shown.
     */
    private void showNotWearDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (notWearDialog != null && notWearDialog.isShowing()) {
            return;
        }
        if (notWearDialog == null) {
            String content = guidanceBean == null ? getString(R.string.mermaid_wear_earbuds_to_continue)
                : ResourceUtils2.getString2(guidanceBean.getNotWearTitle());
            NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(activity);
            builder.setGravity(1).setMessage(content).setCancelable(false).addButton(getString(R.string.mermaid_exit),
                getResources().getColor(R.color.accessory_update_red), GuidancePracticeFragment::onDismissExitClick)
                .addButton(getString(R.string.mermaid_retry), getResources().getColor(R.color.audio_functional_blue),
                    this::onRetryClick);
            notWearDialog = builder.create();
        }

        if (notWearDialog != null) {
            notWearDialog.show();
            MineDexManager.getInstance().recordStep(ResultCode.CODE_9901, new HashMap<>());
        }
    }

    /**
     * Dismisses the dialog, then ends the flow with started set to false.
     */
    private static void onDismissExitClick(DialogInterface dialogInterface, int which) {
        BiReportUtils.dotting("oper_key", "14301003");
        dialogInterface.dismiss();
        MineDexManager.getInstance().setStarted(false);
        MineDexManager.getInstance().setState(WearingStep.RESULT);
    }

    /**
     * Dismisses the dialog and restarts the practice schedule. Wear is checked again through later
     * setAdjustState calls.
     */
    private void onRetryClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        guidancePresenter.scheduleStart();
    }

    /**
     * Only the first step index is kept; later calls are ignored. That first call also forwards
     * false through setPresenterPaused.
     */
    @Override
    public void scrollToPosition(int stepIndex) {
        if (currentStep == -1) {
            currentStep = stepIndex;
            setPresenterPaused(false);
        }
    }

    /**
     * Acts only while currentStep is 1. The argument is passed to setAutoPlayEnabled unchanged:
     * onPause passes true, while onResume and the first scrollToPosition pass false.
     */
    private void setPresenterPaused(boolean isSkip) {
        if (currentStep == 1) {
            guidancePresenter.setAutoPlayEnabled(isSkip);
        }
    }

    /**
     * After 3000 ms the step label gives way to the end button. The post goes through handler, so
     * onDestroyView cancels it.
     */
    public void scheduleTimeout() {
        handler.postDelayed(this::showLongClickNextStep, 3000);
    }

    private void showLongClickNextStep() {
        stepText.setVisibility(View.GONE);
        endPracticeButton.setVisibility(View.VISIBLE);
        ToastUtils.showShortToastById(R.string.lafite_long_click_next_step);
    }

    /**
     * Ends the flow with started set to true, the same way the close-cover OK button does.
     */
    private static void onEndPracticeClick(View view) {
        MineDexManager.getInstance().setStarted(true);
        MineDexManager.getInstance().setState(WearingStep.RESULT);
    }

    @Override
    public void reset() {
        guidancePresenter.stopPractice();
    }

    /**
     * The path is resolved from product id, sub-model id and image name. An empty path or a
     * missing file leaves the previous APNG in place.
     */
    private void loadApngFile(String imageName) {
        String filePath = CloudResourceLoader.getInstance().getCloudResourcePath(getCurrentDeviceProductId(),
            getCurrentDeviceSubModelId(), imageName);
        LogUtils.d("ICurrentDeviceRoute", "fileName = " + imageName + ", path = " + filePath);
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            doubleClickApng.setApngFile(filePath);
        }
    }

    /**
     * The order matters. The main binder is detached first, then audio is released and practice
     * torn down, then pending posts and dialogs are cleared, and each gesture binder is detached
     * before super.
     */
    @Override
    public void onDestroyView() {
        if (guidanceView != null) {
            guidanceView.detach();
        }
        setKeepScreenOn(true);
        if (guidancePresenter != null) {
            guidancePresenter.releasePractice();
        }
        handler.removeCallbacksAndMessages(null);
        if (notWearDialog != null && notWearDialog.isShowing()) {
            notWearDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (doubleClickView != null) {
            doubleClickView.detach();
        }
        if (longPressView != null) {
            longPressView.detach();
        }
        if (longPinchView != null) {
            longPinchView.detach();
        }
        if (tripleClickView != null) {
            tripleClickView.detach();
        }
        if (multipleClickView != null) {
            multipleClickView.detach();
        }
        if (pinchView != null) {
            pinchView.detach();
        }
        if (slipView != null) {
            slipView.detach();
        }
        super.onDestroyView();
    }

    /**
     * Stops practice, then asks each gesture presenter present to restore its normal setting
     * (resume or restore calls), so the earbuds do not keep practice behaviour while the screen is
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        setPresenterPaused(true);
        if (guidancePresenter != null) {
            guidancePresenter.stopPractice();
        }
        if (doubleClickPresenter != null) {
            doubleClickPresenter.resumeDoubleClickFunction();
        }
        if (longPressPresenter != null) {
            longPressPresenter.resumeBothEarHoldFunc(guidanceBean.isSupportAmbient());
        }
        if (longPinchPresenter != null) {
            longPinchPresenter.resumeBothEarLongPinchFunc(guidanceBean.isSupportAmbient());
        }
        if (tripleClickPresenter != null) {
            tripleClickPresenter.resumeTripleClickFunction();
        }
        if (multipleClickPresenter != null) {
            multipleClickPresenter.resumeMultipleClickFunction();
        }
        if (pinchPresenter != null) {
            pinchPresenter.restoreSqueezeSettings();
        }
        if (slipPresenter != null) {
            slipPresenter.setSlideFunc();
        }
    }

    /**
     * Mirrors onPause: each gesture presenter present reapplies its practice setting, for example
     * setting the double-click action or clearing the slide function.
     */
    @Override
    public void onResume() {
        super.onResume();
        setPresenterPaused(false);
        if (doubleClickPresenter != null) {
            doubleClickPresenter.setDoubleClickPlay();
        }
        if (longPressPresenter != null) {
            longPressPresenter.setBothEarHoldFunc(guidanceBean.isSupportAmbient());
        }
        if (longPinchPresenter != null) {
            longPinchPresenter.setBothEarLongPinchFunc(guidanceBean.isSupportAmbient());
        }
        if (tripleClickPresenter != null) {
            tripleClickPresenter.applyTripleClickPlayStop();
        }
        if (multipleClickPresenter != null) {
            multipleClickPresenter.setMultipleClickVolume();
        }
        if (pinchPresenter != null) {
            pinchPresenter.applyDefaultSettings();
        }
        if (slipPresenter != null) {
            slipPresenter.clearSlideFunc();
        }
    }
}
