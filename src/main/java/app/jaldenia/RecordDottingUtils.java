package app.jaldenia;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.jaldenia.bean.dotting.AutoSwitchResult;
import com.huawei.audiodevicekit.jaldenia.bean.dotting.AutoTransferResult;
import com.huawei.audiodevicekit.jaldenia.bean.dotting.EarbudsStorageOperation;
import com.huawei.audiodevicekit.jaldenia.bean.dotting.LocalStorageOperation;
import com.huawei.audiodevicekit.jaldenia.bean.dotting.PacketLossRatio;
import com.huawei.audiodevicekit.jaldenia.bean.dotting.RecordFinishResult;
import com.huawei.audiodevicekit.jaldenia.bean.dotting.StartRecordResult;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;
import com.huawei.audiodevicekit.jaldenia.constant.TransferScene;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Track report utility class
 */
public class RecordDottingUtils {
    /**
     * Each report is keyed by a fixed event id. Changing an id moves its data to a different key.
     */
    private static final String TAG = "RecordDottingUtils";

    /**
     * Record earbuds storage operation
     * @param availableSpace available space of earbuds storage（mb）
     * @param type smart recording data type on earbuds
     * @param result earbuds storage result
     */
    public static void reportEarbudsStorageOperation(int availableSpace, long type, String result) {
        EarbudsStorageOperation earbudsStorageOperation = new EarbudsStorageOperation(availableSpace, type, result);
        // The payload is the JSON form of the bean; reportStatusCode and reportStorageStatus send
        // a plain number string.
        dotting("63303003", GsonUtils.objToJson(earbudsStorageOperation));
    }

    /**
     * Record result for begin smart recording
     *
     * @param result result of begin smart recording in phone
     */
    public static void reportStatusCode(int result) {
        dotting("63301005", String.valueOf(result));
    }

    /**
     * Record phone storage status
     *
     * @param spaceState space state
     */
    public static void reportStorageStatus(int spaceState) {
        dotting("63301002", String.valueOf(spaceState));
    }


    /**
     * Record storage operation
     * @param status operation status
     * @param type smart recording data type on earbuds
     * @param result operation result
     */
    public static void reportLocalStorageOperation(int status, RecordType type, String result) {
        // type must not be null; its value is read without a check.
        LocalStorageOperation localStorageOperation = new LocalStorageOperation(status, type.getValue(), result);
        dotting("63302001", GsonUtils.objToJson(localStorageOperation));
    }

    /**
     * Record smart recording flow during on auto transferring
     * @param initialFlow initial flow
     * @param finishFlow finish flow
     * @param errorCode error code
     */
    public static void reportAutoTransferResult(long initialFlow, long finishFlow, String errorCode) {
        AutoTransferResult autoTransferResult = new AutoTransferResult(initialFlow, finishFlow, errorCode);
        dotting("63403004", GsonUtils.objToJson(autoTransferResult));
    }

    /**
     * Record result of auto switch
     * @param switchResult whether result of auto switch
     * @param errorCode error code
     */
    public static void reportAutoSwitchResult(boolean switchResult, String errorCode) {
        // The boolean is sent as 1 or 0.
        AutoSwitchResult autoSwitchResult = new AutoSwitchResult(switchResult ? 1 : 0, errorCode);
        dotting("63301007", GsonUtils.objToJson(autoSwitchResult));
    }

    /**
     * Record a switch state under the given key
     * @param key dotting key
     * @param isAdd add switch state
     */
    public static void reportSwitchState(String key, boolean isAdd) {
        // The caller's key is used as the event id unchanged; true is sent as "1", false as "0".
        dotting(key, isAdd ? "1" : "0");
    }

    /**
     * Record start smart recording result when click record button
     *
     * @param type record type
     * @param errCode error code
     * @param errMessage error message
     */
    public static void reportStartRecord(RecordType type, String errMessage, int errCode) {
        // Note the argument order: message before code, the reverse of the Javadoc.
        StartRecordResult startRecord = new StartRecordResult(type.getValue(), errMessage, errCode);
        dotting("63303001", GsonUtils.objToJson(startRecord));
    }

    /**
     * Record smart recording filed when stop
     *
     * @param result stop result
     * @param type record type
     * @param duration record duration
     */
    public static void reportRecordFinish(int result, RecordType type, int duration) {
        RecordFinishResult recordFinishResult =
            new RecordFinishResult(result, type.getValue(), duration);
        dotting("63303002", GsonUtils.objToJson(recordFinishResult));
    }


    /**
     * Converted to the statistical result code
     * @param stateCode connection status code
     * @return the reported connection status code
     */
    public static String toResultCode(int stateCode){
        // Maps 0 to "0", -3 to "1", -2 to "2" and -4 to "4". Every other code, such as -1 or 5,
        // gives "10".
        String result = "10"; // 其它错误
        if (stateCode == 0) {
            result = "0";
        } else if (stateCode == -3) {
            result = "1";
        } else if (stateCode == -2) {
            result = "2";
        } else if (stateCode == -4) {
            result = "4";
        }
        return result;
    }

    /**
     * Record smart audio packet loss rate
     *
     * @param type transfer scene
     * @param lostSize lost size
     * @param totalSize total size
     */
    public static void reportPacketLossRatio(TransferScene type, int lostSize, int totalSize) {
        PacketLossRatio packetLossRatio =
            new PacketLossRatio(type.getValue(), lostSize, totalSize);
        // lostSize and totalSize are sent raw; no ratio is computed here.
        dotting("63405001", GsonUtils.objToJson(packetLossRatio));
    }

    /**
     * 打点统一打印输出
     *
     * @param operateName The operator name or id
     * @param operateValue The json string for operator result or item
     */
    private static void dotting(String operateName, String operateValue) {
        // Every report is logged before it is handed to BiReportUtils.
        LogUtils.d(TAG, "dotting", operateName, operateValue);
        BiReportUtils.dotting(operateName, operateValue);
    }

    /**
     * oper_key打点
     *
     * @param operValue 字符串
     */
    public static void dottingOperation(String operValue) {
        dotting("oper_key", operValue);
    }

}
