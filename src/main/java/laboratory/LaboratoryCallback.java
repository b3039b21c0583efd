package laboratory;

/**
 * Answer to a laboratory support check of a device: whether the laboratory is supported.
 */
public interface LaboratoryCallback {
    void onResult(boolean isSupported);
}
