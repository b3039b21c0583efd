package com.huawei.audiodevicekit.datarouter.base.collector.mbb;

/**
 * The MBB machines of one data class do not all output the same type
 */
public class MbbMultipleMachineOutputTypeException extends MbbRuntimeException {
    private static final long serialVersionUID = 2052786123450862187L;

    public MbbMultipleMachineOutputTypeException() {
        super("mbb machines of one data class output different types");
    }
}
