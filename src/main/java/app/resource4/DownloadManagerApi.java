/*
 * Shows a download dialog for the connected device's resources and passes the dialog's events on
 * to listeners that callers register by tag. The singleton gets an AudioDialogView service from
 * the router. When the service is found, the constructor at once tries to show the dialog and
 * attach its own listener. The device key is modelId + subModelId joined with no separator.
 * downloadStatus holds keys that need no more prompting, and pendingDownloads holds keys whose
 * dialog is up but has not reported a result. checkDownloadResource reports whether a file can be
 * used, and removing the last tagged listener clears the pending key and calls showLoading.
 */
package app.resource4;

import android.content.Context;
import android.text.TextUtils;

import app.deviceapi.DevicePlugin;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import router.FentaViaHelper;
import ui.dialog.AudioDialogView;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The type Download manager api.
 *
 */
public class DownloadManagerApi {
    private static final String TAG = "DownloadManagerApi";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile DownloadManagerApi instance;
    /**
     * Keyed by the caller's tag. The first listener registered under a tag stays until
     * unregisterListener removes it.
     */
    private final ConcurrentHashMap<String, AudioDialogView.Listener> listeners = new ConcurrentHashMap<>();
    /**
     * Values are always true, and only key presence is read. A present key makes shouldDownload
     * return false from then on.
     */
    private final ConcurrentHashMap<String, Boolean> downloadStatus = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Boolean> pendingDownloads = new ConcurrentHashMap<>();
    /**
     * Stays null if the router lookup fails. Every public method except registerListener then
     * returns early with a default.
     */
    private AudioDialogView downloadService;

    private DownloadManagerApi() {
        downloadService = FentaViaHelper.getService(AudioDialogView.class,
            "/downloadManager/service/DownloadManagerHelper");
        // Returning here means the internal dialog listener is never attached, so tagged listeners
        // never get events.
        if (downloadService == null) {
            LogUtils.w(TAG, "mDownloadManagementService is null");
            return;
        }
        registerDownloadListener();
    }

