/*
 * Holds process-wide state for the single nearby-device dialog: the headset address it belongs to,
 * its DialogState, the NearbyActivity showing it, and the NearbyBean chosen for the device.
 * startNearbyActivity is the gate that launches NearbyActivity. It sets dialogShowing before the
 * launch, so later calls return early until setNearbyActivity(null) or a failed launch clears the
 * flag. clearDialog resets the address and the state, drops pending main-thread work and releases
 * the video player. Dialog config reads and writes go to the attached activity's
 * NearbyDialog.Builder.
 */
package nearby;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.huawei.audioappnearby.ui.view.NearbyActivity;
import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.VideoPlayer;

import app.nearby3.NearbyBeanManager;

import media.VideoSource;

public class NearbyDialogState {

    private static final String TAG = "AudioNearby";
    private static final String DEVICE_EVENT_ID = "DEVICE_EVENT_ID";
    private static final String DEVICE_MODULE_ID = "DEVICE_MODULE_ID";
    private static final String DEVICE_SUB_MODULE_ID = "DEVICE_SUB_MODULE_ID";
    private static final String DEVICE_NAME = "DEVICE_NAME";
    /**
     * Values read from the DEVICE_EVENT_ID extra; only these two may open the dialog.
     */
    private static final int EVENT_DEVICE_FOUND = 102;
    private static final int EVENT_RECONNECT_BLE = 104;

    private static volatile NearbyDialogState instance;
    /**
     * Empty string, not null, means no device owns the dialog; NearbyEventManager.checkSender
     * adopts the next sender's address while it is empty.
     */
    private String dialogAddress = "";
    /**
     * Bound to the main looper; clearDialog removes everything posted here, so any work queued
     * before a clear is lost.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NearbyActivity nearbyActivity;
    private NearbyBean nearbyBean;
    /**
     * Set true before the activity launch. Only setNearbyActivity(null) or a failed launch set it
     * back to false; clearDialog does not touch it.
     */
    private boolean dialogShowing;
    /**
     * Null after clearDialog, which isDownloadState treats as not downloading.
     */
    private DialogState state;

    public static NearbyDialogState getInstance() {
        if (instance == null) {
            synchronized(NearbyDialogState.class) {
                if (instance == null) {
                    instance = new NearbyDialogState();
                }
            }
        }
        return instance;
    }

    public void clearDialog() {
        LogUtils.i(TAG, "clearDialog");
        this.dialogAddress = "";
        this.state = null;
        // A null token removes every pending callback and message on this handler, not just one
        // kind.
        mainHandler.removeCallbacksAndMessages(null);
        VideoPlayer.getInstance().release();
    }

    public NearbyActivity getNearbyActivity() {
        return nearbyActivity;
    }

    public String getDialogAddress() {
        return dialogAddress;
    }

    public DialogState getState() {
        return state;
    }

    /**
     * Returns null when no activity is attached or its builder holds no config.
     */
    public VideoSource getDialogCallback() {
        if (this.nearbyActivity == null) {
            return null;
        }
        NearbyDialog.Builder dialogBuilder = this.nearbyActivity.getDialogBuilder();
        if (dialogBuilder == null || dialogBuilder.getDialogConfig() == null) {
            return null;
        } else {
            return dialogBuilder.getDialogConfig();
        }
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public NearbyBean getNearbyBean() {
        return nearbyBean;
    }

    /**
     * True for the four states before connecting; NearbyManager's timeout closes the dialog only
     * while one of these holds.
     */
    public boolean isDownloadState() {
        return state == DialogState.FIRST
                || state == DialogState.DOWNLOADING
                || state == DialogState.DOWNLOAD_FAIL
                || state == DialogState.DOWNLOAD_SUCCESS;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setNearbyActivity(NearbyActivity nearbyActivity) {
        this.nearbyActivity = nearbyActivity;
        // Detaching the activity reopens the launch gate. Attaching one leaves the flag unchanged,
        // because startNearbyActivity has already set it.
        if (nearbyActivity == null) {
            dialogShowing = false;
        }
    }

    public void setDialogAddress(String address) {
        dialogAddress = address;
    }

    public void setState(DialogState state) {
        this.state = state;
    }

    public void setDialogCallback(VideoSource bean) {
        if (this.nearbyActivity == null) {
            return;
        }
        NearbyDialog.Builder dialogBuilder = this.nearbyActivity.getDialogBuilder();
        // A null bean is ignored, so this method can never clear an existing config.
        if (dialogBuilder == null || bean == null) {
            return;
        }
        dialogBuilder.setDialogConfig(bean);
    }

    public void startNearbyActivity(Bundle bundle, Context context) {
        if (bundle == null || context == null) {
            LogUtils.e(TAG, "startNearbyProcess bundle null or context null");
            return;
        }

        // Only one dialog at a time: any further found or reconnect event is dropped while the
        // flag is set.
        if (dialogShowing) {
            LogUtils.i(TAG, "isDialogShowing return");
            return;
        }
        int eventId = bundle.getInt(DEVICE_EVENT_ID, 0);
        // Device-found events need the app in the foreground; reconnect events (104) pass this
        // check even from the background.
        if (!AppUtils.isAppForeground() && eventId == EVENT_DEVICE_FOUND) {
            LogUtils.e(TAG, "app is no foreground");
            return;
        }

        if (eventId != EVENT_DEVICE_FOUND && eventId != EVENT_RECONNECT_BLE) {
            LogUtils.e(TAG, "startNearbyProcess event can not send = %s", String.valueOf(eventId));
            return;
        }

        // Looks up the bean by model id, sub-model id and name. The result overwrites the previous
        // bean even when it is null, and a null result stops the launch.
        nearbyBean = NearbyBeanManager.getInstance()
                .getNearbyBean(bundle.getString(DEVICE_MODULE_ID),
                        bundle.getString(DEVICE_SUB_MODULE_ID),
                        bundle.getString(DEVICE_NAME));
        if (nearbyBean == null) {
            return;
        }

        // Set before startActivity so a repeated call during the launch is rejected; it is rolled
        // back below if no activity handles the intent.
        dialogShowing = true;
        Intent intent = new Intent();
        intent.setClass(ContextUtils.getContext(), NearbyActivity.class);
        // NEW_TASK is required because the given context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every bundle extra, including the event id and the address, is forwarded to the
        // activity.
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            dialogShowing = false;
            LogUtils.e(TAG, "got ActivityNotFoundException");
        }
    }

    public enum DialogState {
        /**
         * 首次弹框
         */
        FIRST,
        DOWNLOADING, // 正在下载
        DOWNLOAD_SUCCESS, // 下载成功
        DOWNLOAD_FAIL, // 下载失败
        CONNECTING, // 连接进度中
        TEACHING, // 引导场景
        SUCCESS, // 连接成功
        RECONNECT, // 需要重连
        FAIL // 连接失败
    }
}
