package app.symetro;

/**
 * Callback of the cache service's dialog (CacheManager.showDialog). The first commit names the type
 * only; no code implements or calls it.
 */
public interface DialogCallback {
}
