package app.renvarel;

import app.mvp.base.BaseView;

public interface SoundSettingsPresenter extends BaseView {

    void dismissDialog();

    void showToast(String connectFail);

    void showLoading();

    String getTitle();

    void setItemChecked(String audioPath, boolean isChecked);

    /**
     * Both setToneConfig and setPosition take several ints in a row, so the compiler cannot catch
     * swapped arguments.
     */
    void setToneConfig(int switchState, int volume, int toneId, int select);

    int getVolume();

    int getMaxVolume();

    int getProgress();

    void setPosition(int toneSize, int toneSize1, int defaultTonePosition, boolean isDefaultToneSupport);

    void onCancel();

    void clearSelection();

    void resetDefaults();

    void refreshList();

    void hideLoading();
}
