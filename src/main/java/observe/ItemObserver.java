package observe;

/**
 * Owner of an item callback registered with a list source; only active owners are notified.
 */
public interface ItemObserver {
    /**
     * Whether this observer wants change notifications now.
     *
     * @return true to be notified
     */
    boolean isActive();
}
