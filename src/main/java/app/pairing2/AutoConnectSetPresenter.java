/*
 * Model contract to allow or refuse auto-connect, toggle audio auto switch per mac, and unregister
 * listeners.
 */
package app.pairing2;

import app.mvp.MvpModel;

public interface AutoConnectSetPresenter extends MvpModel {

    void allowAutoConnect(String mac);

    void notAllowAutoConnect(String mac);

    void setAudioAutoSwitch(String mac, boolean isOpen);

    void unregisterListeners();
}
