/*
 * Manages the files, server profiles and database rows behind a firmware-over-the-air (DM/FUMO)
 * update session. All members are static and share two fields: initSlots fills them, and most file
 * helpers then touch the store field before any file access. The file helpers map a numeric id to
 * a path through getFilePath, so save, append, remove, size and verify calls all agree on one
 * location per id. createProfile builds a full server profile, including a derived client password
 * and nonces. initDatabase calls it to seed the profile table, and it seeds every other table with
 * a default row when that row is missing.
 */
package fota;

import com.samsung.accessory.hearablemgr.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.android.fotaprovider.util.NativeUtil;

import app.broadcast.BroadcastSender;
import app.devicemanager.DmExecuteStarter;
import app.dm.session.DmTrace;
import app.fota.FotaUtils;
import app.log2.Logger2;
import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;
import app.solver.StringUtils;
import app.sync.EventType;
import app.sync.SyncNodeNames;
import app.sync.auth.AuthUtils;
import app.sync.auth.IntHolder;
import slot.SlotInfo;
import startup.StartupHolder;
import update.LastUpdateInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only static members, so it is used as a namespace of helpers rather than instantiated.
 */
public abstract class FotaManager implements Serializable, SyncNodeNames
{
    /**
     * Set by initSlots at its very end. Several file helpers call store.getClass() first, which
     * throws a NullPointerException while this is still null.
     */
    public static AppToaster store;

    /**
     * Six entries indexed by the ordinal from StringUtils.ordinal. initSlots leaves an entry null
     * when no value maps to it.
     */
    public static SlotInfo[] slots;

    /**
     * Parallel to serverCredentials and serverUrls. Entry i becomes serverId of profile i in
     * createProfile, so all three arrays need the same length of two.
     */
    public static final String userCredentials[] = { "mform", "YOUR_SERVER_ID" };
    /**
     * Entry i becomes profileName of profile i.
     */
    public static final String serverCredentials[] = { "mform25", "Fumo-Server" };
    /**
     * Default server URL for profile i. A stored shared preference or the China sales-code
     * override takes precedence.
     */
    public static final String serverUrls[] = { "http://mfiop25.mformation.com:80/oma/iop",
                                                "https://dm-server.example/v1/device/magicsync/mdm" };

    /**
     * Writes the buffer to the file of id 261, replacing any earlier content because the stream is
     * opened without append. It returns 0 on success and 5 on any write failure. Close errors are
     * only logged.
     */
    public static int saveFile(final byte[] i_pbBuff)
    {
        final String filePath = getFilePath(261);
        // This sits outside the try, so a null store propagates a NullPointerException to the
        // caller instead of returning 5.
        FotaManager.store.getClass();

        DataOutputStream dataOutputStream = null;

        try
        {
            dataOutputStream = new DataOutputStream(new FileOutputStream(filePath));
            dataOutputStream.write(i_pbBuff);
        }
        catch (Exception ex)
        {
            Logger2.error(ex.toString());
            return 5;
        }
        finally
        {
            if (dataOutputStream != null)
            {
                try
                {
                    dataOutputStream.close();
                }
                catch (Exception closeException)
                {
                    Logger2.error(closeException.toString());
                }
            }
        }

        return 0;
    }

    /**
     * Appends to the file of id 261, creating it if absent. It returns 0 on success, 3 when the
     * file can't be opened, 4 on a write or sync error, and 5 when either stream fails to close.
     * Other throwables close both streams and are rethrown.
     */
    public static int appendFile(final byte[] array)
    {
        final String filePath = getFilePath(261);
        int result;
        FileOutputStream fileOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try
        {
            fileOutputStream = new FileOutputStream(filePath, true);
            dataOutputStream = new DataOutputStream(fileOutputStream);
            dataOutputStream.write(array);
            dataOutputStream.flush();
            // Forces the appended bytes onto storage before returning, so a later crash can't lose
            // data that was reported as written.
            fileOutputStream.getFD().sync();
            result = 0;
        }
        catch (FileNotFoundException ex)
        {
            Logger2.error(ex.toString());
            result = 3;
        }
        catch (IOException ex)
        {
            Logger2.error(ex.toString());
            result = 4;
        }
        catch (Throwable t)
        {
            if (dataOutputStream != null)
            {
                try
                {
                    dataOutputStream.close();
                }
                catch (IOException ex)
                {
                    Logger2.error(ex.toString());
                }
            }
            if (fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close();
                }
                catch (IOException ex)
                {
                    Logger2.error(ex.toString());
                }
            }
            throw t;
        }

