package com.huawei.audiodevicekit.ota.ui.listener;

import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;

/**
 * 固件下载回调
 */
public interface FirmwareDownLoadListener {
    /**
     * 回调固件下载成功的版本信息
     *
     * @param record 版本信息
     */
    void onLoadSuccess(DbSilentUpgradeRecord record);

    /**
     * 下载失败
     *
     * @param code 失败code
     */
    void onLoadFail(String code);
}
