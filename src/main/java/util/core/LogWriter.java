/*
 * Writer that buffers characters and sends each completed line to the debug log under the
 * FragmentManager tag.
 */
package util.core;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final int variant;
    public final StringBuilder buffer;
    public final String tag;

    public LogWriter(int variant) {
        this.variant = variant;
        this.buffer = new StringBuilder(128);
        this.tag = "FragmentManager";
    }

    public void close() {
        this.flushBuffer();
    }

    public final void flushBuffer() {
        // An empty buffer is skipped, so consecutive newlines log nothing.
        if (this.buffer.length() > 0) {
            Log.d(this.tag, buffer.toString());
            this.buffer.delete(0, this.buffer.length());
        }
    }

    public void flush() {
        this.flushBuffer();
    }

    /**
     * Newline characters are dropped and end the current line; text after the last newline waits
     * in the buffer until flush or close.
     */
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; ++i) {
            char c = cbuf[off + i];
            if (c == '\n') {
                this.flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
