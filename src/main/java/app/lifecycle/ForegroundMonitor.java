/*
 * Tracks whether any of the app's activities is started by counting lifecycle start and stop
 * events, which register wires up through the Application's activity lifecycle callbacks. When the
 * count moves from 0 to 1, each registered Callback gets onForeground; when it drops back to 0,
 * each gets onBackground. isForeground reads the same count. Only events after register runs are
 * counted, so activities started earlier are missed.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 前后台监听.
 */
public class ForegroundMonitor {

    private static final String TAG = "a";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ForegroundMonitor INSTANCE;

    /**
     * activity开启回调数量统计.
     */
    private int count = 0;

    /**
     * 触发通知回调.
     * onForeground 从后台进入前台
     * onBackground 从前台退向后台
     */
    public interface Callback {

        /**
         * 当第一个activity进入时回调.
         */
        void onForeground();

        /**
         * 当最后一个activity离开时回调.
         */
        void onBackground();
    }

    /**
     * Keyed so that callers can replace or remove their own callback; ConcurrentHashMap rejects
     * null keys and null callbacks.
     */
    private final ConcurrentHashMap<String, Callback> callbacks = new ConcurrentHashMap<>();

    private ForegroundMonitor() {
    }

    /**
     * 单例模式.
     */
    public static ForegroundMonitor getInstance() {
        // Checked again inside the lock so that two racing threads create only one instance.
        if (INSTANCE == null) {
            synchronized (ForegroundMonitor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ForegroundMonitor();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Activity进入的通知.
     */
    public void enter() {
        // Callbacks fire before the increment, so isForeground() still returns false inside
        // onForeground. Example: a first start at count 0 notifies and makes 1; a second start at
        // 1 only makes 2.
        if (count == 0) {
            if (!callbacks.isEmpty()) {
                for (Map.Entry<String, Callback> entry : callbacks.entrySet()) {
                    if (entry == null || entry.getValue() == null) {
                        continue;
                    }
                    entry.getValue().onForeground();
                }
            }
        }
        count++;
    }

    /**
     * Activity推出的通知.
     */
    public void exit() {
        // The decrement comes first, so isForeground() already returns false inside onBackground.
        // Example: going from 2 to 1 is silent; going from 1 to 0 notifies.
        count--;
        if (count == 0) {
            if (!callbacks.isEmpty()) {
                for (Map.Entry<String, Callback> entry : callbacks.entrySet()) {
                    if (entry == null || entry.getValue() == null) {
                        continue;
                    }
                    entry.getValue().onBackground();
                }
            }
        }
    }

    /**
     * 从application中注册监听.
     */
    public void register(Context context) {
        // A null context registers nothing.
        if (context == null) {
            return;
        }

        Context contextObj = context.getApplicationContext();
        // Only an Application context can take lifecycle callbacks; any other kind leaves the
        // monitor unregistered and the count at 0.
        if (contextObj instanceof Application) {
            Application app = (Application) contextObj;
            // Only start and stop are counted; the other lifecycle events use the no-op defaults
            // of LifecycleCallbacks.
            app.registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    LogUtils.i(TAG, "onActivityStarted: %s", activity.getLocalClassName());
                    enter();
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    LogUtils.i(TAG, "onActivityStopped: %s", activity.getLocalClassName());
                    exit();
                }
            });
        }
    }

    /**
     * 判断当前是否处于前台.
     */
    public boolean isForeground() {
        // True while at least one counted activity is started.
        return count > 0;
    }

    /**
     * 添加对前后台进行监听的callback.
     *
     * @param key      key值
     * @param callback callback object
     */
    public void addCallback(String key, Callback callback) {
        callbacks.put(key, callback);
    }

    public void removeCallback(String key) {
        callbacks.remove(key);
    }

    /**
     * 监听各个Activity的生命周期，默认实现，用于复用.
     */
    public interface LifecycleCallbacks extends Application.ActivityLifecycleCallbacks {

        /**
         * Every event besides start and stop defaults to doing nothing, so implementations
         * override only the events they need.
         */
        @Override
        default void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        }

        @Override
        default void onActivityResumed(@NonNull Activity activity) {

        }

        @Override
        default void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        default void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        default void onActivityDestroyed(@NonNull Activity activity) {

        }
    }

}
