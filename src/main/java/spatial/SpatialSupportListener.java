package spatial;

/**
 * Listener registered per device for spatial audio support.
 */
public interface SpatialSupportListener {
    void onSupportChanged(boolean isSupport);
}
