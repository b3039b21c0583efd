package qualitymode;

import android.content.Context;

import app.mvp.MvpModel;

/**
 * 品质模式获取高清支持能力
 *
 */
public interface QualityModeContract extends MvpModel {
    /**
     * Register.
     *
     * @param context application context
     */
    void register(Context context);

    /**
     * Set hd sound state.
     *
     * @param isOn open or close the sound
     */
    void setHdSoundState(String mac, boolean isOn);

    /**
     * Remove listener.
     */
    void removeListener();

    /**
     * Query hd support.
     *
     * @param mac macaddress
     */
    void queryHdSupport(String mac);
}
