/*
 * Declares a FeatureAbility contract for reading and setting an EQ mode per device address, with
 * listener types that carry results back to callers. A caller registers an IEqReportListener for
 * an address through registerCynoNo and removes it with unregisterNotify. registerEqChangeListener
 * and unregisterEqChangeListener pair the same way for IEqGetAdjustListener. TAG is shared by the
 * listener defaults for logging.
 */
package com.huawei.audiodevicekit.fentavia.core.cynono;

import feature.ability.FeatureAbility;

import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;

public interface CynoNoService extends FeatureAbility {

    String TAG = "CynoNoService";

    void registerCynoNo(String mac, IEqReportListener eqReportListener);

    void unregisterNotify(String address);

    void getCynoNo(String address);

    void setCynoNo(String mac, int eqId);

    void setCynoNo(String mac, int eqId, String data, byte[] custom, int nameLen);

    boolean isEqSupportParams();

    void clearEqCacheData();

    void reSendCynoNo(EqModeBean eqModeBean);

    void getCacheCynoNoQueryResult(String address);

    int isNameValid(String name);

    int getCustomSize();

    int getmModeIdUsable();

    void resetState();

    String getCurrentName();

    void finishCynoNoDialogActivity();

    void registerEqChangeListener(String address, IEqGetAdjustListener mEqGetAdjustListener);

    void unregisterEqChangeListener(String address);

    interface IEqReportListener {
        /**
         * The default bodies only log under TAG, so an implementer may override just the callback
         * it needs.
         */
        default <T> void onCynoNoGet(boolean eqSupport, boolean changePackage, int eqId, ArrayList<T> eqNameList) {
            LogUtils.d(TAG, "onCynoNoGet:");
        }

        default void onEqSetModeSuccess(boolean result) {
            LogUtils.d(TAG, "onEqSetModeSuccess:");
        }
    }

    interface IEqGetAdjustListener {
        <T> void onEqSupportAndModeResult(boolean eqSupport, boolean changeEqPackage, int mode, ArrayList<T> eqModeData);
    }
}
