package fota;

/**
 * The resyncmode table's row: whether the next session resynchronises the nonce.
 */
public class ResyncModeInfo {
    public boolean resyncMode;
}
