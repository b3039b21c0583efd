package com.huawei.audiodevicekit.storage.db.room.base;

import android.content.Context;

import com.huawei.audiodevicekit.storage.db.room.AppDatabase;
import com.huawei.audiodevicekit.storage.db.room.RoomManager;

/**
 * Base of the table managers: opens the app database on first use and hands it to the subclass,
 * which takes its DAO from it.
 *
 * @param <T> the row type of the managed table
 */
public abstract class BaseDao<T> {
    protected AppDatabase mDatabase;

    protected BaseDao(Context context) {
        RoomManager.getInstance().init(context);
        mDatabase = RoomManager.getInstance().getDatabase();
    }
}
