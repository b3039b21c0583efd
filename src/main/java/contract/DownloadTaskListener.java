package contract;

import com.huawei.libappresource.api.DownloadTask;

/**
 * Hears download tasks being added to the download manager, and tasks that cannot run, by their
 * url.
 */
public interface DownloadTaskListener {
    void onTaskAdded(DownloadTask downloadTask);

    void onResourceFileGetFail(String taskUrl, String errMsg);
}
