package network.tls;

import java.net.HttpURLConnection;

/**
 * Single shared settings object read by DelegatingTrustManager on every chain check; enabled
 * starts true.
 */
public final class TrustSettings {
  public static final TrustSettings INSTANCE;

  public boolean enabled;
  public HttpURLConnection connection;

  static {
    var settings = new TrustSettings();
    settings.enabled = true;
    INSTANCE = settings;
  }

}
