/*
 * Bridges java.util.Observable notifications to an IAction callback. When an ObservableUtils
 * observable notifies with a known String key, the matching value is read from that observable and
 * passed to the action together with the key.
 */
package com.huawei.audiodevicekit.kitutils.observer;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Observable;
import java.util.Observer;

public class ObserverUtils implements Observer {
    private static final String TAG = "ObserverUtils";
    private final IAction observerAction;

    public interface IAction {
        void doAction(String args, Object obj);
    }

    public ObserverUtils(IAction observerAction) {
        this.observerAction = observerAction;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other observable types and non-String arguments are ignored. The log call needs at least
        // one Logger plugin to be loaded, since Plugin.get takes the first element of the loaded
        // list.
        if (o instanceof ObservableUtils && arg instanceof String) {
            Plugin.get(Logger.class).d(TAG, "update arg = " + arg);
            switch ((String) arg) {
                case "ObservableTopDevice": {
                    observerAction.doAction("ObservableTopDevice", ((ObservableUtils) o).getTopDeviceMac());
                    break;
                }
                case "ObservableBaseView": {
                    observerAction.doAction("ObservableBaseView", ((ObservableUtils) o).getBaseView());
                    break;
                }
                default:
                    break;
            }
        }
    }
}
