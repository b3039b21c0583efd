/*
 * Tracks the app's live activities in one shared stack whose top is the most recently added
 * activity, reached through the lazily created singleton. Keyed listeners get onStackCreated when
 * an add takes the stack from empty to one entry, and onStackDestroyed when a finish or removal
 * leaves it empty. The finishing methods take an activity out of the stack and then call its
 * finish. Bulk finishing walks a copy from top to bottom and spares whitelisted activities unless
 * told otherwise. Only getInstance and removeActivity synchronize on LOCK; the other methods touch
 * the stack without it.
 */
package app.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import activitystack.ActivityStackListener;

/**
 * Activity管理器
 *
 */
public class ActivityStackManager {
    /**
     * Guards creation of the singleton and also serializes removeActivity's check-then-remove on
     * the stack.
     */
    private static final Object LOCK = new Object();

    // 维护Activity 的栈
    private final Stack<Activity> activityStack = new Stack<>();

    private final Stack<Activity> backupStack = new Stack<>();

    private final Stack<Activity> stashStack = new Stack<>();

    /**
     * Activities in this set survive finishAllActivities(false). While the set is non-empty,
     * finishAllActivities neither clears the stack nor sends onStackDestroyed.
     */
    private final CopyOnWriteArraySet<Activity> whitelist = new CopyOnWriteArraySet<>();

    /**
     * Keyed by the registrant's key, so registering again with the same key replaces the earlier
     * listener.
     */
    private final ConcurrentHashMap<String, ActivityStackListener> activityStackListeners =
        new ConcurrentHashMap<>();

