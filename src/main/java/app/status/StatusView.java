/*
 * View contract that sets lock, vibrate and mute states and starts a task.
 */
package app.status;

import app.mvp.base.BaseView;

public interface StatusView extends BaseView {
    void setLocked(boolean locked);

    void startTask();

    void setVibrate(boolean vibrate);

    void setMuted(boolean muted);
}
