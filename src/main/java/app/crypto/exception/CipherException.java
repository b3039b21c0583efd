package app.crypto.exception;

/**
 * Thrown by the cipher chain when a JCE step fails; carries only the message.
 */
public class CipherException extends Exception {
    private static final long serialVersionUID = 1L;

    public CipherException(String message) {
        super(message);
    }
}
