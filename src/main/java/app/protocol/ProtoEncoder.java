/*
 * Encodes sync data as a tagged binary token stream, and also supplies small byte helpers and
 * fixed values for several interfaces. Every static write method appends to the shared static
 * buffer in call order. writeTag opens an element, with 0x40 marking that content follows.
 * writeString adds an inline string, byte 1 closes an element, and a 0 followed by a page number
 * switches code page, matching the WBXML global tokens. writeRequest and writeInfo nest
 * writeBlock, writeEntries, writeDetails and writePair, which return 6 for missing input and 0 on
 * success. Instances use the type field to choose what construct() and toString() return.
 */
package app.protocol;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.internal.LinkedTreeMap;
import com.samsung.accessory.hearablemgr.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.accessory.auth.DeviceUtil;
import app.dispatch2.ResponseHolder;
import app.galteto.util.ObjectHolder;
import app.indexing.IndexedValues;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.sync.auth.HeaderParser;
import app.sync.wbxml.AlertItem;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.SyncAlertCommand;
import app.util.ItemInfo;
import bytes.ByteArrayBuffer;
import bytes.ByteSequence;
import charset.CharsetConstants;
import app.util.Preconditions;
import collections.ArrayUtils;
import collections.IterableUtils;
import app.data.ItemData;
import format.TextJoiner;
import torritix.res.StringIds;
import hex.HexDigits;
import http.HttpProtocol;
import text.TextBuilder;
import wearable.privacynotice.PrivacyNotice;

/**
 * Implements three unrelated interfaces: the instance side only answers their callbacks, while all
 * encoding is static and uses no instance state.
 */
public final class ProtoEncoder implements IndexedValues, com.google.gson.internal.ObjectConstructor, com.bumptech.glide.manager.Lifecycle {

    /**
     * No method here creates or resets this stream, so it must be assigned before the first write,
     * and all bytes of one message collect here in the order the writers run.
     */
    public static ByteArrayOutputStream buffer;
    /**
     * Selects behaviour in construct() and toString(). Types 11 and 6 have their own branches, and every
     * other value takes the default.
     */
    public final int type;

    public ProtoEncoder(int type) {
        this.type = type;
    }

    /**
     * Ignores both arguments; type 10 has no case of its own, so construct() gives a LinkedTreeMap
     * and toString() falls back to Object's.
     */
    public ProtoEncoder(RetailSupportHelper helper, FragmentManager host) {
        this.type = 10;
    }

    /**
     * Emits tag|0x40, the inline-string token 3, the value's bytes in the platform default
     * charset, a 0 terminator and the closing byte 1; tag 11 with "5" gives 0x4B 0x03 '5' 0x00
     * 0x01. A null value throws at getBytes after the tag and token are already written.
     */
    public static void writeString(int tag, String value) {
        writeTag(tag, true);
        writeByte(3);
        try {
            buffer.write(value.getBytes(Charset.defaultCharset()));
        } catch (IOException e) {
            Logger2.error(e.toString());
        }
        buffer.write(0);
        writeByte(1);
    }

