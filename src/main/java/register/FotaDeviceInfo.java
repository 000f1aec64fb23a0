package register;

/**
 * What the register job registers, carried as the "registerType" extra of its intent.
 */
public enum FotaDeviceInfo {
    /** The device with the update server. */
    DEVICE,
    /** The push id with the update server. */
    PUSH
}
