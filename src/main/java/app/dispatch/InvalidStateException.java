package app.dispatch;

/**
 * Thrown when data is found in a state that the code cannot go on from.
 */
public class InvalidStateException extends RuntimeException {

    public InvalidStateException() {
        super();
    }

    public InvalidStateException(String message) {
        super(message);
    }

    public InvalidStateException(Throwable cause) {
        super(cause);
    }
}
