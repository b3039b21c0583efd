package wrapper;

import java.util.List;

/**
 * An item of a list with its selection state.
 */
public class ItemWrapper<T> {
    private final T item;

    private boolean selected;

    public ItemWrapper(T item) {
        this.item = item;
    }

    /**
     * Wraps every item and adds it to the list, unselected.
     */
    public static <T> void addAll(List<ItemWrapper<T>> target, List<T> items) {
        if (target == null || items == null) {
            return;
        }
        for (T item : items) {
            target.add(new ItemWrapper<>(item));
        }
    }

    public T getItem() {
        return item;
    }

    /**
     * Same as {@link #getItem()}.
     */
    public T getData() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
