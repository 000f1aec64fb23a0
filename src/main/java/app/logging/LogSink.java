package app.logging;

/**
 * Receives the app's log lines: a priority of android.util.Log and the text.
 */
public abstract class LogSink {
    public abstract void log(int logLevel, String logMessage);
}
