package app.valdaria;

import app.mvp.base.BaseView;

import app.device2.GeneralSettingsMode;

/**
 * 音量
 */
public interface VolumeView extends BaseView {
    /**
     * set enabled
     *
     * @param enabled enabled
     */
    void setEnabledState(boolean enabled);

    /**
     *  show states
     *
     * @param settingsMode settingsMode
     */
    void showStatus(GeneralSettingsMode settingsMode);

    /**
     *  set mute
     *
     * @param isMute isMute
     */
    void setMuted(boolean isMute);

    /**
     *  set volume
     *
     * @param volume volume
     */
    void setVolume(int volume);

    /**
     *  set visibility
     *
     * @param isShow isShow
     */
    void setVisible(boolean isShow);

    /**
     * set progress
     *
     * @param progress progress
     */
    void setProgress(int progress);
}
