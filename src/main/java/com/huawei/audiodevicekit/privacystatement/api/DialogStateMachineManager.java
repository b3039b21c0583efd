/*
 * Tracks the privacy dialog's lifecycle in one shared PrivacyDialogStateMachine, reached through
 * getInstance, so callers can ask whether a new dialog may appear. createDialog, showDialog and
 * closeDialog change the state at once on the calling thread. hideDialog is posted to a
 * single-thread scheduler and takes effect after a short delay. isAllowedShowDialog reads the
 * current state and permits showing only from NORMAL or HIDE.
 */
package com.huawei.audiodevicekit.privacystatement.api;

import com.huawei.audiodevicekit.privacystatement.bean.PrivacyDialogState;
import com.huawei.audiodevicekit.privacystatement.bean.PrivacyDialogStateMachine;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Dialog状态机
 *
 */
public class DialogStateMachineManager {
    /**
     * Delay in milliseconds before the HIDE state set by hideDialog takes effect.
     */
    private static final long CHANGE_STATE_DELAY_TIME = 200;

    private final PrivacyDialogStateMachine stateMachine;
    private final ScheduledExecutorService scheduledExecutorService;

    public DialogStateMachineManager() {
        stateMachine = new PrivacyDialogStateMachine();
        scheduledExecutorService = new ScheduledThreadPoolExecutor(1);
    }

    public static DialogStateMachineManager getInstance() {
        return SingletonHolder.SINGLETON.getManager();
    }

    public void closeDialog() {
        stateMachine.changeDialogState(PrivacyDialogState.CLOSE);
    }

    public void createDialog() {
        stateMachine.changeDialogState(PrivacyDialogState.CREATE);
    }

    public void hideDialog() {
        // The HIDE change runs on the scheduler thread 200 ms later. Until then,
        // isAllowedShowDialog still sees the earlier state, for example SHOWING, and returns
        // false.
        scheduledExecutorService
                .schedule(() -> stateMachine.changeDialogState(PrivacyDialogState.HIDE), CHANGE_STATE_DELAY_TIME,
                        TimeUnit.MILLISECONDS);
    }

    public boolean isAllowedShowDialog() {
        PrivacyDialogState state = stateMachine.getState();
        // Any other state, such as CREATE, SHOWING or CLOSE, returns false.
        return state == PrivacyDialogState.NORMAL || state == PrivacyDialogState.HIDE;
    }

    public void showDialog() {
        stateMachine.changeDialogState(PrivacyDialogState.SHOWING);
    }

    /**
     * Enum holder builds the shared manager once, when the enum is first used, relying on JVM
     * class initialization.
     */
    private enum SingletonHolder {
        SINGLETON;

        private final DialogStateMachineManager manager = new DialogStateMachineManager();

        public DialogStateMachineManager getManager() {
            return manager;
        }
    }
}
