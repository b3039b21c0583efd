package contract;

import com.huawei.libappresource.bean.ResourceFileInfo;

/**
 * Hears the outcome of a resource file request.
 */
public interface ResourceDownloadListener {
    void onResourceFileGetSuccess(ResourceFileInfo resourceFileInfo);

    /**
     * Progress of the download.
     *
     * @param type the task status while downloading
     * @param progress the progress in percent
     */
    void onResourceFileGetProgress(int type, int progress);

    void onResourceFileGetFail(String errorMsg);

    void onResourceFileNotFound();
}
