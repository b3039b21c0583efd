/*
 * Manages smart-recording file rows and tells registered listeners after each successful insert or
 * delete. Listeners live in a concurrent map keyed by a caller-chosen tag and are called on the
 * calling thread once the DAO call returns. Every DAO call catches SQLiteException and only logs
 * it: failed writes notify no one, failed single lookups give null, and a failed full query gives
 * an empty list. update writes without notifying anyone.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRecordDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 智能录音文件数据管理器
 */
public class DbRecordDaoManager extends BaseDao<DbRecord> {
    private static final String TAG = "JaldeNia_DbRecordDaoManager";
    private final DbRecordDao dao;
    /**
     * A ConcurrentHashMap lets listeners be added or removed on other threads while a notify loop
     * iterates, without ConcurrentModificationException.
     */
    private final ConcurrentHashMap<String, DbChangeListener> listenerMap = new ConcurrentHashMap<>();

    /**
     * 构造
     *
     * @param context context
     */
    public DbRecordDaoManager(Context context) {
        super(context);
        dao = mDatabase.dbRecordDao();
    }

    /**
     * 添加文件变化监听器
     *
     * @param tag 标志
     * @param listener 新的监听器
     */
    public void addDbChangeListener(@NonNull String tag, @NonNull DbChangeListener listener) {
        // Registering again under the same tag replaces the earlier listener.
        listenerMap.put(tag, listener);
        LogUtils.i(TAG, "[%s] addDbChangeListener", tag);
    }

    /**
     * 删除指定项
     *
     * @param id id
     */
    public void delete(long id) {
        LogUtils.i(TAG, "delete by [%d]", id);
        // Listeners are called only after the DAO call returns; an SQLiteException skips all
        // notifications.
        try {
            dao.deleteById(id);
            for (DbChangeListener listener : listenerMap.values()) {
                // Deleting by id has no file name to pass, so the no-argument onDelete is used,
                // the same call deleteAll makes.
                listener.onDelete();
            }
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "delete DbRecord by id [%d] fail: SQLiteException", id);
        }
    }

    /**
     * 删除所有项
     */
    public void deleteAll() {
        try {
            dao.deleteAll();
            for (DbChangeListener listener : listenerMap.values()) {
                listener.onDelete();
            }
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "deleteAll DbRecord fail: SQLiteException");
        }
    }

    /**
     * 插入实体
     *
     * @param record 实体
     */
    public void insert(@NonNull DbRecord record) {
        try {
            dao.insert(record);
            for (DbChangeListener listener : listenerMap.values()) {
                listener.onInsert(record);
            }
            LogUtils.i(TAG, "[%s] insert finish", record.getFileName());
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "insert DbRecord [%s] fail: SQLiteException", record.getFileName());
        }
    }

    /**
     * 插入实体列表
     *
     * @param recordList 插入列表
     */
    public void insert(@NonNull List<DbRecord> recordList) {
        // An empty list is rejected before the DAO call, and no listener is told.
        if (recordList.isEmpty()) {
            LogUtils.w(TAG, "insertList fail: empty list");
            return;
        }
        try {
            dao.insertList(recordList);
            for (DbChangeListener listener : listenerMap.values()) {
                // This overload defaults to a no-op, so a listener that implements only the
                // single-record onInsert ignores batch inserts.
                listener.onInsert(recordList);
            }
            LogUtils.i(TAG, "insertList finish [%d]", recordList.size());
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "insert DbRecord list [%d] fail: SQLiteException", recordList.size());
        }
    }

    /**
     * 通过id查询
     *
     * @param id id
     * @return 查询项，null表示无结果
     */
    public DbRecord query(long id) {
        LogUtils.i(TAG, "query by [%d]", id);
        try {
            // Callers get null both for a missing row and for a query failure.
            return dao.queryById(id);
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "query DbRecord by id [%d] fail: SQLiteException", id);
            return null;
        }
    }

    /**
     * 通过文件名查询
     *
     * @param fileName 文件名称
     * @return 查询项，null表示无结果
     */
    public DbRecord query(String fileName) {
        LogUtils.i(TAG, "query by fileName [%s]", fileName);
        try {
            return dao.queryByFileName(fileName);
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "query DbRecord by fileName [%s] fail: SQLiteException", fileName);
            return null;
        }
    }

    /**
     * 查询所有项
     *
     * @return 结果表
     */
    public List<DbRecord> queryAll() {
        try {
            return dao.findAll();
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "queryAll DbRecord fail: SQLiteException");
            // The empty list is immutable, so callers must not add to it.
            return Collections.emptyList();
        }
    }

    /**
     * 删除指定项
     *
     * @param fileName 文件名称
     */
    public void delete(String fileName) {
        LogUtils.i(TAG, "delete by [%s]", fileName);
        try {
            dao.deleteByFileName(fileName);
            for (DbChangeListener listener : listenerMap.values()) {
                // Only a delete by file name uses the overload that receives the file name.
                listener.onDelete(fileName);
            }
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "delete DbRecord by fileName [%s] fail: SQLiteException", fileName);
        }
    }

    /**
     * 移除文件变化监听器
     *
     * @param tag 标志
     */
    public void removeDbChangeListener(@NonNull String tag) {
        // Removing an unknown tag changes nothing.
        listenerMap.remove(tag);
        LogUtils.i(TAG, "[%s] removeDbChangeListener", tag);
    }

    /**
     * 更新实体
     *
     * @param record 实体
     */
    public void update(@NonNull DbRecord record) {
        try {
            // Unlike insert and delete, update tells no listener.
            dao.update(record);
            LogUtils.i(TAG, "[%s] update finish", record.getFileName());
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "update DbRecord [%s] fail: SQLiteException", record.getFileName());
        }
    }

    /**
     * 本地文件变化监听器
     */
    public interface DbChangeListener {
        /**
         * 插入操作完成时调用
         *
         * @param record 新数据
         */
        void onInsert(DbRecord record);

        /**
         * 插入操作完成时调用
         *
         * @param recordList 新数据
         */
        default void onInsert(List<DbRecord> recordList) {
        }

        /**
         * 删除某项操作完成时调用
         *
         * @param fileName 删除的文件名
         */
        default void onDelete(String fileName) {
        }

        /**
         * 删除操作完成时调用
         */
        default void onDelete() {
        }
    }
}
