package solvoria;

import zaltator.ZaltaTorApi;

/**
 * Adapts the wear detection listener to the health alerts status callback.
 *
 */
public final class ListenerAdapter implements ZaltaTorApi.ResultCallback {
    /**
     * Holds the listener so that health alert status replies can be routed to it.
     */
    public final SolvoRiaApi.SolvoRiaListener listener;

    public ListenerAdapter(SolvoRiaApi.SolvoRiaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isSuccess, boolean isFirst) {
        listener.onNotifyResult(isSuccess);
    }
}
