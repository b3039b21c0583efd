/*
 * Declares the smart-greeting contract, in which results arrive through a registered Callback
 * rather than as return values.
 */
package com.huawei.audiodevicekit.fentavia.core.smartgreeting;

import com.huawei.audiodevicekit.drouter.base.AudioService;

public interface SmartGreetingService extends AudioService {
    /**
     * Returns void, so the state reaches the caller only through the Callback given to
     * setCallback.
     */
    void getGreetingState();

    void setCallback(Callback callback);

    interface Callback {
        void onGetGreetingStateResult(boolean enable);

        void onGetGreetingLanguageResult(String language);
    }
}
