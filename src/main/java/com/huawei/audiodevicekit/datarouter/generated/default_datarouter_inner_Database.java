/*
 * Declares one Room database holding the user info, user login and device info entity tables, with
 * a DAO accessor for each that Room implements.
 */
package com.huawei.audiodevicekit.datarouter.generated;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.huawei.audiodevicekit.datarouter.base.manager.database.Converters;
import com.huawei.audiodevicekit.datarouter.definition.device.DataDeviceInfo;
import com.huawei.audiodevicekit.datarouter.definition.device.generated.DataDeviceInfoDao;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.definition.user.generated.DataUserInfoDao;
import com.huawei.audiodevicekit.datarouter.definition.user.generated.DataUserLoginDao;

/**
 * Room checks the stored schema against version 1, so changing any of these entities needs a
 * higher version; Converters maps field types that SQLite cannot store directly.
 */
@Database(
        entities = {DataUserInfo.class, DataUserLogin.class, DataDeviceInfo.class},
        version = 1)
@TypeConverters(Converters.class)
public abstract class default_datarouter_inner_Database extends RoomDatabase {
    public abstract DataUserInfoDao DataUserInfoDao();

    public abstract DataUserLoginDao DataUserLoginDao();

    public abstract DataDeviceInfoDao DataDeviceInfoDao();
}
