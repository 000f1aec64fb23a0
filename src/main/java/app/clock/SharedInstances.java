/*
 * Holds two process-wide instances created when the class is first initialized.
 */
package app.clock;

import app.shape.AtticManager;
import app.shared.SharedHolder;

public abstract class SharedInstances {
    public static final SharedHolder sharedHolder = new SharedHolder();
    public static final AtticManager sharedWorker = new AtticManager(7);
}
