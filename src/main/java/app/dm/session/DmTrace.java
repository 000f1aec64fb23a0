package app.dm.session;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import app.log2.Logger2;

/**
 * The DM client's trace: lines logged while tracing are kept in the boot log (written to
 * dm_booting.log when a session starts) and appended to the open session log, dm_session<index>.log.
 */
public final class DmTrace {
    public static boolean bootLogging;
    public static ByteArrayOutputStream bootLog;
    public static int sessionIndex = 1;
    public static boolean sessionRunning;
    public static FileOutputStream sessionLog;

    private DmTrace() {
    }

    /** Starts or stops keeping trace lines for the boot log. */
    public static void setTracing(boolean tracing) {
        bootLogging = tracing;
        if (tracing && bootLog == null) {
            bootLog = new ByteArrayOutputStream();
        }
    }

    public static void log(String label, String value) {
        String line = label + " " + value;
        Logger2.debug(line);
        byte[] bytes = (line + "\n").getBytes(Charset.defaultCharset());
        if (bootLogging && bootLog != null) {
            bootLog.write(bytes, 0, bytes.length);
        }
        if (sessionLog != null) {
            try {
                sessionLog.write(bytes);
            } catch (IOException e) {
                Logger2.error(e.toString());
            }
        }
    }
}
