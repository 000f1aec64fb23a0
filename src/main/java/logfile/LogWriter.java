package logfile;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logging.LogSink;

/**
 * Writes each line to the system log and, once a config is set, appends it to the current one of
 * the config's files; a file past maxSize makes the next one current, emptied first.
 */
public final class LogWriter extends LogSink {
    public final String tag;
    public LogConfig config;
    private int current;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(int logLevel, String logMessage) {
        write(logLevel, logMessage);
    }

    public synchronized void write(int priority, String message) {
        Log.println(priority, tag, message);
        if (config == null || config.files == null || config.files.paths.isEmpty()) {
            return;
        }
        File file = new File(config.files.paths.get(current));
        if (file.length() > config.maxSize) {
            current = (current + 1) % config.files.paths.size();
            file = new File(config.files.paths.get(current));
            file.delete();
        }
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(time + " " + "VDIWE".charAt(Math.max(0, Math.min(4, priority - 2))) + " " + message + "\n");
        } catch (IOException e) {
            Log.w(tag, "log file: " + e);
        }
    }
}
