package contract;

/**
 * Key-value store for the resource library's own records (download times, versions, switches).
 */
public interface ResourceParamSaver {
    /**
     * Reads a value; the type read follows the type of the default.
     */
    <T> T get(String key, T defaultValue);

    void put(String key, Object value);
}
