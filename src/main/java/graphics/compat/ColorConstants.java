/*
 * Holds one integer constant, DEFAULT_VALUE, set to zero.
 */
package graphics.compat;

public abstract class ColorConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }
}
