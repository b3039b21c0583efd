package app.presenter4;

import android.app.Activity;

/**
 * BasePresenter
 * Contains basic parameters, such as activity, model, etc.
 */
public class BasePresenter<V extends Activity, M> {
    /**
     * The fields are non-final so that subclasses can clear them when detaching.
     */
    protected V activity;
    protected M model;

    public BasePresenter(V activity, M model) {
        this.activity = activity;
        this.model = model;
    }
}
