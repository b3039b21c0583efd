package syvaro.widget;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntelligentAbilityResult;

import app.mvp.MvpModel;

/**
 * Widget-side contract for noise control. Requests return nothing; outcomes arrive asynchronously
 * on SyvaRoCallback. A listener added with registerSyvaRoListener is removed with
 * unregisterSyvaRoListener for the same address. release removes the wind noise listener
 * that queryWindNoisePrevention adds, so it must be called when the owner goes away.
 * onAncSetSucceeded is an extra signal sent after onSetAncResult, not a replacement for it.
 */
public interface SyvaRoView extends MvpModel {
    /**
     * noise control callback
     */
    interface SyvaRoCallback {
        /**
         * onGetAncFailed
         *
         * @param error error
         */
        void onGetAncFailed(int error);

        /**
         * onSetAncResult
         *
         * @param result result
         */
        void onSetAncResult(int result);

        /**
         * onAncSetSucceeded
         */
        void onAncSetSucceeded();

        /**
         * onAncStateChanged
         *
         * @param state state
         */
        void onAncStateChanged(int state);
        /**
         * onWindNoisePreventionChanged
         *
         * @param isSupport isSupport
         * @param isEnable isEnable
         */
        void onWindNoisePreventionChanged(boolean isSupport, boolean isEnable);

        /**
         * onAncInfoChanged
         *
         * @param state state
         */
        void onAncInfoChanged(EqualizerState state);

        /**
         * onAmbientSoundChange
         *
         * @param level level
         */
        void onAmbientSoundChange(int level);

        /**
         * onOldAncResult
         *
         * @param result result
         */
        void onOldAncResult(int result);

        /**
         * onIntelligentNegotiation
         *
         * @param enable enable
         */
        void onIntelligentNegotiation(Boolean enable);

        /**
         * onIntelligentStateChanged
         *
         * @param state state
         */
        void onIntelligentStateChanged(IntelligentAbilityResult state);
    }

    /**
     * setNoiseCancelMode
     *
     * @param ancMode ancMode
     */
    void setNoiseCancelMode(int ancMode);

    /**
     * queryAncState
     */
    void queryAncState();

    /**
     * setVoiceMode
     *
     * @param enable is voice mode open
     */
    void setVoiceMode(int enable);


    /**
     * queryAnc
     *
     * @param address address
     */
    void queryAnc(String address);

    /**
     * setAnc
     *
     * @param address address
     * @param modelSupport modelSupport
     * @param ancMode ancMode
     */
    void setAnc(String address, String modelSupport, int ancMode);

    /**
     * queryWindNoisePrevention
     *
     * @param address address
     */
    void queryWindNoisePrevention(String address);

    /**
     * registerSyvaRoListener
     *
     * @param address address
     */
    void registerSyvaRoListener(String address);

    /**
     * setOldAncState
     *
     * @param address address
     * @param mode mode
     */
    void setOldAncState(String address, int mode);

    /**
     * getSmartDynamicsCapabilities
     */
    void queryIntelligentNegotiation();

    /**
     * setAwarenessLevel
     *
     * @param awarenessLevel awarenessLevel
     */
    void setAwarenessLevel(int awarenessLevel);

    /**
     * unregisterSyvaRoNotifyListener
     *
     * @param address address
     */
    void unregisterSyvaRoListener(String address);

    /**
     * release
     */
    void release();
}