    private final ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1);

    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed manager.
     */
    private static volatile ActivityStackManager instance;

    /**
     * @return ActivityStackManager 单例
     */
    public static ActivityStackManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * True means onStackCreated and false means onStackDestroyed, sent to every
     * registered listener.
     */
    private void notifyListeners(boolean stackIsExistActivity) {
        if (activityStackListeners.isEmpty()) {
            LogUtils.i("ActivityStackManager", "notifyAllActivityStackListener "
                + "activityStackListeners is null");
            return;
        }
        // The ConcurrentHashMap iterator does not throw if listeners register or unregister while
        // notification is in progress.
        for (Map.Entry<String, ActivityStackListener> entry : activityStackListeners.entrySet()) {
            if (entry == null) {
                LogUtils.i("ActivityStackManager", "notifyAllActivityStackListener "
                    + "entry is null");
                continue;
            }

            ActivityStackListener activityStackListener = entry.getValue();
            if (activityStackListener == null) {
                LogUtils.i("ActivityStackManager", "notifyAllActivityStackListener "
                    + "activityStackListener is null");
                continue;
            }

            LogUtils.i("ActivityStackManager", "notifyAllActivityStackListener "
                + "stackIsExistActivity = %s", stackIsExistActivity);
            if (stackIsExistActivity) {
                activityStackListener.onStackCreated();
            } else {
                activityStackListener.onStackDestroyed();
            }
        }
    }

    private void removeAndFinish(Activity activity) {
        // Removes the first matching element if present; finish is still called when the activity
        // was never in the stack.
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 添加Activity 到堆栈
     *
     * @param activity 堆栈中被添加的Activity
     */
    public void addActivity(Activity activity) {
        // The size is read before the add so that only a 0-to-1 change fires onStackCreated. An
        // activity already present is ignored, so re-adding it does not move it to the top.
        int size = activityStack.size();
        if (!activityStack.contains(activity)) {
            if (activity != null) {
                LogUtils.i("ActivityStackManager", "addActivity === %s--%s",
                    activity.getClass().getSimpleName(), activity.hashCode());
            }
            activityStack.add(activity);
            if (size == 0) {
                notifyListeners(true);
            }
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）.
     *
     * @return 返回当前Activity
     */
    public Activity getTopActivity() {
        // Returns null rather than throwing when the stack is empty.
        Activity activity = null;
        if (!activityStack.isEmpty()) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishTopActivity() {
        Activity activity = activityStack.lastElement();
        // Delegates so the top activity goes through the same remove, finish and empty-stack
        // notification as any other.
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     *
     * @param activity 堆栈中结束的Activity对象
     */
    public void finishActivity(Activity activity) {
        if (null != activity) {
            removeAndFinish(activity);
            LogUtils.i("ActivityStackManager", "finish: %s", activity.getClass().getSimpleName());
            // Fires whenever the stack is empty after the removal, including when the activity was
            // absent and the stack was already empty.
            if (activityStack.isEmpty()) {
                LogUtils.i("ActivityStackManager", "Activity stack size == 0");
                notifyListeners(false);
            }
        }
    }

    /**
     * 结束指定类名的Activity的所有实例
     *
     * @param activityClass 指定finish的Activity 类型
     */
    public void finishActivitiesByClass(Class<?> activityClass) {
        // 遍历副本，结束Activity时会从栈中移除
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class equality: an instance of a subclass of activityClass is not finished.
            if (activity.getClass().equals(activityClass)) {
                finishActivity(activity);
            }
        }
        // Runs even when nothing matched, so calling this on an empty stack still sends
        // onStackDestroyed.
        if (activityStack.isEmpty()) {
            LogUtils.i("ActivityStackManager", "Activity stack size == 0");
            notifyListeners(false);
        }
    }

    /**
     * 结束所有的Activity
     *
     * @param isIncludeWhiteList 是否包含白名单
     */
    public void finishAllActivities(boolean isIncludeWhiteList) {
        // An empty stack returns here, so no listener is notified.
        if (activityStack.isEmpty()) {
            return;
        }
        LogUtils.i("ActivityStackManager", " finish All Activity size === %d "
            + "isIncludeWhiteList: %s", activityStack.size(), isIncludeWhiteList);
        // Popping a copy finishes from the top down without changing the list being iterated. For
        // example, with [A, B, C], B whitelisted and the flag false, C and A are finished and the
        // stack is left as [B].
        Stack<Activity> temp = new Stack<>();
        temp.addAll(activityStack);
        LogUtils.i("ActivityStackManager", " finish All Activity size temp === %s", temp.size());
        while (!temp.isEmpty()) {
            Activity activity = temp.pop();
            LogUtils.i("ActivityStackManager",
                "Popping === %s", activity.getClass().getSimpleName());
            if (isIncludeWhiteList) {
                removeAndFinish(activity);
            } else if (!whitelist.contains(activity)) {
                removeAndFinish(activity);
            }
        }
        // Depends on the whitelist rather than the stack. Any whitelist entry suppresses the clear
        // and onStackDestroyed, even when every activity was just finished because
        // isIncludeWhiteList was true.
        if (whitelist.isEmpty()) {
            activityStack.clear();
            LogUtils.i("ActivityStackManager", "Activity stack size == 0");
            notifyListeners(false);
        }
    }

    /**
     * 获取上一个Activity的名字
     *
     * @return 上一个activity的name
     */
    public String getPreviousActivityName() {
        // Reads the entry just below the top: [A, B, C] yields B's simple name. Fewer than two
        // entries yields an empty string.
        if (activityStack.size() >= 2) {
            Activity activity = activityStack.get(activityStack.size() - 2);
            if (activity != null) {
                return activity.getClass().getSimpleName();
            }
        }
        return "";
    }

    /**
     * 获取堆栈中的Activity
     *
     * @return 堆栈中的Activity
     */
    public Stack<Activity> getActivityStack() {
        // Hands out the live stack rather than a copy, so changes made by callers alter the
        // manager's state.
        return activityStack;
    }

    /**
     * 取消对Activity的管理.
     *
     * @param activity 堆栈中删除的Activity对象
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (LOCK) {
            if (activityStack.contains(activity)) {
                LogUtils.i("ActivityStackManager", "ActivityStackManager",
                    "removeActivity === " + " " + activity.getClass().getSimpleName() + "--"
                        + activity.hashCode());
                activityStack.remove(activity);
                if (activityStack.isEmpty()) {
                    LogUtils.i("ActivityStackManager", "Activity stack size == 0");
                    notifyListeners(false);
                }
            }
        }
    }

    /**
     * Construction method
     */
    private ActivityStackManager() {
    }

    /**
     * 注册监听activity栈的变化
     *
     * @param key 监听者key
     * @param activityStackListener 监听者
     */
    public void registerActivityStackListener(String key,
            ActivityStackListener activityStackListener) {
        // An empty key or a null listener is only logged and never stored.
        if (TextUtils.isEmpty(key) || activityStackListener == null) {
            LogUtils.i("ActivityStackManager", "registerActivityStackListener "
                + "key or listener is null");
            return;
        }
        activityStackListeners.put(key, activityStackListener);
    }

    /**
     * 取消注册监听
     *
     * @param key 监听者的key
     */
    public void unRegisterActivityStackListener(String key) {
        // An empty or unregistered key is logged and ignored.
        if (TextUtils.isEmpty(key) || activityStackListeners.get(key) == null) {
            LogUtils.i("ActivityStackManager", "unRegisterActivityStackListener "
                + "tag is null");
            return;
        }
        LogUtils.i("ActivityStackManager", "unRegisterActivityStackListener tag = %s", key);
        activityStackListeners.remove(key);
    }
}
