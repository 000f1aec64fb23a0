package tls;

import java.util.List;
import java.util.function.Supplier;

/** What a TLS session agreed on: version, cipher suite and the certificates of both sides. */
public final class Handshake {
    public final TlsVersion tlsVersion;
    public final CipherSuite cipherSuite;
    public final List localCertificates;
    private final Supplier peerCertificatesSource;
    private List peerCertificates;

    public Handshake(TlsVersion tlsVersion, CipherSuite cipherSuite, List localCertificates, Supplier peerCertificatesSource) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificatesSource = peerCertificatesSource;
    }

    /** The peer's certificates, read from their source the first time they are asked for. */
    public synchronized List peerCertificates() {
        if (peerCertificates == null) {
            peerCertificates = (List) peerCertificatesSource.get();
        }
        return peerCertificates;
    }
}
