/*
 * Builds read-only lists from arrays, copying the array first so later writes to the caller's
 * array never reach the list.
 */
package certs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Read-only lists of certificates. */
public final class CertificateUtil {
    private CertificateUtil() {
    }

    public static List immutableListOf(Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}
