package app.sync.auth;

public final class ProtocolSizeUtil {
}
