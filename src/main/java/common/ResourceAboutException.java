package common;

/**
 * Thrown when the app resource library cannot be set up (no context, no adapter, no looper).
 */
public class ResourceAboutException extends Exception {
    private static final long serialVersionUID = 1L;

    public ResourceAboutException(String message) {
        super(message);
    }
}
