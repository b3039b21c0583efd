/*
 * Keeps the app access token from AppInfoAdapter fresh. init creates the handler, on the main
 * looper for isSmartLife products and otherwise on its own thread, registers for network changes,
 * and records when an AppReady event brings complete app info. A token is valid while the whole
 * seconds since that moment stay within its expiration. On each network connect, onRetryTimeout
 * refreshes and reschedules itself through the handler until the token is valid or five tries are
 * spent. init must run before any network callback because the retry path posts to the handler.
 */
package account;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfoAdapter;
import com.huawei.audiodevicekit.datarouter.namespace.App;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.NetworkStatusManager;

import storage.PreferenceStore;

public class AppTokenManager implements NetworkStatusManager.NetworkListener {
    /**
     * Milliseconds of the last complete AppReady event; while it is still 0 the elapsed time is
     * the whole epoch, so the token counts as expired.
     */
    private long appTokenTime;
    /**
     * Refreshes sent in the current retry chain, set back to 0 when the chain ends.
     */
    private int retryCount;
    private TokenHandler handler;

    private AppTokenManager() {}

    private static class SingletonHolder {
        private static AppTokenManager instance = new AppTokenManager();
    }

    public static AppTokenManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * While this holds, neither refreshes nor retry chains go ahead.
     */
    private boolean needsHwStatementAgreement() {
        return ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()
                && !PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false);
    }

    private boolean isAppInfoComplete(AppInfo appInfo) {
        return appInfo != null &&!StringUtils.isEmpty(appInfo.getAccessToken()) && appInfo.getExpirationTimeSecs() > 0;
    }

    private boolean isAccessTokenValid(AppInfo appInfo) {
        if (!isAppInfoComplete(appInfo)) {
            return false;
        }
        long preTime = System.currentTimeMillis();
        // Truncating division: with appTokenTime 1,000,000 and now 1,061,999 the gap is 61 s, so
        // an expiration of 60 is invalid and 61 is valid.
        return (preTime - appTokenTime) / 1000 <= appInfo.getExpirationTimeSecs();
    }

    private void refreshAppToken() {
        if (needsHwStatementAgreement()) {
            return;
        }
        Plugin.get(AppInfoAdapter.class).refresh();
    }

    private void onRetryTimeout() {
        if (needsHwStatementAgreement()) {
            return;
        }
        // From a connect at 0 s, refreshes go out at 0, 2, 4, 6 and 8 s and raise retryCount to 5;
        // the message at 10 s takes the else branch and ends the chain.
        if (!isAccessTokenValid(App.Data.AppInfo.get()) && retryCount < 5) {
            LogUtils.i("AppTokenManager", "retryGetAppToken time = %s", retryCount);
            refreshAppToken();
            retryCount++;
            handler.sendEmptyMessageDelayed(1, 2000L);
        } else {
            retryCount = 0;
            // Dropping the pending message lets tryGetAppToken refresh directly again.
            handler.removeMessages(1);
        }
    }

    public void init() {
        if (ProductConfig2.getInstance().isSmartLife()) {
            handler = new TokenHandler(Looper.getMainLooper());
        } else {
            HandlerThread handlerThread = new HandlerThread("AppTokenManager");
            handlerThread.start();
            handlerThread.getLooper();
            handler = new TokenHandler(handlerThread.getLooper());
        }
        NetworkStatusManager.getInstance().registerNetworkListener("AppTokenManager", this);
        // Token age is counted from when complete app info arrives, not from when the refresh was
        // sent.
        App.Event.Listener.AppReady.subscribe("AppTokenManager", new Consumer<AppInfo>() {
            @Override
            public void accept(AppInfo appInfo) {
                if (isAppInfoComplete(appInfo)) {
                    LogUtils.i("AppTokenManager", "appInfo is comple");
                    appTokenTime = System.currentTimeMillis();
                } else {
                    LogUtils.i("AppTokenManager", "appInfo is noComple");
                }
            }
        });
    }

    public void tryGetAppToken() {
        LogUtils.i("AppTokenManager", "tryGetAppToken ");
        if (isAccessTokenValid(App.Data.AppInfo.get())){
            return;
        }
        // A pending message means a retry chain is running and will refresh by itself.
        if (handler != null && handler.hasMessages(1)) {
            return;
        }
        refreshAppToken();
    }

    @Override
    public void onConnected() {
        onRetryTimeout();
    }

    @Override
    public void onDisconnected() {

    }

    private class TokenHandler extends Handler {
        public TokenHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // What value 1 is the only message posted, by onRetryTimeout.
            if (msg.what == 1) {
                onRetryTimeout();
            }
        }
    }
}
