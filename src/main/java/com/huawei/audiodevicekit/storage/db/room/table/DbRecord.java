/*
 * Room entity for T_RECORD rows, each describing one stored recording by file name, start and
 * export times, duration, a numeric type and a free-text extra field. Room fills instances through
 * the implicit no-argument constructor and the setters, and toString renders every column in one
 * line.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Recording table
 */
@Entity(tableName = "T_RECORD")
public class DbRecord {
    /**
     * Boxed primary key, so it stays null until a value is assigned, and getId then returns null
     * rather than zero.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    @ColumnInfo(name = "FILE_NAME")
    private String fileName;

    /**
     * START_TIME and EXPORT_TIME are plain long values; their unit and epoch come from whoever
     * sets them, not from this class.
     */
    @ColumnInfo(name = "START_TIME")
    private long startTime;

    @ColumnInfo(name = "EXPORT_TIME")
    private long exportTime;

    @ColumnInfo(name = "DURATION")
    private int duration;

    @ColumnInfo(name = "RECORD_TYPE")
    private int recordType;

    @ColumnInfo(name = "OTHER")
    private String other;

    public int getDuration() {
        return duration;
    }

    public long getExportTime() {
        return exportTime;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getId() {
        return id;
    }

    public String getOther() {
        return other;
    }

    public int getRecordType() {
        return recordType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExportTime(long exportTime) {
        this.exportTime = exportTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * The two string columns are wrapped in single quotes, so an empty file name prints as
     * fileName='' and a null one as fileName='null', which tells them apart from the numeric
     * columns.
     */
    @NonNull
    @Override
    public String toString() {
        return "DbRecord{"
                + "id=" + id
                + ", fileName='" + fileName + '\''
                + ", startTime=" + startTime
                + ", exportTime=" + exportTime
                + ", duration=" + duration
                + ", recordType=" + recordType
                + ", other='" + other + '\''
                + '}';
    }
}
