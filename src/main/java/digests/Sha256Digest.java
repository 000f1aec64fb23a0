package digests;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A SHA-256 digest whose running state can be copied, so that a keyed hash can restart from a
 * saved state (the platform's MessageDigest does the hashing).
 */
public final class Sha256Digest {
    public static final int DIGEST_SIZE = 32;
    /** Working space of the caller's key setup; the hashing does not use it. */
    public int[] words;
    private MessageDigest md;

    public Sha256Digest() {
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A digest in the same state as the other. */
    public Sha256Digest(Sha256Digest other) {
        copyIn(other);
    }

    /** Takes over the other digest's running state. */
    public void copyIn(Sha256Digest other) {
        try {
            md = (MessageDigest) other.md.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(byte[] data, int offset, int length) {
        md.update(data, offset, length);
    }

    /** Writes the hash into out from offset on and resets the digest. */
    public int doFinal(int offset, byte[] out) {
        byte[] hash = md.digest();
        System.arraycopy(hash, 0, out, offset, DIGEST_SIZE);
        return DIGEST_SIZE;
    }

    public void reset() {
        md.reset();
    }
}
