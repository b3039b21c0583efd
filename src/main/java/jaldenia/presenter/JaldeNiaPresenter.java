/*
 * Drives a recording progress view from earbud recording events for the device whose MAC is
 * current. disableMenu registers listeners with the command API, and enableMenu later removes
 * those same listener instances. Record info for the current address is stored, starts, pauses or
 * stops a 20 ms periodic timer that adds to durationMs, and passes state changes on to the view.
 * Remaining-time callbacks and numeric code callbacks also feed the view. Every view update is
 * posted to the main thread and is dropped if the view is no longer valid by the time it runs.
 */
package jaldenia.presenter;

import android.text.TextUtils;

import com.huawei.audiodevicekit.jaldenia.bean.mbb.RecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RemainRecordTime;
import com.huawei.audiodevicekit.jaldenia.constant.EarbudsRecordState;
import com.huawei.audiodevicekit.jaldenia.constant.RecordMode;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ScheduledThreadPoolUtils;

import app.jaldenia.RecordDottingUtils;

import devices.manager.DeviceManager2;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.callback7.ResultCallback;

import jaldenia.RecordPlayer;
import jaldenia.RecordCmdApi;
import jaldenia.RecordFileManager;

import storage.PreferenceStore;

import galrator.RecordMenuView;
import galrator.RecordProgressView;

import touch.settings.contract.TouchCallbackContract;
import touch.settings.contract.TouchCallbackContractImpl;

import app.mvp.base.BaseMvpPresenter;

