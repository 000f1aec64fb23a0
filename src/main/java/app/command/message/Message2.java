/*
 * Builds and reads framed messages for a byte link. On the way out, encode wraps the type byte and
 * the bytes from getPayload in a frame: a start marker, a two-byte length-and-flags header, the
 * type byte, the payload, a two-byte CRC and an end marker. On the way in, parse checks the CRC,
 * picks a subclass by the type byte at index 3, and for many types fills its fields by reading the
 * payload in a fixed order through getBuffer. getBuffer only works on instances built by the
 * byte[] constructor, because only that constructor sets data. Some branches also read or update
 * the feature set in RetailSupportHelper and read the primary side from Application.coreService.
 */
package app.command.message;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.DebugReport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.accessory.auth.ErrorLogger;
import app.header.HeaderMap;
import debug.DebugLog;
import app.dispatch.DispatchRunnable;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.FeatureSupport;
import app.main.RetailSupportHelper;
import app.tasks.WidgetRetryTask;
import app.util.StringHelper;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

// ==================== Class: Message2 ====================
public class Message2 implements CoreServiceController.Sendable {

    /**
     * Message type byte. Every constructor sets it; for parsed messages it is copied from index 3
     * of the frame.
     */
    public final byte type2;
    /**
     * Carried in bit 0x10 of the second header byte. encode writes it there and the byte[]
     * constructor reads it back as bit 4096 of the 16-bit header.
     */
    public boolean reply;
    /**
     * Whole received frame, including markers, header and CRC. It stays null for messages built
     * from a type byte, so getBuffer returns null for them.
     */
    public byte[] data;
    /**
     * Carried in bit 0x20 of the second header byte, which is bit 8192 of the 16-bit header read
     * by the byte[] constructor.
     */
    public boolean broadcast;

    /**
     * Gives a little-endian view of the payload only, so each parse branch can read fields with
     * get, getShort and getInt in wire order. Reads past the end throw BufferUnderflowException.
     */
    public ByteBuffer getBuffer() {
        if (this.data == null) {
            return null;
        }
        // Skips the 4 leading bytes (start marker, two header bytes, type) and leaves out the 3
        // trailing bytes (two CRC bytes, end marker). For a 9-byte frame the view starts at index
        // 4 and holds 9 - 7 = 2 bytes.
        ByteBuffer buf = ByteBuffer.wrap(this.data, 4, this.data.length - 7);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf;
    }

    /**
     * An override supplies the bytes placed after the type byte. This base returns null, so encode
     * builds a 7-byte frame holding only the type.
     */
    public byte[] getPayload() {
        return null;
    }

    /**
     * Builds the outgoing frame from type2, reply, broadcast and getPayload. The frame is 7 bytes
     * longer than the payload: 1 start, 2 header, 1 type, 2 CRC, 1 end.
     */
    public final byte[] encode() {
        byte[] payload = getPayload();
        int payloadLength = (payload == null) ? 0 : payload.length;

        // The length field counts the type byte, the payload and the two CRC bytes, but not the
        // markers or the header. A 2-byte payload gives 5, and a 9-byte frame whose end marker
        // sits at index 8.
        int packetLengthField = 3 + payloadLength;
        int totalPacketSize = 7 + payloadLength;

        byte[] packet = new byte[totalPacketSize];

        packet[0] = -3; // Start marker
        packet[6 + payloadLength] = -35; // End marker

        // Write length field (little-endian)
        byte[] lengthBytes = new byte[2];
        // Only the low 10 bits of the length are kept, so a length above 1023 wraps. A payload of
        // 1030 bytes gives a field of 1033, which is written as 1033 & 0x3FF = 9.
        lengthBytes[0] = (byte) (packetLengthField & 0x3FF);
        // The high header byte holds only bits 8 and 9 of the length, which leaves bits 0x10 and
        // 0x20 of that byte free for the flags set below.
        lengthBytes[1] = (byte) ((packetLengthField & 0x3FF) >> 8);

        // Bit 0x20 of the high byte is bit 8192 of the 16-bit value that the byte[] constructor
        // decodes.
        if (this.broadcast) {
            lengthBytes[1] = (byte) (lengthBytes[1] | 0x20);
        }
        // Bit 0x10 of the high byte is bit 4096 of the 16-bit value that the byte[] constructor
        // decodes. With a 2-byte payload and reply set, the header bytes are 5 and 0x10.
        if (this.reply) {
            lengthBytes[1] = (byte) (lengthBytes[1] | 0x10);
        }

        packet[1] = lengthBytes[0];
        packet[2] = lengthBytes[1];

        // Build payload segment
        byte[] segment = new byte[3 + payloadLength];
        // The segment is type, payload, then two slots for the CRC. The CRC covers only the first
        // 1 + payloadLength bytes, so the header and markers are not protected by it.
        segment[0] = this.type2;
        if (payload != null) {
            System.arraycopy(payload, 0, segment, 1, payload.length);
        }

        // Compute CRC
        int crc = ErrorLogger.crc16(1 + payloadLength, segment);
        // The CRC is stored low byte first, right after the payload. parse swaps these two bytes
        // back before checking.
        segment[1 + payloadLength] = (byte) (crc & 0xFF);
        segment[2 + payloadLength] = (byte) ((crc >> 8) & 0xFF);

        // Copy segment into packet
        System.arraycopy(segment, 0, packet, 3, segment.length);
        // The segment starts at index 3, right after the header, so its last CRC byte lands just
        // before the end marker at index 6 + payloadLength.
        return packet;
    }

    /* ================= STATIC PARSER ================= */

