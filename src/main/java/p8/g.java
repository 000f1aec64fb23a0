package p8;

import okio.Buffer;

/**
 * The okio byte buffer under the short name the code uses, its short members mapped onto the
 * real ones: Z() writes one byte, b0() a number in lower-case hexadecimal, S() reads all as UTF-8.
 */
public final class g {
    public final Buffer buffer = new Buffer();

    public g Z(int b) {
        buffer.writeByte(b);
        return this;
    }

    public g b0(long value) {
        buffer.writeHexadecimalUnsignedLong(value);
        return this;
    }

    public String S() {
        return buffer.readUtf8();
    }
}
