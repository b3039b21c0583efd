package app.mvp.base;

import android.content.Context;

import com.huawei.audiodevicekit.mvp.view.MvpView;

/**
 * Every view supplies the Context that its presenter works with.
 */
public interface BaseView extends MvpView {
    /**
     * Fragments and views answer with their own getContext; a view that is itself a Context (an
     * activity) answers with itself.
     */
    default Context getContext() {
        return this instanceof Context ? (Context) this : null;
    }
}