public class JaldeNiaPresenter extends BaseMvpPresenter<RecordProgressView, TouchCallbackContract>
    implements RecordMenuView {
    private static final String TAG = "JaldeNia_JaldeNiaPresenter";

    private static final long SECOND_TO_MILLISECONDS = 1000L;

    // Timer period in milliseconds
    private static final long UNIT_MULTIPLE = 20L;

    private static final long MILLISECOND_PER_MINUTE = 60000L;

    private final String tag;

    private final RecordCmdApi recordManager;
    private final RecordFileManager timerManager;
    private final PreferenceStore sharedPrefs;

    /**
     * Elapsed recording time in milliseconds. It is loaded from the device duration in seconds on
     * start and pause, grows by 20 per timer tick, and goes back to 0 on stop; for example, a
     * duration of 61 becomes 61000.
     */
    private long durationMs;
    private RecordInfo recordInfo;
    /**
     * The last state accepted by updateRecordState, compared with each incoming state so that
     * repeated reports of one state count as a single transition; several menu methods reset it to
     * STOP.
     */
    private EarbudsRecordState recordState;

    // Listeners
    private ResultCallback<RemainRecordTime> remainTimeListener;
    private ResultCallback<Integer> errorListener;
    private ResultCallback<RecordInfo> recordInfoListener;

    /**
     * 初始化录音相关的管理实例并设置初始状态
     */
    public JaldeNiaPresenter() {
        // Appending the hash code gives this instance its own key for the timer start and stop
        // calls below.
        tag = TAG + hashCode();
        durationMs = 0;
        recordManager = RecordCmdApi.getInstance();
        timerManager = RecordFileManager.getInstance();
        sharedPrefs = PreferenceStore.getInstance();
    }

    private void onRecordPaused(RecordInfo info) {
        // The device reports whole seconds; 45 becomes 45000 before postRecordTime shows it.
        durationMs = info.getDuration() * SECOND_TO_MILLISECONDS;
        postRecordTime();
        // Stopping the timer holds durationMs at the reported value until the next start.
        ScheduledThreadPoolUtils.stopTimer(tag);
    }

    private void onRecordStarted(RecordInfo info) {
        // In real-time mode the device duration is not loaded, so durationMs keeps its current
        // value and the timer counts on from there.
        if (info.getRecordMode() != RecordMode.REAL_TIME_RECORD.getValue()) {
            durationMs = info.getDuration() * SECOND_TO_MILLISECONDS;
            postRecordTime();
        }
        // The first tick fires 20 ms after start and then every 20 ms, and each tick gets the info
        // captured here.
        ScheduledThreadPoolUtils.startPeriodTimer(tag,
            () -> tickRecordTimer(info), UNIT_MULTIPLE, UNIT_MULTIPLE);
    }

    private void onRecordStopped() {
        ScheduledThreadPoolUtils.stopTimer(tag);
        // A later real-time start counts from zero, because that mode does not load a device
        // duration.
        durationMs = 0L;
    }

    private void postRecordTime() {
        ThreadUtils.runOnMainThread(this::notifyRecordDuration);
    }

    private void postRecordFinished() {
        ThreadUtils.runOnMainThread(this::notifyRecordFinished);
    }

    private void postRecordSaved() {
        ThreadUtils.runOnMainThread(this::notifyRecordSaved);
    }

    private void postRecordProgress() {
        ThreadUtils.runOnMainThread(this::notifyRecordProgress);
    }

    private void postRecordError() {
        ThreadUtils.runOnMainThread(this::notifyRecordFailed);
    }

    private void postRecordPaused() {
        ThreadUtils.runOnMainThread(this::notifyRecordPaused);
    }

    private void postRecordResumed() {
        ThreadUtils.runOnMainThread(this::notifyRecordResumed);
    }

    /**
     * Posted to the main thread by postRecordFinished; the validity check covers a view that went
     * away between posting and running, and the other notify methods guard the same way.
     */
    private void notifyRecordFinished() {
        if (isViewInvalid()) {
            return;
        }
        getView().showProgressEnd();
    }

    private void notifyRecordSaved() {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordStopped();
    }

    private void notifyRecordProgress() {
        if (isViewInvalid()) {
            return;
        }
        getView().setElapsedTime(durationMs);
    }

    private void notifyRecordDuration() {
        if (isViewInvalid()) {
            return;
        }
        getView().setRemainingTime(durationMs);
    }

    private void notifyRecordFailed() {
        if (isViewInvalid()) {
            return;
        }
        getView().showProgressPaused();
    }

    private void notifyRecordPaused() {
        if (isViewInvalid()) {
            return;
        }
        getView().showProgressStart();
    }

    private void notifyRecordResumed() {
        if (isViewInvalid()) {
            return;
        }
        getView().resetProgress();
    }

    private void notifyRecordInfo(RecordInfo info) {
        if (isViewInvalid()) {
            return;
        }
        // Remaining time is read from the command API for the current MAC when this runs on the
        // main thread, not when the info arrived.
        getView().showRecordAndRemain(info, recordManager.getRemainRecordTime(
            DeviceManager2.getInstance().getCurrentMac()));
        getView().setRecordType(info.getType());
    }

    private void notifyRecordState(RecordInfo info) {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordInfo(info);
    }

    /**
     * 更新定时器，记录录音时间、录音进度等
     *
     * @param info RecordInfo获取录音模式
     */
    private void tickRecordTimer(RecordInfo info) {
        // Each tick adds one 20 ms period, so 3000 ticks make one minute.
        durationMs += UNIT_MULTIPLE;
        postRecordProgress();
        // Only exact multiples of 60000 trigger the query: starting from 61000, the first query
        // comes after 2950 ticks, at 120000.
        if (durationMs % MILLISECOND_PER_MINUTE == 0) {
            // In real-time mode the timer never asks the device for remaining time.
            if (info.getRecordMode() == RecordMode.REAL_TIME_RECORD.getValue()) {
                return;
            }
            recordManager.queryRecordTime(DeviceManager2.getInstance().getCurrentMac());
        }
    }

    /**
     * Runs on the main thread through handleRemainTime.
     */
    private void onRemainTimeChanged(String address, RemainRecordTime time) {
        if (!TextUtils.equals(address, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        // No remaining time is shown before any record info has arrived, or while the last info
        // says STOP.
        if (recordInfo == null || recordInfo.getState() == EarbudsRecordState.STOP) {
            return;
        }
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordAndRemain(recordInfo, time);
    }

    private void handleRemainTime(String address, RemainRecordTime time) {
        ThreadUtils.runOnMainThread(() -> onRemainTimeChanged(address, time));
    }

    /**
     * Registered as the sub-earbud connect listener; the integer is ignored, and only a state
     * query for the matching address is sent.
     */
    private void onRecordErrorChanged(String address, Integer code) {
        if (!TextUtils.equals(address, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        recordManager.queryRecordState(address);
    }

    private void notifyRecordEvent() {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordFailure();
    }

    private void onRecordInfoChanged(String address, RecordInfo info) {
        if (!TextUtils.equals(address, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        // Info is applied before the state comparison, so timer handling runs for every report
        // while logging, start reporting and state display run only on a change. For example, two
        // START reports in a row call onRecordStarted twice but report the start once.
        updateRecordInfo(info);
        updateRecordState(info);
    }

    private void updateRecordState(RecordInfo info) {
        if (recordState == info.getState()) {
            return;
        }
        LogUtils.i(TAG, "record state %s => %s", recordState, info.getState());
        recordState = info.getState();
        // A transition into STOP asks the device for its remaining time.
        if (recordState == EarbudsRecordState.STOP) {
            recordManager.queryRecordTime(DeviceManager2.getInstance().getCurrentMac());
        } else if (recordState == EarbudsRecordState.START) {
            // 记录一轮录音开始
            RecordDottingUtils.reportStartRecord(info.getType(), "0", info.getRecordMode());
        }
        ThreadUtils.runOnMainThread(() -> notifyRecordState(info));
    }

    private void updateRecordInfo(RecordInfo info) {
        this.recordInfo = info;
        ThreadUtils.runOnMainThread(() -> notifyRecordInfo(info));
        // States other than STOP, START and PAUSE still update the stored info and the view, but
        // leave the timer as it is.
        switch (info.getState()) {
            case STOP:
                onRecordStopped();
                break;
            case START:
                onRecordStarted(info);
                break;
            case PAUSE:
                onRecordPaused(info);
                break;
            default:
                break;
        }
    }

    private void onRecordCodeChanged(String address, Integer code) {
        if (!TextUtils.equals(address, DeviceManager2.getInstance().getCurrentMac())) {
            return;
        }
        // Each listed code posts one view update to the main thread; any other code is ignored.
        switch (code) {
            case 10001:
                postRecordError();
                break;
            case 10002:
                postRecordResumed();
                break;
            case 10003:
                postRecordPaused();
                break;
            case 10004:
                postRecordFinished();
                break;
            case 10008:
                postRecordSaved();
                break;
            default:
                break;
        }
    }

    private void bindRecordListeners() {
        // Kept in a field because enableMenu removes the state listener by this instance. The code
        // listener is set rather than added, and enableMenu does not remove it.
        recordInfoListener = this::onRecordInfoChanged;
        recordManager.addRecordStateListener(recordInfoListener);
        recordManager.setErrorCodeListener(this::onRecordCodeChanged);
    }

    @Override
    public void showMenu() {
        timerManager.cancelSaveFile(DeviceManager2.getInstance().getCurrentMac());
    }

    @Override
    public void hideMenu() {
        recordManager.stopRecord(DeviceManager2.getInstance().getCurrentMac());
    }

    @Override
    public void showMenuItems() {
        // Resetting to STOP makes the next non-STOP report count as a transition in
        // updateRecordState.
        recordState = EarbudsRecordState.STOP;
    }

    @Override
    public void showMenuLoading() {
        // Same reset as showMenuItems, and the timer also stops so durationMs no longer grows.
        recordState = EarbudsRecordState.STOP;
        ScheduledThreadPoolUtils.stopTimer(tag);
    }

    @Override
    public void showMenuEmpty() {
        // While paused, showMenuError decides the outcome: it shows the failure if the device
        // state is ready, and otherwise starts recording. In any other state the recording is
        // paused.
        if (recordState == EarbudsRecordState.PAUSE) {
            showMenuError();
        } else {
            recordManager.pauseRecord(DeviceManager2.getInstance().getCurrentMac());
        }
    }

    @Override
    public void enableMenu() {
        // Removes the listeners that disableMenu added; the listener fields must still hold the
        // instances registered there.
        ScheduledThreadPoolUtils.stopTimer(tag);
        recordManager.removeRemainTimeListener(remainTimeListener);
        recordManager.removeRecordStateListener(recordInfoListener);
        recordManager.removeSubEarbudConnectListener(errorListener);
    }

    @Override
    public void disableMenu() {
        // Registers callbacks for the current device, then adds the three listeners whose
        // instances enableMenu removes later.
        recordManager.registerCallbacks(DeviceManager2.getInstance().getCurrentMac());
        bindRecordListeners();
        remainTimeListener = this::handleRemainTime;
        recordManager.addRemainTimeListener(remainTimeListener);
        errorListener = this::onRecordErrorChanged;
        recordManager.addSubEarbudConnectListener(errorListener);
    }

    @Override
    public void closeMenu() {
        recordManager.queryRecordState(DeviceManager2.getInstance().getCurrentMac());
    }

    @Override
    public void showMenuTitle() {
        RecordPlayer.getInstance().pauseAudio();
    }

    @Override
    public TouchCallbackContract createModel() {
        return new TouchCallbackContractImpl();
    }

    @Override
    public void showMenuError() {
        if (recordManager.isStateReady(DeviceManager2.getInstance().getCurrentMac())) {
            ThreadUtils.runOnMainThread(this::notifyRecordEvent);
        } else {
            recordManager.startRecord(DeviceManager2.getInstance().getCurrentMac());
        }
    }

    @Override
    public void showMenuAnimation() {
        recordManager.stopRecord(DeviceManager2.getInstance().getCurrentMac());
    }
}
