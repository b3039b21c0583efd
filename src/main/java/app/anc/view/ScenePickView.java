package app.anc.view;

import android.content.Context;

import app.mvp.base.BaseView;

/**
 * Presenter side of the volume safety screen; every call takes the device MAC.
 */
public interface ScenePickView extends BaseView {
    /**
     * Starts listening to the device and polls the sound data while it is out of the box.
     */
    void launchScene(String mac, Context context);

    /**
     * Sends the init command and reads the wear state.
     */
    void showSceneMessage(String mac);

    /**
     * Queries the ANC state.
     */
    void showSceneDialog(String mac);

    /**
     * Stops listening and polling.
     */
    void showToast(String mac);
}
