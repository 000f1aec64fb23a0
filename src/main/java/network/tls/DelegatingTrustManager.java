/*
 * X509 trust manager that forwards every check to the platform's default X509 trust manager.
 * Initialising the factory with a null KeyStore makes it use the default system trust store. The
 * constructor fails fast: finding no X509 manager throws IllegalStateException, and any
 * GeneralSecurityException is rethrown unchecked. As a result, a constructed instance always holds
 * a non-null delegate.
 */
package network.tls;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.log2.Logger2;

public final class DelegatingTrustManager implements X509TrustManager {
  public final X509TrustManager delegate;

  public DelegatingTrustManager() {
    try {
      var instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      instance.init((KeyStore) null);
      X509TrustManager trustManager = null;
      // Takes the first X509TrustManager and ignores any later ones.
      for (var element : instance.getTrustManagers()) {
        if (element instanceof X509TrustManager) {
          trustManager = (X509TrustManager) element;
          break;
        }
      }

      delegate = trustManager;
      if (this.delegate == null) {
        Logger2.error("X509TrustManager is null");
        throw new IllegalStateException("X509TrustManager is null");
      }
    } catch (GeneralSecurityException e) {
      throw new RuntimeException(e);
    }
  }

  public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    // Exceptions from the delegate pass through unchanged, so a rejected chain throws
    // CertificateException here.
    delegate.checkClientTrusted(chain, authType);
  }

  public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    delegate.checkServerTrusted(chain, authType);
  }

  public final X509Certificate[] getAcceptedIssuers() {
    return delegate.getAcceptedIssuers();
  }

}
