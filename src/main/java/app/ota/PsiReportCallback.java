/*
 * Finishes one PSI report for a MAC. Either outcome logs, sends an analytics event and removes the
 * MAC from OtaHelper.reportingMacs so a new report can start. Only success stores the current time
 * under the salted-hash key that reportPsi reads to allow one report a day.
 */
package app.ota;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.utils.LogUtils;

import storage.PreferenceStore;

class PsiReportCallback implements CommonCallback<VersionCheckResult> {
    private static final String TAG = "OtaHelper";

    final String mac;
    /**
     * Preference key for the last report time, made from the MAC by KeyUtils.hashPassword in
     * reportPsi.
     */
    final String shaWithSalt;

    PsiReportCallback(String mac, String shaWithSalt) {
        this.mac = mac;
        this.shaWithSalt = shaWithSalt;
    }

    @Override
    public void onSuccess(VersionCheckResult data) {
        BiReportUtils.dotting("oper_key", "11403001");
        OtaHelper.reportingMacs.remove(mac);
        LogUtils.i(TAG, "PSI:%s reportPSI success", BluetoothUtils.convertMac(mac));
        PreferenceStore.getInstance().putLong(shaWithSalt, System.currentTimeMillis());
    }

    @Override
    public void onFail(String msg) {
        BiReportUtils.dotting("11403002",
                "OtaHelper|checkReportPSI|" + msg);
        OtaHelper.reportingMacs.remove(mac);
        LogUtils.e(TAG, "PSI:%s reportPSI fail msg---> %s",
                BluetoothUtils.convertMac(mac), msg);
    }
}
