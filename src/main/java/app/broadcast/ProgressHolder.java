/*
 * Keeps one shared progress state and one reporter as static instances.
 */
package app.broadcast;

public abstract class ProgressHolder {
    public static final ProgressState state = new ProgressState();

    /** The package download's progress. */
    public static final ProgressReporter reporter = new ProgressReporter();
}
