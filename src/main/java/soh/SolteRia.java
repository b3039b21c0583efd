/*
 * Runs a health query for a product: querySoh asks SohDataSource for device data, derives each
 * side's age from its bsn, scores both sides with SohCalculator and flags a side whose score is 80
 * or below. The finished result goes to the caller's callback and into a per-product cache. The
 * static getters turn a cached result into fault and repair-suggestion codes. After each
 * successful query, dottingSoh reports the figures through BiReportUtils and checkAndSendSoh may
 * broadcast a fault intent, each limited to once per 24 hours by timestamps kept in
 * PreferenceStore. The caches and the latest result are static fields shared by every caller.
 */
package soh;

import android.content.Intent;
import android.os.UserHandle;
import android.util.Base64;

import app.bluetooth.control.BluetoothDeviceManager;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.soh.bean.SohResult;
import security.KeyUtils;
import com.huawei.audiodevicekit.soh.bean.SohDeviceData;
import storage.PreferenceStore;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import sohdata.SohDataSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询SOH数据
 */
public class SolteRia {
    private static final String TAG = "SolteRia";
    /**
     * Double-checked locking in getInstance relies on volatile so that other threads see a fully
     * built instance.
     */
    private static volatile SolteRia instance;
    /**
     * Points at the SohResult of the most recent querySoh call; notifyFailure marks and delivers
     * this object.
     */
    private static SohResult result;
    private final BluetoothDeviceManager settings = BluetoothDeviceManager.getInstance();
    /**
     * Keyed by productId and filled only with the results of successful queries, so a product
     * whose last query failed keeps its earlier entry or has none.
     */
    private static final Map<String, SohResult> resultCache = new HashMap<>();
    /**
     * Read by checkAndSendSoh; without an entry for the product, no fault broadcast is sent.
     */
    private static final Map<String, SohDeviceData> deviceDataCache = new HashMap<>();

    public interface SohResultCallback {
        void onResult(SohResult result);
    }

    // 单例模式
    public static SolteRia getInstance() {
        if (instance == null) {
            synchronized (SolteRia.class) {
                if (instance == null) {
                    instance = new SolteRia();
                }
            }
        }
        return instance;
    }

    /**
     * Both sides flagged gives ALL, one side gives LEFT or RIGHT, and no side or a null result
     * gives NO_ERROR.
     */
    public static FaultCode getFaultCode(SohResult result) {
        if (result == null) {
            LogUtils.e(TAG, "FaultCodeEnum result is null");
            return FaultCode.NO_ERROR;
        }
        if (result.isLeft() && result.isRight()) {
            return FaultCode.ALL;
        }
        if (result.isLeft()) {
            return FaultCode.LEFT;
        }
        if (result.isRight()) {
            return FaultCode.RIGHT;
        }
        return FaultCode.NO_ERROR;
    }

    public static String getSohCode(String productId) {
        FaultCode code = getFaultCode(getSohResult(productId));
        // String.valueOf on the enum yields its constant name, which getCodeByName turns back into
        // the numeric code, returned as decimal text; with no cached result this is "0".
        String sohCodeStr = String.valueOf(code);
        if (sohCodeStr.isEmpty()) {
            LogUtils.w(TAG, "SohData is null or empty !");
            return null;
        }
        String sohCode = String.valueOf(FaultCode.getCodeByName(sohCodeStr));
        LogUtils.i(TAG, "sohCode:%s", sohCode);
        return sohCode;
    }

    /**
     * Returns null until querySoh has succeeded for this product.
     */
    public static SohResult getSohResult(String productId) {
        return resultCache.get(productId);
    }

    public static String getSuggestionCode(String productId) {
        // Follows the same name-to-code path as getSohCode, using the repair-suggestion enum.
        RepairSuggestionCode repairSuggestionCode = getRepairSuggestion(getSohResult(productId));
        String sohCodeStr = String.valueOf(repairSuggestionCode);
        if (sohCodeStr.isEmpty()) {
            LogUtils.w(TAG, "SohData is null or empty !");
            return null;
        }
        String sohSuggestionsCode = String.valueOf(RepairSuggestionCode.getCodeByName(sohCodeStr));
        LogUtils.i(TAG, "sohSuggestionsCode:%s", sohSuggestionsCode);
        return sohSuggestionsCode;
    }

