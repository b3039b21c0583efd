package mvp.presenter;

import com.huawei.audiodevicekit.mvp.view.MvpView;

import app.mvp.MvpModel;

/**
 * Provides default support for other methods in {@link MvpPresenter}, and extends from {@link BaseViewPresenter}
 *
 * @param <U> see {@link MvpView}
 * @param <M> see {@link MvpModel}
 */
public abstract class BaseModelPresenter<U extends MvpView, M extends MvpModel>
        extends BaseViewPresenter<U>
        implements app.mvp.MvpPresenter<M> {
    /**
     * Instance of {@link MvpModel}
     */
    private M mModel;

    /**
     * Get the currently attached model
     *
     * @return the model
     */
    public M getModel() {
        // Null until attachModel is called.
        return mModel;
    }

    @Override
    public void attachModel(M model) {
        // A later call replaces the earlier model; the old one is not detached.
        mModel = model;
    }

}
