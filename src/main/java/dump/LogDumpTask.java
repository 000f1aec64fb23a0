package dump;

import android.content.ContentProvider;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.log2.Logger2;

/**
 * Copies the agent's log files (the app's private "log" directory) into the "log_dump" folder of
 * the app's external files, where a bug report can take them, off the caller's thread.
 */
public final class LogDumpTask extends Thread {

    private final ContentProvider provider;

    public LogDumpTask(ContentProvider provider) {
        super("THR:LogDump");
        this.provider = provider;
    }

    @Override
    public void run() {
        Context context = provider.getContext();
        if (context == null) {
            return;
        }
        if (!copyFiles(context.getDir("log", 0).listFiles(), context.getExternalFilesDir("log_dump"))) {
            Logger2.warn("no log to dump");
        }
    }

    /** Copies each file into target (made when missing); false when there is nothing to copy or nowhere to put it. */
    public static boolean copyFiles(File[] files, File target) {
        if (files == null || target == null || (!target.isDirectory() && !target.mkdirs())) {
            return false;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(target, file.getName()))) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Logger2.error(e.toString());
            }
        }
        return true;
    }
}
