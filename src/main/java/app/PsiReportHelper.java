/*
 * Passes one device's model, serial number, software version and MAC, read from its stored device
 * row, to the OTA service's PSI check. Each call runs its guards in order: empty MAC, statement
 * not agreed, no stored row, then no OTA service. The first guard that fails logs an error and
 * returns without reporting.
 */
package app;

import android.text.TextUtils;

import app.privacy.PrivacyAgreementView;

import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import router.FentaViaHelper;

/**
 * Reports a device to the PSI service through the OTA service, once the privacy statement is agreed.
 */
public final class PsiReportHelper {
    private static final String TAG = "PsiReportHelper";

    private PsiReportHelper() {
    }

    public static PsiReportHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reports the stored device with this MAC. Needs an agreed statement, a stored device and the OTA service.
     *
     * @param deviceMac the device's MAC
     */
    public void reportDevice(String deviceMac) {
        if (TextUtils.isEmpty(deviceMac)) {
            LogUtils.e(TAG, "PSI:mac is empty");
            return;
        }
        // Consent is checked before the database read, so nothing about the device is looked up
        // while the statement is unagreed.
        PrivacyAgreementView privacyStatement = FentaViaHelper.getService(PrivacyAgreementView.class,
            "/privacystatement/service/PrivacyStatementHelper");
        if (privacyStatement == null || !privacyStatement.isAgreeStatement()) {
            LogUtils.e(TAG, "PSI:statement not agreed");
            return;
        }
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "PSI:%s deviceMessage is null", BluetoothUtils.convertMac(deviceMac));
            return;
        }
        OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService == null) {
            LogUtils.e(TAG, "PSI:otaService is null");
            return;
        }
        // The MAC passed on is the one stored in the row, not the caller's argument.
        otaService.checkReportPSI(deviceMessage.getDeviceModel(), deviceMessage.getSn(),
            deviceMessage.getDeviceSoftVersion(), deviceMessage.getDeviceMac());
    }

    /**
     * The instance is created when getInstance first reads this holder, and JVM class
     * initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static final PsiReportHelper INSTANCE = new PsiReportHelper();
    }
}
