package app.callback7;

/**
 * Listener that RecordFileManager keeps for the earbuds storage list while it is shown.
 */
public interface RecordFileListener {
}