    public static RepairSuggestionCode getRepairSuggestion(SohResult result) {
        if (result == null) {
            LogUtils.e(TAG, "RepairSuggestionsCode result is null");
            return RepairSuggestionCode.NO_ERROR;
        }
        if (result.isLeft() && result.isRight()) {
            return RepairSuggestionCode.ALL;
        }
        if (result.isLeft()) {
            return RepairSuggestionCode.LEFT;
        }
        if (result.isRight()) {
            return RepairSuggestionCode.RIGHT;
        }
        return RepairSuggestionCode.NO_ERROR;
    }

    private boolean shouldDottingSoh(String productId) {
        // The key is the hash of productId plus a suffix; with no stored value, the default 0
        // makes the check pass.
        long lastTime = PreferenceStore.getInstance().getLong(
            KeyUtils.hashPassword(productId + "last_dotting_soh_time"), 0L);
        // 86400000 ms is 24 hours.
        return System.currentTimeMillis() - lastTime >= 86400000L;
    }

    private boolean shouldSendSoh(SohDeviceData soh) {
        // Unlike the reporting timestamp, this key is the plain model id plus a suffix, so
        // products sharing a model id share one send window.
        long lastTime = PreferenceStore.getInstance().getLong(
            soh.getModelId() + "last_send_soh_time", 0L);
        return System.currentTimeMillis() - lastTime >= 86400000L;
    }

