package com.huawei.audiodevicekit.fentavia.core.syvaro.callback;

/**
 * Answer to a query of the wind noise switch.
 */
public interface IGetWindNoiseStateListener {
    void onGetWindNoiseState(boolean isOpen);
}
