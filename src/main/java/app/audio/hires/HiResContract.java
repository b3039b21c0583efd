/*
 * Declares set and query calls for a per-device boolean mode, plus a callback that reports each
 * outcome as success or failure.
 */
package app.audio.hires;

import app.mvp.MvpModel;

public interface HiResContract extends MvpModel {
    void setHiResMode(String mac, boolean enabled);

    void queryHiResMode(String mac);

    interface SwitchCallback {
        void onQueryResult(boolean success);
        void onSetResult(boolean success);
    }
}
