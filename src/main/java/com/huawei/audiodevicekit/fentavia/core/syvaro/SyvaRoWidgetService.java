package com.huawei.audiodevicekit.fentavia.core.syvaro;

import feature.ability.FeatureAbility;

import android.content.Context;
import android.view.View;

import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncAiScene;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncLevelType;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.NoiseType;

/**
 * syvaRo service
 *
 */
public interface SyvaRoWidgetService extends FeatureAbility {
    /**
     * Callbacks raised by the widget on user actions. onSetSyvaRo receives both the previous
     * and the new noise type.
     */
    interface OnNoiseStateChangeListener {
        /**
         * on set noise control
         *
         * @param from from
         * @param to   to
         */
        void onSetSyvaRo(NoiseType from, NoiseType to);


        /**
         * set voice state
         *
         * @param enable enable
         */
        void onSetVoiceState(boolean enable);

        /**
         * reset wind state
         *
         * @param enable state
         */
        void onSetWindNoiseState(boolean enable);

        /**
         * click noice setting
         *
         * @param mac mac addr
         */
        void onClickNoiceSetting(String mac);

        /**
         * check anc abilty
         *
         * @param type type
         */
        void onResetAncLevel(NoiseType type, boolean supportAncLeft, boolean supportAncRight);
    }


    /**
     * Shows or hides the tiger tag in the widget.
     */
    void setTigerState(boolean isShowTigerTag);

    /**
     * Listener passed to showAncLevelDialog for clicks, type changes and awareness changes.
     */
    interface OnAncLevelChange {
        void onClick();

        /**
         * onchange
         *
         * @param type
         */
        void onChange(NoiseType type);

        /**
         * onchange
         *
         * @param awareness
         */
        void onAwarenessChange(int awareness);
    }

    /**
     * resetWindstate
     *
     * @param windState windstate
     */
    void resetWindState(boolean windState);

    /**
     * set current noise mode
     *
     * @param noiseType noise type
     */
    void setCurrentMode(NoiseType noiseType);

    /**
     * set visibility
     *
     * @param visible visible
     */
    void setVisibility(int visible);

    /**
     * set noise btn state
     *
     * @param mode           mode
     * @param ancLevel       ANC level
     */
    void setNoiseState(int mode, int ancLevel);


    /**
     * set noise state
     *
     * @param enable mode
     */
    void setNoiseState(boolean enable);

    /**
     * Takes the application context, as registerFlyMode and unRegisterFlyMode also do.
     */
    void checkAncFlyMode(Context applicationContext);

    void setLastNoiseMode(NoiseType noiseType);

    void registerFlyMode(Context applicationContext);

    /**
     * Use the same application context that was given to registerFlyMode.
     */
    void unRegisterFlyMode(Context applicationContext);

    void setAncFlyMode(boolean enable);

    /**
     * showAncLevelDialog
     *
     * @param buzz          buzz style
     * @param onAwarenessChange lister
     */
    void showAncLevelDialog(AncLevelType buzz, OnAncLevelChange onAwarenessChange);

    /**
     * dismiss noise level dialog
     */
    void dismissAncLevelDialog();

    /**
     * set volume tab visible
     *
     * @param visible visible
     */
    void setVolumeSafetyVisible(int visible);

    <T> void setSyvaRoViewAbility(T grateThanOreo, String mac);

    /**
     * Sets the listener that receives OnNoiseStateChangeListener callbacks from the widget.
     */
    void setOnSetNoiseState(OnNoiseStateChangeListener onSetNoiseState);

    /**
     * set EarPuds SuportAnc Level
     *
     * @param supportLimitAncLevel anc
     */
    void setEarPudsSuportAncLevel(boolean supportLimitAncLevel);

    /**
     * set earpuds support anc ai
     *
     * @param supportAncAi supportAncAi supportAncAi
     */
    void setEarPudsSupportAncAi(boolean supportAncAi);

    /**
     * check view is noisecontrolview
     *
     * @param contentView view
     */
    boolean checkViewIsSyvaRoView(View contentView);

    boolean isAnimationChange();

    void refreshRedDot();

    void setAnimationChange(boolean animationChange);

    /**
     * Overload that takes a MAC address instead of an explicit flag.
     */
    void setAnimationChange(String mac);

    /**
     * Takes a plain int scene value, while setANCAiModel takes an AncAiScene.
     */
    void setAINoiseLevel(int aiScene);

    void setANCAiModel(AncAiScene ancAiScene);

    /**
     * Takes a wind state result. resetWindState also takes a wind state flag.
     */
    void onGetWindState(boolean windState);

    void setAncAiModelOpen(boolean enable);

    /**
     * set connect state
     *
     * @param connect connect
     */
    void setConnectState(boolean connect);
}
