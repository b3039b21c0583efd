package syvaro.widget;

import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISetSyvaRoStateResultListener;

import app.mvp.MvpModel;

/**
 * Old-style ANC operations delegated to the noise control service. Results come back through the
 * listeners passed in, not through return values. OldAncCallback declares no methods, so nothing
 * is reported through it.
 */
public interface OldAncContract extends MvpModel {
    /**
     * old ANC callback
     */
    interface OldAncCallback {
    }

    /**
     * register notify listener
     *
     * @param address device address
     */
    void registerSyvaRoNotifyListener(String address, ISyvaRoStateChangeListener listener);

    /**
     * SetANCMode
     *
     * @param ancMode ancMode
     * @param listener ISetSyvaRoStateResultListener
     */
    void setOldANCState(String address, int ancMode, ISetSyvaRoStateResultListener listener);

    /**
     * get getOldANCState
     *
     * @param listener ISyvaRoStateChangeListener
     */
    void getOldANCState(ISyvaRoStateChangeListener listener);

    /**
     * SetOldANCLevel
     *
     * @param modelSupport modelSupport
     * @param listener listener
     */
    void setOldANCLevel(int modelSupport, ISetSyvaRoStateResultListener listener);

    /**
     * get getOldANCLevel
     *
     * @param listener ISyvaRoStateChangeListener
     */
    void getOldANCLevel(ISyvaRoStateChangeListener listener);

    /**
     * UnregisterSyvaRoNotifyListener
     *  @param address device address
     */
    void unregisterSyvaRoNotifyListener(String address);
}
