package network.tls;

import java.net.HttpURLConnection;

/**
 * Single shared settings object; enabled starts true. DelegatingTrustManager checks every chain
 * whatever it holds.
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
