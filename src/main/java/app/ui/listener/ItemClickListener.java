package app.ui.listener;

import android.view.View;

/**
 * The type Item click listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * The position is fixed at construction and passed unchanged on every click, so each item
     * needs its own listener instance.
     */
    private final ItemClickListener.ItemClickCallback callback;
    private final int position;

    /**
     * Init
     *
     * @param callback    the callback
     * @param resourcePos the position
     */
    public ItemClickListener(ItemClickListener.ItemClickCallback callback, int resourcePos) {
        this.callback = callback;
        this.position = resourcePos;
    }

    @Override
    public void onClick(View view) {
        // The callback must be non-null, because onClick calls it without a check.
        callback.onItemClick(position, view);
    }

    /**
     * The interface Item click callback.
     *
     */
    public interface ItemClickCallback {
        /**
         * On item click.
         *
         * @param resourcePos the position
         * @param view        the view
         */
        void onItemClick(int resourcePos, View view);
    }
}
