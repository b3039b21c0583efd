/*
 * Exposes DownloadManager as the AudioDialogView service under a route alias, mapping each
 * interface method onto one manager call. showTitle must come first, because it creates the
 * manager. Until then the other methods log a warning and do nothing, and translate returns an
 * empty string. isShowing does not use the manager and just reports
 * ResourceFilter.isResourceExcluded().
 */
package app.download3;

import android.content.Context;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.deviceapi.DevicePlugin;
import resourceconfig.ResourceFilter;
import ui.dialog.AudioDialogView;

/**
 * download manager
 */
@Service(cache = 2, function = AudioDialogView.class,
        alias = "/downloadManager/service/DownloadManagerHelper")
public class DownloadManagerHelper implements AudioDialogView {
    /**
     * Created lazily by showTitle and reused for the life of this service instance.
     */
    DownloadManager downloadManager;

    @Override
    public void showToast(Context context, String fileName, int resId) {
        if (downloadManager == null) {
            LogUtils.w("DownloadManagerHelper", "downloadManager is null ");
            return;
        }
        downloadManager.checkAndShowDownload(context, fileName, resId);
    }

    @Override
    public void dismiss() {
        if (downloadManager == null) {
            LogUtils.w("DownloadManagerHelper", "registerListener downloadManager is null ");
            return;
        }
        downloadManager.dismiss();
    }

    @Override
    public void showTitle(String fileName) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(fileName);
        } else {
            LogUtils.d("DownloadManagerHelper", "downloadManager");
            String prodId = Plugin.get(DevicePlugin.class).getSubModelId();
            downloadManager.registerResourceDownloadListener(prodId, fileName);
        }
    }

    @Override
    public String translate(String fileName) {
        if (downloadManager == null) {
            LogUtils.w("DownloadManagerHelper", "downloadManager is null ");
            return "";
        }
        return downloadManager.getResourcePath(fileName);
    }

    @Override
    public void showLoading() {
        if (downloadManager == null) {
            LogUtils.w("DownloadManagerHelper", "unregisterListener downloadManager is null ");
            return;
        }
        // Maps to unregistering: the manager drops its listener and resets the resource service.
        downloadManager.unregisterListener();
    }

    @Override
    public void setListener(AudioDialogView.Listener listener) {
        if (downloadManager == null) {
            LogUtils.w("DownloadManagerHelper", "registerListener downloadManager is null ");
            return;
        }
        downloadManager.registerListener(listener);
    }

    @Override
    public boolean isShowing() {
        return ResourceFilter.isResourceExcluded();
    }
}
