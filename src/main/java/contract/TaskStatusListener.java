package contract;

import com.huawei.libappresource.api.DownloadTask;

/**
 * Hears every status change of a download task.
 */
public interface TaskStatusListener {
    void onTaskStatusChanged(DownloadTask task);
}
