/*
 * Exposes a fixed array of the two l_2 values o_2.a and o_2.b.
 */
package app.availability;

import app.availability.l_2;
import app.availability.o_2;

public abstract class KnownCertificates {
    public static final l_2[] knownCertificates = {o_2.a, o_2.b};
}
