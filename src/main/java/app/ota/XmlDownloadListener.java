/*
 * Drives the XML stage of one version check, with one instance serving all three downloads and
 * dispatching on the file name. Finishing filelist.xml parses the manifest into
 * OtaHelper.otaFileList and requests changelog.xml. Finishing changelog.xml requests
 * notify_custom.xml when the manifest lists it, and otherwise completes; finishing
 * notify_custom.xml completes. Completion stores the manifest in the shared VersionCheckEntity and
 * emits it, which makes OtaHelper run onXmlDownloadComplete, while an error emitted here leads to
 * onCheckEnd. Follow-up downloads go through OtaHelper.downloadXmlFile with
 * OtaHelper.xmlDownloadListener, so they return to the listener most recently stored there.
 */
package app.ota;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaFileListEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.net.retrofit.listener.DownloadListenerAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;

import io.reactivex.SingleEmitter;

class XmlDownloadListener extends DownloadListenerAdapter {
    private static final String TAG = "OtaHelper";

    final Context context;
    final long versionId;
    final String baseUrl;
    final VersionCheckListener listener;
    /**
     * The same VersionCheckEntity that OtaHelper.startCheck created, so filling it here also fills
     * the entity read after success.
     */
    final VersionCheckEntity entity;
    final SingleEmitter<VersionCheckEntity> emitter;

    XmlDownloadListener(Context context, long versionId, String baseUrl, VersionCheckListener listener, VersionCheckEntity entity, SingleEmitter<VersionCheckEntity> emitter) {
        this.context = context;
        this.versionId = versionId;
        this.baseUrl = baseUrl;
        this.listener = listener;
        this.entity = entity;
        this.emitter = emitter;
    }

    @Override
    public void onFail(String errorInfo) {
        super.onFail(errorInfo);
        // A failed download reaches the listener through onCheckFail before the error; the parse
        // errors below only emit the error.
        listener.onCheckFail(errorInfo);
        LogUtils.e(TAG, "download xml fail ！errorInfo =  %s", String.valueOf(errorInfo));
        emitter.tryOnError(new Exception(String.valueOf(errorInfo)));

    }

    @Override
    public void onFinish(String filePath, String fileName) {
        super.onFinish(filePath, fileName);
        switch (fileName) {
            case "filelist.xml":
                if (!TextUtils.isEmpty(filePath)) {
                    // The manifest is re-read from the directory for versionId rather than from
                    // filePath, and entry URLs are built against baseUrl.
                    OtaFileListEntity otaFileListEntity = OtaHelper.parseFileList(context, versionId, baseUrl);
                    if (null != otaFileListEntity) {
                        OtaHelper.otaFileList = otaFileListEntity;
                        String url = otaFileListEntity.getChangelogUrl();
                        if (!TextUtils.isEmpty(url)) {
                            String name = otaFileListEntity.getChangelogName();
                            LogUtils.i(TAG, "开始下载changelog.xml文件");
                            OtaHelper.downloadXmlFile(context, url, name, versionId, OtaHelper.xmlDownloadListener);
                        } else {
                            LogUtils.e(TAG, "changelog url is empty in filelist.xml!");
                            emitter.tryOnError(new Exception("changelog url is empty in filelist.xml"));
                        }
                    } else {
                        LogUtils.e(TAG, "parse filelist.xml file fail!");
                        emitter.tryOnError(new Exception("parse filelist.xml file fail"));
                    }
                }
                break;
            case "changelog.xml":
                // otaFileList is null here if the filelist step did not store a manifest or a
                // newer check has cleared it.
                if (OtaHelper.otaFileList != null) {
                    String url = OtaHelper.otaFileList.getNotifyCustomUrl();
                    if (!TextUtils.isEmpty(url)) {
                        String name = OtaHelper.otaFileList.getNotifyCustomName();
                        LogUtils.i(TAG, "开始下载notify_custom.xml文件");
                        OtaHelper.downloadXmlFile(context, url, name, versionId, OtaHelper.xmlDownloadListener);
                    } else {
                        LogUtils.i(TAG, "OTA相关两个xml文件下载完成");
                        // changelog.xml itself is not parsed in this stage; reaching this case
                        // only means it is on disk.
                        entity.setOtaFileListEntity(OtaHelper.otaFileList);
                        emitter.onSuccess(entity);
                    }
                } else {
                    LogUtils.e(TAG, "parse filelist.xml file fail!");
                    emitter.tryOnError(new Exception("parse filelist.xml file fail"));
                }
                break;
            case "notify_custom.xml":
                LogUtils.i(TAG, "OTA相关三个xml文件全部下载完成");
                entity.setOtaFileListEntity(OtaHelper.otaFileList);
                emitter.onSuccess(entity);
                break;
            default:
                // Any other file name is ignored.
                break;
        }
    }
}
