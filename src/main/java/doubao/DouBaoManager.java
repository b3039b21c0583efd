package doubao;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.voiceassistant.bean.DouBaoStatus;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import storage.PreferenceStore;

/**
 * The DouBao agent app beside this one: whether it is installed, whether a device has been handed
 * to it for binding, and the jumps into it (or to its download page when it is missing).
 */
public class DouBaoManager {
    /**
     * Package of the DouBao app.
     */
    public static final String DOU_BAO_PACKAGE = "com.larus.nova";

    /**
     * Extra that carries the device address into the DouBao app.
     */
    public static final String EXTRA_MAC = "mac";

    /**
     * Extra that carries the entry point (for example "dola_translate") into the DouBao app.
     */
    public static final String EXTRA_SOURCE = "source";

    private static final String TAG = "DouBaoManager";

    private static final String PREFERENCE_NAME = "doubao_bind";

    private static final String KEY_BOUND = "bound_";

    private static volatile DouBaoManager instance;

    private DouBaoManager() {
    }

    public static DouBaoManager getInstance() {
        if (instance == null) {
            synchronized (DouBaoManager.class) {
                if (instance == null) {
                    instance = new DouBaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * UNKNOWN without a context or address, NOT_DOWNLOADED while the app is missing, BOUND once the
     * device has been handed to the app, NOT_BOUND otherwise.
     */
    public DouBaoStatus getDouBaoStatus(Context context, String mac) {
        if (context == null || TextUtils.isEmpty(mac)) {
            return DouBaoStatus.UNKNOWN;
        }
        if (!isInstalled(context)) {
            return DouBaoStatus.NOT_DOWNLOADED;
        }
        return PreferenceStore.getInstance(PREFERENCE_NAME).getBoolean(KEY_BOUND + mac, false)
            ? DouBaoStatus.BOUND : DouBaoStatus.NOT_BOUND;
    }

    /**
     * The bind state of the device with the DouBao app; the same as {@link #getDouBaoStatus}.
     */
    public DouBaoStatus getBindStatus(Context context, String mac) {
        return getDouBaoStatus(context, mac);
    }

    /**
     * Hands the device to the DouBao app so that it binds it; opens the download page when the app
     * is missing.
     */
    public void bindDouBao(Activity activity, String mac, String source) {
        if (jumpToDouBao(activity, mac, source) && !TextUtils.isEmpty(mac)) {
            PreferenceStore.getInstance(PREFERENCE_NAME).putBoolean(KEY_BOUND + mac, true);
        }
    }

    /**
     * Opens the DouBao app at the given entry point with the device address, or its download page
     * when it is not installed.
     *
     * @return true when the DouBao app itself was opened
     */
    public boolean jumpToDouBao(Context context, String mac, String source) {
        if (context == null) {
            return false;
        }
        if (!isInstalled(context)) {
            openDownloadPage(context);
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(DOU_BAO_PACKAGE);
        if (intent == null) {
            LogUtils.e(TAG, "jumpToDouBao no launch activity");
            return false;
        }
        intent.putExtra(EXTRA_MAC, mac);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra(EXTRA_SOURCE, source);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "jumpToDouBao activity not found");
            return false;
        }
    }

    /**
     * Whether the DouBao app is installed.
     */
    public boolean isInstalled(Context context) {
        return AppUtils.isAppInstalled(context, DOU_BAO_PACKAGE);
    }

    private void openDownloadPage(Context context) {
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.DOU_BAO_DOWNLOAD);
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(TAG, "openDownloadPage no url");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "openDownloadPage activity not found");
        }
    }
}
