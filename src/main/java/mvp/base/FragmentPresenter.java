package mvp.base;

import androidx.fragment.app.Fragment;

import app.deviceapi.CurrentDeviceAccess;

/**
 * Presenter that works for one fragment and one model, both handed over by the fragment that
 * creates it.
 *
 * @param <V> the fragment
 * @param <M> the model
 */
public class FragmentPresenter<V extends Fragment, M> implements CurrentDeviceAccess {
    protected V view;

    protected M model;

    public FragmentPresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }
}
