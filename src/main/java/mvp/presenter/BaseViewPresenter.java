package mvp.presenter;

import com.huawei.audiodevicekit.mvp.view.MvpView;

/**
 * Provides default support for other methods in {@link MvpPresenter}
 *
 * @param <U> see {@link MvpView}
 */
public abstract class BaseViewPresenter<U extends MvpView>
        implements MvpPresenter<U> {
    /**
     * Instance of {@link MvpView}
     */
    private U mView;


    /**
     * Called when detach to the view
     *
     * @param view the view which has been attached
     */
    public void onViewDetached(U view) {
    }

    @Override
    public void detachView(U view) {
        // The hook runs before the reference is cleared, so subclasses can still use getView
        // inside onViewDetached.
        onViewDetached(view);
        mView = null;
    }

    @Override
    public void attachView(U view) {
        mView = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public U getView() {
        // Null before attachView and after detachView.
        return mView;
    }

}
