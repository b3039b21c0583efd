/*
 * Lazily creates one DAO manager per table key, caches it in a static map, and returns the same
 * instance on later calls. Each of the fourteen getters follows the same steps under the class
 * lock. It fills in the application context if that is still null, looks up its key, and creates
 * and stores a manager only when the key is absent or holds another type. init can set the context
 * up front; otherwise the first getter takes it from ContextUtils. init changes the context only
 * for managers created afterwards and does not clear the map.
 */
package com.huawei.audiodevicekit.storage.db.room.utils;

import android.content.Context;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.manager.DbAuthInfoDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbDeviceInfoDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbDeviceMessageDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbHearingCacheInfoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbMainHelpDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbMusicInfoDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbPairedDeviceManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbRecordDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbRequestRecordDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbSilentUpgradeRecordDaoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbThemeInfoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbTranslateHistoricaManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbUserInfoManager;
import com.huawei.audiodevicekit.storage.db.room.manager.DbVersionInfoDaoManager;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DBDataHelper {
    /**
     * Log tag, used only by init.
     */
    private static final String TAG = "StorageUtils";
    /**
     * Holds one entry per manager type, keyed by a table-like name. Every getter that writes it
     * also holds the class lock.
     */
    private static Map<String, BaseDao> daoManagers = new ConcurrentHashMap<>();
    /**
     * Application context passed to every manager created here; set by init or, failing that, by
     * the first getter.
     */
    private static Context context;

    /**
     * No instances; all access goes through the static methods.
     */
    private DBDataHelper() {
    }

    /**
     * Being synchronized on the class stops two threads from both creating a manager for the same
     * key. The instanceof test treats a key that holds another type as missing and overwrites it.
     * When init has not run, this depends on ContextUtils.getContext() returning a context.
     */
    public static synchronized DbAuthInfoDaoManager getAuthInfoDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("t_auth_info");
        if (object instanceof DbAuthInfoDaoManager) {
            dao = (DbAuthInfoDaoManager) object;
        }
        if (dao == null) {
            dao = new DbAuthInfoDaoManager(context);
            daoManagers.put("t_auth_info", dao);
        }
        // The cast cannot fail, because dao is either the type-checked cached value or a newly
        // built instance.
        return (DbAuthInfoDaoManager) dao;
    }

    /**
     * Same lazy lookup for the device info manager. The key literal is used in both the get and
     * the put, so the two must stay identical.
     */
    public static synchronized DbDeviceInfoDaoManager getDbDeviceInfoDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_device_info");
        if (object instanceof DbDeviceInfoDaoManager) {
            dao = (DbDeviceInfoDaoManager) object;
        }
        if (dao == null) {
            dao = new DbDeviceInfoDaoManager(context);
            daoManagers.put("db_device_info", dao);
        }
        return (DbDeviceInfoDaoManager) dao;
    }

    /**
     * Device message manager. Between a cache miss and the put, the class lock keeps any other
     * getter from running.
     */
    public static synchronized DbDeviceMessageDaoManager getDbDeviceMessageDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("device_message");
        if (object instanceof DbDeviceMessageDaoManager) {
            dao = (DbDeviceMessageDaoManager) object;
        }
        if (dao == null) {
            dao = new DbDeviceMessageDaoManager(context);
            daoManagers.put("device_message", dao);
        }
        return (DbDeviceMessageDaoManager) dao;
    }

    /**
     * Hearing cache manager. After the first call, each call is just a map lookup plus an
     * instanceof check.
     */
    public static synchronized DbHearingCacheInfoManager getDbHearingCacheInfoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_hearing_cache_info");
        if (object instanceof DbHearingCacheInfoManager) {
            dao = (DbHearingCacheInfoManager) object;
        }
        if (dao == null) {
            dao = new DbHearingCacheInfoManager(context);
            daoManagers.put("db_hearing_cache_info", dao);
        }
        return (DbHearingCacheInfoManager) dao;
    }

    /**
     * Main help manager. No method in this class removes entries, so once created the instance
     * stays in the map.
     */
    public static synchronized DbMainHelpDaoManager getDbMainHelpDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_main_help");
        if (object instanceof DbMainHelpDaoManager) {
            dao = (DbMainHelpDaoManager) object;
        }
        if (dao == null) {
            dao = new DbMainHelpDaoManager(context);
            daoManagers.put("db_main_help", dao);
        }
        return (DbMainHelpDaoManager) dao;
    }

    public static synchronized DbMusicInfoDaoManager getDbMusicInfoDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_music_info_v2");
        if (object instanceof DbMusicInfoDaoManager) {
            dao = (DbMusicInfoDaoManager) object;
        }
        if (dao == null) {
            dao = new DbMusicInfoDaoManager(context);
            daoManagers.put("db_music_info_v2", dao);
        }
        return (DbMusicInfoDaoManager) dao;
    }

    /**
     * Paired device manager. Construction runs while the class lock is held, so other getters wait
     * for it.
     */
    public static synchronized DbPairedDeviceManager getDbPairedDeviceManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_paired_device_info");
        if (object instanceof DbPairedDeviceManager) {
            dao = (DbPairedDeviceManager) object;
        }
        if (dao == null) {
            dao = new DbPairedDeviceManager(context);
            daoManagers.put("db_paired_device_info", dao);
        }
        return (DbPairedDeviceManager) dao;
    }

    /**
     * Request record manager, created with the shared application context.
     */
    public static synchronized DbRequestRecordDaoManager getDbRequestRecordDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_request_record");
        if (object instanceof DbRequestRecordDaoManager) {
            dao = (DbRequestRecordDaoManager) object;
        }
        if (dao == null) {
            dao = new DbRequestRecordDaoManager(context);
            daoManagers.put("db_request_record", dao);
        }
        return (DbRequestRecordDaoManager) dao;
    }

    public static synchronized DbSilentUpgradeRecordDaoManager getDbSilentUpgradeRecordDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_silent_upgrade_record");
        if (object instanceof DbSilentUpgradeRecordDaoManager) {
            dao = (DbSilentUpgradeRecordDaoManager) object;
        }
        if (dao == null) {
            dao = new DbSilentUpgradeRecordDaoManager(context);
            daoManagers.put("db_silent_upgrade_record", dao);
        }
        return (DbSilentUpgradeRecordDaoManager) dao;
    }

    public static synchronized DbThemeInfoManager getDbThemeInfoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("db_theme_info");
        if (object instanceof DbThemeInfoManager) {
            dao = (DbThemeInfoManager) object;
        }
        if (dao == null) {
            dao = new DbThemeInfoManager(context);
            daoManagers.put("db_theme_info", dao);
        }
        return (DbThemeInfoManager) dao;
    }

    public static synchronized DbTranslateHistoricaManager getDbTranslateHistoricaManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("translate_historica_info_entity");
        if (object instanceof DbTranslateHistoricaManager) {
            dao = (DbTranslateHistoricaManager) object;
        }
        if (dao == null) {
            dao = new DbTranslateHistoricaManager(context);
            daoManagers.put("translate_historica_info_entity", dao);
        }
        return (DbTranslateHistoricaManager) dao;
    }

    /**
     * User info manager. If the context is still null here, this call fills it in and every other
     * getter reuses it.
     */
    public static synchronized DbUserInfoManager getDbUserInfoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("user_info_entity");
        if (object instanceof DbUserInfoManager) {
            dao = (DbUserInfoManager) object;
        }
        if (dao == null) {
            dao = new DbUserInfoManager(context);
            daoManagers.put("user_info_entity", dao);
        }
        return (DbUserInfoManager) dao;
    }

    public static synchronized DbVersionInfoDaoManager getDbVersionInfoDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("version_info_entity");
        if (object instanceof DbVersionInfoDaoManager) {
            dao = (DbVersionInfoDaoManager) object;
        }
        if (dao == null) {
            dao = new DbVersionInfoDaoManager(context);
            daoManagers.put("version_info_entity", dao);
        }
        return (DbVersionInfoDaoManager) dao;
    }

    /**
     * Record manager under "t_record". Each key is handled on its own, so the order of first calls
     * across getters does not change which instances are created.
     */
    public static synchronized DbRecordDaoManager getRecordDaoManager() {
        if (context == null) {
            context = ContextUtils.getContext().getApplicationContext();
        }
        BaseDao dao = null;
        Object object = daoManagers.get("t_record");
        if (object instanceof DbRecordDaoManager) {
            dao = (DbRecordDaoManager) object;
        }
        if (dao == null) {
            dao = new DbRecordDaoManager(context);
            daoManagers.put("t_record", dao);
        }
        return (DbRecordDaoManager) dao;
    }

    /**
     * init
     *
     * @param applicationContext application context
     */
    public static void init(Context applicationContext) {
        // Replaces the shared context with the application context of the one given. It is not
        // synchronized with the getters and leaves cached managers in place. A null argument
        // throws NullPointerException.
        DBDataHelper.context = applicationContext.getApplicationContext();
        LogUtils.i(TAG, "StorageUtils init daoManagers");
    }
}
