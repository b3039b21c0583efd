package app.renvarel;

import app.mvp.base.BaseView;

public interface SoundSettingsPresenter extends BaseView {

    void dismissDialog();

    void showToast(String connectFail);

    void showLoading();

    String getTitle();

    void setItemChecked(String audioPath, boolean isChecked);

    /**
     * Both setRange and setPosition take several ints in a row, so the compiler cannot catch
     * swapped arguments.
     */
    void setRange(int toneSize, int toneSize1, int toneSize2, int volumeToDb);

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
