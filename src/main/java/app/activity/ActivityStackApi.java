package app.activity;

import android.app.Activity;

import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;

import java.util.Stack;

import activitystack.ActivityStackListener;

/**
 * Several defaults here are empty. Implementations must override addActivity, the whitelist and
 * listener methods, and the rest, or those calls do nothing.
 */
@Pluggable
public interface ActivityStackApi {
    /**
     * 将指定的Activity 压入堆栈
     *
     * @param activity Activity
     */
    default void addActivity(Activity activity) {
    }

    /**
     * Get current activity
     *
     * @return Activity Current activity
     */
    default Activity currentActivity() {
        // Null when the manager's stack is empty.
        return ActivityStackManager.getInstance().getTopActivity();
    }

    /**
     * Pop and destroy the current activity in the activity stack
     */
    default void finishActivity() {
        // Throws NoSuchElementException when the stack is empty.
        ActivityStackManager.getInstance().finishTopActivity();
    }

    /**
     * 结束指定的Activity(重载)
     *
     * @param activity 指定的activity
     */
    default void finishActivity(Activity activity) {
        ActivityStackManager.getInstance().finishActivity(activity);
    }

    /**
     * 结束指定类的Activity(重载)
     *
     * @param cls 指定的类
     */
    default void finishActivity(Class<?> cls) {
        ActivityStackManager.getInstance().finishActivitiesByClass(cls);
    }

    /**
     * Finish all activities in the activity stack, including whitelisted ones
     */
    default void finishAllActivity() {
        // True finishes whitelisted activities too.
        ActivityStackManager.getInstance().finishAllActivities(true);
    }

    /**
     * Finish all activities in the activity stack except whitelisted ones
     */
    default void finishAllNormalActivity() {
        // False keeps whitelisted activities on the stack and running.
        ActivityStackManager.getInstance().finishAllActivities(false);
    }

    /**
     * 获取上一个Activity的名字
     *
     * @return 上一个activity的name
     */
    default String getEntryActivity() {
        // Returns the simple class name of the activity just below the top, or "" when fewer than
        // two are stacked.
        return ActivityStackManager.getInstance().getPreviousActivityName();
    }

    /**
     * Stack of activities to store activities
     *
     * @return activity stack
     */
    default Stack<Activity> getStackActivity() {
        // The manager's live stack, not a copy.
        return ActivityStackManager.getInstance().getActivityStack();
    }

    /**
     * Add the activity to the whitelist
     * @param activity activity
     */
    default void addWhitelist(Activity activity) {
    }

    /**
     * Remove the activity from the whitelist
     * @param activity activity
     */
    default void removeFromWhitelist(Activity activity) {
    }

    /**
     * Add a working activity
     * @param activity activity
     */
    default void addWorkingActivity(Activity activity) {
    }

    /**
     * Remove a working activity
     * @param activity activity
     */
    default void removeWorkingActivity(Activity activity) {
    }

    /**
     * Called when the activity pauses
     * @param activity activity
     */
    default void onActivityPause(Activity activity) {
    }

    /**
     * Called when the activity resumes
     * @param activity activity
     */
    default void onActivityResume(Activity activity) {
    }

    /**
     * Remove the activity from the local stacks
     * @param activity activity
     */
    default void popActivityFromLocalStacks(Activity activity) {
    }

    /**
     * @param key 注册者的key
     * @param activityStackListener activity栈变化监听者
     */
    default void registerActivityStackListener(String key, ActivityStackListener activityStackListener) {
    }

    /**
     * @param key 注册者的key
     */
    default void unRegisterActivityStackListener(String key) {
    }
}
