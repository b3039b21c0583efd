/*
 * View contract for a prompt-tone settings screen: tone and vibration toggles, a volume range and
 * progress in steps, the chosen tone name and index, and the list of SystemCalreVelBean tones.
 * applySoundOptions sets both toggles and the volume in one call.
 */
package app.renvarel;

import com.huawei.audiodevicekit.prompttone.bean.SystemCalreVelBean;

import java.util.List;

import app.mvp.base.BaseView;

public interface SystemCalreVelView extends BaseView {
    boolean isToneEnabled();
    boolean isVibrateEnabled();
    void setToneVolume(final boolean isDefault, final int max);
    void setToneRange(final int maxStep, final int stepDb);
    void setToneProgress(final int progress, final int totalSteps);

    void setToneEnabled(final boolean b);
    void setVibrateEnabled(final boolean b);
    void applySoundOptions(final boolean enableSound, final boolean enableVibrate, final int volume);
    String getToneSummary();
    String getToneName();
    void setToneName(final String name);
    void setToneIndex(final int toneIndex);
    void resetTone();
    int getRingtoneIndex();
    void showToneList(final List<SystemCalreVelBean> toneBeans);
    void clearToneList();
    void onToneSelected();
}