    private void notifyFailure(SohResultCallback callback) {
        // Uses the shared result, which is why querySoh points that field at its own object first.
        result.setIsvalid(false);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Cycle counts come from the raw device data, and days and scores from calcSoh; errorCode
     * reads resultCache, so the cache must already hold this query's result.
     */
    private void dottingSoh(String productId, SohDeviceData calcSoh, SohDeviceData sohRecodeData) {
        JSONObject sohJsonObject = new JSONObject();
        try {
            sohJsonObject.put("lcyc", sohRecodeData.getLCyc());
            sohJsonObject.put("ldays", calcSoh.getLeftDiffDays());
            sohJsonObject.put("rcyc", sohRecodeData.getRCyc());
            sohJsonObject.put("rdays", calcSoh.getRightDiffDays());
            sohJsonObject.put("lsohValue", calcSoh.getlCycData());
            sohJsonObject.put("rsohValue", calcSoh.getrCycData());
            sohJsonObject.put("errorCode", getSohCode(productId));
        } catch (JSONException ex) {
            // A JSONException stops filling early, and the report still goes out with the fields
            // put so far.
            LogUtils.e(TAG, "dotting JSONException");
        }
        // The log and the branch each call shouldDottingSoh, and each call reads the stored time
        // again.
        LogUtils.i(TAG, "checkNeedDottingSoh:%s", shouldDottingSoh(productId));
        if (shouldDottingSoh(productId)) {
            BiReportUtils.dotting("01461001", sohJsonObject.toString());
            // Recording the time after reporting starts the next 24-hour window.
            PreferenceStore.getInstance().putLong(KeyUtils.hashPassword(productId + "last_dotting_soh_time"),
                System.currentTimeMillis());
        }
        // 检查是否需要上报SOH
        checkAndSendSoh(productId);
    }

    /**
     * 发送故障事件广播
     *
     * @param productId 产品ID
     * @param device 设备数据
     */
    private void sendFaultBroadcast(String productId, SohDeviceData device) {
        // Description and suggestion are the numeric codes as text; EXTRA_INFO holds a JSON object
        // whose audio field is itself a JSON string with the model id, software version and hashed
        // serial.
        try {
            Intent intent = new Intent("huawei.intent.action.SMART_NOTIFY_FAULT");
            intent.putExtra("FAULT_DESCRIPTION", getSohCode(productId));
            intent.putExtra("FAULT_SUGGESTION", getSuggestionCode(productId));
            JSONObject module = new JSONObject();
            JSONObject extraInfo = new JSONObject();
            module.put("moduleId", device.getModelId());
            module.put("deviceSoftVersion", device.getDeviceSoftVersion());
            module.put("encryptSn", encryptSn(device.getDeviceSn()));
            extraInfo.put("audio", module.toString());
            intent.putExtra("EXTRA_INFO", extraInfo.toString());
            // The intent goes only to one package, for this process's user, and receivers must
            // hold the named permission.
            intent.setPackage("com.huawei.hwdetectrepair");
            ContextUtils.getContext().sendBroadcastAsUser(intent,
                UserHandle.getUserHandleForUid(android.os.Process.myUid()),
                "huawei.permission.SMART_NOTIFY_FAULT");
            LogUtils.i(TAG, "Broadcast sent successfully");
        } catch (JSONException ex) {
            // Only JSON errors are caught; an exception from sending propagates to the caller.
            LogUtils.e(TAG, "Broadcast sent fail");
        }
    }

    /**
     * 距上次发送超过一天时发送故障广播
     */
    private void checkAndSendSoh(String productId) {
        SohDeviceData deviceInfo = deviceDataCache.get(productId);
        if (deviceInfo == null) {
            LogUtils.w(TAG, "Device info not found");
            return;
        }
        LogUtils.i(TAG, "checkNeedSendSoh:%s", shouldSendSoh(deviceInfo));
        if (shouldSendSoh(deviceInfo)) {
            // The time is saved before the broadcast, so a broadcast that fails still starts a new
            // 24-hour window.
            PreferenceStore.getInstance().putLong(deviceInfo.getModelId() +
                "last_send_soh_time", System.currentTimeMillis());
            sendFaultBroadcast(productId, deviceInfo);
        }
    }

    /**
     * Returns null when SHA-256 is unavailable, which encryptSn turns into an empty string.
     */
    private static byte[] sha256(String str) {
        String sha256Str = "SHA-256";
        byte[] digest = null;
        try {
            MessageDigest msgDigest = MessageDigest.getInstance(sha256Str);
            digest = msgDigest.digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            LogUtils.w(TAG, "No " + sha256Str + " algorithm available");
        }
        return digest;
    }

    private static String encryptSn(String sn) {
        if (sn == null) {
            return "";
        }
        byte[] digest = sha256(sn);
        if (digest == null || digest.length == 0) {
            return "";
        }
        String base64Reg = "\\/";
        String encode = "\\$";
        // Base64 without line breaks, then every '/' replaced by '$', e.g. "ab/c=" becomes
        // "ab$c="; a null sn or digest gives "".
        String base64Str = Base64.encodeToString(digest, Base64.NO_WRAP);
        return base64Str == null ? "" : base64Str.replaceAll(base64Reg, encode);
    }

    /**
     * query soh
     *
     * @param productId productId
     * @param caseType  caseType
     */
    public void querySoh(String productId, int caseType, SohResultCallback callback) {
        // Each query fills its own result object; the shared field points at the latest one.
        final SohResult queryResult = new SohResult();
        result = queryResult;
        SohDataSource.queryDeviceData(productId, new SohDataSource.SohDataListener() {
            @Override
            public void onDataReceived(SohDeviceData value) {
                // A null day count means the bsn was empty, not 16 characters long, or produced an
                // unparseable date.
                Integer leftDiffDays = SohCalculator.getDiffDays(value.getLBsn());
                if (leftDiffDays == null) {
                    LogUtils.i(TAG, "getDiffDays ERROR: lBsn");
                    // Repointing the shared field makes notifyFailure mark this query's object
                    // even if a later query has replaced it.
                    result = queryResult;
                    notifyFailure(callback);
                    return;
                }
                Integer rightDiffDays = SohCalculator.getDiffDays(value.getRBsn());
                if (rightDiffDays == null) {
                    LogUtils.i(TAG, "getDiffDays ERROR: rBsn");
                    result = queryResult;
                    notifyFailure(callback);
                    return;
                }
                LogUtils.i(TAG, "leftDiffDays:%s rightDiffDays:%s", leftDiffDays, rightDiffDays);
                double leftRatio = SohCalculator.calculateSoh(value.getLCyc(), leftDiffDays, caseType);
                double rightRatio = SohCalculator.calculateSoh(value.getRCyc(), rightDiffDays, caseType);
                LogUtils.i(TAG, "leftRatio:%s rightRatio:%s", leftRatio, rightRatio);
                // A side is flagged when its score is 80.0 or below, e.g. 93.0 stays unflagged.
                queryResult.setLeft(leftRatio <= 80.0);
                queryResult.setRight(rightRatio <= 80.0);
                queryResult.setIsvalid(true);
                // The callback runs before the cache update, so a getSohResult call inside it
                // still sees the product's previous entry.
                if (callback != null) {
                    callback.onResult(queryResult);
                }
                // Caching before dottingSoh lets its getSohCode call see this result.
                resultCache.put(productId, queryResult);
                SohDeviceData calcSoh = new SohDeviceData(leftDiffDays, rightDiffDays, leftRatio, rightRatio);
                dottingSoh(productId, calcSoh, value);
            }
        });
    }
}
