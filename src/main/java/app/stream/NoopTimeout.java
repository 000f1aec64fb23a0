package app.stream;

import okio.Timeout;

/**
 * The timeout of a plain stream: never times out.
 */
public final class NoopTimeout extends Timeout {
}
