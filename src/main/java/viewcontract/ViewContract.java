package viewcontract;

/**
 * A routed service that works for a caller and reports to the callback it is given.
 */
public interface ViewContract {
    /**
     * Attach view
     *
     * @param callback receives the results
     */
    void attachView(ViewCallback callback);
}
