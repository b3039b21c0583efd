package zendedex.presenter;

import app.zendedex.ZendeDexListener;
import app.zendedex.ZendeDexListenerAdapter;
import app.mvp.base.BaseMvpPresenter;
import app.zendedex.ui.ErrorView;
import app.zendedex.ui.PresenterView;

/**
 * Binds a ZendeDexListenerAdapter model with this presenter as its callback and adds no
 * behaviour of its own.
 */
public class DeviceAbilityPresenter extends BaseMvpPresenter<ErrorView, ZendeDexListener> implements
        PresenterView,
        ZendeDexListener.Callback {

    @Override
    public ZendeDexListener createModel() {
        return new ZendeDexListenerAdapter(this);
    }
}
