/*
 * Runs a step-by-step gesture practice and checks each headset input against the step on screen.
 * createModel builds the step list, dropping steps whose negotiate ability state is 2, and numbers
 * the gesture steps for the view. beginPractice registers a MediaSession for media keys, shows the
 * first step and starts a 20 s inactivity timeout on a main-looper Handler. Media keys,
 * wear-switch callbacks and noise-control status from the repository are compared with
 * currentType: a match opens a success dialog whose confirm advances stepIndex, and a mismatch
 * opens a failure dialog. For 2 s after a change in wear state, noise-control results count as
 * failures.
 */
package app.presenter;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.minedex.bean.PracticeFunctionBean;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ScheduledThreadPoolUtils;

import app.bluetooth.repository.GuidancePracticeRepository;
import app.bluetooth.repository.GuidancePracticeView;
import minedex.MineDexManager;
import minedex.ResultCode;
import app.mvp.base.BaseMvpPresenter;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import app.minedex.PracticeView;
import device.ability.DeviceAbilityManager;
import app.mvp.base.BaseView;
import wearing.WearingStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * presenter for GuidancePracticePage
 *
 */
public class GuidancePracticePresenter extends BaseMvpPresenter<PracticeView, GuidancePracticeView>
        implements BaseView, GuidancePracticeView.GuidancePracticeCallback {
    private static final String TAG = "GuidancePracticePresenter";
    /**
     * Milliseconds that wearStateChanged stays true after the last change in wear state.
     */
    private static final long RESET_DELAY_TIME = 2000;
    /**
     * Milliseconds before noise-control results are rechecked, and before the once-timer in
     * beginPractice fires.
     */
    private static final long APP_OPERATE_DELAY_TIME = 1000;
    /**
     * Inactivity timeout in milliseconds; each accepted input restarts it through resetTimeout.
     */
    private static final long DELAY_TIME = 20000;
    private static final String TAG_GUIDANCE = "GuidancePracticePresenter";
    /**
     * Type of the step on screen. It is empty before the first step and after the last one, and
     * isOperationBlocked rejects input while it is empty.
     */
    private String currentType = "";
    private PracticeFunctionBean currentFunction;
    private List<PracticeFunctionBean> functions = new ArrayList<>();
    private List<PracticeFunctionBean> availableFunctions = new ArrayList<>();
    /**
     * Maps each step to the gesture number shown by the view; a step without a gesture type shares
     * the number of the gesture step before it.
     */
    private HashMap<PracticeFunctionBean, Integer> functionIndexMap = new HashMap<>();
    /**
     * Used in place of functions when the MineDexManager state is TAPPING, both in createModel and
     * in showNextStep.
     */
    private List<PracticeFunctionBean> tapFunctions = new ArrayList<>();
    private int functionCount = 0;
    private int gestureIndex = 0;
    private MediaSession mediaSession;
    /**
     * Holds the ability state of the last step with a negotiate type checked in createModel, and
     * is passed to the view for every step.
     */
    private int negotiateState = 0;
    /**
     * Index into functions or tapFunctions. A success can move it by 2, which skips a step.
     */
    private int stepIndex = 0;
    /**
     * Both sides start as worn, so noise-control results are accepted before the first wear report
     * arrives.
     */
    private boolean leftWearing = true;
    private boolean rightWearing = true;
    private boolean wearStateChanged = false;
    /**
     * Set by onStepSuccess and cleared only by advanceStep, so a second success before the dialog
     * is confirmed is ignored.
     */
    private boolean stepRepeated = false;
    /**
     * Bound to the main looper, so the timeout, the wear reset and the delayed noise-control
     * checks all run on the UI thread; releasePractice clears all of them at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean timedOut = false;
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeout();
        }

    };

    /**
     * Gesture types gathered in createModel; in TAPPING state the tap steps' types are appended
     * after the regular ones. getGestureTypes returns this same list.
     */
    private final List<String> gestureTypes = new ArrayList<>();
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void registerMediaButtonListener() {
        if (isViewInvalid()) {
            return;
        }
        if (mediaSession != null) {
            unregisterMediaButtonListener();
        }
        LogUtils.i(TAG, "registerMediaButtonListener");
        mediaSession = new MediaSession(getView().getContext(), TAG);
        mediaSession.setActive(true);
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(@NonNull Intent mediaButtonIntent) {
                // Returning true marks the event as handled even when it is ignored.
                if (isViewInvalid() || isOperationBlocked("onMediaButtonEvent")) {
                    return true;
                }
                // The timeout restarts before the key is examined, so a missing key event or a
                // key-up also counts as activity.
                resetTimeout(DELAY_TIME);
                KeyEvent keyEvent = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent == null) {
                    return true;
                }
                int keyCode = keyEvent.getKeyCode();
                int keyAction = keyEvent.getAction();
                LogUtils.i(TAG, "onMediaButtonEvent: keyCode = %s keyAction = %s", keyCode, keyEvent.getAction());
                // Only ACTION_DOWN is checked, so one press and release is judged once.
                if (keyAction == KeyEvent.ACTION_DOWN) {
                    handleMediaKey(keyCode);
                }
                return true;
            }

        });
    }

    /**
     * Past the end, currentFunction and currentType are cleared so later inputs are blocked, and
     * the manager is marked started and moved to CLOSE_COVER.
     */
    private void showNextStep() {
        if (stepIndex >= functionCount) {
            currentFunction = null;
            currentType = "";
            MineDexManager.getInstance().setStarted(true);
            MineDexManager.getInstance().setState(WearingStep.CLOSE_COVER);
            return;
        }
        // The list is chosen from the manager state at display time, while functionCount was fixed
        // in createModel.
        if (MineDexManager.getInstance().getState() == WearingStep.TAPPING) {
            currentFunction = tapFunctions.get(stepIndex);
        } else {
            currentFunction = functions.get(stepIndex);
        }

        currentType = currentFunction.getType();
        if (currentFunction.getGestureStateDotValue() != null) {
            MineDexManager.getInstance().recordStep(currentFunction.getGestureStateDotValue(),
                    new HashMap<String, String>() {

                        {
                            put("TUTORIALS_DESCRIPTION", currentFunction.getType());
                        }
                    });
        }
        getView().showPracticeResult(currentFunction, functionIndexMap, gestureTypes, negotiateState);
    }

    /**
     * steps is how far the success dialog's confirm moves stepIndex. The result is recorded as
     * ResultCode.CODE_11 with the step type.
     */
    private void onStepSuccess(int steps) {
        if (currentFunction == null || isViewInvalid() || stepRepeated) {
            LogUtils.e(TAG, "successStep isRepeatedAction:%s", String.valueOf(stepRepeated));
            return;
        }
        stepRepeated = true;
        // Reaching or passing the end: stepIndex 3, steps 1 and functionCount 4 give true.
        boolean isLast = stepIndex + steps >= functionCount;
        getView().showConfirmDialog(true, currentFunction.getSuccessTitle(), isLast, () -> advanceStep(steps));

        MineDexManager.getInstance().recordStep(ResultCode.CODE_11, new HashMap<String, String>() {

            {
                put("TUTORIALS_DESCRIPTION", currentFunction.getType());
            }
        });
    }

    /**
     * Clears the callback before release, and the null field lets registerMediaButtonListener tell
     * that no session is active.
     */
    private void unregisterMediaButtonListener() {
        if (mediaSession != null) {
            LogUtils.i(TAG, "unRegisterMediaButtonListener");
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
    }

    /**
     * Leaves stepIndex and stepRepeated unchanged and gives the dialog no confirm action, so the
     * same step stays current; it records ResultCode.CODE_12.
     */
    private void onStepFailed() {
        if (currentFunction != null && !isViewInvalid()) {
            getView().showConfirmDialog(false, currentFunction.getWrongTitle(), false, null);
            MineDexManager.getInstance().recordStep(ResultCode.CODE_12, new HashMap<String, String>() {

                {
                    put("TUTORIALS_DESCRIPTION", currentFunction.getType());
                }
            });
        }
    }

    /**
     * Runs on the UI thread through scheduleStart. The session and timeout are renewed even when
     * the view is invalid or no step is shown; the error view is hidden only for a non-"play"
     * step.
     */
    private void startPractice() {
        registerMediaButtonListener();
        resetTimeout(DELAY_TIME);
        if (isViewInvalid() || TextUtils.isEmpty(currentType) || TextUtils.equals(currentType, "play")) {
            return;
        }

        getView().hideError();
    }

    /**
     * Both result methods run 1 s after onGuidanceStatus, so checkSyvaRo sees currentType and
     * wearStateChanged as they are at that later moment.
     */
    private void onSyvaRoResult(int steps) {
        checkSyvaRo(steps);
    }

    private void onSyvaRoResultAgain(int steps) {
        checkSyvaRo(steps);
    }

    /**
     * timedOut makes isOperationBlocked reject input until resetTimeout clears it; for a "play"
     * step only the loading view is shown.
     */
    private void onTimeout() {
        timedOut = true;
        if (!TextUtils.equals("play", currentType) && !isViewInvalid()) {
            getView().refreshPage();
        }

        if (!isViewInvalid()) {
            getView().showLoading();
        }
    }

    /**
     * Run by resetRunnable RESET_DELAY_TIME after the most recent wear change.
     */
    private void resetWearStateChange() {
        LogUtils.i(TAG_GUIDANCE, "reset wearStateHasChange=false");
        wearStateChanged = false;
    }

    /**
     * Run once by the timer that beginPractice starts; it starts repository listening under
     * TAG_GUIDANCE, the tag releasePractice later stops.
     */
    private void finishPractice() {
        getModel().startListening(TAG_GUIDANCE);
        ScheduledThreadPoolUtils.stopTimer(TAG_GUIDANCE);
    }

    /**
     * Confirm action of the success dialog. For example, stepIndex 2 with steps 2 becomes 4, and
     * if functionCount is 4, showNextStep ends the practice.
     */
    private void advanceStep(int steps) {
        stepIndex += steps;
        stepRepeated = false;
        showNextStep();
    }

    /**
     * A noise-control result counts only if a noise-control step is still current and the wear
     * state has not changed in the last 2 s; both accepting branches differ only in the log line.
     */
    private void checkSyvaRo(int steps) {
        if (!wearStateChanged && TextUtils.equals(currentType, "controlNoiseReductionFirst")) {
            LogUtils.i(TAG_GUIDANCE, "noise control change success，try again");
            onStepSuccess(steps);
        } else if (!wearStateChanged && TextUtils.equals(currentType, "controlNoiseReductionSecond")) {
            LogUtils.i(TAG_GUIDANCE, "noise control change success again，gesture complete");
            onStepSuccess(steps);
        } else {
            LogUtils.i(TAG_GUIDANCE, "noise control change in error time");
            onStepFailed();
        }
    }

    /**
     * Each media check below counts as a success only when currentType names that action, and as a
     * failure otherwise.
     */
    private void checkPlayNext() {
        if (TextUtils.equals(currentType, "playNext")) {
            LogUtils.i(TAG_GUIDANCE, "music play Next song");
            getView().showToast("playNext");
            onStepSuccess(1);
        } else {
            LogUtils.i(TAG_GUIDANCE, "play music in wrong time");
            onStepFailed();
        }
    }

    private void checkPause() {
        if (TextUtils.equals(currentType, "pause")) {
            LogUtils.i(TAG_GUIDANCE, "music pause");
            getView().refreshPage();
            onStepSuccess(1);
        } else {
            LogUtils.i(TAG_GUIDANCE, "pause music in wrong time");
            onStepFailed();
        }
    }

    /**
     * Also requires a valid view; with an invalid view it falls to onStepFailed, which then does
     * nothing.
     */
    private void checkPlay() {
        if (TextUtils.equals(currentType, "play") && !isViewInvalid()) {
            LogUtils.i(TAG_GUIDANCE, "music play again");
            getView().hideError();
            onStepSuccess(1);
        } else {
            LogUtils.i(TAG_GUIDANCE, "play music in wrong time");
            onStepFailed();
        }
    }

    private void checkPlayPrevious() {
        if (TextUtils.equals(currentType, "playPrevious")) {
            LogUtils.i(TAG_GUIDANCE, "music play Next song");
            getView().showToast("pause");
            onStepSuccess(1);
        } else {
            LogUtils.i(TAG_GUIDANCE, "play music in wrong time");
            onStepFailed();
        }
    }

    /**
     * PLAY_PAUSE is judged by the AudioPlayer state: while playing it counts as a pause, otherwise
     * as a play. Other keys are only logged, and they do not fail the step.
     */
    private void handleMediaKey(int keyCode) {
        if (isViewInvalid()) {
            return;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (AudioPlayer.getInstance(getView().getContext()).isPlaying()) {
                    checkPause();
                } else {
                    checkPlay();
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                checkPause();
                break;

            case KeyEvent.KEYCODE_MEDIA_PLAY:
                checkPlay();
                break;

            case KeyEvent.KEYCODE_MEDIA_NEXT:
                checkPlayNext();
                break;

            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                checkPlayPrevious();
                break;

            default:
                LogUtils.i(TAG_GUIDANCE, "other mediaSession: %s", keyCode);
                break;
        }

    }

    /**
     * 获取是否已经超时
     *
     * @return 是否超时
     */
    public boolean isTimedOut() {
        return timedOut;
    }

    /**
     * Compares each report with the last one; any change opens, or reopens, the 2 s window in
     * which noise-control results fail.
     */
    @Override
    public void onGuidanceState(boolean isLeftWearing, boolean isRightWearing) {
        LogUtils.d(TAG, isLeftWearing + "======" + isRightWearing);
        if (leftWearing != isLeftWearing || rightWearing != isRightWearing) {
            wearStateChanged = true;
            resetWearStateDelayed(RESET_DELAY_TIME);
        }
        leftWearing = isLeftWearing;
        rightWearing = isRightWearing;
    }

    /**
     * Removing the pending runnable first measures the window from the latest change, not the
     * first.
     */
    private void resetWearStateDelayed(long delayTime) {
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, delayTime);
    }

    private Runnable resetRunnable = () -> resetWearStateChange();

    /**
     * 设置是否在首页直接播放
     *
     * @param autoPlayEnabled 是否直接播放
     */
    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        // Forwards the flag to the model's setWearSwitch.
        getModel().setWearSwitch(autoPlayEnabled);
    }

    /**
     * begin practice
     */
    public void beginPractice() {
        // showNextStep sets currentType here, which is what lets isOperationBlocked start
        // accepting input.
        if (isViewInvalid()) {
            return;
        }
        AudioPlayer.getInstance(getView().getContext()).requestAudioFocus();

        registerMediaButtonListener();
        showNextStep();

        getView().showToast("pause");
        // finishPractice runs once after 1 s: it starts listening under TAG_GUIDANCE and stops the timer.
        ScheduledThreadPoolUtils.startOnceTimer(TAG_GUIDANCE, this::finishPractice, APP_OPERATE_DELAY_TIME);
        // This also clears timedOut, which a previous stopPractice or timeout may have set.
        resetTimeout(DELAY_TIME);
    }

    /**
     * stop practice
     */
    public void stopPractice() {
        // Only timeoutRunnable is removed; a pending wear reset and delayed noise-control checks
        // stay queued on the handler.
        unregisterMediaButtonListener();
        timedOut = true;
        handler.removeCallbacks(timeoutRunnable);

        // 立即更新页面状态
        if (!isViewInvalid()) {
            getView().refreshPage();
        }
    }

    @Override
    public void onGuidanceLevel(int level) {
        if (isViewInvalid()) {
            return;
        }
        getView().scrollToPosition(level);
    }

    /**
     * The flag picks the direction. For a "volume" step, true moves 2 steps and false moves 1. For
     * "increaseVolume", true moves 2 unless the step has a negotiate type. For example, an
     * increaseVolume step with no negotiate type and true calls onStepSuccess(2).
     */
    @Override
    public void onWearSwitchChanged(boolean wearEnabled) {
        LogUtils.i(TAG, "onSlidingResults:%s", wearEnabled);
        if (isOperationBlocked("onSlidingResults")) {
            return;
        }
        resetTimeout(DELAY_TIME);

        if (TextUtils.equals(currentType, "volume")) {
            onStepSuccess(wearEnabled ? 2 : 1);
        } else if (TextUtils.equals(currentType, "increaseVolume") && wearEnabled) {
            onStepSuccess(currentFunction.getNegotiateType() != null ? 1 : 2);
        } else if (TextUtils.equals(currentType, "decreaseVolume") && !wearEnabled) {
            onStepSuccess(1);
        } else {
            LogUtils.i(TAG, "Adjust Volume in wrong time");
            onStepFailed();
        }
    }

    @Override
    public GuidancePracticeView createModel() {
        // Uses getView(), so a view must be attached when the model is created.
        functions = MineDexManager.getInstance().getGuidanceBean(getView().getContext()).getFunctions();

        // 去掉不支持的指导
        availableFunctions = new ArrayList<>(functions);
        for (PracticeFunctionBean entry : functions) {
            if (!TextUtils.isEmpty(entry.getGestureType())) {
                gestureTypes.add(entry.getGestureType());
            }
            if (entry.getNegotiateType() != null) {
                negotiateState = DeviceAbilityManager.getInstance()
                        .getState(getCurrentDeviceMac(), entry.getNegotiateType());
                // State 2 drops the step and removes one matching entry from gestureTypes.
                if (negotiateState == 2) {
                    gestureTypes.remove(entry.getGestureType());
                    availableFunctions.remove(entry);
                }
            }
        }

        functions = availableFunctions;
        functionCount = functions.size();
        // Example numbering: for steps [A with gesture, B without, C with gesture], A gets 1, B
        // gets 1 and C gets 2; a step with no gesture before any gesture step gets 0.
        for (PracticeFunctionBean entry : functions) {
            if (entry.getGestureType() != null && gestureIndex <= gestureTypes.size()) {
                functionIndexMap.put(entry, ++gestureIndex);
            } else {
                functionIndexMap.put(entry, gestureIndex);
            }
        }

        // In TAPPING state functionCount comes from tapFunctions, while functionIndexMap is still
        // built from functions.
        if (MineDexManager.getInstance().getState() == WearingStep.TAPPING) {
            tapFunctions = MineDexManager.getInstance()
                    .getGuidanceBean(getView().getContext())
                    .getTapFunction();

            functionCount = tapFunctions.size();
            for (PracticeFunctionBean entry : tapFunctions) {
                if (!TextUtils.isEmpty(entry.getGestureType())) {
                    gestureTypes.add(entry.getGestureType());
                }
            }
        }

        return new GuidancePracticeRepository(this);
    }

    /**
     * release resource
     */
    public void releasePractice() {
        // removeCallbacksAndMessages(null) drops the timeout, the wear reset and any delayed
        // noise-control check; the once-timer is stopped in detachView.
        unregisterMediaButtonListener();
        getModel().stopListening(TAG_GUIDANCE);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取手势动作集合
     *
     * @return 动作集合
     */
    public List<String> getGestureTypes() {
        return gestureTypes;
    }

    /**
     * Returns before the timeout is renewed when neither ear is worn. steps is 2 only for a step
     * with isDiffAncMode and ANC mode 1, otherwise 1. An accepted result is checked again 1 s
     * later through checkSyvaRo.
     */
    @Override
    public void onGuidanceStatus(EqualizerState equalizerState) {
        if (!leftWearing && !rightWearing) {
            LogUtils.e(TAG_GUIDANCE, "not wearing !!!");
            return;
        }
        LogUtils.i(TAG_GUIDANCE, "getANCSuccess %s", equalizerState.getAncMode());
        if (isOperationBlocked("getANCSuccess") || currentFunction == null) {
            return;
        }
        resetTimeout(DELAY_TIME);

        int steps = currentFunction.isDiffAncMode() && equalizerState.getAncMode() == 1 ? 2 : 1;
        if (!wearStateChanged && TextUtils.equals(currentType, "controlNoiseReductionFirst")) {
            handler.postDelayed(() -> onSyvaRoResult(steps), APP_OPERATE_DELAY_TIME);
        } else if (!wearStateChanged && TextUtils.equals(currentType, "controlNoiseReductionSecond")) {
            handler.postDelayed(() -> onSyvaRoResultAgain(steps), APP_OPERATE_DELAY_TIME);
        } else {
            LogUtils.i(TAG_GUIDANCE, "noise control change in error time");
            onStepFailed();
        }
    }

    /**
     * Blocks after a timeout or stopPractice, and also while no step is current, which covers both
     * before beginPractice and after the last step.
     */
    protected boolean isOperationBlocked(String operation) {
        if (timedOut) {
            LogUtils.i(TAG_GUIDANCE, "%s->long time no operate.", operation);
            return true;
        }

        if (TextUtils.isEmpty(currentType)) {
            LogUtils.i(TAG_GUIDANCE, "%s->has not start practice.", operation);
            return true;
        }
        return false;
    }

    /**
     * 调度开始识别
     */
    public void scheduleStart() {
        // Posts startPractice to the UI thread, which registerMediaButtonListener and the view
        // calls need.
        ThreadUtils.runOnUiThread(this::startPractice);
    }

    /**
     * 关闭 ui 时的处理
     */
    public void detachUi() {
        // Only asks the model to query the wear switch.
        getModel().queryWearSwitch();
    }

    @Override
    public void detachView(PracticeView isView) {
        // Stops the once-timer, so finishPractice does not run after the view detaches if it has
        // not fired yet.
        super.detachView(isView);
        ScheduledThreadPoolUtils.stopTimer(TAG_GUIDANCE);
    }

    /**
     * 重新开始超时计时
     *
     * @param time 超时时间，毫秒
     */
    public void resetTimeout(long time) {
        // Removing before posting keeps at most one timeout queued.
        timedOut = false;
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, time);
    }
}
