/*
 * Five helpers share this file. logTaskEvent writes one padded line through LogHolder.logger.
 * handlePushNotification takes a PushMessage of MIME type 1 and may cut an optional header off to
 * get the body. It then fills notification slot 0 with the digest, UI mode, session id and server
 * id, and checks that digest against one built from the stored server profile, retrying with nonce
 * resync when enabled. Only after a successful check does it read the op mode and push job id.
 * zipPath hands a file or directory tree to addFileToZip, which writes it into a flat zip, and
 * isEnabled reports CommonUtils.enabled.
 */
package app.noise;

import app.sync.auth.AuthUtils;
import fota.AccessoryDbException;
import fota.ConnectionSettings;
import fota.FotaManager;
import fota.NotificationInfo;
import fota.ProfileInfo;
import header.ItemData;
import app.log2.Logger2;
import message.PushMessage;
import push.RequestBody;
import pushinfo.PushInfo;
import tags.LogTags;
import tasks.LogEntry;
import tasks.LogHolder;
import tasks.LogTag;
import android.text.TextUtils;
import android.util.Log;
import com.samsung.accessory.hearablemgr.Application;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stays out of the build. These members of UhmFwUtil were merged in from library code or name
 * classes that exist nowhere, and nothing calls them: an HTTP client's task logger, the analytics
 * library's enabled flag and log zipper, and a device-management push message parser whose
 * message, header and push-info types exist nowhere. Their lines are kept here unchanged but for mended faults.
 */
abstract class UhmFwUtilUnjoined {

    /**
     * Notification slots indexed by app index, of which the parser uses only slot 0. Slot 0 and
     * its itemData must be filled before handlePushNotification runs, because both are
     * dereferenced without a null check.
     */
    public static RequestBody[] notiSlots;

