package com.huawei.audiodevicekit.jaldenia.bean;

import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.ThreadPoolExecutor;

import jaldenia.AudioConverter;
import jaldenia.RecordCmdApi;
import jaldenia.TaskExecutor;

import app.jaldenia.RecordFileUtils;
import app.jaldenia.RecordInfoConverter;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Converts a recording already on the phone: it reads mbbFileName, writes fileName and then saves
 * the DB row. Once it is converted the earbuds delete their copy (their delete report removes the
 * local file of that name, so not before the export has read it). No state is changed and no
 * listener is notified.
 */
public class RecordFileConvertTask {
    private static final String TAG = "JaldeNia_RecordFileConvertTask";

    private final String mac;
    private final EarbudsRecordInfo recordInfo;
    private final ThreadPoolExecutor workThread = TaskExecutor.getInstance().getExecutor();
    private final AudioConverter converter;

    public RecordFileConvertTask(String mac, EarbudsRecordInfo recordInfo) {
        this.mac = mac;
        this.recordInfo = recordInfo;
        this.converter = new AudioConverter();
    }

    public void convert2M4A() {
        converter.convert(RecordFileUtils.getFilePath(recordInfo.getMbbFileName()), RecordFileUtils.getFilePath(recordInfo.getFileName()), i -> {
            LogUtils.d(TAG, "convert progress: " + i);
            if (i < 100) {
                return;
            }
            // Runs only once progress reaches 100; lower values are only logged.
            executeDBRecord();
        });
    }

    private void executeDBRecord() {
        workThread.execute(() -> {
            ThreadUtils.runDelayed(() -> RecordCmdApi.getInstance().deleteRecordFile(mac, recordInfo.getMbbFileName()), 1L);
            // Only the raw source is deleted; the converted file under fileName is kept.
            RecordFileUtils.deleteRecordFile(recordInfo.getMbbFileName());

            DbRecord record = DBDataHelper.getRecordDaoManager().query(recordInfo.getFileName());
            LogUtils.i(TAG, "query record from db: %s", record);
            // Insert or update keyed by fileName, so converting the same recording again updates
            // its row.
            if (record == null) {
                record = new DbRecord();
                RecordInfoConverter.fillDbRecord(record, recordInfo);
                DBDataHelper.getRecordDaoManager().insert(record);
            } else {
                RecordInfoConverter.fillDbRecord(record, recordInfo);
                DBDataHelper.getRecordDaoManager().update(record);
            }
        });
    }
}
