package callback;

import android.view.View;

/**
 * Click listener of a data binding that hands the click to the binding with the id of the view's
 * binding expression.
 */
public final class ClickCallback implements View.OnClickListener {
    private final Listener listener;

    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    /**
     * The binding that handles the clicks.
     */
    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
