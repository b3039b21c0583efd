package viewcontract;

/**
 * What a caller hands to a ViewContract service to get its results.
 */
public interface ViewCallback {
}
