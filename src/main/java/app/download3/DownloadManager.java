/*
 * Downloads a device-specific resource file through an EqContract service, shows progress with a
 * DownloadDialogManager, and tracks progress in a DownloadState field. checkAndShowDownload is the
 * entry point. It either shows a size prompt first (state SELECTING) or goes straight to
 * showDownloadingDialog, which builds the progress dialog, sets WAITING and starts an async fetch.
 * The shared eqCallback then moves the state to DOWNLOADING on progress, back to NONE on success,
 * or to NETWORK_ERROR with a retry dialog on failure, and posts UI work to the main thread. Before
 * most service calls, checkSubModelId re-registers if the device's sub model id has changed.
 */
package app.download3;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.Locale;

import app.deviceapi.DevicePlugin;
import app.download.dialog.DownloadDialogManager;
import app.cynono.contract.EqContract;
import router.FentaViaHelper;
import ui.dialog.AudioDialogView;
import app.prompt.DialogClickListener;
import update.ui.DownloadState;

public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /**
     * Set only by checkAndShowDownload; the callback's retry and silent-redisplay paths reuse it,
     * so they depend on that call having run first.
     */
    private Context context;

    private EqContract resourceManagementService;
    private String subModelId;
    private String resourceName;
    /**
     * On the normal path it moves NONE, SELECTING, WAITING, DOWNLOADING, then back to NONE, with
     * NETWORK_ERROR after a failure; the callback reads it to decide whether an event still
     * belongs to an active download.
     */
    private DownloadState downloadStatus = DownloadState.NONE;
    /**
     * Created afresh by each checkAndShowDownload call; showDownloadingDialog expects it to be set
     * already.
     */
    private DownloadDialogManager downloadDisposable;
    private NewCustomDialog.DownloadBuilder downloadDialog;
    private AudioDialogView.Listener downloadManagerListener;


    /**
     * construction method
     *
     * @param resourceName file name
     */
    public DownloadManager(String resourceName) {
        // The lookup may yield null, and the methods below check for that before using the
        // service.
        resourceManagementService = FentaViaHelper.getService(EqContract.class,
                "/resourcemanagement/service/AppResourceApi");
        // Registering here sets subModelId and resourceName from the start, so checkSubModelId
        // only re-registers once the device reports a different sub model id.
        String prodId = Plugin.get(DevicePlugin.class).getSubModelId();
        registerResourceDownloadListener(prodId, resourceName);
    }

    private void unregisterResourceDownloadListener() {
        if (resourceManagementService == null) {
            LogUtils.w(TAG, "unregisterResourceDownloadListener resourceManagementService is null");
            return;
        }
        LogUtils.d(TAG, "unregisterResourceDownloadListener");
        // reset() is how the callback registration is dropped; it runs before re-registering for a
        // new sub model and after a successful download.
        resourceManagementService.reset();
    }

    private boolean isResourceDownloaded(String resource) {
        if (resourceManagementService == null) {
            LogUtils.w(TAG, "checkIsResourceDownload resourceManagementService is null");
            return false;
        }
        // Refreshes the registration first so the query uses the device's current sub model id.
        checkSubModelId(resource);
        String modelId = Plugin.get(DevicePlugin.class).getModelId();
        return resourceManagementService.isEqUpdated(modelId, subModelId, resource);
    }

    private void checkSubModelId(String resourceName) {
        LogUtils.d(TAG, "checkSubModelId");
        String prodId = Plugin.get(DevicePlugin.class).getSubModelId();
        LogUtils.i(TAG, "checkSubModelId subModelId:%s  mSubModelId:%s", prodId, subModelId);
        // Example: registered for sub model "A" while the device now reports "B"; the service is
        // reset, subModelId becomes "B" and the callback is registered again for "B" with the
        // given resource name.
        if (!TextUtils.equals(subModelId, prodId)) {
            unregisterResourceDownloadListener();
            subModelId = prodId;
            registerResourceDownloadListener(subModelId, resourceName);
        }
    }

    private int getDownloadFileSize(String resource) {
        if (resourceManagementService == null) {
            LogUtils.w(TAG, "getDownloadFileSize mResourceManagementService is null");
            // Returning 1 keeps the prompt from ever showing a size of zero.
            return 1;
        }
        checkSubModelId(resource);
        int size = resourceManagementService
                .getEqVersion(Plugin.get(DevicePlugin.class).getModelId(), subModelId);
        LogUtils.i(TAG, "getDownloadFileSize size:%s", size);
        // Integer division to kilobytes with a floor of 1: 3072 gives 3, while 500 gives 0 and is
        // raised to 1.
        int sizeKb = size / 1024;
        if (sizeKb < 1) {
            return 1;
        }
        return sizeKb;
    }

    /**
     * Runs when the user accepts the size prompt; passing true makes showDownloadingDialog start
     * the fetch as well.
     */
    private void showDownloadDialog(Context context, String resourceName) {
        LogUtils.d(TAG, "showDownloadDialog==");
        showDownloadingDialog(context, resourceName, true);
    }

    private void startResourceDownload(String resource) {
        checkSubModelId(resource);
        // The download dialog's action calls this; afterwards the listener is told preparation has
        // ended through onChecked(false).
        resourceManagementService.saveCynoNo(Plugin.get(DevicePlugin.class).getModelId(),
                subModelId, resource);
        notifyDownloadState(false);
    }

    /**
     * Passes true while the dialog is being prepared and false once the download is started or has
     * failed.
     */
    private void notifyDownloadState(boolean isPreparing) {
        if (downloadManagerListener != null) {
            downloadManagerListener.onChecked(isPreparing);
        }
    }

    private void showDownloadingDialog(Context context, String resource, boolean isShowDialog) {
        LogUtils.d(TAG, "showDownloadingDialog");
        if (resourceManagementService == null) {
            LogUtils.w(TAG, "getProductResource resourceManagementService is null");
            return;
        }

        // The action lambda captures this resource name, so the dialog always starts the download
        // of the file it was built for.
        downloadDialog = downloadDisposable
                .createDownloadDialog(context, () -> startResourceDownload(resource));
        notifyDownloadState(true);

        // WAITING lets the callback's progress and failure handlers treat incoming events as part
        // of this download.
        downloadStatus = DownloadState.WAITING;

        // With false (the silent redisplay after a network error) the dialog and state are rebuilt
        // but no new fetch starts, since progress is already arriving.
        if (!isShowDialog) {
            return;
        }

        checkSubModelId(resource);
        // Results of this fetch arrive through eqCallback.
        resourceManagementService.fetchEqModesAsync(Plugin.get(DevicePlugin.class).getModelId(),
                subModelId, resource, eqCallback);
    }

    private void showDownloadingFailDialog(Context context, String resourceName) {
        LogUtils.i(TAG, "showDownloadingFailDialog: %s", downloadStatus);
        // Returns early so several failure events for one download show only one fail dialog.
        if (downloadStatus == DownloadState.NETWORK_ERROR) {
            LogUtils.i(TAG, "showDownloadingFailDialog mDownloadStatus");
            return;
        }
        if (downloadDisposable == null) {
            LogUtils.w(TAG, "showDownloadingFailDialog mDownloadDisposable is null");
            return;
        }
        // Set before the dialog shows so later failures return early. Cancel returns the state to
        // NONE, and confirm calls showDownloadingDialog again with a new fetch.
        this.downloadStatus = DownloadState.NETWORK_ERROR;
        notifyDownloadState(false);
        downloadDisposable.showDownloadFailed(context, new DialogClickListener() {
            @Override
            public void onCancelClick() {
                downloadStatus = DownloadState.NONE;
            }

            @Override
            public void onClick() {
                showDownloadingDialog(context, resourceName, true);
            }
        });
    }

    /**
     * unregiste rListener
     */
    public void unregisterListener() {
        // The listener is cleared first so no result reaches it once unregistering starts.
        LogUtils.d(TAG, "unregisterListener");
        downloadManagerListener = null;
        unregisterResourceDownloadListener();
    }

    /**
     * Shared by both fetch calls. State checks run on the calling thread, and dialog changes are
     * posted to the main thread.
     */
    private final EqContract.EqResultCallback eqCallback = new EqContract.EqResultCallback() {
        @Override
        public void onEqResult(String path, boolean isSuccess) {
            LogUtils.i(TAG, "addResourceDownloadListener onResults isSuccess:%s , mDownloadStatus:%s"
                    , isSuccess, downloadStatus);
            // Failures arriving outside WAITING or DOWNLOADING, for example while no dialog is
            // open, are ignored.
            if (!isSuccess) {
                if (downloadStatus == DownloadState.DOWNLOADING ||
                        downloadStatus == DownloadState.WAITING) {
                    ThreadUtils.runOnMainThread(this::showDownloadingFailAgain);
                }
                return;
            }

            // Only the dialog reset is posted; unregistering and delivering the path with the
            // current sub model id happen at once on the callback's thread.
            ThreadUtils.runOnMainThread(this::resetDownloadStatus);
            LogUtils.i(TAG, "addResourceDownloadListener onResults downloadManagerListener:%s",
                    downloadManagerListener);
            //下载结束 取消监听
            unregisterResourceDownloadListener();
            if (downloadManagerListener != null) {
                downloadManagerListener.onResult(path, subModelId);
            }
        }

        @Override
        public void onEqSaveProgress(int total, int progress) {
            LogUtils.i(TAG, "addResourceDownloadListener progress:%s", progress);
            // The first progress event turns WAITING into DOWNLOADING; later events keep it there.
            if (downloadStatus == DownloadState.WAITING || downloadStatus == DownloadState.DOWNLOADING) {
                downloadStatus = DownloadState.DOWNLOADING;
                ThreadUtils.runOnMainThread(() -> updateProgress(progress));
            } else {
                LogUtils.w(TAG, "addResourceDownloadListener onResourceFileGetProgress mDownloadStatus:%s",
                        downloadStatus);
                // Progress after a network error means data is flowing again, so the dialog is
                // rebuilt without starting another fetch.
                if (downloadStatus == DownloadState.NETWORK_ERROR) {
                    ThreadUtils.runOnMainThread(this::showDownloadingDialogSilently);
                }
            }
        }

        @Override
        public void onEqMessage(String reason) {
            LogUtils.i(TAG, "addResourceDownloadListener onResourceFileGetFail mDownloadStatus:%s reason:%s",
                    downloadStatus, reason);
            // Handled like a failed result: it only matters while a download is waiting or
            // running.
            if (downloadStatus == DownloadState.DOWNLOADING || downloadStatus == DownloadState.WAITING) {
                ThreadUtils.runOnMainThread(this::retryDownload);
            }
        }

        private void retryDownload() {
            showDownloadingFailDialog(context, resourceName);
        }

        private void updateProgress(int progress) {
            // Progress is applied only while the dialog is still on screen.
            if (downloadDisposable != null && downloadDisposable.isDialogShowing()
                    && downloadDialog != null) {
                downloadDialog.setProgress(progress);
            }
        }

        private void showDownloadingDialogSilently() {
            showDownloadingDialog(context, resourceName, false);
        }

        private void showDownloadingFailAgain() {
            showDownloadingFailDialog(context, resourceName);
        }

        private void resetDownloadStatus() {
            // Dismisses only when some download state was active, but always ends in NONE.
            if (downloadDisposable != null && downloadStatus != DownloadState.NONE) {
                downloadDisposable.dismissOnUi();
            }
            //下载结束重置下载状态
            downloadStatus = DownloadState.NONE;
        }
    };

    /**
     * resource download work request
     *
     * @param productId prod Id
     * @param fileName  file name
     */
    public void registerResourceDownloadListener(String productId, String fileName) {
        // Records the ids that checkSubModelId later compares against, then calls fetchEqModes
        // (not the Async variant) with the shared callback.
        if (resourceManagementService == null) {
            LogUtils.w(TAG, "addResourceDownloadListener resourceManagementService is null");
            return;
        }
        LogUtils.d(TAG, "addResourceDownloadListener");
        this.subModelId = productId;
        this.resourceName = fileName;
        resourceManagementService
                .fetchEqModes(Plugin.get(DevicePlugin.class).getModelId(), subModelId,
                        resourceName, eqCallback);
    }

    /**
     * two condition in order to ensure not null path
     *
     * @param fileName file name
     * @return path
     */
    public String getResourcePath(String fileName) {
        // Returns an empty path for an empty file name, a null service or an unsupported model;
        // otherwise it returns what getEqParamString gives for the current sub model with false as
        // its last argument.
        if (TextUtils.isEmpty(fileName)) {
            LogUtils.w(TAG, "checkDownloadResource  fileName is null");
            return "";
        }
        String path = "";
        if (resourceManagementService != null) {
            if (resourceManagementService
                    .isDeviceSupported(Plugin.get(DevicePlugin.class).getModelId())) {
                checkSubModelId(fileName);
                path = resourceManagementService
                        .getEqParamString(Plugin.get(DevicePlugin.class).getModelId(), subModelId,
                                fileName, false);
            }
        }
        LogUtils.i(TAG, "checkDownloadResource path:%s", path);
        return path;
    }

    /**
     * dismiss
     */
    public void dismiss() {
        LogUtils.i(TAG, "dismiss");
        // Resetting the state first makes later callbacks treat the download as inactive.
        downloadStatus = DownloadState.NONE;
        if (downloadDisposable != null) {
            //清除Dialog
            downloadDisposable.dismissOnUi();
        }
    }

    /**
     * register listener
     *
     * @param listener listener
     */
    public void registerListener(AudioDialogView.Listener listener) {
        LogUtils.i(TAG, "registerListener");
        this.downloadManagerListener = listener;
    }

    /**
     * check and show download
     *
     * @param context  activity content
     * @param fileName file name
     * @param resId    string res id
     */
    public void checkAndShowDownload(Context context, String fileName, int resId) {
        // Stored so the callback's retry paths can reuse them; each call also gets a fresh dialog
        // manager.
        this.context = context;
        this.resourceName = fileName;
        downloadDisposable = new DownloadDialogManager();
        LogUtils.d(TAG, "showDownloadDialog");
        // The prompt shows only when the network type is not 1 and the resource is not yet
        // downloaded; otherwise the flow goes straight to the downloading dialog and fetch.
        if (NetworkUtils.getNetworkType(this.context) != 1 && !isResourceDownloaded(fileName)) {
            // The string behind resId is used as a format taking the size in kilobytes, formatted
            // with Locale.ROOT.
            String title = String.format(Locale.ROOT, context.getString(resId),
                    getDownloadFileSize(fileName));
            downloadStatus = DownloadState.SELECTING;
            downloadDisposable
                    .showDownloadPrompt(context, title, () -> showDownloadDialog(context, fileName));
            return;
        }
        showDownloadingDialog(context, fileName, true);
    }
}
