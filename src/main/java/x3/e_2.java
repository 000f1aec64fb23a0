package x3;

/**
 * Hears the result of a Task that succeeded.
 */
public interface e_2 {
    void b(Object result);
}