        // Both streams are closed separately. A failure closing the data stream still lets the
        // file stream close, but the result becomes 5.
        if (dataOutputStream != null)
        {
            try
            {
                dataOutputStream.close();
            }
            catch (IOException ex)
            {
                Logger2.error(ex.toString());
                result = 5;
            }
        }

        if (fileOutputStream != null)
        {
            try
            {
                fileOutputStream.close();
            }
            catch (IOException ex)
            {
                Logger2.error(ex.toString());
                return 5;
            }
        }

        return result;
    }

    /**
     * Deletes the update package at the same path getFilePath(258) gives. A missing file counts as
     * success, and nothing happens when the storage path is empty.
     */
    public static void deleteUpdateFile()
    {
        Logger2.debug("");

        if (!TextUtils.isEmpty(NoiseControlUtil.storagePath))
        {
            final Locale us = Locale.US;
            String updateFilePath = StringUtils.concat(NoiseControlUtil.storagePath, "/afota/update.zip");

            try
            {
                final File file = new File(updateFilePath);
                if (file.exists() && !file.delete())
                {
                    Logger2.debug("xdbFileDelete false");
                    return;
                }
            }
            catch (Exception ex)
            {
                Logger2.error(ex.toString());
                return;
            }

            Logger2.debug("xdbFileDelete true");
        }
    }

    /**
     * Deletes the file of a positive id. It returns 0 when the file is gone or never existed, and
     * -1 when deletion fails or throws. Any id of 0 or less returns 2 at once, because the name it
     * checks is always empty. The result is logged through BroadcastSender.
     */
    public static int removeFile(final int fileId)
    {
        String filePath;
        int result;
        if (fileId > 0)
        {
            filePath = getFilePath(fileId);
            result = 0;
        }
        else
        {
            filePath = null;
            if (TextUtils.isEmpty((CharSequence) null))
            {
                Logger2.error("pszFileName is NULL");
                return 2;
            }
            else
            {
                result = 0;
            }
        }

        try
        {
            // If store is null, the outer catch only logs. result keeps its earlier 0, and that
            // value is logged and returned.
            store.getClass();
            try
            {
                final File file = new File(filePath);
                if (file.exists() && !file.delete())
                {
                    Logger2.debug("xdbFileRemove false");
                    result = -1;
                }
                else
                {
                    result = 0;
                    Logger2.debug("xdbFileRemove true");
                }
            }
            catch (Exception ex)
            {
                Logger2.error(ex.toString());

                result = -1;
            }
        }
        catch (Exception ex)
        {
            Logger2.error(ex.toString());
        }

        BroadcastSender.logResult(result, "xdbAdpFileDelete Result : ");

        return result;
    }

    /**
     * Returns 0 when the file for a positive id exists and can be read, -1 when it is missing,
     * unreadable or the check throws, and 2 for ids of 0 or less.
     */
    public static int checkFileReadable(final int fileId)
    {
        String filePath;
        if (fileId > 0)
        {
            filePath = getFilePath(fileId);
        }
        else
        {
            filePath = null;
            if (TextUtils.isEmpty((CharSequence) null))
            {
                return 2;
            }
        }

        // This is outside the try, so a null store throws to the caller rather than yielding -1.
        FotaManager.store.getClass();

        int result = 0;
        try
        {
            final File file = new File(filePath);
            if (!file.exists() || !file.canRead())
            {
                result = -1;
            }
        }
        catch (Exception ex)
        {
            Logger2.error(ex.toString());
            result = -1;
        }

        return result;
    }

    /**
     * Chooses between create and append for the file of id 261 by trying to open it for reading.
     * Failures are logged and never reported to the caller.
     */
    public static void saveFileSafely(final byte[] array)
    {
        try
        {
            final String filePath = getFilePath(261);
            final InputStream inputStream;
            try
            {
                inputStream = new DataInputStream(new FileInputStream(filePath));
            }
            catch (FileNotFoundException exception)
            {
                // No file yet: create it instead of appending
                Logger2.error(exception.toString());
                if (saveFile(array) != 0)
                {
                    Logger2.error("Create FAILED");
                }
                return;
            }
            try
            {
                // The probe stream is closed before appending, so only the append stream holds the
                // file during the write.
                inputStream.close();
            }
            catch (Exception ex)
            {
                Logger2.error(ex.toString());
            }
            // Reached only when the file already existed, so new data is added after the old
            // content.
            if (appendFile(array) != 0)
            {
                Logger2.error("Append FAILED");
            }
        }
        catch (Exception ex)
        {
            Logger2.error(ex.toString());
        }
    }

    /**
     * Builds the DM profile for index 0 or 1 from the parallel credential arrays. The server URL
     * comes from the "dm_server" preferences under key "server_url" plus the index, falling back
     * to the default array entry. The client credentials, nonces and auth types are then filled
     * in. Each call also logs a trace with both passwords masked.
     */
    public static ProfileInfo createProfile(final int index)
    {
        final ProfileInfo profileConfig = new ProfileInfo();
        profileConfig.profileName = FotaManager.serverCredentials[index];
        profileConfig.serverId = FotaManager.userCredentials[index];
        String serverUrl = Application.instance.getSharedPreferences("dm_server", 0).getString("server_url" + index, FotaManager.serverUrls[index]);
        if (FotaUtils.isChinaSalesCode())
        {
            serverUrl = "https://dm-server-cn.example/v1/device/magicsync/mdm";
        }
        profileConfig.serverUrl = serverUrl;
        profileConfig.authType = 0;
        profileConfig.appId = "w7";
        profileConfig.authLevel = "CLCRED";
        profileConfig.serverAuthLevel = "SRVCRED";
        // The URL, host, path, port and protocol used for connections are taken from the returned
        // ParsedUrl, replacing the raw preference string.
        final ParsedUrl parsedUrl = com.bumptech.glide.c.parseUrl(serverUrl);
        profileConfig.serverUrl = parsedUrl.url;
        profileConfig.serverIp = parsedUrl.host;
        profileConfig.path = parsedUrl.path;
        profileConfig.serverPort = parsedUrl.port;
        profileConfig.protocol = parsedUrl.protocol;
        // The *Org fields are filled by parsing the already parsed URL again, so they start out
        // describing the same server as the live fields.
        final ParsedUrl parsedOrgUrl = com.bumptech.glide.c.parseUrl(profileConfig.serverUrlOrg = parsedUrl.url);
        profileConfig.serverUrlOrg = parsedOrgUrl.url;
        profileConfig.serverIpOrg = parsedOrgUrl.host;
        profileConfig.pathOrg = parsedOrgUrl.path;
        profileConfig.serverPortOrg = parsedOrgUrl.port;
        profileConfig.protocolOrg = parsedOrgUrl.protocol;
        profileConfig.changedProtocol = false;
        // Only indices 0 and 1 get credentials, basic auth types and nonces.
        if (index < 2)
        {
            profileConfig.authType = 1;
            profileConfig.serverAuthType = 1;

            // The username is the accessory's device id. When that id is empty, a fixed all-zero
            // IMEI string is used, so later steps always have a non-empty name.
            if (TextUtils.isEmpty(profileConfig.username = ((AccessoryInfo)new ServiceCallbacks(10).target).deviceId))
            {
                profileConfig.username = "IMEI:000000000000000";
            }

            final String userName = profileConfig.username;
            final String serverId = profileConfig.serverId;

            // Derive a numeric key from the alphanumeric part of the device id
            final char[] digits = new char[64];

            // When no character with code 58 is present, indexOf gives -1 and the whole name is
            // used.
            final String substring = userName.substring(userName.indexOf(58) + 1);
            final int length = substring.length();
            String key;
            // An empty id part gives a null key, which in turn leaves the password null.
            if (length == 0)
            {
                key = null;
            }
            else
            {
                int count = 0;

                // Keeps only letters and digits, in order, so separators in the device id don't
                // affect the key. The buffer holds 64 characters.
                for (int position = 0; position < length; ++position)
                {
                    if (Character.isLetterOrDigit(substring.charAt(position)))
                    {
                        digits[count] = substring.charAt(position);
                        ++count;
                    }
                }

                long sum = 0L;
                long weightedSum = 0L;

                // Loops over all kept characters except the last. Each character is weighted by
                // the factor at its position, and the weighted sum also multiplies by the
                // character mirrored from the end. With one kept character neither sum changes,
                // and the key is "00".
                for (int position = 0; position < count - 1; ++position)
                {
                    final char digit = digits[position];
                    final long factor = ConnectionSettings.hashFactors[position];
                    final long mirrored = digits[count - position - 1];

                    sum += digit * factor;
                    weightedSum += digit * mirrored * factor;
                }

                // The key is the decimal text of sum followed by that of weightedSum.
                key = "".concat(String.valueOf(sum)).concat(String.valueOf(weightedSum));
            }

            String password;
            if (TextUtils.isEmpty((CharSequence)key))
            {
                password = null;
            }
            else
            {
                // The MD5 input is the server id, then the key, then the username, encoded in the
                // platform default charset.
                final byte[] bytes = (serverId + key + userName).getBytes(Charset.defaultCharset());

                try
                {
                    final MessageDigest instance = MessageDigest.getInstance("MD5");
                    instance.reset();
                    final byte[] digest = instance.digest(bytes);

                    // Hex string with the low nibble of each byte first
                    final char[] hex = new char[digest.length * 2];
                    int hexIndex = 0;
                    for (final byte value : digest)
                    {
                        hex[hexIndex] = ConnectionSettings.hexDigits[value & 0xF];
                        hex[hexIndex + 1] = ConnectionSettings.hexDigits[value >>> 4 & 0xF];
                        hexIndex += 2;
                    }

                    final int userNameLength = userName.length();
                    // The first two bytes of the hash input are overwritten with the last two
                    // bytes of the username before bytes is passed to encode. The name needs at
                    // least two bytes here.
                    bytes[0] = userName.getBytes(Charset.defaultCharset())[userNameLength - 2];
                    bytes[1] = userName.getBytes(Charset.defaultCharset())[userNameLength - 1];

                    new AppToaster();
                    final String encoded = AuthUtils.charsToString(AppToaster.encode(userName, bytes).toCharArray());
                    final StringBuffer sb = new StringBuffer();
                    // The buffer starts with the hex characters at positions 1, 4, 5 and 7 of the
                    // digest string, followed by the encoded username.
                    sb.append(new char[] { hex[1], hex[4], hex[5], hex[7] });
                    sb.append(encoded);

                    // Three rounds of mirroring the second half of the buffer into the first
                    for (int round = 0; round < 3; ++round)
                    {
                        final int bufferLength = sb.length();
                        // Even lengths start moving at index length/2. Odd lengths set skip first,
                        // so the middle character stays in place and moving starts one later.
                        final int parity = bufferLength % 2;

                        int skip;
                        int position;
                        if (parity == 0)
                        {
                            skip = 0;
                            position = bufferLength / 2;
                        }
                        else
                        {
                            skip = 1;
                            position = bufferLength / 2;
                        }

                        // Each moved character is taken from the second half and reinserted before
                        // it, at index length minus its position, and one less for even lengths.
                        // Deleting then inserting at a lower index keeps later indices stable.
                        // Example: "abcd" moves c to index 1 ("acbd"), then d to index 0, giving
                        // "dacb". "abcde" becomes "aebdc".
                        while (true)
                        {
                            if (skip != 0)
                            {
                                skip = 0;
                                ++position;
                            }
                            else {
                                if (position >= bufferLength)
                                {
                                    break;
                                }
                                final char character = sb.charAt(position);
                                sb.deleteCharAt(position);
                                int insertAt = bufferLength - position;
                                if (parity == 0)
                                {
                                    --insertAt;
                                }
                                sb.insert(insertAt, character);
                                skip = 1;
                            }
                        }
                    }
                    password = new String(sb);
                }
                catch (Exception ex)
                {
                    Logger2.error(ex.toString());
                    // Any failure in the hashing or encoding steps leaves an empty password
                    // instead of null.
                    password = "";
                }
            }

            profileConfig.password = password;
            // Profile 0 gets a fixed server password, and other profiles get the value from
            // NativeUtil.getOspServerValue().
            profileConfig.serverPwd = ((index == 0) ? "mform" : NativeUtil.getOspServerValue());

            // A fresh random nonce is made on each call. Flag 2 is Base64.NO_WRAP, so the result
            // has no line breaks.
            final String nonce = Base64.encodeToString((new SecureRandom().nextInt() + "SSNextNonce").getBytes(Charset.defaultCharset()), 2);

            boolean hasAccxNode;
            try
            {
                hasAccxNode = UhmFwUtil.hasAccxNode(3L);
            }
            catch (Exception ex)
            {
                Logger2.error(ex.toString());

                hasAccxNode = false;
            }

            // The account node for key 3 is inserted only when it is absent, so repeated calls
            // don't duplicate it. A failed lookup is treated as absent.
            if (!hasAccxNode)
            {
                final AccxListNode dmAccount = new AccxListNode();
                dmAccount.account = "./DMAcc/OSP";
                dmAccount.appAddr = "./DMAcc/OSP/AppAddr/AppAddrX";
                dmAccount.appAddrPort = "./DMAcc/OSP/AppAddr/AppAddrX/Port/PortX";
                dmAccount.clientAppAuth = "./DMAcc/OSP/AppAuth/ClientSide";
                dmAccount.serverAppAuth = "./DMAcc/OSP/AppAuth/ServerSide";
                dmAccount.toconRef = "./DMAcc/OSP/ToConRef/Connectivity Reference Name";
                try
                {
                    UhmFwUtil.insertAccxNode(dmAccount);
                }
                catch (Exception ex)
                {
                    Logger2.error(ex.toString());
                }
            }

            // Profile 0 gets no nonces. Profile 1 uses the same random nonce for both client and
            // server.
            if (index == 0)
            {
                profileConfig.clientNonce = (profileConfig.serverNonce = null);
            }
            else
            {
                profileConfig.clientNonce = nonce;
                profileConfig.serverNonce = nonce;
            }

            profileConfig.serverNonceFormat = 1;
            profileConfig.clientNonceFormat = 1;
        }
        else
        {
            Logger2.error("Wrong Index : " + index);
        }

        DmTrace.log(">> time :", new Date().toString());
        DmTrace.log("Model :", ((AccessoryInfo)new ServiceCallbacks(10).target).model);
        DmTrace.log("DeviceID :", ((AccessoryInfo)new ServiceCallbacks(10).target).deviceId);
        DmTrace.log("Profile Index :", "" + index);
        DmTrace.log("Server ID :", profileConfig.serverId);
        DmTrace.log("Server PS :", "******");
        DmTrace.log("Server URL :", profileConfig.serverUrl);
        DmTrace.log("User ID :", profileConfig.username);
        DmTrace.log("USer PS :", "******");

        return profileConfig;
    }

    /**
     * Maps a file id to its path. Id 258 is the update package under the shared storage path.
     * Every other id becomes a .cfg file in the app data directory; for example, id 261 gives
     * "<dataDir>/2400261.cfg".
     */
    public static String getFilePath(final int fileId)
    {
        String path;
        if (fileId == 258)
        {
            final Locale us = Locale.US;
            path = StringUtils.concat(NoiseControlUtil.storagePath, "/afota/update.zip");
        }
        else
        {
            // Other ids map to <dataDir>/<id + 2400000>.cfg
            final Locale us = Locale.US;
            final StartupHolder holder = StartupHolder.instance;
            path = BroadcastSender.appendTo(new StringBuilder(), Application.instance.getApplicationInfo().dataDir, "/") + (long) (fileId + 2400000) + ".cfg";
        }

        return path;
    }

    /**
     * Returns the byte length of the file for a positive id, 0 when it is missing or the lookup
     * throws, and -1 for ids of 0 or less.
     */
    public static long getFileSize(final int fileId)
    {
        long size = 0L;
        if (fileId > 0)
        {
            final String filePath = getFilePath(fileId);
            try
            {
                FotaManager.store.getClass();

                final File file = new File(filePath);
                if (file.exists())
                {
                    size = file.length();
                }
                else
                {
                    Logger2.error("file is not exist : ".concat(filePath));
                }
            }
            catch (Exception ex)
            {
                Logger2.error(ex.toString());
            }
        }
        else
        {
            size = -1L;
        }
        return size;
    }

    /**
     * Type 1 takes a URL from the stored FUMO record, chosen by its status. Any other type returns
     * the current profile's server URL. On a missing record or an exception the result stays "".
     */
    public static String getServerUrl(final int type)
    {
        String url = "";
        if (type != 1)
        {
            try
            {
                url = ConnectionSettings.getCurrentProfile().serverUrl;
            }
            catch (Exception ex)
            {
                Logger2.error(ex.toString());
            }
        }
        else
        {
            final FumoInfo fumoInfo = ConnectionSettings.getFumoInfo();
            if (fumoInfo != null)
            {
                final int status = fumoInfo.status;
                // Statuses 40, 20 and 230 report to the status-notify URL, and status 10 uses the
                // FUMO server URL. Every other status uses the object download URL.
                if (status == 40 || status == 20 || status == 230)
                {
                    url = fumoInfo.statusNotifyUrl;
                }
                else if (status == 10)
                {
                    url = fumoInfo.serverUrl;
                }
                else
                {
                    url = fumoInfo.objectDownloadUrl;
                }
            }
        }
        Logger2.info("xdbGetServerUrl : " + url);
        return url;
    }

    /**
     * Must run before the file helpers that touch store. If anything here throws, store stays
     * unassigned and the error is only logged.
     */
    public static void initSlots()
    {
        try
        {
            final int[] values = StringUtils.values(7);
            FotaManager.slots = new SlotInfo[6];
            for (final int value : values)
            {
                final int ordinal = StringUtils.ordinal(value);
                // Ordinal 6 would fall outside the six-slot array, so the loop stops at the first
                // value that maps there.
                if (ordinal == 6)
                {
                    break;
                }
                (FotaManager.slots[ordinal] = new SlotInfo()).label = BroadcastSender.labelOf(value);
            }
            FotaManager.store = new AppToaster(0);
        }
        catch (Exception ex)
        {
            Logger2.error(ex.toString());
        }
    }

    /**
     * Passes the path for the id, the buffer and the mode to AppToaster.verify, and returns its
     * answer. Any exception, including a null store, gives false.
     */
    public static boolean verifyFile(final byte[] array, final int fileId, final int mode)
    {
        boolean verified;
        try
        {
            final String filePath = getFilePath(fileId);
            FotaManager.store.getClass();
            verified = AppToaster.verify(mode, filePath, array);
        }
        catch (Exception ex)
        {
            Logger2.error(ex.toString());
            verified = false;
        }
        return verified;
    }

    /**
     * Finds the profile index for a server id. An empty id returns 0. An id equal to the current
     * server id returns the current index unchanged. Otherwise the first stored profile of indices
     * 0 and 1 with a matching serverId becomes current and is persisted. With no match, the
     * current index is returned and left as it was.
     */
    public static int selectServer(final String serverId)
    {
        Logger2.debug("");

        if (TextUtils.isEmpty((CharSequence) serverId))
        {
            Logger2.error("ServerID is NULL");
            return 0;
        }

        int profileIndex = ConnectionSettings.getProfileIndex();

        if (serverId.equals(ConnectionSettings.getServerId()))
        {
            return profileIndex;
        }

        for (int i = 0; i < 2; ++i)
        {
            final ProfileInfo profile = ConnectionSettings.getProfile(i);
            // Profiles that are null are skipped, so a partly seeded table doesn't throw here.
            if (profile != null && profile.serverId.equals(serverId))
            {
                ConnectionSettings.setProfileIndex(i);
                profileIndex = i;
                break;
            }
        }

        return profileIndex;
    }

    /**
     * Sends the DM abort event with the value 250 wrapped in an IntHolder.
     */
    public static void abortDm()
    {
        Logger2.debug("");
        final IntHolder message = AuthUtils.wrapInt(250);
        AuthUtils.sendDmMessage(EventType.XEVENT_DM_ABORT, message);
    }

    /**
     * Seeds each table with its default row only when the row is missing, so repeated calls add
     * nothing once the rows exist. It stops and returns false at the first failed insert, leaving
     * later tables unseeded.
     */
    public static boolean initDatabase()
    {
        Logger2.debug("xdmDbInit");

        final String[] accessoryColumns = { "rowid", "deviceid", "model", "cc", "fwv", "hwv", "uniq", "serial",
                "status", "mcc", "pushtype", "operator", "name" };
        // Any query failure in rowExists counts as a missing row, so this then tries an insert.
        // insertRow reports -1 if the database still can't be opened.
        if (!rowExists("accessory", accessoryColumns, "rowId=1"))
        {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("deviceid", "");
            contentValues.put("model", "");
            contentValues.put("cc", "");
            contentValues.put("fwv", "");
            contentValues.put("hwv", "");
            contentValues.put("uniq", "");
            contentValues.put("serial", "");
            contentValues.put("status", 0);
            contentValues.put("mcc", "234");
            contentValues.put("operator", "gb");
            if (insertRow("accessory", contentValues) < 0L)
            {
                return false;
            }
        }

        final String[] registerColumns = { "rowid", "terms", "register", "push", "consumer" };
        if (!rowExists("register", registerColumns, "rowId=1"))
        {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("terms", 0);
            contentValues.put("register", 0);
            contentValues.put("push", 0);
            contentValues.put("consumer", 0);
            if (insertRow("register", contentValues) < 0L)
            {
                return false;
            }
        }

        final String[] lastUpdateColumns = { "rowid", "Date", "Version", "Description", "ResultCode", "DeltaSize" };
        if (!rowExists("LastUpdate", lastUpdateColumns, "rowId=1"))
        {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("Date", 0L);
            contentValues.put("Version", "");
            contentValues.put("Description", "");
            contentValues.put("ResultCode", "");
            contentValues.put("DeltaSize", 0L);
            if (insertRow("LastUpdate", contentValues) < 0L)
            {
                return false;
            }
        }

        // Profile rows 1 and 2 are built from createProfile(0) and createProfile(1). They must
        // exist before the profile list below, which reads their names.
        for (int index = 0; index < 2; ++index)
        {
            final long rowId = index + 1;
            final String[] profileColumns = { "rowid", "protocol", "serverport", "serverurl", "serverip", "path",
                    "protocol_org", "serverport_org", "serverurl_org", "serverip_org", "path_org", "changedprotocol",
                    "obextype", "authtype", "serverauthtype", "appid", "authlevel", "serverauthlevel", "prefconref",
                    "username", "password", "serverid", "serverpwd", "clientnonce", "servernonce",
                    "servernonceformat", "clientnonceformat", "profilename", "networkconnname", "networkconnindex",
                    "magicnumber" };
            if (!rowExists("profile", profileColumns, "rowid=" + rowId)
                    && UhmFwUtil.insertProfileInfo(createProfile(index)) < 0L)
            {
                return false;
            }
        }

        final String[] profileListColumns = { "rowid", "networkconnname", "proxyindex", "profileindex",
                "profilename1", "profilename2", "sessionid", "notievent", "notiopmode", "notijobid",
                "destorynotitime", "notiresyncmode", "ddfparsernodeindex", "skipdevdiscovery", "magicnumber",
                "sessionsavestate", "notiuievent", "notiretrycount", "status", "appid", "uictype", "result", "number",
                "text", "len", "size", "wifionly", "autoupdate", "pushmessage", "savedeltafileindex",
                "devicereqister" };
        if (!rowExists("profilelist", profileListColumns, "rowid=1"))
        {
            final NotificationInfo profileList = new NotificationInfo();
            try
            {
                // Each name falls back to "server1" when reading the stored profile throws. An
                // empty name is replaced by the current server id, or by "" when that is empty
                // too.
                for (int index = 0; index < 2; ++index)
                {
                    String name;
                    try
                    {
                        name = ConnectionSettings.getProfile(index).profileName;
                    }
                    catch (Exception ex)
                    {
                        Logger2.error(ex.toString());
                        name = "server1";
                    }
                    if (TextUtils.isEmpty((CharSequence) name))
                    {
                        name = ConnectionSettings.getServerId();
                        if (TextUtils.isEmpty((CharSequence) name))
                        {
                            name = "";
                        }
                    }
                    profileList.profileNames[index] = name;
                }
                profileList.profileIndex = 1;
                profileList.magicNumber = 3783;
                profileList.networkConnName = "DM Profile";
            }
            catch (Exception ex)
            {
                Logger2.error(ex.toString());
            }
            // This runs even when filling the list threw partway, so the row is stored with
            // whatever fields were set.
            if (UhmFwUtil.insertProfileList(profileList) < 0L)
            {
                return false;
            }
        }

        final String[] fumoColumns = { "rowid", "protocol", "obextype", "authtype", "serverport", "serverurl",
                "serverip", "objectdownloadprotocol", "objectdownloadurl", "objectdownloadip", "objectdownloadport",
                "statusnotifyprotocol", "statusnotifyurl", "statusnotifyip", "statusnotifyport", "reporturi",
                "objectsize", "ffswritesize", "status", "statusnodename", "resultcode", "updatemechanism",
                "downloadmode", "correlator", "contenttype", "accepttype", "updatewait", "initiatedtype",
                "description", "optionalupdate", "optionalcancel", "downloadResultcode", "wifionlydownload",
                "checkRooting", "currentdownloadmode", "bigDeltaDownload", "copyretrycount", "networkconntype",
                "lowbatteryretrycount", "objecthash", "updatefwver", "uimode", "dlexpdt" };
        if (!rowExists("fumo", fumoColumns, "rowid=1"))
        {
            // The default FUMO row points at a placeholder HTTP address on port 80 with download
            // mode on.
            final FumoInfo fumoInfo = new FumoInfo();
            fumoInfo.serverUrl = "http://";
            fumoInfo.serverIp = "0.0.0.0";
            fumoInfo.resultCode = "";
            fumoInfo.serverPort = 80;
            fumoInfo.downloadMode = true;
            fumoInfo.protocol = "http";
            fumoInfo.uiMode = 0;
            if (UhmFwUtil.insertFumoInfo(fumoInfo) < 0L)
            {
                return false;
            }
        }

        final String[] postponeColumns = { "rowid", "currenttime", "endtime", "afterdownloadbatterystatus",
                "postponetime", "postponecount", "postponemaxcount", "postponedownload", "currentversion",
                "autoinstall", "force", "wifipostponecount" };
        if (!rowExists("postpone", postponeColumns, "rowid=1")
                && UhmFwUtil.insertPostponeInfo(new PostponeInfo()) < 0L)
        {
            return false;
        }

        // The remaining tables use the existence checks in UhmFwUtil instead of rowExists, but
        // follow the same insert-if-missing rule.
        if (!UhmFwUtil.hasSimInfoRow() && UhmFwUtil.insertSimInfo(new RegisterInfo()) < 0L)
        {
            return false;
        }

        if (!UhmFwUtil.hasPollingRow() && UhmFwUtil.insertPollingInfo(new LastUpdateInfo()) < 0L)
        {
            return false;
        }

        if (!UhmFwUtil.hasResyncModeRow() && UhmFwUtil.insertResyncMode(new ResyncModeInfo()) < 0L)
        {
            return false;
        }

        if (!UhmFwUtil.hasDmAgentInfoRow() && UhmFwUtil.insertDmAgentInfo(new DmAgentInfo()) < 0L)
        {
            return false;
        }

        Logger2.debug("xdmDbInit Finish");
        return true;
    }

    // Returns true if the query on the table finds at least one row; any failure counts as no row.
    private static boolean rowExists(final String table, final String[] columns, final String selection)
    {
        // A null database is logged and reported as no row, and nothing is left open.
        final SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null)
        {
            Logger2.error("db is null");
            return false;
        }

        boolean exists = false;
        try
        {
            boolean found = false;
            // The first argument asks for a DISTINCT query. The cursor closes at the end of this
            // block, before the database is closed in finally.
            try (Cursor cursor = database.query(true, table, columns, selection, null, null, null, null, null))
            {
                if (cursor == null)
                {
                    Logger2.error("cursor is null");
                }
                else
                {
                    found = cursor.getCount() > 0;
                }
            }
            exists = found;
        }
        catch (SQLException ex)
        {
            Logger2.error(ex.toString());
        }
        finally
        {
            // Runs on every path after the open succeeds, including a SQLException.
            DmExecuteStarter.closeDatabase(database);
        }
        return exists;
    }

    // Inserts the values into the table; returns -1 when the database is unavailable or the insert fails.
    private static long insertRow(final String table, final ContentValues values)
    {
        // Opens a writable database for each insert and closes it again in finally, so no
        // connection outlives the call.
        final SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null)
        {
            Logger2.error("db is null");
            return -1L;
        }

        try
        {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails without
            // throwing.
            return database.insert(table, null, values);
        }
        catch (SQLException ex)
        {
            Logger2.error(ex.toString());
            return -1L;
        }
        finally
        {
            DmExecuteStarter.closeDatabase(database);
        }
    }
}
