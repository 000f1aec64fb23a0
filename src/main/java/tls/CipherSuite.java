package tls;

import java.util.HashMap;
import java.util.Map;

/** A cipher suite by its Java name; one instance per name. */
public final class CipherSuite {
    public static final Companion Companion = new Companion();

    public final String javaName;

    private CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }

    public static final class Companion {
        private final Map<String, CipherSuite> instances = new HashMap<>();

        /** The suite of that name; "SSL_" and "TLS_" prefixes name the same suite. */
        public synchronized CipherSuite forJavaName(String javaName) {
            String key = javaName.startsWith("SSL_") ? "TLS_" + javaName.substring(4) : javaName;
            CipherSuite suite = instances.get(key);
            if (suite == null) {
                suite = new CipherSuite(javaName);
                instances.put(key, suite);
            }
            return suite;
        }
    }
}
