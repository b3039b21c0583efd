package mvp.base;

import android.app.Activity;

import app.deviceapi.CurrentDeviceAccess;

/**
 * Presenter that works for one activity and one model, both handed over by the activity that
 * creates it.
 *
 * @param <V> the activity
 * @param <M> the model
 */
public class ActivityPresenter<V extends Activity, M> implements CurrentDeviceAccess {
    protected V view;

    protected M model;

    public ActivityPresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }
}
