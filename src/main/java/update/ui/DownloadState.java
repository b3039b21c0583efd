package update.ui;

/**
 * Where a resource download stands: nothing asked, the user choosing, waiting for the download
 * to start, downloading, or stopped by a network error.
 */
public enum DownloadState {
    NONE,
    SELECTING,
    WAITING,
    DOWNLOADING,
    NETWORK_ERROR
}
