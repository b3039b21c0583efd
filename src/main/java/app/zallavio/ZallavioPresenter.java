/*
 * Presenter contract for earplug settings. It takes the launching intent; shows, queries, sets,
 * reads and resets the earplug type; and starts fit detection.
 */
package app.zallavio;

import android.content.Intent;

import mvp.presenter.BasePresenter;

public interface ZallavioPresenter extends BasePresenter {

    void setIntent(Intent intent);

    void showEarplugs();

    void queryEarplugsStatus();

    void setEarplugsType(int type);

    void getEarplugsType();

    void resetEarplugs();

    void unregisterCapListener();

    void startFitDetect();

}
