/*
 * Read-only contract pairing an item's title string with an integer type.
 */
package app.ui.model;

public interface ItemDescriptor {
    String getTitle();
    int getType();
}
