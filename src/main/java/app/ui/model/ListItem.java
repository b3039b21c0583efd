/*
 * Read-only list entry; SelectableItem.findById matches entries by getId.
 */
package app.ui.model;

public interface ListItem {

    int getId();

    String getPrimaryText();

    String getSecondaryText();

}
