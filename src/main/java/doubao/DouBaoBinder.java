package doubao;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Tells the DouBao app about a device that is bound to it: that it is now the device's agent, and
 * the device data it keeps in step with.
 */
public class DouBaoBinder {
    /**
     * Broadcast to the DouBao app: take the device as the one it serves as agent.
     */
    public static final String ACTION_ACTIVATE = DouBaoManager.DOU_BAO_PACKAGE + ".action.ACTIVATE_DEVICE";

    /**
     * Broadcast to the DouBao app: read the device data again.
     */
    public static final String ACTION_SYNC = DouBaoManager.DOU_BAO_PACKAGE + ".action.SYNC_DEVICE";

    private static final String TAG = "DouBaoBinder";

    private static volatile DouBaoBinder instance;

    private DouBaoBinder() {
    }

    public static DouBaoBinder getInstance() {
        if (instance == null) {
            synchronized (DouBaoBinder.class) {
                if (instance == null) {
                    instance = new DouBaoBinder();
                }
            }
        }
        return instance;
    }

    /**
     * Makes the DouBao app the agent of the device.
     */
    public void activate(Context context, String mac) {
        send(context, ACTION_ACTIVATE, mac);
    }

    /**
     * Asks the DouBao app to sync the device data.
     */
    public void syncDouBaoData(Context context, String mac) {
        send(context, ACTION_SYNC, mac);
    }

    private void send(Context context, String action, String mac) {
        if (context == null || TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "send %s without context or mac", action);
            return;
        }
        if (!DouBaoManager.getInstance().isInstalled(context)) {
            LogUtils.w(TAG, "send %s: DouBao not installed", action);
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(DouBaoManager.DOU_BAO_PACKAGE);
        intent.putExtra(DouBaoManager.EXTRA_MAC, mac);
        context.sendBroadcast(intent);
        LogUtils.i(TAG, "send %s", action);
    }
}
