/*
 * Rejects a null hostname or session, and otherwise returns whatever the platform's default
 * HttpsURLConnection verifier decides.
 */
package network.tls;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
  @Override
  public final boolean verify(String hostname, SSLSession session) {
    // Defer to the platform's default hostname verification
    return hostname != null && session != null
        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }

}
