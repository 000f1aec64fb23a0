/*
 * Object pool contract: release hands an instance back, and acquire takes one out.
 */
package util.core;

public interface Pool {
    boolean release(Object instance);

    Object acquire();
}
