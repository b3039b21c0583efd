/*
 * List contract extending ItemListBase with single add, bulk add, and position-based set and
 * remove.
 */
package app.listing;

import java.util.ArrayList;

import observe.ItemListBase;

public interface ItemCollection<T> extends ItemListBase<T> {
    void addItem(T item);

    void addItems(ArrayList<T> items);

    void removeItemAt(T item, int position);

    void setItemAt(T item, int position);
}