    /**
     * Only called after downloadService has been checked for null. For modelId "M1" and subModelId
     * "S2" the key is "M1S2", and a null id becomes the text "null".
     */
    private boolean shouldDownload() {
        String modelId = Plugin.get(DevicePlugin.class).getModelId();
        String subModelId = Plugin.get(DevicePlugin.class).getSubModelId();
        String key = modelId + subModelId;
        if (downloadStatus.containsKey(key)) {
            LogUtils.i(TAG, "resourcesDownloadStatus.containsKey");
            return false;
        }
        // A dialog already on screen also counts as handled, so the key is recorded and later
        // calls skip the prompt too.
        if (downloadService.isShowing()) {
            downloadStatus.put(key, true);
            LogUtils.i(TAG, "isHideDownloadEntrance");
            return false;
        }
        return true;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static DownloadManagerApi getInstance() {
        if (instance == null) {
            synchronized (DownloadManagerApi.class) {
                if (instance == null) {
                    instance = new DownloadManagerApi();
                }
            }
        }
        return instance;
    }

    private void registerDownloadListener() {
        LogUtils.d(TAG, "init");
        if (!shouldDownload()) {
            return;
        }
        String modelId = Plugin.get(DevicePlugin.class).getModelId();
        String subModelId = Plugin.get(DevicePlugin.class).getSubModelId();
        String key = modelId + subModelId;
        // Marked pending before the dialog is shown, so checkDownloadResource does not register
        // again while the prompt is open.
        pendingDownloads.put(key, true);
        String image = ProductConfig2.getInstance().isHealth() ? "icon_logo.png" : "iv_device_logo.png";
        downloadService.showTitle(image);
        LogUtils.i(TAG, "DownloadManagerApi registerListener");
        downloadService.setListener(new AudioDialogView.Listener() {
            @Override
            public void onChecked(boolean isChecked) {
                notifyListenersStatus(isChecked);
            }

            @Override
            public void onResult(String mModelId, String mSubModelId) {
                // The key built here comes from the ids the dialog reports. It may differ from the
                // device ids read at registration.
                downloadStatus.put(mModelId + mSubModelId, true);
                pendingDownloads.remove(mModelId + mSubModelId);
                notifyListenersResult(mModelId, mSubModelId);
            }
        });
    }

    private void notifyListenersResult(String mProductId, String mSubModelId) {
        LogUtils.i(TAG, "notifyListenerResults: modelId: %s, subModelId: %s", mProductId, mSubModelId);
        for (AudioDialogView.Listener listener : listeners.values()) {
            listener.onResult(mProductId, mSubModelId);
        }
    }

    private void notifyListenersStatus(boolean isChecked) {
        for (AudioDialogView.Listener listener : listeners.values()) {
            listener.onChecked(isChecked);
        }
    }

    /**
     * Check download resource boolean.
     *
     * @param fileName the file name
     * @return the boolean
     */
    public boolean checkDownloadResource(String fileName) {
        // Returns true, meaning nothing to wait for, when the service is missing or the key is
        // already handled.
        if (downloadService == null) {
            LogUtils.w(TAG, " checkDownloadResource mDownloadManagementService is null");
            return true;
        }
        if (!shouldDownload()) {
            return true;
        }

        // An empty translated path means the file is not available yet.
        String path = downloadService.translate(fileName);
        LogUtils.i(TAG, " checkDownloadResource path:%s", path);
        String modelId = Plugin.get(DevicePlugin.class).getModelId();
        String subModelId = Plugin.get(DevicePlugin.class).getSubModelId();
        if (TextUtils.isEmpty(path)) {
            // The dialog is shown again only when no prompt is pending for this device key.
            if (!pendingDownloads.containsKey(modelId + subModelId)) {
                registerDownloadListener();
            }
            return false;
        } else {

            // The key is recorded as done only when the path holds both ids. Otherwise the method
            // still returns true, but the next call translates again.
            if (path.contains(modelId) && path.contains(subModelId)) {
                downloadStatus.put(modelId + subModelId, true);
            }
            return true;
        }
    }

    /**
     * Dismiss dialog.
     */
    public void dismissDialog() {
        if (downloadService == null) {
            LogUtils.w(TAG, "dismiss mDownloadManagementService is null");
            return;
        }
        downloadService.dismiss();
    }

    /**
     * Register listener.
     *
     * @param tag      the tag
     * @param listener the listener
     */
    public void registerListener(String tag, AudioDialogView.Listener listener) {
        if (TextUtils.isEmpty(tag) || listener == null) {
            LogUtils.d(TAG, "registerListener tag or listener is null");
            return;
        }
        // A duplicate tag is ignored, and the listener already stored under it is kept.
        if (listeners.containsKey(tag)) {
            return;
        }
        LogUtils.i(TAG, "registerListener tag:%s ,mListener:%s", tag, listeners.size());
        listeners.put(tag, listener);
    }

    /**
     * Show view.
     *
     * @param ctx     the ctx
     * @param message the message
     * @param checked the checked
     */
    public void showDownloadDialog(Context ctx, String message, int checked) {
        if (downloadService == null) {
            LogUtils.w(TAG, "showDownloadDialog mDownloadManagementService is null");
            return;
        }
        downloadService.showToast(ctx, message, checked);
    }

    /**
     * Unregister listener.
     *
     * @param tag the tag
     */
    public void unregisterListener(String tag) {
        LogUtils.d(TAG, "unregisterListener tag:%s ", tag);
        listeners.remove(tag);
        // The dialog is dismissed on every unregister, even while other listeners remain.
        dismissDialog();
        if (!listeners.isEmpty()) {
            return;
        }
        if (downloadService == null) {
            LogUtils.w(TAG, "unregisterListener mDownloadManagementService is null");
            return;
        }
        String modelId = Plugin.get(DevicePlugin.class).getModelId();
        String subModelId = Plugin.get(DevicePlugin.class).getSubModelId();
        // Clearing the pending key lets a later checkDownloadResource show the dialog again for
        // this device.
        pendingDownloads.remove(modelId + subModelId);
        downloadService.showLoading();
    }
}
