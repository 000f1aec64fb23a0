package fota.config;

/**
 * Why a request to the earbuds failed. Callers branch on the ordinal, so the order is fixed:
 * 4 uncoupled, 7 low memory, 8 different device, 13 rooted, 14 blocked by device management.
 */
public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_CONNECTION_FAILED,
    ERROR_TIMEOUT,
    ERROR_ACCESSORY_BUSY,
    ERROR_ACCESSORY_UNCOUPLED,
    ERROR_ACCESSORY_LOW_BATTERY,
    ERROR_CONSUMER_MODIFIED,
    ERROR_ACCESSORY_LOW_MEMORY,
    ERROR_DIFFERENT_DEVICE,
    ERROR_FILE_TRANSFER,
    ERROR_FILE_TRANSFER_ACCESSORY_UNCOUPLED,
    ERROR_INSTALL,
    ERROR_CONSUMER_NOT_REGISTERED,
    ERROR_ROOTING,
    ERROR_MDM_BLOCKED
}
