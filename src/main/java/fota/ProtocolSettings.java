package fota;

/** The scheme (1 https, 2 http, 0 other) that the device-management client's stored server entry uses. */
public final class ProtocolSettings {
    /** appId 0 reads the current DM profile; 1 the download server for the update's status. */
    public static int getProtocol(int appId) {
        String protocol;
        if (appId != 1) {
            ProfileInfo profile = ConnectionSettings.getCurrentProfile();
            protocol = profile != null ? profile.protocol : null;
        } else {
            FumoInfo info = ConnectionSettings.getFumoInfo();
            int status = info.status;
            if (status == 40 || status == 20 || status == 230) {
                protocol = info.statusNotifyProtocol;
            } else if (status == 10) {
                protocol = info.protocol;
            } else {
                protocol = info.objectDownloadProtocol;
            }
        }
        return protocol == null ? 0 : com.bumptech.glide.c.getSchemeCode(protocol);
    }
}
