package mvp.presenter;

import com.huawei.audiodevicekit.mvp.view.MvpView;

/**
 * MVP Presenter
 *
 * @param <U> see {@link MvpView}
 */
public interface MvpPresenter<U extends MvpView> extends BasePresenter {

    /**
     * Called when detach to the view
     *
     * @param view the view which has been attached
     */
    void detachView(U view);

    /**
     * Called when attach the view
     *
     * @param view the specific view implemented by a  Activity/Fragment or the else which implemented
     *             {@link MvpView}
     */
    void attachView(U view);

    /**
     * Gets the currently attached view
     *
     * @return view
     */
    U getView();
}
