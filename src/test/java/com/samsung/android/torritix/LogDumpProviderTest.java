/*
 * Checks that a dump request on LogDumpProvider copies a log file from the app's private "log"
 * directory into the "log_dump" external files directory, with the same name and content. The copy
 * may finish after dump returns, so the test polls the copy's length before comparing.
 */
package com.samsung.android.torritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dump request to the provider copies the agent's log files to where a bug report takes them. */
@RunWith(RobolectricTestRunner.class)
public class LogDumpProviderTest {

    @Test
    public void dumpCopiesTheLogFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, so the file sits in the app's private "log" directory.
        File log = new File(context.getDir("log", 0), "dm_log_0.txt");
        Files.write(log.toPath(), "12-16 00:00:00.000 D [PollingReceiver.onReceive] polling\n".getBytes(StandardCharsets.UTF_8));

        LogDumpProvider provider = Robolectric.setupContentProvider(LogDumpProvider.class, "com.samsung.accessory.hearablemgr.torritix.logdump");
        // The writer's output is thrown away; only the copied files are checked.
        provider.dump(FileDescriptor.out, new PrintWriter(new StringWriter()), new String[0]);

        File copy = new File(context.getExternalFilesDir("log_dump"), "dm_log_0.txt");
        // Polls up to 100 times at 20 ms (about two seconds) and stops once the copy is as long as
        // the source; if it never gets there, the asserts below fail.
        for (int i = 0; i < 100 && copy.length() < log.length(); i++) {
            Thread.sleep(20);
        }
        assertTrue(copy.exists());
        assertEquals(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8), new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }
}
