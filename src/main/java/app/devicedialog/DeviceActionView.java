package app.devicedialog;

import android.content.Context;

import feature.ability.FeatureAbility;

import app.util.listener.LifecycleListener;

/**
 * global mvp device common
 *
 */
public interface DeviceActionView extends FeatureAbility {
    /**
     * start action
     *
     * @param context context
     * @param listener listener
     */
    void startAction(final Context context, LifecycleListener listener);

    /**
     * is device connected
     *
     * @return connected
     */
    boolean isConnected();

    /**
     * Sets the visibility flag of this action. Implementations decide how the view reacts to it.
     */
    void setVisibleFlag(boolean isVisible);

    /**
     * Sets the enabled flag of this action. It is separate from the visibility flag, so a visible
     * action can still be disabled.
     */
    void setEnabledFlag(boolean isEnable);

    /**
     * show confirm dialog
     *
     * @param context context
     * @param message message
     * @param isHtmlEnable isHtmlEnable
     * @param revertRunnable revertRunnable
     */
    void showConfirm(final Context context, final String message, final boolean isHtmlEnable,
        Runnable revertRunnable);

    /**
     * reset state
     */
    void resetState();

    /**
     * is device busy
     *
     * @return busy
     */
    boolean isBusy();

    /**
     * is supported
     *
     * @param context context
     * @return supported
     */
    boolean isSupportedContext(Context context);
}
