/*
 * Log sink that passes only levels 3, 4 and 5 on to Logger2.delegate and drops every other level.
 */
package app.log2;

import app.logging.LogSink;

public final class LogBridge extends LogSink {
    @Override // app.logging.LogSink
    public final void log(int logLevel, String logMessage) {
        if (logLevel == 3 || logLevel == 4 || logLevel == 5) {
            Logger2.delegate.log(logLevel, logMessage);
        }
    }
}
