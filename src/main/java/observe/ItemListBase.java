package observe;

/**
 * Base type of the item callbacks that a list source hands changes to; {@link app.listing.ItemCollection}
 * adds the add/set/remove operations.
 *
 * @param <T> item type
 */
public interface ItemListBase<T> {
}
