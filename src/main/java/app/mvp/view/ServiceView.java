package app.mvp.view;

import android.content.Context;

import app.mvp.base.BaseView;

/**
 * Presenter of the tips detail page: whether smart detection supports a device model, and opening it.
 */
public interface ServiceView extends BaseView {
    void startService(Context context);

    boolean checkPackage(String model);
}
