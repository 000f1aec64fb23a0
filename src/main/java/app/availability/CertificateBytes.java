package app.availability;

import app.availability.l_2;

import java.util.Arrays;

public final class CertificateBytes extends l_2 {
    public final byte[] bytes;

    /**
     * An input shorter than 25 bytes is zero-padded in the copy, and a null input throws.
     */
    public CertificateBytes(byte[] bytes) {
        // the base class receives only the leading 25 bytes
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] S1() {
        return this.bytes;
    }
}
