package app.symetro;

/**
 * Listener of the storage state of a path (CacheManager.setStorageListener). The first commit
 * declares no methods for it: callers pass an empty implementation.
 */
public interface StorageListener {
}