    /**
     * Drops every HTTP_1_0 entry, then maps the rest to their protocolName strings in the original
     * order; each element must be an HttpProtocol or the cast throws ClassCastException.
     */
    public static ArrayList toProtocolNames(List protocols) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : protocols) {
            if ((HttpProtocol) obj != HttpProtocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(IterableUtils.collectionSize(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((HttpProtocol) it.next()).protocolName);
        }
        return arrayList2;
    }

    /**
     * Concatenates the filtered names, each preceded by a single length byte, so a 2-character
     * name becomes the byte 2 followed by its two characters.
     */
    public static byte[] encodeProtocols(List protocols) {
        ByteArrayBuffer byteBuffer = new ByteArrayBuffer();
        Iterator it = toProtocolNames(protocols).iterator();
        while (it.hasNext()) {
            String protocol = (String) it.next();
            byteBuffer.writeByte(protocol.length());
            byteBuffer.writeString(protocol);
        }
        return byteBuffer.readByteArray(byteBuffer.size);
    }

    /**
     * Parses two hex digits per byte, high nibble first: "1f" gives (1 << 4) + 15 = 31. An odd
     * length throws before any byte is parsed.
     */
    public static ByteSequence hexToByteString(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(hex));
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            int charIndex = index * 2;
            int high = HexDigits.digitValue(hex.charAt(charIndex)) << 4;
            bytes[index] = (byte) (HexDigits.digitValue(hex.charAt(charIndex + 1)) + high);
        }
        return new ByteSequence(bytes);
    }

    /**
     * The source string is stored on the sequence next to its UTF-8 bytes, so the result holds
     * both forms.
     */
    public static ByteSequence encodeUtf8(String value) {
        ByteSequence byteSequence = new ByteSequence(value.getBytes(CharsetConstants.UTF_8));
        byteSequence.utf8 = value;
        return byteSequence;
    }

    public static boolean isDalvikVm() {
        return Preconditions.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    /**
     * The range always spans the whole array, 0 to bytes.length; a null array throws when its
     * length is read.
     */
    public static ByteSequence toByteString(byte[] bytes) {
        ByteSequence empty = ByteSequence.EMPTY;
        int length = bytes.length;
        com.bumptech.glide.e_2.h(bytes.length, 0, length);
        return new ByteSequence(ArrayUtils.copyOfRange(bytes, 0, length));
    }

    /**
     * Writes nothing when sourceId is negative or label is empty. Otherwise tag 6 gets, in fixed
     * order: sourceId under tag 11 (only when above 0), tag under 60, label under 15, the item
     * block, an empty tag 29 when status is positive, and the extras entries, before byte 1 closes
     * it.
     */
    public static void writeRequest(SyncAlertCommand command) {
        if (command.sourceId < 0 || TextUtils.isEmpty(command.label)) {
            return;
        }
        writeTag(6, true);
        int sourceId = command.sourceId;
        if (sourceId > 0) {
            writeString(11, String.valueOf(sourceId));
        }
        if (!TextUtils.isEmpty(command.tag)) {
            writeString(60, command.tag);
        }
        if (!TextUtils.isEmpty(command.label)) {
            writeString(15, command.label);
        }
        ObjectHolder item = command.item;
        // A nonzero result from a nested writer ends the method here, without the closing byte.
        if (item != null && writeBlock(item) != 0) {
            return;
        }
        if (command.status > 0) {
            // Without the 0x40 bit this is a lone tag with no content and no closing byte.
            writeTag(29, false);
        }
        RetailSupportHelper extras = command.extras;
        if (extras != null && writeEntries(extras) != 0) {
            return;
        }
        writeByte(1);
    }

    /**
     * Writes tag 14 holding the details of holder.primary, cast to AuthCredential, and
     * holder.secondary under tag 15. Returns the detail error code with tag 14 left open, or 0
     * after closing it.
     */
    public static int writeBlock(ObjectHolder holder) {
        writeTag(14, true);
        AuthCredential credential = (AuthCredential) holder.primary;
        if (credential != null) {
            int detailsResult = writeDetails(credential);
            if (detailsResult != 0) {
                return detailsResult;
            }
        }
        if (!TextUtils.isEmpty((String) holder.secondary)) {
            writeString(15, (String) holder.secondary);
        }
        writeByte(1);
        return 0;
    }

    /**
     * Walks a linked chain where first holds a string and second the next link, writing each
     * string under the same tag. The walk stops at the first null or empty string: for ("a", ("b",
     * ("", ("c", null)))) only "a" and "b" are written. A null chain writes nothing.
     */
    public static void writeChain(int tag, RetailSupportHelper pair) {
        if (pair == null) {
            return;
        }
        String str = (String) pair.first;
        RetailSupportHelper nextPair = (RetailSupportHelper) pair.second;
        while (!TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty(str)) {
                writeString(tag, str);
            }
            String nextStr = nextPair == null
                ? null
                : (String) nextPair.first;
            nextPair = nextPair == null
                ? null
                : (RetailSupportHelper) nextPair.second;
            str = nextStr;
        }
    }

    /**
     * Writes one tag-20 element per ReplaceItem in a linked list where first holds the item and
     * second the next link, stopping at the first null item. Returns 6 for a null head, the first
     * nonzero code from a nested writer, or 0 once the list ends.
     */
    public static int writeEntries(RetailSupportHelper head) {
        if (head == null) {
            return 6;
        }
        ReplaceItem replaceItem = (ReplaceItem) head.first;
        RetailSupportHelper rest = (RetailSupportHelper) head.second;
        while (replaceItem != null) {
            // Each entry is closed by the byte 1 at the end of whichever data branch runs below.
            writeTag(20, true);
            int values = 0;
            if (!TextUtils.isEmpty(replaceItem.target)) {
                String str = replaceItem.target;
                if (TextUtils.isEmpty(str)) {
                    values = 6;
                } else {
                    // A target is nested as tag 46 holding a tag-23 string; the source below uses
                    // tag 39 the same way.
                    writeTag(46, true);
                    writeString(23, str);
                    writeByte(1);
                }
                if (values != 0) {
                    return values;
                }
            }
            if (!TextUtils.isEmpty(replaceItem.source)) {
                String str = replaceItem.source;
                if (TextUtils.isEmpty(str)) {
                    values = 6;
                } else {
                    writeTag(39, true);
                    writeString(23, str);
                    writeByte(1);
                }
                if (values != 0) {
                    return values;
                }
            }
            AuthCredential auth = replaceItem.meta;
            // Meta details are written only when present; a nonzero writeDetails result is
            // returned at once through the else branch.
            if (auth == null || (values = writeDetails(auth)) == 0) {
                ItemData itemData = replaceItem.data;
                if (itemData == null) {
                    writeByte(1);
                } else {
                    int kind = itemData.type;
                    // Type 0 carries text: the char array becomes a tag-15 string, and the next
                    // byte 1 closes the tag-20 entry.
                    if (kind == 0) {
                        writeString(15, kind == 0 ? String.valueOf((char[]) itemData.value) : null);
                        writeByte(1);
                    } else if (kind == 1) {
                        writeTag(15, true);
                        char[] chars = (char[]) replaceItem.data.value;
                        int length = replaceItem.data.length;
                        writeByte(195);
                        writeVarint(length);
                        for (int index = 0; index < length; index++) {
                            buffer.write(chars[index]);
                        }
                        writeByte(1);
                        writeByte(1);
                    } else if (kind != 2) {
                        writeByte(1);
                    } else {
                        // Type 2 wraps the anchor pair in tag 15, switching to code page 1 (bytes
                        // 0, 1) before it and back to page 0 (bytes 0, 0) after, then closes tag
                        // 15 and tag 20.
                        writeTag(15, true);
                        writeByte(0);
                        writeByte(1);
                        int pairResult = writePair(replaceItem.data.anchor);
                        if (pairResult != 0) {
                            return pairResult;
                        }
                        writeByte(0);
                        writeByte(0);
                        writeByte(1);
                        writeByte(1);
                    }
                }
            } else {
                return values;
            }
            // Advances to the next link; a null rest makes the next item null, which ends the
            // loop.
            replaceItem = rest == null ? null : (ReplaceItem) rest.first;
            rest = rest == null
                ? null
                : (RetailSupportHelper) rest.second;
        }
        return 0;
    }

    /**
     * Writes tag 26 on code page 1 with each field under its own tag, skipping empty strings and
     * numbers that are not positive, then returns to page 0 and closes. Returns 6 for a null
     * credential, a nonzero code from writePair or the header section, else 0; an error return
     * leaves tag 26 open on page 1.
     */
    public static int writeDetails(AuthCredential credential) {
        if (credential == null) {
            return 6;
        }
        writeTag(26, true);
        writeByte(0);
        writeByte(1);
        if (!TextUtils.isEmpty(credential.format)) {
            writeString(7, credential.format);
        }
        if (!TextUtils.isEmpty(credential.type)) {
            writeString(19, credential.type);
        }
        if (!TextUtils.isEmpty(credential.mark)) {
            writeString(11, credential.mark);
        }
        int nonceCount = credential.size;
        if (nonceCount > 0) {
            writeString(18, String.valueOf(nonceCount));
        }
        if (!TextUtils.isEmpty(credential.version)) {
            writeString(20, credential.version);
        }
        if (!TextUtils.isEmpty(credential.nextNonce)) {
            writeString(16, new String(credential.nextNonce));
        }
        int sequence = credential.maxMsgSize;
        if (sequence > 0) {
            writeString(12, String.valueOf(sequence));
        }
        int priority = credential.maxObjSize;
        if (priority > 0) {
            writeString(21, String.valueOf(priority));
        }
        ResponseHolder holder = credential.anchor;
        // The anchor is written only when both its strings are non-empty, a stricter test than
        // writePair's own, which accepts either.
        if (holder != null && !TextUtils.isEmpty((String) holder.first) && !TextUtils.isEmpty((String) credential.anchor.second)) {
            int pairResult = writePair(credential.anchor);
            if (pairResult != 0) {
                return pairResult;
            }
        }
        if (!TextUtils.isEmpty(credential.emi)) {
            String str = credential.emi;
            int values;
            if (TextUtils.isEmpty(str)) {
                values = 6;
            } else {
                writeString(6, str);
                values = 0;
            }
            if (values != 0) {
                return values;
            }
        }
        HeaderParser headerParser = credential.mem;
        if (headerParser != null) {
            // headers present but without any content count as an error
            if (headerParser.count <= 0 && headerParser.length <= 0 && TextUtils.isEmpty(headerParser.text)) {
                return 6;
            }
            writeTag(13, true);
            int count = headerParser.count;
            // Unlike the fields above, zero is written here because the test is >= 0: with count
            // 0, length -1 and text "x", tag 9 gets "0", tag 8 is skipped and tag 17 gets "x".
            if (count >= 0) {
                writeString(9, String.valueOf(count));
            }
            int length = headerParser.length;
            if (length >= 0) {
                writeString(8, String.valueOf(length));
            }
            if (!TextUtils.isEmpty(headerParser.text)) {
                writeString(17, headerParser.text);
            }
            writeByte(1);
        }
        // Bytes 0, 0 switch back to code page 0 before byte 1 closes tag 26.
        writeByte(0);
        writeByte(0);
        writeByte(1);
        return 0;
    }

    /**
     * Writes tag 5 with holder.first under tag 10 and holder.second under tag 15, each only if
     * non-empty. Returns 6 and writes nothing when the holder is null or both strings are empty,
     * otherwise 0.
     */
    public static int writePair(ResponseHolder holder) {
        if (holder == null) {
            return 6;
        }
        if (!TextUtils.isEmpty((String) holder.first) || !TextUtils.isEmpty((String) holder.second)) {
            writeTag(5, true);
            if (!TextUtils.isEmpty((String) holder.first)) {
                writeString(10, (String) holder.first);
            }
            if (!TextUtils.isEmpty((String) holder.second)) {
                writeString(15, (String) holder.second);
            }
            writeByte(1);
            return 0;
        }
        return 6;
    }

    /**
     * Writes tag 34 with id under tag 11 when positive and title, text, summary and footer under
     * tags 28, 12, 47 and 40 when non-empty, then the extras entries. The closing byte follows
     * only when extras is null or writeEntries returns 0, so an entry error leaves tag 34 open.
     */
    public static void writeInfo(AlertItem item) {
        writeTag(34, true);
        int id = item.id;
        if (id > 0) {
            writeString(11, String.valueOf(id));
        }
        if (!TextUtils.isEmpty(item.title)) {
            writeString(28, item.title);
        }
        if (!TextUtils.isEmpty(item.text)) {
            writeString(12, item.text);
        }
        if (!TextUtils.isEmpty(item.summary)) {
            writeString(47, item.summary);
        }
        if (!TextUtils.isEmpty(item.footer)) {
            writeString(40, item.footer);
        }
        RetailSupportHelper extras = item.extras;
        if (extras == null || writeEntries(extras) == 0) {
            writeByte(1);
        }
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so writeByte(195) stores 0xC3.
     */
    public static void writeByte(int value) {
        buffer.write(value);
    }

    // Writes 7-bit groups, most significant first; all but the last group carry the 0x80 continuation bit.
    public static void writeVarint(int value) {
        int idx = 0;
        // Five 7-bit groups cover the 31 value bits of a non-negative int; 300 splits into groups
        // 0x2C and 0x02 and is written as 0x82 0x2C.
        byte[] tmp = new byte[5];
        int v = value;
        while (true) {
            tmp[idx++] = (byte)(v & 0x7F);
            v >>= 7;
            if (v == 0) {
                // Groups were collected least significant first, so they are emitted from the end
                // of tmp, each with the continuation bit, leaving tmp[0] for last.
                while (idx > 1) {
                    byte cont = tmp[--idx];
                    buffer.write(cont | 0x80);
                }

                byte stop = tmp[0];
                buffer.write(stop);
                return;
            }
        }
    }

    // 0x40 marks a tag that is followed by content
    public static void writeTag(int tag, boolean hasContent) {
        // Tag 26 with content becomes 26 | 0x40 = 0x5A; without content it stays 0x1A.
        writeByte(hasContent ? tag | 0x40 : tag);
    }

    /**
     * Returns -1 rather than a string id, as getRadius and getCautionBackupTextId below do.
     */
    @Override
    public int getCautionAccessoryUncoupledTextId() {
        return -1;
    }

    @Override
    public int getRadius() {
        return -1;
    }

    @Override
    public int getCautionBackupTextId() {
        return -1;
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // Calls the listener immediately, while removeListener() does nothing.
        listener.onStart();
    }

    /**
     * Type 11 yields an ArrayList, and every other type yields a LinkedTreeMap.
     */
    @Override
    public Object construct() {
        switch (type) {
            case 11:
                return new ArrayList();
            default:
                return new LinkedTreeMap();
        }
    }

    /**
     * The argument must be an ItemInfo; any other type throws ClassCastException, and isItalic
     * below has the same requirement.
     */
    public int getCount(Object obj) {
        return ((ItemInfo) obj).count;
    }

    public boolean isItalic(Object obj) {
        return ((ItemInfo) obj).enabled;
    }

    @Override
    public String toString() {
        // Type 6 builds a long notice from string resources; every other type falls back to
        // Object's toString.
        switch (this.type) {
            case 6:
                // The account id is read once and decides both the opening text and the closing
                // paragraph.
                String str = DeviceUtil.getAccountId();
                // When the account check passes, the text starts from the PrivacyNotice content
                // for the current locales joined by TextJoiner with a blank-line separator;
                // otherwise it starts empty.
                StringBuilder sb = TextBuilder.of(DeviceUtil.isGalaxyAccount(str) ? TextJoiner.join(new StringBuilder(""), new PrivacyNotice("A01", com.bumptech.glide.c.getLocales()).content, "\n\n") : "");
                Context app = Application.instance;
                // Resources are appended in a fixed order, with one blank line after the first
                // two; only one step further on depends on a setting.
                sb.append(app.getString(2131820963));
                sb.append(app.getString(2131820964));
                sb.append("\n\n");
                sb.append(app.getString(2131820965));
                sb.append(app.getString(2131820966));
                sb.append(app.getString(2131820967));
                sb.append(app.getString(2131820968));
                sb.append(app.getString(2131820969));
                sb.append(app.getString(2131820970));
                sb.append(app.getString(2131820971));
                sb.append(app.getString(2131820972));
                sb.append(app.getString(2131820973));
                sb.append(app.getString(2131820974));
                sb.append(app.getString(2131820975));
                sb.append(app.getString(2131820976));
                sb.append(app.getString(2131820977));
                sb.append(app.getString(2131820978));
                sb.append(app.getString(2131820979));
                sb.append(app.getString(2131820980));
                sb.append(app.getString(2131820981));
                sb.append(app.getString(2131820982));
                sb.append(app.getString(2131820983));
                // Exactly one of two alternative resources is appended, chosen by the DeviceUtil
                // account-name setting.
                if (DeviceUtil.useGalaxyAccountName()) {
                    sb.append(app.getString(2131820984));
                } else {
                    sb.append(app.getString(2131820985));
                }
                sb.append(app.getString(2131820986));
                sb.append(app.getString(2131820987));
                sb.append(app.getString(2131820988));
                sb.append(app.getString(2131820989));
                sb.append(app.getString(2131820990));
                String string = sb.toString();
                // The closing paragraph is one resource for an account that passes the same check
                // as the opening text, another for accounts that are neither guest nor test, and
                // nothing for guest or test accounts.
                if (DeviceUtil.isGalaxyAccount(str)) {
                    string = TextBuilder.of(string).append(app.getString(2131820992)).toString();
                } else if (!DeviceUtil.isGuestAccount(str) && !DeviceUtil.isTestAccount(str)) {
                    string = TextBuilder.of(string).append(app.getString(2131820991)).toString();
                }
                // When the same account-name setting is on, every occurrence of the literal
                // account phrase in the finished text is replaced by the alternative phrase.
                return DeviceUtil.useGalaxyAccountName() ? string.replaceAll("Samsung Account", "Galaxy account") : string;
            default:
                return super.toString();
        }
    }

    /**
     * Each getter below returns one fixed string id and reads no instance state.
     */
    @Override
    public int getCopyAccessoryLowBatteryMessageId() {return StringIds.STR_ACCESSORY_LOW_BATTERY_RING;}

    @Override
    public int getLowMemoryTitleResId() {return StringIds.STR_ACCESSORY_LOW_MEMORY_TITLE;}

    @Override
    public int getLowMemoryDownloadResId() {return StringIds.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE;}

    @Override
    public int getCautionMainDescriptionId() {return StringIds.STR_ACCESSORY_CAUTION_RING;}

    @Override
    public int getCautionSettingsTextId() {return StringIds.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_RING;}

    @Override
    public int getConnectingMessageId() {return StringIds.STR_ACCESSORY_CONNECTING_RING;}

    @Override
    public int getConnectionFailedMessageId() {return StringIds.STR_ACCESSORY_CONNECTION_FAILED_RING;}

    @Override
    public int getDmConnectionFailedResId() {return StringIds.STR_DM_CONNECTION_FAILED;}

    @Override
    public int getDownloadAndInstallConfirmTitleId() {return StringIds.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_RING;}

    @Override
    public int getTitleId() {return StringIds.STR_ACCESSORY_UPDATE_TITLE_RING;}

    /**
     * Returns the same id as getTitleId.
     */
    @Override
    public int getAccessoryModifiedTitleId() {return StringIds.STR_ACCESSORY_UPDATE_TITLE_RING;}

    @Override
    public int getCopyProgressResId() {return StringIds.STR_ACCESSORY_COPY_PROGRESS;}

    @Override
    public int getCopyFailedMessageId() {return StringIds.STR_ACCESSORY_COPY_FAILED_RING;}

    @Override
    public int getCopyRetryMessageId() {return StringIds.STR_ACCESSORY_COPY_RETRY_RING;}

    @Override
    public int getCopyRetryLaterMessageId() {return StringIds.STR_ACCESSORY_COPY_RETRY_LATER_RING;}

    @Override
    public int getCopyRetryTitleId() {return StringIds.STR_ACCESSORY_COPY_RETRY_RING_TITLE;}

    /**
     * Returns the same id as getCopyRetryLaterMessageId.
     */
    @Override
    public int getCopyRetryLaterAccessoryUncoupledMessageId() {return StringIds.STR_ACCESSORY_COPY_RETRY_LATER_RING;}

}
