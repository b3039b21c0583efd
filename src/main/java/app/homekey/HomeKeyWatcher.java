/*
 * Turns the system's close-system-dialogs broadcast into callbacks for the Home key and the
 * recent-apps key. One shared instance registers a receiver on the application context in
 * startWatch. The receiver reads the broadcast's "reason" extra and calls whatever listener the
 * watcher holds at that moment. stopWatch unregisters the receiver and drops the listener, so
 * callbacks stop until startWatch runs again.
 */
package app.homekey;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BadParcelableException;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.ContextUtils;

/**
 * Home键及最近任务键的监听
 *
 */
public class HomeKeyWatcher {

    private final Context appContext = ContextUtils.getContext();

    private final IntentFilter dialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

    /**
     * Non-null exactly while a receiver is registered; startWatch checks it to avoid a second
     * registration, and stopWatch checks it to know whether there is anything to unregister.
     */
    private HomeKeyReceiver homeKeyReceiver;

    /**
     * The inner receiver reads this on every broadcast, so replacing it in startWatch redirects
     * later callbacks without registering again.
     */
    private HomeKeyListener listener;

    private HomeKeyWatcher() {
    }

    /**
     * 获取实例
     *
     * @return 单例
     */
    public static HomeKeyWatcher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 取消注册广播
     */
    public void stopWatch() {
        if (appContext != null && homeKeyReceiver != null) {
            appContext.unregisterReceiver(homeKeyReceiver);
            homeKeyReceiver = null;
        }
        listener = null;
    }

    /**
     * 注册广播
     *
     * @param listener HomeKeyListener
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void startWatch(HomeKeyListener listener) {
        // A repeated startWatch call keeps the existing registration and only swaps the listener,
        // so at most one receiver is registered at a time.
        if (homeKeyReceiver == null) {
            homeKeyReceiver = new HomeKeyReceiver();
            appContext.registerReceiver(homeKeyReceiver, dialogFilter);
        }
        this.listener = listener;
    }

    private static class InstanceHolder {
        private static HomeKeyWatcher instance = new HomeKeyWatcher();
    }

    /**
     * Non-static so that it can read the enclosing watcher's listener field.
     */
    class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                return;
            }
            String reason;
            // Reading the extra can unparcel the intent's extras; if that throws
            // BadParcelableException, the broadcast is dropped instead of crashing the receiver.
            try {
                reason = intent.getStringExtra("reason");
            } catch (BadParcelableException e) {
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                return;
            }
            if (listener == null) {
                return;
            }

            // Only the "homekey" and "recentapps" reasons produce a callback; any other non-empty
            // reason is ignored.
            if ("homekey".equals(reason)) {
                listener.onHomeKey();
            } else if ("recentapps".equals(reason)) {
                listener.onRecentApps();
            }
        }
    }

    /**
     * Home监听回调接口
     *
     */
    public interface HomeKeyListener {
        /**
         * home回调
         */
        void onHomeKey();
        /**
         * 最近回调
         */
        void onRecentApps();
    }
}
