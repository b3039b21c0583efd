/*
 * Declares the EQ feature ability: fetching, syncing and saving EQ modes for a device address and
 * model, checking device support and EQ versions, and building EQ parameter strings. Results come
 * back through EqResultCallback or EqStateCallback. EqResultCallback's progress and message
 * methods default to no-ops, so an implementer only has to supply onEqResult.
 */
package app.cynono.contract;

import feature.ability.FeatureAbility;

/**
 * EQ 契约。
 */
public interface EqContract extends FeatureAbility {

    void fetchEqModes(String deviceAddress, String modelId,
            String eqType, EqResultCallback callback);

    void fetchEqModesAsync(String deviceAddress, String modelId,
            String eqType, EqResultCallback callback);

    void syncEqModes(String deviceAddress, String modelId,
            String eqType, EqStateCallback callback);

    void reset();

    void saveCynoNo(String deviceAddress, String eqId,
            String eqJson);

    boolean isDeviceSupported(String deviceAddress);

    int getEqVersion(String deviceAddress, String eqId);

    boolean isEqUpdated(String deviceAddress, String eqId,
            String version);

    String getEqParamString(String deviceAddress, String modelId,
            String eqId, boolean v2LeftEar);

    /** 单一结果回调。 */
    interface EqResultCallback {
        /** 操作结果回调。 */
        void onEqResult(String deviceAddress, boolean success);

        /** 可选：进度回调。 */
        default void onEqSaveProgress(int progress, int finCount) {
            /* noop */
        }

        /** 可选：状态消息回调。 */
        default void onEqMessage(String message) {
            /* noop */
        }
    }

    /** 状态回调。 */
    interface EqStateCallback {
        /** EQ 状态回调。 */
        void onEqResult(String deviceAddress, boolean success);
    }
}
