package errors;

/**
 * A failure in wiring up the app's parts: a dependency that is undeclared, or that could not be
 * found or created. kind tells which part raised it.
 */
public class DependencyException extends RuntimeException {

    public final int kind;

    public DependencyException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    public DependencyException(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