    public static Message2 parse(byte[] rawData) {
        // Takes everything from the type byte up to, but not including, the end marker. The frame
        // must therefore have at least 4 bytes, or copyOfRange throws IllegalArgumentException.
        // Neither the header nor the end marker byte is checked here.
        byte[] crcCheck = Arrays.copyOfRange(rawData, 3, rawData.length - 1);

        // Puts the CRC high byte first, the reverse of how encode stores it. The check below then
        // expects crc16 over the data followed by its CRC to come out 0.
        if (crcCheck.length >= 2) {
            byte temp = crcCheck[crcCheck.length - 1];
            crcCheck[crcCheck.length - 1] = crcCheck[crcCheck.length - 2];
            crcCheck[crcCheck.length - 2] = temp;
        }

        // A frame with fewer than two bytes between the header and the end marker, or whose CRC
        // does not match, yields null before any subclass is built.
        if (crcCheck.length < 2 || ErrorLogger.crc16(crcCheck.length, crcCheck) != 0) {
            Log.e("Attic_Msg", "createMsg() : CRC error !!!");
            return null;
        }

        // Dispatch uses the signed byte value, so types 0x80 and up appear below as negative case
        // labels.
        int messageType = rawData[3];
        Message2 msg = null;

        switch (messageType) {

            case 34: // 0x22
                msg = new SkuResponse(rawData);
                break;

            case 38: // 0x26
                msg = new LogModeMessage(rawData);
                break;

            case 41: // 0x29
                msg = new AppInfoMessage(rawData);
                break;

            case 49: // 0x31
                msg = new LogDataSizeMessage(rawData);
                break;

            case 50: // 0x32
                msg = new LogDataMessage(rawData);
                break;

            case 51: // 0x33
                msg = new CoredumpMessage(2, rawData);
                break;

            case 52: // 0x34
                msg = new LogTraceStartMsg(rawData);
                // Payload order: 4-byte total size, 2-byte chunk size, side byte, auto-dump byte.
                ByteBuffer buffer = msg.getBuffer();
                int totalDataSize = buffer.getInt();
                ((LogTraceStartMsg) msg).totalSize = totalDataSize;
                ((LogTraceStartMsg) msg).chunkSize = buffer.getShort();
                // A chunk size of zero or less, read from a signed short, is replaced by 496. This
                // keeps the division below from being by zero or negative.
                if (((LogTraceStartMsg) msg).chunkSize <= 0) {
                    ((LogTraceStartMsg) msg).chunkSize = 496;
                }
                ((LogTraceStartMsg) msg).side = buffer.get();
                ((LogTraceStartMsg) msg).autoDump = (buffer.get() == 1);
                ((LogTraceStartMsg) msg).chunkCount = (int) Math.ceil((double) totalDataSize / (double) ((LogTraceStartMsg) msg).chunkSize);
                // chunkCount rounds up. A total of 1000 bytes in chunks of 496 gives ceil(2.016) =
                // 3.
                DebugLog.appendAndLog(StringHelper.build("MSG_ID_LOG_TRACE_START: dataSize:  ", totalDataSize, ", partialDataMaxSize : ", ((LogTraceStartMsg) msg).chunkSize, ", traceCount :"), ((LogTraceStartMsg) msg).chunkCount, "Attic_MsgLogTraceStart");
                break;

            case 53: // 0x35
                msg = new LogTraceDataMsg(rawData);
                // Payload order: 4-byte offset, 2-byte length, then that many data bytes.
                ByteBuffer bufferData = msg.getBuffer();
                ((LogTraceDataMsg) msg).offset = bufferData.getInt();
                ((LogTraceDataMsg) msg).length = bufferData.getShort();
                // A negative length, or one larger than what is left in the payload, becomes 0.
                // The partial data is then an empty array. With 100 bytes left and a length of
                // 120, partialData has length 0.
                if (((LogTraceDataMsg) msg).length < 0 || ((LogTraceDataMsg) msg).length > bufferData.remaining()) {
                    Log.e("Attic_MsgLogTraceData", "MsgLogTraceData() : invalid partialDataSize : " + ((LogTraceDataMsg) msg).length);
                    ((LogTraceDataMsg) msg).length = 0;
                }
                ((LogTraceDataMsg) msg).partialData = new byte[((LogTraceDataMsg) msg).length];
                // Any exception while copying sets length to 0 but keeps the array already
                // allocated, so partialData.length can differ from length.
                try {
                    bufferData.get(((LogTraceDataMsg) msg).partialData);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Attic_MsgLogTraceData", "MsgLogTraceData() : Exception : " + e);
                    ((LogTraceDataMsg) msg).length = 0;
                }
                DebugLog.appendAndLog(new StringBuilder("MSG_ID_LOG_TRACE_DATA: partialDataOffset:  ").append(((LogTraceDataMsg) msg).offset).append(", partialDataSize : "), ((LogTraceDataMsg) msg).length, "Attic_MsgLogTraceData");
                break;

            case 54: // 0x36
                msg = new CoredumpMessage(rawData);
                break;

            case 55: // 0x37
                msg = new LogRoleSwitchMessage(rawData);
                ((LogRoleSwitchMessage) msg).accepted = msg.getBuffer().get() == 0;
                break;

            case 56: // 0x38
                msg = new CoredumpMessage(rawData);
                break;

            case 57: // 0x39
                msg = new CoredumpMessage(rawData);
                break;

            case 58: // 0x3A
                msg = new LogSessionOpenMessage(rawData);
                ((LogSessionOpenMessage) msg).success = msg.getBuffer().get() == 0;
                break;

            case 59: // 0x3B
                msg = new LogSessionCloseMessage(rawData);
                ((LogSessionCloseMessage) msg).success = msg.getBuffer().get() == 0;
                break;

            case 64: // 0x40
                msg = new MapMessage(rawData);
                ((MapMessage) msg).values = new HashMap();
                ByteBuffer mapBuffer = msg.getBuffer();
                // The entry count is read as unsigned, 0 to 255. Each entry takes 9 bytes: a
                // 5-byte name and a 4-byte value. A count of 3 therefore needs exactly 27 bytes
                // after it.
                int count = mapBuffer.get() & 0xFF;
                if (mapBuffer.remaining() != count * 9) {
                    ((MapMessage) msg).code = 1;
                    Log.e("Attic_MsgUsageReport", "MsgUsageReport : Buffer length error !!!");
                    // On a length mismatch outside debug mode, parsing stops here with code 1 and
                    // an empty values map. In debug mode a WidgetRetryTask(6) is posted to the
                    // main thread and parsing goes on anyway, so code ends as 0 if the loop
                    // finishes.
                    if (!Application.debugMode) {
                        break;
                    }
                    new Handler(Looper.getMainLooper()).post(new WidgetRetryTask(6));
                }
                // One 5-byte array is reused for every entry. This works only because the inner
                // loop reads just the bytes of the current entry.
                byte[] nameBytes = new byte[5];
                for (int i = 0; i < count; i++) {
                    mapBuffer.get(nameBytes);
                    StringBuilder keyBuilder = new StringBuilder();
                    // The key stops at the first zero byte, so a name of all 5 bytes has no
                    // terminator. A duplicate key replaces the earlier value in the map.
                    for (int j = 0; j < 5 && nameBytes[j] != 0; j++) {
                        keyBuilder.append((char) nameBytes[j]);
                    }
                    String key = keyBuilder.toString();
                    // The mask widens the signed int to its unsigned value, so 0xFFFFFFFF is
                    // stored as 4294967295 rather than -1.
                    long value = 4294967295L & mapBuffer.getInt();
                    DeviceUtils.logDebugOrInfo("Attic_MsgUsageReport", "key = " + key + ", value = " + value);
                    ((MapMessage) msg).values.put(key, value);
                }
                ((MapMessage) msg).code = 0;
                break;

            case 65: // 0x41
                msg = new AccessoryStatusMessage(rawData);
                ((AccessoryStatusMessage) msg).typeCodes = new int[2];
                ((AccessoryStatusMessage) msg).firstValues = new int[2];
                ((AccessoryStatusMessage) msg).secondValues = new int[2];
                ((AccessoryStatusMessage) msg).thirdValues = new int[2];
                ((AccessoryStatusMessage) msg).fourthValues = new int[2];
                // Two slots are kept, one per info block: index 0 is filled when block A is
                // present and index 1 when block B is present.
                ByteBuffer statusBuffer = msg.getBuffer();
                byte version = statusBuffer.get();
                ((AccessoryStatusMessage) msg).stateByte = statusBuffer.get();
                // Block A is present when ErrorLogger.highNibble of the state byte is 1; block B
                // when its low 4 bits equal 1. Any other value leaves that slot at 0.
                boolean hasInfoA = ErrorLogger.highNibble(((AccessoryStatusMessage) msg).stateByte) == 1;
                boolean hasInfoB = (byte) (((AccessoryStatusMessage) msg).stateByte & 15) == 1;
                // Version 2 and later put an extra short before the blocks. Reading it here keeps
                // the block fields aligned.
                if (version >= 2) {
                    ((AccessoryStatusMessage) msg).versionShort = statusBuffer.getShort();
                }
                // Each block is 17 bytes: a type byte followed by four 4-byte ints, in the order
                // stored here.
                if (hasInfoA) {
                    ((AccessoryStatusMessage) msg).typeCodes[0] = statusBuffer.get();
                    ((AccessoryStatusMessage) msg).firstValues[0] = statusBuffer.getInt();
                    ((AccessoryStatusMessage) msg).secondValues[0] = statusBuffer.getInt();
                    ((AccessoryStatusMessage) msg).thirdValues[0] = statusBuffer.getInt();
                    ((AccessoryStatusMessage) msg).fourthValues[0] = statusBuffer.getInt();
                }
                if (hasInfoB) {
                    ((AccessoryStatusMessage) msg).typeCodes[1] = statusBuffer.get();
                    ((AccessoryStatusMessage) msg).firstValues[1] = statusBuffer.getInt();
                    ((AccessoryStatusMessage) msg).secondValues[1] = statusBuffer.getInt();
                    ((AccessoryStatusMessage) msg).thirdValues[1] = statusBuffer.getInt();
                    ((AccessoryStatusMessage) msg).fourthValues[1] = statusBuffer.getInt();
                }
                break;

            case 66: // 0x42
                msg = new UniversalAckMessage(rawData);
                ((UniversalAckMessage) msg).replyId = msg.getBuffer().get();
                // The reply id is logged as two uppercase hex digits followed by a space.
                DeviceUtils.logDebugOrInfo("Attic_MsgUniversalAcknowledgement", "replyID : " + String.format("%02X ", ((UniversalAckMessage) msg).replyId));
                break;

            case 71: // 0x47
                msg = new StringArrayResponse(rawData);
                ((StringArrayResponse) msg).text = null;
                ((StringArrayResponse) msg).entries = new HeaderMap[0];
                // Any error in this layout, whether a size mismatch, an unknown value size or a
                // short buffer, is caught below. text then holds its message, and entries keeps
                // whatever slots were filled, with later slots left null.
                try {
                    ByteBuffer usageBuffer = msg.getBuffer();
                    // The entry count is unsigned, so up to 255 entries. entries is replaced by an
                    // array of that size before any entry is read.
                    int entryCount = usageBuffer.get() & 0xFF;
                    ((StringArrayResponse) msg).entries = new HeaderMap[entryCount];
                    for (int i2 = 0; i2 < entryCount; i2++) {
                        HeaderMap v2Entry = new HeaderMap(10);
                        ((StringArrayResponse) msg).entries[i2] = v2Entry;
                        byte[] nameArray = new byte[8];
                        // Names are 7 bytes on the wire. The eighth byte is forced to zero, and
                        // trim removes trailing zero bytes and spaces, since it strips every
                        // character up to U+0020.
                        usageBuffer.get(nameArray, 0, 7);
                        nameArray[7] = 0;
                        v2Entry.name = new String(nameArray).trim();
                        byte typeInfo = usageBuffer.get();
                        // The high nibble of the type byte picks type 2 when it equals 1, else
                        // type 1. The low nibble gives the size in bytes of each value.
                        v2Entry.type = ErrorLogger.highNibble(typeInfo) == 1 ? 2 : 1;
                        byte valueSize = (byte) (typeInfo & 15);
                        int totalVal = usageBuffer.get() & 0xFF;
                        // Each item is one name byte plus the value, so an item is valueSize + 1
                        // bytes. With valueSize 2 and a total of 9 there are 3 items; a total of
                        // 10 would fail the check below, since 3 * 3 = 9.
                        int chunkSize = valueSize + 1;
                        int numChunks = totalVal / chunkSize;
                        if (chunkSize * numChunks != totalVal) {
                            throw new RuntimeException("valueItemSize * valueItemCount != valueItemTotalLength");
                        }
                        v2Entry.values = new CharLongHolder[numChunks];
                        for (int j2 = 0; j2 < numChunks; j2++) {
                            ((CharLongHolder[]) v2Entry.values)[j2] = new CharLongHolder();
                            ((CharLongHolder[]) v2Entry.values)[j2].name = (char) usageBuffer.get();
                            CharLongHolder holder = ((CharLongHolder[]) v2Entry.values)[j2];
                            // Only value sizes 1, 2 and 4 are accepted. Each one is masked to its
                            // unsigned value before it is widened to long.
                            switch (valueSize) {
                                case 1:
                                    holder.value = usageBuffer.get() & 0xFF;
                                    break;
                                case 2:
                                    holder.value = usageBuffer.getShort() & 0xFFFF;
                                    break;
                                case 4:
                                    holder.value = 4294967295L & usageBuffer.getInt();
                                    break;
                                default:
                                    throw new RuntimeException("Wrong valueSize");
                            }
                        }
                    }
                    // Bytes left over after the last entry count as a layout error, just like a
                    // shortfall.
                    if (usageBuffer.remaining() != 0) {
                        throw new RuntimeException("buffer.remaining() != 0");
                    }
                } catch (Throwable th) {
                    ((StringArrayResponse) msg).text = th.getMessage();
                    // In debug mode the error text is also posted to the main thread as
                    // DispatchRunnable(28, ...).
                    if (Application.debugMode) {
                        String report = DebugLog.concat("MsgUsageReportV2 : Exception : ", ((StringArrayResponse) msg).text);
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(28, report));
                    }
                }
                break;

            case 74: // 0x4A
                msg = new CoredumpMessage(rawData);
                // The range runs from the first payload byte up to, but not including, the two CRC
                // bytes and the end marker. It is the same span that getBuffer covers. Each byte
                // is logged as two hex digits.
                byte[] agingData = Arrays.copyOfRange(rawData, 4, rawData.length - 3);
                StringBuilder agingBuilder = new StringBuilder();
                for (byte agingByte : agingData) {
                    agingBuilder.append(String.format("%02X ", agingByte));
                }
                DeviceUtils.logDebugOrInfo("Attic_MsgAgingTestReport", "MsgAgingTestReport : " + agingBuilder.toString());
                break;

            case 80: // 0x50
                msg = new BoolMessage(rawData);
                ((BoolMessage) msg).enabled = rawData[4] == 0;
                break;

            case 96: // 0x60
                msg = new SettingsMessage(rawData);
                // Fields are read in strict wire order. A payload shorter than the fixed part
                // throws BufferUnderflowException out of parse, since only the charging byte is
                // guarded.
                ByteBuffer settingsBuffer = msg.getBuffer();
                ((SettingsMessage) msg).mode = settingsBuffer.get();
                ((SettingsMessage) msg).batteryLeft = settingsBuffer.get();
                ((SettingsMessage) msg).batteryRight = settingsBuffer.get();
                ((SettingsMessage) msg).syncFlag = settingsBuffer.get() == 1;
                // The byte after the sync flag is consumed but not stored, so the placement byte
                // that follows is read from the right position.
                settingsBuffer.get();
                // High nibble is the left placement and low nibble the right. Each side counts as
                // placed only when its nibble equals 1.
                byte placement1 = settingsBuffer.get();
                ((SettingsMessage) msg).placementLeft = ErrorLogger.highNibble(placement1);
                ((SettingsMessage) msg).placementRight = (byte) (placement1 & 15);
                ((SettingsMessage) msg).placedLeft = (byte) ((SettingsMessage) msg).placementLeft == 1;
                ((SettingsMessage) msg).placedRight = ((SettingsMessage) msg).placementRight == 1;
                ((SettingsMessage) msg).batteryCase = settingsBuffer.get();
                // A case battery value of 101 is stored as -1; every other value is kept as
                // received.
                if (((SettingsMessage) msg).batteryCase == 101) {
                    ((SettingsMessage) msg).batteryCase = -1;
                }
                try {
                    // The charging byte is read only when CHARGING_STATUS is in the feature set.
                    // Its bits are 16 for left, 4 for right and 1 for case. If it is missing, the
                    // error is logged and the charging flags keep their earlier values.
                    if (RetailSupportHelper.containsEntry(DeviceFeature.CHARGING_STATUS)) {
                        byte chargingFlags = settingsBuffer.get();
                        ((SettingsMessage) msg).chargingLeft = (chargingFlags & 16) == 16;
                        ((SettingsMessage) msg).chargingRight = (chargingFlags & 4) == 4;
                        ((SettingsMessage) msg).chargingCase = (chargingFlags & 1) == 1;
                    }
                } catch (Throwable th2) {
                    DebugLog.logError("parseChargingStatus() : Exception : ", "Attic_MsgStatusUpdated", th2);
                }
                DebugLog.appendAndLog(new StringBuilder("revision=").append(((SettingsMessage) msg).mode).append(", batteryLeft=")
                        .append(((SettingsMessage) msg).batteryLeft).append(", batteryRight=").append(((SettingsMessage) msg).batteryRight).append(", batteryCase=")
                        .append(((SettingsMessage) msg).batteryCase).append(", chargingL= ").append(((SettingsMessage) msg).chargingLeft).append(", chargingR : ")
                        .append(((SettingsMessage) msg).chargingRight).append(", chargingCase : ").append(((SettingsMessage) msg).chargingCase)
                        .append(", placementL= ").append(((SettingsMessage) msg).placementLeft).append(", placementR= "), ((SettingsMessage) msg).placementRight,
                        "Attic_MsgStatusUpdated");
                break;

            case 97: // 0x61
                // Unlike most branches, this one reads its own revision first and changes the
                // shared feature set before reading the rest, so later feature checks see the
                // updated set.
                msg = new ExtendedStatusMsg(rawData);
                ByteBuffer extStatusBuffer = msg.getBuffer();
                ((ExtendedStatusMsg) msg).revision = extStatusBuffer.get();
                // The feature set in the helper's second field is updated for this revision while
                // holding the helper's lock. The inner synchronized on the same object is
                // reentrant, so it does not block.
                RetailSupportHelper featureHelper = RetailSupportHelper.getInstance();
                synchronized (featureHelper) {
                    FeatureSupport featureSupport = (FeatureSupport) featureHelper.first;
                    HashSet features;
                    synchronized (featureHelper) {
                        features = (HashSet) featureHelper.second;
                    }
                    featureSupport.addFeaturesForVersion(features, ((ExtendedStatusMsg) msg).revision);
                }
                // Every feature in the set is logged, one line each, under the same lock.
                RetailSupportHelper featureLogHelper = RetailSupportHelper.getInstance();
                synchronized (featureLogHelper) {
                    HashSet features;
                    synchronized (featureLogHelper) {
                        features = (HashSet) featureLogHelper.second;
                    }
                    Iterator iterator = features.iterator();
                    while (iterator.hasNext()) {
                        Log.i("Attic_FeatureManager", "feature: " + (DeviceFeature) iterator.next());
                    }
                }
                // The byte right after the revision is skipped.
                extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).batteryLeft = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).batteryRight = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).syncFlag = extStatusBuffer.get() == 1;
                ((ExtendedStatusMsg) msg).syncMode = extStatusBuffer.get();
                // Left placement is the high nibble and right placement the low nibble. Each side
                // counts as placed only when its nibble is 1.
                byte placement2 = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).placementLeft = ErrorLogger.highNibble(placement2);
                ((ExtendedStatusMsg) msg).placementRight = (byte) (placement2 & 15);
                ((ExtendedStatusMsg) msg).placedLeft = (byte) ((ExtendedStatusMsg) msg).placementLeft == 1;
                ((ExtendedStatusMsg) msg).placedRight = ((ExtendedStatusMsg) msg).placementRight == 1;
                ((ExtendedStatusMsg) msg).batteryCase = extStatusBuffer.get();
                if (((ExtendedStatusMsg) msg).batteryCase == 101) {
                    ((ExtendedStatusMsg) msg).batteryCase = -1;
                }
                ((ExtendedStatusMsg) msg).adjustSoundSync = extStatusBuffer.get() == 1;
                ((ExtendedStatusMsg) msg).soundParam = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).soundFlag = extStatusBuffer.get() == 1;
                byte placement3 = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).placementCode = ErrorLogger.highNibble(placement3);
                ((ExtendedStatusMsg) msg).placementMask = (byte) (placement3 & 15);
                ((ExtendedStatusMsg) msg).noiseControls = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).noiseControlsFlag = extStatusBuffer.get() == 1;
                // Both shorts are always read, but only one is kept. With syncFlag set, the second
                // wins unless it is 0: values 5 and 0 give 5. Without syncFlag, syncMode 0 picks
                // the second and any other mode picks the first.
                short syncVal1 = extStatusBuffer.getShort();
                short syncVal2 = extStatusBuffer.getShort();
                if (((ExtendedStatusMsg) msg).syncFlag) {
                    ((ExtendedStatusMsg) msg).syncOffset = syncVal2 != 0 ? syncVal2 : syncVal1;
                } else {
                    ((ExtendedStatusMsg) msg).syncOffset = ((ExtendedStatusMsg) msg).syncMode == 0 ? syncVal2 : syncVal1;
                }
                ((ExtendedStatusMsg) msg).modeValue = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).modeOff = extStatusBuffer.get() == 0;
                ((ExtendedStatusMsg) msg).levelValue = extStatusBuffer.get();
                // Bits 1, 2 and 4 are decoded for every revision. Bits 16, 32 and 64 are decoded
                // only from revision 8, so older revisions leave those flags at their defaults.
                byte noiseFlags = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).noiseControlsOff = (noiseFlags & 1) == 1;
                ((ExtendedStatusMsg) msg).noiseControlsAmbient = (noiseFlags & 2) == 2;
                ((ExtendedStatusMsg) msg).noiseControlsAnc = (noiseFlags & 4) == 4;
                if (((ExtendedStatusMsg) msg).revision >= 8) {
                    ((ExtendedStatusMsg) msg).noiseBit4 = (noiseFlags & 16) == 16;
                    ((ExtendedStatusMsg) msg).noiseBit5 = (noiseFlags & 32) == 32;
                    ((ExtendedStatusMsg) msg).noiseBit6 = (noiseFlags & 64) == 64;
                }
                // The same byte goes to optionFlag below revision 3 and to revisionFlag from
                // revision 3. The optionFlag read at revision 6 and up cannot overlap with this
                // one.
                if (((ExtendedStatusMsg) msg).revision < 3) {
                    ((ExtendedStatusMsg) msg).optionFlag = extStatusBuffer.get() == 1;
                } else {
                    ((ExtendedStatusMsg) msg).revisionFlag = extStatusBuffer.get() == 1;
                }
                ((ExtendedStatusMsg) msg).settingLevel = extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).settingMode = extStatusBuffer.get();
                // Another byte that is read and skipped to keep the layout aligned.
                extStatusBuffer.get();
                ((ExtendedStatusMsg) msg).settingEnabled = extStatusBuffer.get() == 1;
                ((ExtendedStatusMsg) msg).settingState = extStatusBuffer.get();
                // A setting state above 2 is clamped to 1. Negative bytes are kept as they are.
                if (((ExtendedStatusMsg) msg).settingState > 2) {
                    ((ExtendedStatusMsg) msg).settingState = 1;
                }
                // From here on, each extra byte exists only from the revision named in its
                // condition. The thresholds rise, so revision 9 reads all of them: 1 byte each for
                // revisions above 1, 5, 6, 7 and 9, and 4 bytes for revision 8.
                if (((ExtendedStatusMsg) msg).revision > 1) {
                    ((ExtendedStatusMsg) msg).optionEnabled = extStatusBuffer.get() == 1;
                }
                if (((ExtendedStatusMsg) msg).revision >= 5) {
                    ((ExtendedStatusMsg) msg).optionValue = extStatusBuffer.get();
                }
                if (((ExtendedStatusMsg) msg).revision >= 6) {
                    ((ExtendedStatusMsg) msg).optionFlag = extStatusBuffer.get() == 1;
                }
                if (((ExtendedStatusMsg) msg).revision >= 7) {
                    ((ExtendedStatusMsg) msg).extraEnabled = extStatusBuffer.get() == 1;
                }
                if (((ExtendedStatusMsg) msg).revision >= 8) {
                    ((ExtendedStatusMsg) msg).featureEnabled = extStatusBuffer.get() == 1;
                    ((ExtendedStatusMsg) msg).featureActive = extStatusBuffer.get() == 1;
                    byte placement4 = extStatusBuffer.get();
                    ((ExtendedStatusMsg) msg).statusHigh = ErrorLogger.highNibble(placement4);
                    ((ExtendedStatusMsg) msg).statusLow = (byte) (placement4 & 15);
                    ((ExtendedStatusMsg) msg).statusValue = extStatusBuffer.get();
                }
                if (((ExtendedStatusMsg) msg).revision >= 9) {
                    ((ExtendedStatusMsg) msg).extraFlag = extStatusBuffer.get() == 1;
                }
                // The in-ear byte is read last and only when IN_EAR_DETECTION is in the feature
                // set. It counts as detected when the byte is 0.
                if (RetailSupportHelper.containsEntry(DeviceFeature.IN_EAR_DETECTION)) {
                    ((ExtendedStatusMsg) msg).inEarDetection = extStatusBuffer.get() == 0;
                }
                DeviceUtils.logDebugOrInfo("Attic_MsgExtendedStatusUpdated", "revision=" + ((int) ((ExtendedStatusMsg) msg).revision) + ", batteryLeft=" + ((int) ((ExtendedStatusMsg) msg).batteryLeft) + ", batteryRight=" + ((int) ((ExtendedStatusMsg) msg).batteryRight) + ", batteryCase=" + ((ExtendedStatusMsg) msg).batteryCase + ", adjustSoundSync=" + ((ExtendedStatusMsg) msg).adjustSoundSync);
                DeviceUtils.logDebugOrInfo("Attic_MsgExtendedStatusUpdated", "noiseControls= " + ((int) ((ExtendedStatusMsg) msg).noiseControls) + ", noiseControlsOff=" + ((ExtendedStatusMsg) msg).noiseControlsOff + ", noiseControlsAnc=" + ((ExtendedStatusMsg) msg).noiseControlsAnc + ", noiseControlsAmbient=" + ((ExtendedStatusMsg) msg).noiseControlsAmbient);
                break;

            case 99: // 0x63
                msg = new VersionInfoMsg(rawData);
                ByteBuffer versionBuffer = msg.getBuffer();
                byte hwVerA = versionBuffer.get();
                // Each hardware byte is split into two hex digits: 0x21 becomes "rev2.1".
                String hwVersionLeft = "rev" + String.format("%X", (hwVerA & 240) >> 4) + "." + String.format("%X", hwVerA & 15);
                byte hwVerB = versionBuffer.get();
                String hwVersionRight = "rev" + String.format("%X", (hwVerB & 240) >> 4) + "." + String.format("%X", hwVerB & 15);
                StringBuilder swBuilderA = new StringBuilder();
                byte byteA = versionBuffer.get();
                swBuilderA.append("R190XX");
                // The letter after the fixed prefix is "U" only when bit 1 is set and bit 0x20 is
                // clear; otherwise it is "E".
                swBuilderA.append((byteA & 1) != 0 && (byteA & 32) != 32 ? "U" : "E");
                swBuilderA.append("0A");
                DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfo", "DEBUG = ENG : USER = " + (byteA & 1));
                DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfo", "DEBUG = BASE : DM : ETC = " + ((byteA & 16) >> 4));
                byte byteB = versionBuffer.get();
                byte touchA = versionBuffer.get();
                String[] touchLabels = VersionInfoMsg.versionLetters;
                String touchVerA = "";
                // A touch byte of 15 or less is printed as hex digits. Because the byte is signed,
                // negative values also take this path, and %X prints a Byte as unsigned, so -1
                // becomes "FF". Values from 16 up index versionLetters at value - 16; past the
                // end, the touch part is left empty.
                if (touchA <= 15) {
                    touchVerA = String.format("%X", touchA);
                } else if (touchA - 16 < touchLabels.length) {
                    touchVerA = touchLabels[touchA - 16];
                }
                // The same version byte is formatted twice through versionPart, with true and then
                // false, before the touch part is added.
                swBuilderA.append(VersionInfoMsg.versionPart(byteB, true));
                swBuilderA.append(VersionInfoMsg.versionPart(byteB, false));
                swBuilderA.append(touchVerA);
                ((VersionInfoMsg) msg).leftVersion = swBuilderA.toString();
                // The fixed-format byte and builder of the left side are passed on only when
                // primarySide is 1. The right side below is passed only when it is 0. leftVersion
                // has already been copied out of the builder at this point.
                if (Application.coreService.deviceState.primarySide == 1) {
                    DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfo", "primaryEarbuds is LEFT");
                    VersionInfoMsg.applyPrimaryVersion(byteA, swBuilderA);
                }
                StringBuilder swBuilderB = new StringBuilder();
                byte byteC = versionBuffer.get();
                swBuilderB.append("R190XX");
                swBuilderB.append((byteC & 1) != 0 && (byteC & 32) != 32 ? "U" : "E");
                swBuilderB.append("0A");
                DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfo", "DEBUG = ENG : USER = " + (byteC & 1));
                DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfo", "DEBUG = BASE : DM : ETC = " + ((byteC & 16) >> 4));
                byte byteD = versionBuffer.get();
                byte touchB = versionBuffer.get();
                String touchVerB = "";
                if (touchB <= 15) {
                    touchVerB = String.format("%X", touchB);
                } else if (touchB - 16 < touchLabels.length) {
                    touchVerB = touchLabels[touchB - 16];
                }
                swBuilderB.append(VersionInfoMsg.versionPart(byteD, true));
                swBuilderB.append(VersionInfoMsg.versionPart(byteD, false));
                swBuilderB.append(touchVerB);
                ((VersionInfoMsg) msg).rightVersion = swBuilderB.toString();
                if (Application.coreService.deviceState.primarySide == 0) {
                    DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfo", "primaryEarbuds is RIGHT");
                    VersionInfoMsg.applyPrimaryVersion(byteC, swBuilderB);
                }
                // Touch firmware bytes are printed as lowercase hex, unlike the uppercase formats
                // used above.
                String tspVerA = String.format("%x", versionBuffer.get());
                String tspVerB = String.format("%x", versionBuffer.get());
                StringBuilder fullReport = new StringBuilder("\nLEFT [HW version] :");
                fullReport.append(hwVersionLeft);
                fullReport.append("\nRIGHT [HW version] :");
                fullReport.append(hwVersionRight);
                fullReport.append("\nLEFT [SW version] :");
                DebugLog.appendAll(fullReport, ((VersionInfoMsg) msg).leftVersion, "\nRIGHT [SW version] :", ((VersionInfoMsg) msg).rightVersion, "\nLEFT [TOUCH FW version] :");
                fullReport.append(tspVerA);
                fullReport.append("\nRIGHT [TOUCH FW version] :");
                fullReport.append(tspVerB);
                String finalOutput = fullReport.toString();
                DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfo", finalOutput);
                // The combined report is logged and also stored in DebugReport under key 6.
                DebugReport.add(6, finalOutput);
                break;

            // These types carry no fields of their own and are returned as a plain Message2 over
            // the raw frame.
            case -62: // 0xC2
            case -61: // 0xC3
            case -95: // 0xA1
            case -91: // 0xA5
            case 75: // 0x4B
            case 109: // 0x6D
            case -22: // 0xEA
                msg = new Message2(rawData);
                break;

            // These types are all built as IntResponse; whatever decoding it does happens in its
            // constructor.
            case -6: // 0xFA
            case -5: // 0xFB
            case -4: // 0xFC
            case -23: // 0xE9
            case 45: // 0x2D
                msg = new IntResponse(rawData);
                break;

            case 104: // 0x68
                msg = new StringPairResponse(rawData);
                // Payload order: two hardware bytes, a 20-byte left string, a 20-byte right string
                // and two touch bytes. Any error is only logged, and the message is still returned
                // with whichever fields were set.
                try {
                    ByteBuffer verBuffer = msg.getBuffer();
                    int hvLeft = verBuffer.get() & 0xFF;
                    int hvRight = verBuffer.get() & 0xFF;
                    byte[] leftArr = new byte[20];
                    verBuffer.get(leftArr);
                    StringBuilder swL = new StringBuilder();
                    // Each string stops at its first zero byte or after 20 bytes, and each byte is
                    // taken as one character.
                    for (int x = 0; x < 20 && leftArr[x] != 0; x++) {
                        swL.append((char) leftArr[x]);
                    }
                    ((StringPairResponse) msg).first = swL.toString();
                    // The 20-byte array is reused for the right string. A full 20-byte read
                    // replaces all of it, so no left bytes can leak into the right string.
                    verBuffer.get(leftArr);
                    StringBuilder swR = new StringBuilder();
                    for (int x = 0; x < 20 && leftArr[x] != 0; x++) {
                        swR.append((char) leftArr[x]);
                    }
                    ((StringPairResponse) msg).second = swR.toString();
                    int tspLeft = verBuffer.get() & 0xFF;
                    int tspRight = verBuffer.get() & 0xFF;
                    DeviceUtils.logDebugOrInfo("Attic_MsgVersionInfoLong", "hwVersionL = " + hvLeft + ", hwVersionR = " + hvRight + ", swVersionL = " + ((StringPairResponse) msg).first + ", swVersionR = " + ((StringPairResponse) msg).second + ", tspVersionL = " + tspLeft + ", tspVersionR = " + tspRight);
                } catch (Throwable t) {
                    Log.e("Attic_MsgVersionInfoLong", "Exception : " + t.getMessage());
                }
                break;

            case 119: // 0x77
                msg = new IntPairResponse(rawData);
                try {
                    // The first two payload bytes are stored as first and second. A short payload
                    // is caught and logged, and the message is still returned.
                    ByteBuffer noiseBuffer = msg.getBuffer();
                    byte noiseUpdate = noiseBuffer.get();
                    ((IntPairResponse) msg).first = noiseUpdate;
                    byte wearingState = noiseBuffer.get();
                    ((IntPairResponse) msg).second = wearingState;
                    DeviceUtils.logDebugOrInfo("Attic_MsgNoiseControlsUpdate", "MsgNoiseControlsUpdate() : noiseControlsUpdate=" + ErrorLogger.formatByte(noiseUpdate) + ", wearingState=" + ErrorLogger.formatByte(wearingState));
                } catch (Throwable th3) {
                    DebugLog.logError("MsgNoiseControlsUpdate() : Exception : ", "Attic_MsgNoiseControlsUpdate", th3);
                }
                break;

            case -120: // 0x88
                msg = new ConfigMessage(rawData);
                break;

            case -118: // 0x8A
                msg = new ByteResponse(rawData);
                break;

            case -111: // 0x91
                msg = new BoolStatusResponse(rawData);
                break;

            case -109: // 0x93
                msg = new ByteStatusResponse(rawData);
                break;

            case -102: // 0x9A
                msg = new BoolStatusResponse(rawData);
                break;

            case -101: // 0x9B
                msg = new BoolResponse(rawData);
                break;

            case -100: // 0x9C
                msg = new SafeBoolResponse(rawData);
                break;

            case -98: // 0x9E
                msg = new CoredumpMessage(1, rawData);
                break;

            case -93: // 0xA3
                msg = new MessageA3(rawData);
                break;

            case -84: // 0xAC
                msg = new MessageAC(rawData);
                break;

            case -83: // 0xAD
                msg = new MessageAD(rawData);
                break;

            case -76: // 0xB4
                msg = new MessageB4(rawData);
                break;

            case -71: // 0xB9
                msg = new FotaResultMessage(rawData);
                break;

            case -70: // 0xBA
                msg = new FotaEventMessage(rawData);
                break;

            case -69: // 0xBB
                msg = new FotaOpenMessage(rawData);
                break;

            case -68: // 0xBC
                msg = new FotaControlMessage(rawData);
                break;

            case -67: // 0xBD
                msg = new FotaDownloadDataMessage(rawData);
                break;

            case -66: // 0xBE
                msg = new FotaUpdateMessage(rawData);
                break;

            default:
                // Unknown message types are not parsed
                break;
        }

        // Every case label assigns a newly built object, so null reaches this point only for a
        // type with no case.
        if (msg != null) {
            return msg;
        }
        // The unknown type is logged as two uppercase hex digits.
        Log.e("Attic_Msg", "createMsg() : return null (" + String.format("%02X", rawData[3]) + ")");
        return null;
    }

    /* ================= CONSTRUCTORS ================= */

    public Message2(byte messageType) {
        // Builds an outgoing message with no data and the reply flag off; getBuffer returns null
        // for it.
        this.type2 = messageType;
    }

    /**
     * Same as the one-argument constructor, but lets the caller set the reply bit that encode
     * writes.
     */
    public Message2(byte messageType, boolean isReply) {
        this.type2 = messageType;
        this.reply = isReply;
    }

    /**
     * Wraps a received frame without checking it. Only parse checks the CRC, and the frame must
     * have at least 4 bytes, or the reads here throw ArrayIndexOutOfBoundsException.
     */
    public Message2(byte[] rawData) {
        this.data = rawData;
        // The header is rebuilt little-endian, with byte 1 low and byte 2 high, to mirror encode.
        // The length bits are not kept here.
        int headerVal = (rawData[2] & 0xFF) << 8;
        int lengthVal = headerVal + (rawData[1] & 0xFF);
        // 8192 and 4096 match the 0x20 and 0x10 bits that encode sets in the high header byte.
        this.broadcast = (lengthVal & 8192) != 0;
        this.reply = (lengthVal & 4096) != 0;
        this.type2 = rawData[3];
    }
}
