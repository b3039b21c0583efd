/*
 * Holds the current add-device state, the callback that runs each step and the accumulated
 * results. Callers report each step's outcome through process, and the current state then picks
 * and starts the next one.
 */
package com.huawei.audiodevicekit.adddevice.entity;

import com.huawei.audiodevicekit.utils.LogUtils;

public class ProgressMachine {
    private static final String TAG = ProgressMachine.class.getSimpleName();
    /**
     * Package-private so the state constants can call execute with their step index.
     */
    IProgress iProgress;

    AddDeviceProgress progress = AddDeviceProgress.ADD_DEVICE_READY;
    private ProgressResult progressResult = new ProgressResult();

    public ProgressMachine(IProgress iProgress) {
        this.iProgress = iProgress;
    }

    public AddDeviceProgress getProgress() {
        return progress;
    }

    public ProgressResult getProgressResult() {
        return progressResult;
    }


    public void process(boolean isSuccess) {
        LogUtils.d(TAG, "" + progress.name() + "=" + isSuccess);
        progress.process(this, isSuccess);
    }

    public interface IProgress {
        /**
         * stepIndex runs from 0 for connecting, through 1 to 3 for device info, cloud upload and
         * local save, to 4 for finishing.
         */
        void execute(int stepIndex);
    }
}
