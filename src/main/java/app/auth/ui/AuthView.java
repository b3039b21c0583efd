package app.auth.ui;

import app.mvp.base.BaseView;

/**
 * Presenter side of the wear detection screen: registers the device listeners, sets a feature by
 * its key, and reads back the device states.
 */
public interface AuthView extends BaseView {

    void registerListeners(String mac);

    void setFeatureState(boolean newState, String mac, String featureKey);

    void queryFeatureStates(String mac);
}
