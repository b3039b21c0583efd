/*
 * Forwards the results of a firmware load in the silent-upgrade flow into an RxJava emitter. A
 * loaded record is pushed on as the next value, so the subscriber can start the SPP upgrade. A
 * failure is only logged.
 */
package com.huawei.audiodevicekit.ota.service;

import com.huawei.audiodevicekit.ota.ui.listener.FirmwareDownLoadListener;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.utils.LogUtils;

import io.reactivex.ObservableEmitter;

class DownloadLoadListener implements FirmwareDownLoadListener {
    final ObservableEmitter emitter;
    final OTASilentService service;

    DownloadLoadListener(OTASilentService service, ObservableEmitter emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onLoadFail(String msg) {
        LogUtils.d("OTASilentService", "onLoadFail msg = " + msg);
    }

    @Override
    public void onLoadSuccess(DbSilentUpgradeRecord dbSilentUpgradeRecord) {
        LogUtils.d("OTASilentService", "onLoadSuccess");
        this.emitter.onNext(dbSilentUpgradeRecord);
    }
}
