/*
 * Steps an add-device flow through a fixed sequence of states held in a ProgressMachine. Each
 * state's onStart asks the machine's IProgress callback to run a numbered step. Its process
 * records that step's outcome in the machine's ProgressResult, moves the machine to the next state
 * and starts that state. A failed connect or a failed device-info read ends the flow at once,
 * while the cloud upload and the local save always go on to the next state.
 */
package com.huawei.audiodevicekit.adddevice.entity;

public enum AddDeviceProgress {
    /**
     * 准备添加
     */
    ADD_DEVICE_READY {
        @Override
        public void onStart(ProgressMachine machine) {

        }

        // Leaving the ready state ignores the flag, so the first process call always starts the
        // connect step, index 0.
        @Override
        public void process(ProgressMachine machine, boolean isSuccess) {
            machine.progress = DEVICE_CONNECT;
            machine.progress.onStart(machine);
        }
    },
    /**
     * 连接设备
     */
    DEVICE_CONNECT {
        @Override
        public void onStart(ProgressMachine machine) {
            machine.iProgress.execute(0);
        }

        @Override
        public void process(ProgressMachine machine, boolean isSuccess) {
            // For example, process(false) here sets connected to false, jumps to the finish state
            // and fires step 4, skipping indices 1 to 3.
            machine.getProgressResult().setConnected(isSuccess);
            if (isSuccess) {
                machine.progress = DEVICE_INFO_OBTAIN;
            } else {
                machine.progress = ADD_DEVICE_FINISH;
            }
            machine.progress.onStart(machine);
        }
    },
    /**
     * 获取设备信息
     */
    DEVICE_INFO_OBTAIN {
        @Override
        public void onStart(ProgressMachine machine) {
            machine.iProgress.execute(1);
        }

        @Override
        public void process(ProgressMachine machine, boolean isSuccess) {
            // As with connecting, a failed read goes straight to the finish state, leaving the
            // upload and save flags at their defaults.
            machine.getProgressResult().setDeviceInfoObtained(isSuccess);
            if (isSuccess) {
                machine.progress = DEVICE_INFO_ON_CLOUD;
            } else {
                machine.progress = ADD_DEVICE_FINISH;
            }
            machine.progress.onStart(machine);
        }
    },
    /**
     * 上传设备绑定到云侧
     */
    DEVICE_INFO_ON_CLOUD {
        @Override
        public void onStart(ProgressMachine machine) {
            machine.iProgress.execute(2);
        }

        @Override
        public void process(ProgressMachine machine, boolean isSuccess) {
            // A failed upload is recorded but does not stop the flow; the local save still runs
            // next.
            machine.getProgressResult().setUploaded(isSuccess);
            machine.progress = DEVICE_INFO_ON_LOCAL;
            machine.progress.onStart(machine);
        }
    },
    /**
     * 保存到本地
     */
    DEVICE_INFO_ON_LOCAL {
        @Override
        public void onStart(ProgressMachine machine) {
            machine.iProgress.execute(3);
        }

        @Override
        public void process(ProgressMachine machine, boolean isSuccess) {
            machine.getProgressResult().setSaved(isSuccess);
            machine.progress = ADD_DEVICE_FINISH;
            machine.progress.onStart(machine);
        }
    },
    /**
     * 添加结束
     */
    ADD_DEVICE_FINISH {
        @Override
        public void onStart(ProgressMachine machine) {
            machine.iProgress.execute(4);
        }

        // Terminal state: any later process call leaves the machine and its result untouched.
        @Override
        public void process(ProgressMachine machine, boolean isSuccess) {

        }
    };

    /**
     * Package-private, so only code in this package, such as the transitions above, starts a
     * state.
     */
    abstract void onStart(ProgressMachine machine);

    public abstract void process(ProgressMachine machine, boolean isSuccess);


}
