package progress;

/**
 * Hears a long click on a list row, by the row's position.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(int position);
}
