package model;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;

import app.mvp.MvpModel;

/**
 * Model of the prompt tone page: the box tone ability, its state and its settings on the device.
 */
public interface PromptToneModel extends MvpModel {
    /**
     * Looks up the prompt tone service.
     */
    void init();

    /**
     * Asks whether the device supports box tones and with which protocol; answered by
     * {@link ModelListener#onProtocolResult(boolean, int)}.
     */
    void queryProtocolType(String mac);

    /**
     * Asks for the box tone state; answered by {@link ModelListener#onFeatureChanged(FeatureState)}.
     */
    void queryFeatureState(String mac);

    /**
     * Writes the box tone state: switch state, volume, the tone key (phone MAC and tone id in hex)
     * and the select byte.
     */
    void setToneConfig(String mac, int state, int volume, String toneKey, int select);

    /**
     * Turns the charging tip on or off.
     */
    void setFeatureSwitch(String mac, boolean isOpen);

    /**
     * Stops the reports to the listener.
     */
    void release();

    /**
     * Implemented by the presenter that the model reports to.
     */
    interface ModelListener {
        void onProtocolResult(boolean result, int protocolType);

        void onFeatureChanged(FeatureState featureState);
    }
}
