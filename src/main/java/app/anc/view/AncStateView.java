package app.anc.view;

import com.huawei.audiodevicekit.devicemanager.bean.SyvaRo;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncAiScene;

import app.mvp.base.BaseView;

/**
 * View side of the noise control card: SyvaRoPresenter pushes the states that the earbuds report.
 */
public interface AncStateView extends BaseView {
    /**
     * Shows the card for the product's noise control config and loads its modes.
     */
    void updateSyvaRo(SyvaRo syvaRo, String mac);

    /**
     * Enables or greys out the card as the data channel connects or drops.
     */
    void onSppConnected(boolean isConnected);

    /**
     * mode 0 off, 1 noise cancelling, 2 pass-through; subMode is the level or voice value.
     */
    void setNoiseState(int mode, int subMode);

    /**
     * ANC state reported by the old protocol.
     */
    void setAncLevelValue(int value);

    void setAwarenessValue(int value);

    /**
     * Result of a set request; isNew tells whether the new ANC protocol gave it.
     */
    void setNoiseLevelAndEnable(int mode, boolean isNew);

    void setAwarenessAndMode(boolean isSupported, boolean isOpen);

    /**
     * Whether the earbuds support smart dynamic noise cancelling.
     */
    void setAncEnabledState(boolean isSupported);

    void onAmbientSoundChange(int currentLevel);

    void setANCAiModel(AncAiScene currentModel);

    /**
     * Called after noise cancelling was switched on.
     */
    void showAncOff();
}
