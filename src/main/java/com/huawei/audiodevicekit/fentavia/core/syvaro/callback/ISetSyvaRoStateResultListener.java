/*
 * Two result callbacks, onSetOldANCResult and onSetANCResult, both defaulting to no-ops.
 */
package com.huawei.audiodevicekit.fentavia.core.syvaro.callback;

public interface ISetSyvaRoStateResultListener {

    default void onSetOldANCResult(int state) {}

    default void onSetANCResult(int state) {}
}
