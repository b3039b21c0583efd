package spatial;

/**
 * Listener registered per device for spatial audio reports. Nothing in this app calls a method on
 * it yet.
 */
public interface SpatialReportListener {
}
