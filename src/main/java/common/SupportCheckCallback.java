package common;

/**
 * Receives whether a device supports a function.
 */
public interface SupportCheckCallback extends ResultCallback {
}
