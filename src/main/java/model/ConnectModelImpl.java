package model;

/**
 * Model of the nearby connect dialog; it keeps the presenter that it reports to.
 */
public class ConnectModelImpl implements ConnectModel {
    private final Callback callback;

    public ConnectModelImpl(Callback callback) {
        this.callback = callback;
    }
}
