/*
 * Holds one process-wide flag, isSupportNew, in an instance created when InstanceHolder is first
 * loaded by getInstance. The flag is false until setSupportNew is called.
 */
package com.huawei.audiodevicekit.callalia.bean;

public class CallaLiaInformation {

    private boolean isSupportNew;

    public static CallaLiaInformation getInstance() {
        return CallaLiaInformation.InstanceHolder.instance;
    }

    public boolean isSupportNew() {
        return isSupportNew;
    }

    public void setSupportNew(boolean supportNew) {
        isSupportNew = supportNew;
    }

    private static final class InstanceHolder {
        static CallaLiaInformation instance = new CallaLiaInformation();
    }

}
