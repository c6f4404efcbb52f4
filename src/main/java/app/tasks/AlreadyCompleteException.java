/*
 * IllegalStateException carrying a message and a cause, with a static DEFAULT_CODE of 0.
 */
package app.tasks;

public final class AlreadyCompleteException extends IllegalStateException {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public AlreadyCompleteException(String message, Exception cause) {
        super(message, cause);
    }
}
