/*
 * Declares the Room database behind the storage layer. The fourteen entity classes listed in the
 * annotation become its tables, and each abstract accessor returns the DAO that Room generates for
 * one area of data. Room builds the concrete subclass at compile time, and RoomManager opens it by
 * file name and supplies the SQL migrations. The schema version is taken from
 * AppDataBaseUpdate.CURRENT_VERSION, so the annotation and the migration table share one number.
 */
package com.huawei.audiodevicekit.storage.db.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.huawei.audiodevicekit.storage.db.room.dao.DbAuthInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceMessageDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbHearingCacheInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMainHelpDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMusicInfoV2Dao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbPairedDeviceInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRecordDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbRequestRecordDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbSilentUpgradeRecordDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbThemeInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbTranslateHistoricaDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbUserInfoDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbVersionInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbAuthInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbHearingCacheInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.table.DbMusicInfoV2;
import com.huawei.audiodevicekit.storage.db.room.table.DbPairedDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;
import com.huawei.audiodevicekit.storage.db.room.table.DbRequestRecord;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbTranslateHistorica;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;

/**
 * After a migration, Room checks the resulting tables against these entity definitions and throws
 * if a column, type, nullability or key differs. A change to an entity field therefore needs a
 * matching statement in AppDataBaseUpdate. exportSchema false stops Room writing schema JSON files
 * at build time.
 */
@Database(entities = {
        DeviceMessage.class,
        DbUserInfo.class,
        DbVersionInfo.class,
        DbDeviceInfo.class,
        DbHearingCacheInfo.class,
        DbMainHelp.class,
        DbMusicInfoV2.class,
        DbPairedDeviceInfo.class,
        DbSilentUpgradeRecord.class,
        DbTranslateHistorica.class,
        DbRequestRecord.class,
        DbThemeInfo.class,
        DbRecord.class,
        DbAuthInfo.class,
},
        version = AppDataBaseUpdate.CURRENT_VERSION,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Each accessor is implemented by Room's generated code; callers reach them through
    // RoomManager.getInstance().getDatabase(), which returns null until init has run.
    public abstract DbDeviceMessageDao dbDeviceMessageDao();

    public abstract DbUserInfoDao dbUserInfoDao();

    public abstract DbVersionInfoDao dbVersionInfoDao();

    public abstract DbDeviceInfoDao dbDeviceInfoDao();

    public abstract DbHearingCacheInfoDao dbHearingCacheInfoDao();

    public abstract DbMainHelpDao dbMainHelpDao();

    public abstract DbMusicInfoV2Dao dbMusicInfoV2Dao();

    public abstract DbPairedDeviceInfoDao dbPairedDeviceInfoDao();

    public abstract DbSilentUpgradeRecordDao dbSilentUpgradeRecordDao();

    public abstract DbTranslateHistoricaDao dbTranslateHistoricaDao();

    public abstract DbRequestRecordDao dbRequestRecordDao();

    public abstract DbThemeInfoDao dbThemeInfoDao();

    public abstract DbRecordDao dbRecordDao();

    // A DAO whose queries name a table must have that table's entity in the list above, or Room
    // rejects it at compile time.
    public abstract DbAuthInfoDao dbAuthInfoDao();
}
