package macs;

import digests.Sha256Digest;

/**
 * HMAC over a Sha256Digest whose key setup the caller does: it fills the pads and saves the
 * digest states after the inner pad (ipadState) and after the outer pad (opadState); the message
 * goes into digest. outputBuf holds the outer pad, then the inner hash.
 */
public final class HMac {
    public Sha256Digest digest;
    public int blockLength;
    public byte[] inputPad;
    public byte[] outputBuf;
    public Sha256Digest ipadState;
    public Sha256Digest opadState;

    /**
     * Writes HMAC(key, message) into out: the inner hash of the message, then the hash of the
     * outer pad and that; the digest then starts over from the inner pad for the next message.
     */
    public int doFinal(byte[] out) {
        digest.doFinal(blockLength, outputBuf);
        digest.copyIn(opadState);
        digest.update(outputBuf, blockLength, Sha256Digest.DIGEST_SIZE);
        int length = digest.doFinal(0, out);
        for (int i = blockLength; i < outputBuf.length; i++) {
            outputBuf[i] = 0;
        }
        digest.copyIn(ipadState);
        return length;
    }
}
