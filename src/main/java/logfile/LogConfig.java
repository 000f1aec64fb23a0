package logfile;

/**
 * Where the log is also written to, and how large one file may grow before the next one is used.
 */
public final class LogConfig {
    public LogFileSet files;
    public long maxSize;
}
