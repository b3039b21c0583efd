package helpservice;

/**
 * Results of help-service requests. HelpAndServiceUtils always passes type 1 to onSuccess.
 */
public interface ResponseCallback<T> {
    /**
     * on success
     *
     * @param data data
     * @param type result type
     */
    void onSuccess(T data, int type);

    /**
     * on failure
     *
     * @param msg error message
     */
    void onReqFailed(String msg);
}
