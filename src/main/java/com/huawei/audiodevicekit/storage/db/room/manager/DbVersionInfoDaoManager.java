/*
 * Wraps the version-info table, whose rows are found by the server-side versionId that
 * silent-upgrade records carry. Each update method reads the row for a versionId, changes fields
 * on it and writes it back through insertInfo; when no row exists for that id, nothing is written.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbVersionInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

/**
 * Version Table info
 */
public class DbVersionInfoDaoManager extends BaseDao<DbVersionInfo> {
    private static final String TAG = DbVersionInfoDaoManager.class.getSimpleName();

    /**
     * Set once in the constructor from the mDatabase that BaseDao provides.
     */
    private DbVersionInfoDao mDao;

    public DbVersionInfoDaoManager(Context context) {
        super(context);
        mDao = mDatabase.dbVersionInfoDao();
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public void deleteByVersionId(long versionId) {
        LogUtils.d("deleteByVersionId versionId = " + versionId);
        // Goes straight to the DAO by versionId without reading the row first.
        mDao.deleteByVersionId(versionId);
    }

    public List<DbVersionInfo> findAll() {
        return mDao.getAll();
    }

    /**
     * 获取versionId对应的VersionInfo表信息
     *
     * @param versionId long 服务器上对应的版本Id
     * @return DbVersionInfo 版本信息
     */
    public DbVersionInfo findVersionInfoByVersionId(long versionId) {
        LogUtils.d(TAG, "findVersionInfoByVersionId versionId = " + versionId);

        // Null when the table has no row for versionId; the row is logged only when found.
        DbVersionInfo dbVersionInfo = mDao.queryByVersionId(versionId);
        if (dbVersionInfo != null) {
            LogUtils.d(TAG, "findVersionInfoByVersionId versionInfo = " + dbVersionInfo);
        }
        return dbVersionInfo;
    }

    public void insertVersionInfo(DbVersionInfo dbVersionInfo) {
        LogUtils.d(TAG, "insertVersionInfo dbVersionInfo = " + dbVersionInfo);
        // A null record is logged and skipped, so no DAO call is made.
        if (dbVersionInfo == null) {
            return;
        }
        mDao.insertInfo(dbVersionInfo);
    }

    /**
     * 更新文件下载情况
     *
     * @param versionId    long 服务器上对应的版本Id
     * @param firmwareName String 升级包名称
     */
    public void updateDownloadStateByVersionId(long versionId, String firmwareName) {
        LogUtils.d(TAG, "updateDownloadStateByVersionId versionId = " + versionId + ",firmwareName = " + firmwareName);
        // Marks the package as downloaded: the firmware name and the current time are stored and
        // the download flag is set to 1.
        DbVersionInfo dbVersionInfo = findVersionInfoByVersionId(versionId);
        if (dbVersionInfo != null) {
            dbVersionInfo.setFirmwareName(firmwareName);
            dbVersionInfo.setDownloadTime(System.currentTimeMillis());
            dbVersionInfo.setIsDownload(1);
            // Writes back through insertInfo, the same call used for new rows.
            mDao.insertInfo(dbVersionInfo);
        }
    }

    /**
     * 更新文件大小和压缩包名称
     *
     * @param versionId              long 服务器上对应的版本Id
     * @param totalFileSize          String 固件文件总大小
     * @param zipName                String 固件压缩文件名
     * @param changelogDownloadUrl   String 更新日志下载地址
     */
    public void updateFileSizeByVersionId(long versionId, String totalFileSize, String zipName,
            String changelogDownloadUrl) {
        LogUtils.d(TAG, "updateFileSizeByVersionId versionId = " + versionId + ",totalFileSize = "
            + totalFileSize + ",zipName = " + zipName);
        // The three values replace whatever the row held, including null when a caller passes
        // null.
        DbVersionInfo dbVersionInfo = findVersionInfoByVersionId(versionId);
        if (dbVersionInfo != null) {
            dbVersionInfo.setTotalFileSize(totalFileSize);
            dbVersionInfo.setZipName(zipName);
            dbVersionInfo.setChangelogDownloadUrl(changelogDownloadUrl);
            mDao.insertInfo(dbVersionInfo);
        }
    }

    /**
     * 更新是否已经下载标志
     *
     * @param versionId  long 服务器上对应的版本Id
     * @param isDownload boolean 是否已经下载
     */
    public void updateIsDownloadStateByVersionId(long versionId, boolean isDownload) {
        LogUtils.d(TAG, "updateIsDownloadStateByVersionId versionId = " + versionId + ",isDownload = " + isDownload);
        DbVersionInfo dbVersionInfo = findVersionInfoByVersionId(versionId);
        if (dbVersionInfo != null) {
            // Stored as 1 or 0; unlike updateDownloadStateByVersionId, this leaves the firmware
            // name and download time unchanged.
            dbVersionInfo.setIsDownload(isDownload ? 1 : 0);
            mDao.insertInfo(dbVersionInfo);
        }
    }
}
