package app.concurrent;

/**
 * A piece of work handed to the app's background executor.
 */
public interface SyncTask extends Runnable {
}
