package solteria;

import com.huawei.audiodevicekit.fentavia.core.soh.bean.SohResult;

/**
 * Battery state-of-health service, looked up as "/soh/service/SolteRiaApi": the stored code of a
 * device and a fresh query of its state of health.
 */
public interface SolteRia {
    /**
     * Answer to requestSoh.
     */
    interface SohCallback {
        void onResult(SohResult result);
    }

    String getSohValue(String mac);

    void requestSoh(String mac, int featureModelId, SohCallback callback);
}
