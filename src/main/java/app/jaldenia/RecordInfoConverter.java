/*
 * Converts between three forms of a recording: database rows (DbRecord), local records
 * (LocalRecordInfo) and records reported by the earbuds (EarbudsRecordInfo). An earbuds file name
 * is split into side, type, start time and duration, with its display name built by
 * RecordFileUtils.buildDisplayFileName. fillDbRecord then copies such a record into a DbRecord,
 * using the export time when the earbuds gave no start time.
 */
package app.jaldenia;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.EarbudsSide;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;
import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 数据转换工具类
 *
 */
public class RecordInfoConverter {
    private static final String TAG = "JaldeNia_DataConvertUtils";
    private static final String YEAR_MONTH_HOUR_SECOND = "yyyyMMddHHmmss";

    /**
     * 将本地录音信息（来自数据库）对象转换为录音信息对象。
     *
     * @param dbRecord 数据库中的录音信息
     * @return LocalRecordInfo 本地存放的录音信息
     */
    public static LocalRecordInfo toLocalRecordInfo(DbRecord dbRecord) {
        // Copies fields one to one and maps the stored type int through RecordType.getTypeByValue;
        // dbRecord is dereferenced without a null check.
        LocalRecordInfo record = new LocalRecordInfo();
        record.setDuration(dbRecord.getDuration());
        record.setStartTime(dbRecord.getStartTime());
        record.setExportTime(dbRecord.getExportTime());
        record.setType(RecordType.getTypeByValue(dbRecord.getRecordType()));
        record.setFileName(dbRecord.getFileName());
        return record;
    }

    /**
     * 解析文件名，转换为耳机端录音信息对象。
     *
     * @param mbbFileName 耳机端录音文件名
     * @return EarbudsRecordInfo 耳机端录音信息
     */
    public static EarbudsRecordInfo parseEarbudsRecordInfo(String mbbFileName) {
        // Null for an empty name, for fewer than four "_" fields or for a non-numeric type or
        // duration. Expected form is side_type_time_duration.
        if (TextUtils.isEmpty(mbbFileName)) {
            return null;
        }
        // 填充文件名信息
        EarbudsRecordInfo earbudsRecordInfo = new EarbudsRecordInfo();
        earbudsRecordInfo.setMbbFileName(mbbFileName);
        // The display name is built before the field count is checked, so it is computed even for
        // names that are rejected next.
        earbudsRecordInfo.setFileName(RecordFileUtils.buildDisplayFileName(mbbFileName));

        String[] split = mbbFileName.split("_");
        if (split.length < 4) {
            return null;
        }
        // Only an exact match with LEFT's string gives LEFT; any other first field, including an
        // unexpected one, becomes RIGHT.
        earbudsRecordInfo.setSide(EarbudsSide.LEFT.toString().equals(split[0]) ? EarbudsSide.LEFT : EarbudsSide.RIGHT);
        try {
            // Type and duration share one try block. If either fails to parse, no record is
            // returned.
            earbudsRecordInfo.setType(RecordType.getTypeByValue(Integer.parseInt(split[1])));
            earbudsRecordInfo.setDuration(Integer.parseInt(split[3]));
        } catch (NumberFormatException e) {
            // split[3] is safe to log here because at least four fields were confirmed above.
            LogUtils.e(TAG, "parseInt [%s] or [%s] fail: %s", split[1], split[3], e.getLocalizedMessage());
            return null;
        }

        // A "1970" time is stored as 0, which fillDbRecord later replaces with the export time.
        long startTime = split[2].startsWith("1970") ? 0 : DateUtils.stringToTimestamp(split[2], YEAR_MONTH_HOUR_SECOND);
        earbudsRecordInfo.setStartTime(startTime);
        return earbudsRecordInfo;
    }

    /**
     * 用耳机端录音信息填充数据库记录对象。
     *
     * @param dbRecord 数据库记录对象
     * @param earbudsRecordInfo 耳机端录音信息
     */
    public static void fillDbRecord(DbRecord dbRecord, EarbudsRecordInfo earbudsRecordInfo) {
        if (dbRecord == null || earbudsRecordInfo == null) {
            return;
        }
        // getType() is dereferenced, so the record must carry a type, as parseEarbudsRecordInfo
        // always sets.
        dbRecord.setRecordType(earbudsRecordInfo.getType().getValue());
        dbRecord.setFileName(earbudsRecordInfo.getFileName());
        dbRecord.setDuration(earbudsRecordInfo.getDuration());
        // 耳机返回的录音开始时间可能为0，使用录音导出时间替换
        long startTime = earbudsRecordInfo.getStartTime();
        long exportTime = earbudsRecordInfo.getExportTime();
        // For example, a start time of 0 with an export time of 1000 stores 1000 as the start
        // time.
        dbRecord.setStartTime(startTime > 0 ? startTime : exportTime);
        dbRecord.setExportTime(exportTime);
    }
}