    /**
     * Pads the message left-aligned to 22 characters so task names line up; for example queue
     * "Q1", message "starting" and task "fetch" log "Q1 starting", then 14 spaces, then ": fetch".
     */
    public static void logTaskEvent(LogEntry task, LogTag queue, String message) {
        LogHolder.logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.name);
    }

    /**
     * Returns the filled slot when the digest checks out and null when the body is missing or
     * verification fails. For MIME type 3 or any unknown type it returns the fresh empty
     * RequestBody made here.
     */
    public static RequestBody handlePushNotification(PushMessage message) {
        RequestBody result = new RequestBody();

        Logger2.info("");

        switch (message.mimeType) {
            case 1:
                message.appIndex = 0;
                Logger2.info("XNOTI_MIME_CONTENT_TYPE_DM ");
                int appIndex = message.appIndex;
                notiSlots[appIndex].index = appIndex;

                // A header counts only when its byte 1 is 6; the body then starts at 3 plus header
                // byte 2. For example header[2] = 4 and totalLength 50 give vendorStart 7 and a
                // 43-byte body copied from header[7..49]. If that start is not before totalLength,
                // the message's own body is used unchanged.
                if (message.header != null && message.header[0] != 0) {
                    Logger2.info("header and body");
                    int totalLength = message.totalLength;
                    int vendorStart;

                    if ((message.header[1] & 0xFF) != 6
                        || (vendorStart = 3 + message.header[2]) >= totalLength) {
                        vendorStart = -1;
                    }

                    if (vendorStart != -1) {
                        int bodyLength = totalLength - vendorStart;
                        byte[] bodyBytes = new byte[bodyLength];
                        for (int i = 0; i < bodyLength; i++) {
                            bodyBytes[i] = message.header[i + vendorStart];
                        }
                        message.bodyLength = bodyLength;
                        message.body = bodyBytes;
                        message.header = null;
                    }
                }

                byte[] notificationData = message.body;
                int bodySize = message.bodyLength;

                Logger2.info("");

                RequestBody notiMsg = notiSlots[appIndex];

                // the first 16 bytes of the body are the digest, the rest is the notification header
                if (notificationData != null) {
                    // A null body ends parsing with a null result and a cleared slot digest; the
                    // break leaves the switch, so header and body are still released at the end.
                    byte[] digest = new byte[16];
                    for (int i = 0; i < 16; i++) {
                        digest[i] = notificationData[i];
                    }
                    notiMsg.digest = digest;
                } else {
                    notiMsg.digest = null;
                    result = null;
                    break;
                }

                // The payload is the body after the 16 digest bytes, and notiHeader is a
                // same-length copy of it, so the offsets used below index both arrays alike.
                int payloadSize = notificationData.length - 16;
                byte[] payload = new byte[payloadSize];
                for (int i = 0; i < notificationData.length - 16; i++) {
                    payload[i] = notificationData[i + 16];
                }

                byte[] notiHeader = new byte[payloadSize];
                System.arraycopy(payload, 0, notiHeader, 0, payloadSize);

                // Bits 4 and 5 of header byte 1 choose the UI mode: values 0, 1 and 2 map to modes
                // 1, 2 and 3, and value 3 maps to mode 4. For example a byte of 0x20 gives (0x20 &
                // 0x30) >> 4 = 2, hence mode 3.
                switch ((notiHeader[1] & 0x30) >> 4) {
                    case 0:
                        ((ItemData) notiMsg.itemData).uiMode = 1;
                        break;
                    case 1:
                        ((ItemData) notiMsg.itemData).uiMode = 2;
                        break;
                    case 2:
                        ((ItemData) notiMsg.itemData).uiMode = 3;
                        break;
                    default:
                        ((ItemData) notiMsg.itemData).uiMode = 4;
                        break;
                }

                // session id: bytes 5 and 6 as hex, leading zeros stripped
                char[] hexChars = new char[4];
                int p = 0;
                // Each byte yields two characters, high nibble first, so p steps by two and the
                // two bytes fill all four slots.
                for (int i = 5; i < 7; i++) {
                    int b = notiHeader[i];
                    int next = p + 1;
                    hexChars[p] = AuthUtils.HEX_DIGITS[(b >>> 4) & 0xF];
                    p = next + 1;
                    hexChars[next] = AuthUtils.HEX_DIGITS[b & 0xF];
                }

                int hexStart;
                // Skips leading characters not above '0', and an id made only of zeros becomes
                // "0"; for example bytes 0x00 and 0x2A give "002A", which is stored as "2A".
                for (hexStart = 0; hexStart < 4 && hexChars[hexStart] <= '0'; hexStart++) {
                }
                ((ItemData) notiMsg.itemData).sessionId = hexStart == 4
                    ? new String("0")
                    : String.valueOf(hexChars, hexStart, 4 - hexStart);

                // Header byte 7 is the server id length, stored in sessionIdLen. The server id is
                // that many bytes right after the 8 fixed header bytes, decoded with the platform
                // default charset.
                byte[] serverIdBytes = new byte[((ItemData) notiMsg.itemData).sessionIdLen = notiHeader[7]];
                for (int i = 0; i < ((ItemData) notiMsg.itemData).sessionIdLen; i++) {
                    serverIdBytes[i] = payload[8 + i];
                }

                ((ItemData) notiMsg.itemData).serverId = new String(serverIdBytes, Charset.defaultCharset());

                int serverIdLen = ((ItemData) notiMsg.itemData).sessionIdLen;
                int notiHeaderLen = serverIdLen + 8;
                Logger2.debug("ServerID=" + (String) ((ItemData) notiMsg.itemData).serverId);
                Logger2.debug("SessionID=" + (String) ((ItemData) notiMsg.itemData).sessionId);
                Logger2.info("UI Mode=" + ((ItemData) notiMsg.itemData).uiMode);
                Logger2.debug("bodySize[" + bodySize + "], notiHeaderLen[" + notiHeaderLen + "] DigestLength[" + 16 + "]");

                boolean success = false;

                if (notiHeaderLen != 0) {
                    boolean verified = false;
                    ItemData triggerHeader = (ItemData) notiMsg.itemData;
                    if (triggerHeader == null) {
                        Logger2.error("triggerHeader is NULL");
                    } else if (TextUtils.isEmpty((String) triggerHeader.serverId)) {
                        Logger2.error("pServerID is NULL");
                    } else {
                        // The digest covers the first bodySize − 16 bytes of the body. It is built
                        // with kind 3 from the server id, password and decoded nonce of the
                        // profile that selectServer picks for this server id.
                        int signedLength = bodySize - 16;
                        byte[] signedData = new byte[signedLength];
                        System.arraycopy(notificationData, 0, signedData, 0, signedLength);
                        String serverId = (String) ((ItemData) notiMsg.itemData).serverId;
                        String serverDigest = null;
                        if (TextUtils.isEmpty(serverId)) {
                            Logger2.error("pServerID is NULL");
                        } else if (appIndex != 0) {
                            Logger2.error("Not Support Application :" + appIndex);
                        } else if (TextUtils.isEmpty(serverId)) {
                            Logger2.error("pServerID is NULL");
                        } else {
                            int activeProfile = FotaManager.selectServer(serverId);
                            String authServerId = null;
                            String authServerPwd = null;
                            String serverNonce = null;
                            // If reading the profile fails, the error is logged and the nonce
                            // stays null, so no digest is made and the comparison below fails.
                            try {
                                ProfileInfo profileInfo = ConnectionSettings.getProfile(activeProfile);
                                authServerId = profileInfo.serverId;
                                authServerPwd = profileInfo.serverPwd;
                                serverNonce = profileInfo.serverNonce;
                            } catch (Exception e) {
                                Logger2.error(e.toString());
                            }
                            if (!TextUtils.isEmpty(serverNonce)) {
                                Logger2.debug("nActive = " + activeProfile);
                                Logger2.debug("szServerNonce = " + serverNonce);
                                byte[] nonce = AuthUtils.decodeNonce(serverNonce);
                                serverDigest = AuthUtils.makeDigest(3, authServerId, authServerPwd, nonce, nonce.length, signedData, signedLength);
                            }
                        }

                        if (TextUtils.isEmpty(serverDigest)) {
                            Logger2.error("pDigest is NULL ");
                        } else if (serverDigest.equals(new String((byte[]) notiMsg.digest, Charset.defaultCharset()))) {
                            Logger2.info("Compare Success");
                            verified = true;
                        } else {
                            Logger2.info("Compare Fail");
                        }
                    }

                    // The second attempt runs only when the stored resync mode reads true; an
                    // exception while loading it is logged and leaves the mode false.
                    if (!verified) {
                        // retry the digest with an all-zero nonce when nonce resync is enabled
                        byte[] resyncNonce = {0, 0, 0, 0};
                        boolean resyncMode = false;
                        try {
                            resyncMode = loadResyncMode().resyncMode;
                            Logger2.info("ResyncMode is" + resyncMode);
                        } catch (AccessoryDbException e) {
                            Logger2.error(e.toString());
                            e.logDetails();
                        } catch (Exception e) {
                            Logger2.error(e.toString());
                        }

                        if (resyncMode) {
                            ItemData resyncHeader = (ItemData) notiMsg.itemData;
                            if (resyncHeader != null && !TextUtils.isEmpty((String) resyncHeader.serverId)) {
                                FotaManager.selectServer((String) ((ItemData) notiMsg.itemData).serverId);
                                ProfileInfo profileInfo = ConnectionSettings.getCurrentProfile();
                                if (profileInfo == null) {
                                    Logger2.error("DM profileInfo is NULL ");
                                } else {
                                    // After selecting the server, the resync digest uses the
                                    // current profile's id and password with a 4-byte nonce, over
                                    // the same bodySize − 16 leading body bytes.
                                    String resyncDigest = AuthUtils.makeDigest(3, profileInfo.serverId, profileInfo.serverPwd, resyncNonce, 4, notificationData, bodySize - 16);
                                    if (TextUtils.isEmpty(resyncDigest)) {
                                        Logger2.error("Digest is NULL ");
                                    } else {
                                        Logger2.debug(resyncDigest);
                                        if (resyncDigest.compareTo(new String((byte[]) notiMsg.digest, Charset.defaultCharset())) == 0) {
                                            Logger2.info("xnotiReSyncCompare Success");
                                            // On a match, notiResyncMode 1 is saved to the
                                            // notification info; a failed save is only logged, and
                                            // the message still counts as verified.
                                            try {
                                                NotificationInfo notificationInfo = ConnectionSettings.getNotificationInfo();
                                                notificationInfo.notiResyncMode = 1;
                                                ConnectionSettings.saveNotificationInfo(notificationInfo);
                                            } catch (Exception e) {
                                                Logger2.error(e.toString());
                                            }
                                            verified = true;
                                        } else {
                                            Logger2.error("Fail");
                                        }
                                    }
                                }
                            }
                        } else {
                            Logger2.info("nonce resync SKIP!!!");
                        }
                    }

                    if (verified) {
                        // The push body follows the 16-byte digest, the 8-byte header and the
                        // server id. For example a 10-byte server id puts it at offset 34, and it
                        // is read only when that offset is below bodySize.
                        int pushOffset = serverIdLen + 24;
                        if (pushOffset < bodySize) {
                            int pushBodySize = notificationData.length - pushOffset;
                            byte[] pushBody = new byte[pushBodySize];
                            for (int i = 0; i < pushBodySize; i++) {
                                pushBody[i] = notificationData[pushOffset + i];
                            }

                            Logger2.info("");

                            // Any exception here, such as a push body shorter than 9 bytes or a
                            // null pushInfo, is only logged; the message still counts as verified.
                            try {
                                PushInfo pushInfo = (PushInfo) notiMsg.pushInfo;
                                // The op mode is the high nibble of push byte 0. The job id is the
                                // 64 bits running from the low nibble of byte 0 through the high
                                // nibble of byte 8; for example byte 7 = 0x01 and byte 8 = 0x50,
                                // with all other bytes zero, give (1 << 4) | 5 = 21.
                                pushInfo.opMode = (pushBody[0] & 0xFF) >> 4;
                                pushInfo.pushJobId = ((long) (pushBody[0] & 0x0F) << 60
                                    | (long) (pushBody[1] & 0xFF) << 52 | (long) (pushBody[2] & 0xFF) << 44 | (long) (pushBody[3] & 0xFF) << 36
                                    | (long) (pushBody[4] & 0xFF) << 28 | (long) (pushBody[5] & 0xFF) << 20 | (long) (pushBody[6] & 0xFF) << 12 | (long) (pushBody[7] & 0xFF) << 4)
                                    | ((pushBody[8] & 0xFF) >> 4);

                                Logger2.debug("opmode=" + pushInfo.opMode);
                                Logger2.debug("pushjobId=" + pushInfo.pushJobId);
                            } catch (Exception e) {
                                Logger2.error(e.toString());
                            }
                        }

                        success = true;
                    }
                } else {
                    Logger2.error("notiHeaderLen is 0");
                }

                if (success) {
                    result = notiSlots[appIndex];
                } else {
                    // On failure the slot loses its server id and itemData, so itemData has to be
                    // set again before the next message is parsed.
                    RequestBody failedMsg = notiSlots[appIndex];
                    if (failedMsg == null) {
                        Logger2.error("pNotiMsg is NULL");
                    } else {
                        if ((ItemData) failedMsg.itemData != null) {
                            ((ItemData) failedMsg.itemData).serverId = null;
                            failedMsg.itemData = null;
                        }
                    }
                    result = null;
                }
                break;
            case 3:
                // MIME type 3 only records app index 0 and returns the empty RequestBody made at
                // the start.
                message.appIndex = 0;
                Logger2.info("XNOTI_MIME_CONTENT_TYPE_DM ");
                break;
            default:
                Logger2.error("Not Support Push Type");
                break;
        }

        // Header and body are released on every path, including a null body and an unsupported
        // type.
        message.header = null;
        message.body = null;
        return result;
    }

    /**
     * Throws when the path is neither a file nor a directory. Otherwise it writes the zip at
     * compression level 8, and the finally block closes the streams from outermost to innermost,
     * even when writing fails.
     */
    public static void zipPath(String inputPath, String zipFileName) throws Exception {
        File inputFile = new File(inputPath);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        ZipOutputStream zos = null;

        if (inputFile.isFile() || inputFile.isDirectory()) {
            try {
                fos = new FileOutputStream(zipFileName);
                bos = new BufferedOutputStream(fos);
                zos = new ZipOutputStream(bos);
                zos.setLevel(8);
                addFileToZip(inputFile, zos);
                zos.finish();
            } finally {
                if (zos != null) {
                    zos.close();
                }
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
        } else {
            throw new Exception("not found");
        }
    }

    /**
     * Directories named .metadata, in any letter case, are skipped with everything inside them;
     * all other directories are walked depth-first.
     */
    public static void addFileToZip(File file, ZipOutputStream zos) throws IOException {
        if (file.isDirectory()) {
            if (file.getName().equalsIgnoreCase(".metadata")) {
                return;
            }

            File[] children = file.listFiles();
            for (int i = 0; i < children.length; i++) {
                addFileToZip(children[i], zos);
            }
        } else {
            BufferedInputStream bis = null;

            try {
                String pathname = file.getPath();
                Log.d(LogTags.TAG, pathname);
                // The entry name is the last '/'-separated part of the path, so the tree is
                // flattened and /data/logs/a.txt becomes a.txt. Two files with the same name in
                // different directories produce duplicate entry names, which ZipOutputStream
                // rejects with a ZipException.
                StringTokenizer st = new StringTokenizer(pathname, "/");
                int count = st.countTokens();
                String fileName = st.toString();
                while (count != 0) {
                    --count;
                    fileName = st.nextToken();
                }
                bis = new BufferedInputStream(new FileInputStream(file));
                ZipEntry entry = new ZipEntry(fileName);
                // Each entry keeps the file's modification time, and the file's bytes are copied
                // in 2048-byte chunks.
                entry.setTime(file.lastModified());
                zos.putNextEntry(entry);
                byte[] data = new byte[2048];

                int read;
                while ((read = bis.read(data, 0, 2048)) != -1) {
                    zos.write(data, 0, read);
                }

                zos.closeEntry();
            } finally {
                if (bis != null) {
                    bis.close();
                }
            }
        }
    }

    public static boolean isEnabled() {
        return CommonUtils.enabled;
    }
}
