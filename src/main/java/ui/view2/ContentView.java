/*
 * Declares a view with loading on and off, plus an optional progress value.
 */
package ui.view2;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.mvp.view.MvpView;

public interface ContentView extends MvpView, BaseView {
    void showLoading();
    void hideLoading();
    void updateProgress(boolean show, int progress);
}
