/*
 * Binds a fixed list position to a click, so one callback can serve many views. Each click
 * forwards the stored position and the clicked view to the callback given at construction.
 */
package click;

import android.view.View;

/**
 * Listener provide position parameter
 */
public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback positionCallback, int position) {
        callback = positionCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onPositionClick(position, view);
    }

    public interface PositionClickCallback {
        /**
         * On position click.
         *
         * @param position position
         * @param view widget
         */
        void onPositionClick(int position, View view);
    }
}
