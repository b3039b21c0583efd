/*
 * Describes one row of the DB_TRANSLATE_HISTORICA Room table, keyed by _id. Each row holds a
 * device id, a numeric checked flag, a translation type, a record string and two title strings.
 * Room builds the table and its read/write code from these annotations. It reaches each private
 * field through its getter and setter pair, so every field needs both.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved translation record.
 */
@Entity(tableName = "DB_TRANSLATE_HISTORICA")
public class DbTranslateHistorica {
    /**
     * The column names come from the annotation strings. Renaming a Java field leaves the schema
     * unchanged, but editing a name string changes the table.
     */
    @ColumnInfo(name = "DEVICE_ID")
    private String deviceId;

    /**
     * This is a boxed Long, so an entity built without setId holds null here. The primitive int
     * field below defaults to 0 instead.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    @ColumnInfo(name = "IS_CHECKED")
    private int isChecked;

    @ColumnInfo(name = "TRANSLATION_TYPE")
    private String translationType;

    @ColumnInfo(name = "RECORD_SELF")
    private String recordSelf;

    @ColumnInfo(name = "RECORD_SELF_TITLE")
    private String recordSelfTitle;

    @ColumnInfo(name = "RECORD_OPPOSING_TITLE")
    private String recordOpposingTitle;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getTranslationType() {
        return translationType;
    }

    public void setTranslationType(String translationType) {
        this.translationType = translationType;
    }

    public String getRecordSelf() {
        return recordSelf;
    }

    public void setRecordSelf(String recordSelf) {
        this.recordSelf = recordSelf;
    }

    public String getRecordSelfTitle() {
        return recordSelfTitle;
    }

    public void setRecordSelfTitle(String recordSelfTitle) {
        this.recordSelfTitle = recordSelfTitle;
    }

    public String getRecordOpposingTitle() {
        return recordOpposingTitle;
    }

    public void setRecordOpposingTitle(String recordOpposingTitle) {
        this.recordOpposingTitle = recordOpposingTitle;
    }
}
