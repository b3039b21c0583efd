package app.mvp.base;

import android.content.Context;

import com.huawei.audiodevicekit.mvp.view.MvpView;

/**
 * Every view supplies the Context that its presenter works with.
 */
public interface BaseView extends MvpView {
    Context getContext();
}
