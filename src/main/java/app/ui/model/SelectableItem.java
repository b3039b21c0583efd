/*
 * Pairs a value with a selection flag and an optional label; static helpers rebuild wrapper lists,
 * find the selected value and select by id.
 */
package app.ui.model;

import java.util.List;

public class SelectableItem<T> {

    private boolean selected;

    private T item;

    private String label;

    public SelectableItem(T item) {
        this(item, false);
    }

    public T getItem() {
        return item;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the first selected wrapper's value, or null if none is selected.
     */
    public static <T> T getSelectedItem(List<SelectableItem<T>> items) {
        for (final SelectableItem<T> UIItem : items) {
            if (UIItem.selected) {
                return UIItem.getItem();
            }
        }
        return null;
    }

    public static <T> void fillItems(List<SelectableItem<T>> uiItems, List<T> items) {
        if (uiItems == null || items == null) {
            return;
        }
        // Each new wrapper starts unselected; a null list on either side leaves uiItems untouched.
        uiItems.clear();
        for (T item : items) {
            uiItems.add(new SelectableItem<>(item));
        }
    }

    public static <T extends ListItem> T findById(List<SelectableItem<T>> items, int id) {
        if (items == null) {
            return null;
        }
        T selectedItem = null;
        // Wrappers before the first id match, including those holding null items, are deselected
        // and the match is selected; the loop then breaks, so later wrappers keep their old flags.
        for (final SelectableItem<T> uiItem : items) {
            final T item = uiItem.getItem();
            if (item != null && id == item.getId()) {
                uiItem.setSelected(true);
                selectedItem = item;
                break;
            } else {
                uiItem.setSelected(false);
            }
        }
        return selectedItem;
    }

    public SelectableItem(T item, boolean selected) {
        this(selected, item, null);
    }

    public SelectableItem(boolean selected, T item, String label) {
        this.selected = selected;
        this.item = item;
        this.label = label;
    }
}
