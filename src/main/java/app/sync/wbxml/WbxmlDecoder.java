/*
 * Decodes a WBXML-encoded message held in buffer into sync objects, using one cursor, position,
 * that every reader advances. Low-level readers (readByte, peekToken, readTagToken,
 * readMultiByteInt and three string readers) turn tokens into ints and strings. expectTag and
 * checkZeroBitTag check a tag and whether it has content, and skipElement passes over any element
 * that is not handled. parseSync is the entry point: it walks the header and body, passes this
 * decoder to other classes to decode most commands, and queues header and status results on the
 * ParseState held in syncContext. Nested reads return values through shared fields such as
 * currentText, nameValue, textValue, parsedChild and elementValue, so each must be read right
 * after the call that sets it.
 */
package app.sync.wbxml;

import app.data.ItemData;

import android.text.TextUtils;

import app.dispatch2.ResponseHolder;
import app.dm.session.DmCommandHandler;
import app.fota.FotaUtils;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.shape.AtticManager;
import app.sync.auth.HeaderParser;
import app.sync.auth.ParseState;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import datahandler.DataHandler;

/**
 * Result codes used throughout: 0 means success, 2 a wrong or unknown element or an unreadable
 * value, and 8 an element without content; callers turn 8 back into 0. checkZeroBitTag also
 * returns 1 when position is out of range. One instance holds the cursor and the shared result
 * fields, so its reads run one after another.
 */
public final class WbxmlDecoder {
    /**
     * Raw WBXML bytes being decoded; readByte and peekToken both reject indexes outside
     * 0..length-1 by throwing IOException.
     */
    public byte[] buffer;
    /**
     * Table read by readStringTableEntry: an offset read from the buffer indexes into it, and each
     * entry runs to a NUL char or to the table's end; when it is null every table lookup yields an
     * empty string.
     */
    public String stringTable;
    /**
     * Cursor into buffer. Readers advance it one byte at a time, and several callers step it back
     * by one to un-read a token. checkZeroBitTag inspects the byte at position - 1, so the cursor
     * must sit just past a tag when that method is called.
     */
    public int position;
    /**
     * Cast to ParseState when a header, body or status element ends. Its gzip and keepAlive flags
     * choose how entries join its trailers, and the end of a body sets its ready flag.
     */
    public Object syncContext;
    public DataHandler dataHandler;
    /**
     * Last code page number read from a switch-page token; the data branch of readItems compares
     * it with 1 to choose the anchor or header parser.
     */
    public int currentTag;
    /**
     * Output of parseSourceRef: a copy of the text, or null when the text was empty.
     */
    public String textValue;
    /**
     * Challenge read from a tag-9 wrapper inside a status element; it is reset to null before each
     * such read.
     */
    public AuthCredential parsedCmd;
    /**
     * Read right after each AuthCredential.decode(this) call, as the value that call produced.
     */
    public AuthCredential parsedChild;
    /**
     * Read right after each ObjectHolder.readProtoField(this) call, as the credential that call
     * produced.
     */
    public ObjectHolder elementValue;
    /**
     * Output of parseName: a copy of the text, or null when the text was empty.
     */
    public String nameValue;
    /**
     * Output of readStringElement. Each call first resets it to an empty string, so callers copy
     * it before the next read.
     */
    public String currentText;
    /**
     * Item being built by readItems; it joins the result chain once its END token is reached.
     */
    public ReplaceItem currentItem;

    // Returns 1 when the (flag) element is present, else the error code.
    public final int readOptionalElement(int expectedTag) {

        // The content bit (0x40) of the tag byte is sampled before expectTag consumes it, and a
        // tag with content must be followed at once by END. Example: 0x12 gives 1 with no further
        // read, 0x52 0x01 also gives 1, and 0x52 0x03 returns 2. At the end of the buffer,
        // peekToken throws; the exception is logged and 1 is returned.
        try {
            int nextToken;
            nextToken = peekToken();
            boolean hasAttributes = (buffer[position] & 0x40) != 0;
            int result = expectTag( expectedTag);
            if (result != 0) return result;
            if (hasAttributes) {
                result = expectTag( 1);
                if (result != 0) return result;
            }
        } catch (IOException e) {
            Logger2.error(e.toString());
        }
        return 1;
    }

    /**
     * Reads consecutive sibling elements with the same tag and appends each text to the chain seen
     * through RetailSupportHelper.append. It stops at the first different tag without consuming
     * it. It returns null as soon as one element fails, dropping what was gathered. When no
     * element matches, the input chain comes back unchanged.
     */
    public final RetailSupportHelper readRepeatedElements(int expectedTag, RetailSupportHelper seen) {

        for (int tag = -1; ; ) {
            try {
                tag = peekToken();
            } catch (IOException e) {
                Logger2.error(e.toString());
            }
            // If peekToken throws, tag keeps its last value: -1 on the first pass ends the loop,
            // and a repeated match sends the next read into failure, so null is returned.
            if (tag != expectedTag) break;

            int result = readStringElement( expectedTag);
            if (result != 0) return null;

            seen = RetailSupportHelper.append(seen, currentText);
        }

        return seen;
    }

    /**
     * Reads a run of sibling item elements (tag 20) into ReplaceItem objects appended to restored,
     * and returns the extended chain, or null if any item fails. Each item's children are handled
     * by tag until the item's END: 52 sets moreData, 46 target, 39 source, 26 meta and 15 data.
     * Any other child tag ends the item with error 2.
     */
    public final RetailSupportHelper readItems(RetailSupportHelper restored) {
        for (int tag = 0; ; ) {
            try {
                tag = peekToken();
            } catch (IOException e) {
                Logger2.error(e.toString());
            }

            // Only tag 20 continues the run; the first non-item token is left for the caller.
            if (tag != 20) break;

            ReplaceItem item = new ReplaceItem();
            currentItem = item;

            int result = expectTag( 20);
            if (result != 0) {
                Logger2.error("not " + "WBXML_ERR_OK");
            } else {
                // An item without content (result 8) is kept as an empty ReplaceItem.
                result = checkZeroBitTag();
                if (result == 8) {
                    result = 0;
                } else if (result != 0) {
                    Logger2.error("not " + "WBXML_ERR_OK");
                } else {
                    int itemTag = -1;
                    itemLoop:
                    do {
                        try {
                            itemTag = peekToken();
                        } catch (IOException e) {
                            Logger2.error(e.toString());
                            itemTag = -1;
                        }

                        // END closes the item; result still holds the last child's 0 here, so the
                        // item is appended.
                        if (itemTag == 1) {
                            readTagToken();
                            Logger2.info("xdmParParseItem res  = " + result);
                            break;
                        }

                        switch (itemTag) {
                            case 0:
                                // switch-page token followed by the new code page
                                readTagToken();
                                itemTag = readTagToken();
                                currentTag = itemTag;
                                break;
                            case 52:
                                // moreData receives readOptionalElement's code: 1 when the flag
                                // was read, and 2 when END does not follow a flag that has
                                // content.
                                item.moreData = readOptionalElement(itemTag);
                                break;
                            case 46:
                                result = parseSourceRef();
                                item.target = textValue;
                                break;
                            case 39:
                                result = parseName();
                                item.source = nameValue;
                                break;
                            case 26: {
                                AuthCredential header = new AuthCredential();
                                item.meta = header;

                                // decode is given the new header object, but item.meta is then
                                // replaced with parsedChild, the shared field read after decoding.
                                result = header.decode(this);
                                item.meta = parsedChild;
                                break;
                            }
                            case 15: {
                                ItemData data = new ItemData();
                                item.data = data;

                                Logger2.debug("xdmParParsePcdata");
                                result = expectTag( itemTag);
                                if (result != 0) break;
                                result = checkZeroBitTag();
                                // Result 8 (no content) goes straight to result = 0 below and
                                // leaves the data object empty.
                                if (result != 8) {
                                    if (result != 0) {
                                        Logger2.error("not " + "WBXML_ERR_OK");
                                        continue;
                                    }
                                    try {
                                        // This is the raw byte, not masked, so 3, 131 (0x83) and
                                        // 195 (0xC3) stay distinct here: an inline string, a
                                        // string-table reference and opaque data.
                                        int subTag = readByte();
                                        if (subTag == 3) {
                                            data.setValue(readTerminatedString());
                                        } else if (subTag == 131) {
                                            data.setValue(readStringTableEntry());
                                        } else if (subTag == 195) {
                                            // Opaque data is stored with type 1 and its decoded
                                            // length in chars. A length that runs past the buffer
                                            // makes readOpaqueString return null, and the item
                                            // then fails with 2.
                                            String opaqueString = readOpaqueString(subTag);
                                            if (opaqueString == null) {
                                                result = 2;
                                                break;
                                            }
                                            data.type = 1;
                                            data.length = opaqueString.length();
                                            data.setValue(opaqueString);
                                        } else if (subTag == 0) {
                                            // nested elements on another code page
                                            int page = readTagToken();

                                            if (result != 0) continue;
                                            currentTag = page;
                                            // Nested children are read until an END token. Each
                                            // child is parsed, read as a switch-page pair, or
                                            // skipped whole.
                                            int nextTag = peekToken();
                                            do {
                                                int codePage = currentTag;
                                                // On code page 1, tag 5 goes to
                                                // ResponseHolder.parseAnchor and tag 13 goes to
                                                // HeaderParser.parseHeader. A failure there jumps to
                                                // the item loop's test, which ends the item with
                                                // that error.
                                                if (codePage == 1 && nextTag == 5) {
                                                    ResponseHolder anchor = new ResponseHolder(26, false);
                                                    data.anchor = anchor;
                                                    result = anchor.parseAnchor(this);
                                                    if (result != 0)
                                                        continue itemLoop;
                                                } else if (codePage == 1 && nextTag == 13) {
                                                    result = new HeaderParser(0).parseHeader(this);
                                                    if (result != 0)
                                                        continue itemLoop;
                                                } else if (nextTag == 0) {
                                                    readTagToken();
                                                    readTagToken();
                                                } else {
                                                    skipElement();
                                                }
                                                nextTag = peekToken();
                                            } while (nextTag != 1);
                                        } else {
                                            // Any other token is un-read and skipped as a whole
                                            // element, and the data is then kept as type 2 with no
                                            // value.
                                            position--;
                                            skipElement();
                                            data.type = 2;
                                            data.length = 0;
                                            data.value = null;
                                        }

                                        // The data element's own END must follow; a mismatch ends
                                        // the item with 2.
                                        result = expectTag( 1);
                                        if (result != 0) continue;
                                    } catch (IOException e) {
                                        Logger2.error(e.toString());
                                    }
                                }
                                // Reached after success, after an empty data element, or after a
                                // logged IOException; in each case the item loop goes on.
                                result = 0;
                                break;
                            }
                            default:
                                result = 2;
                                break;
                        }

                    } while (result == 0);
                }
            }

            // One failed item discards the whole chain built so far.
            if (result != 0) return null;

            restored = RetailSupportHelper.append(restored, currentItem);
        }

        return restored;
    }

    /**
     * Reads one text-only element with the given tag into currentText, and returns 0, or 2 on a
     * wrong tag or unreadable text. The text may arrive in parts: a string-table reference after
     * an inline part is appended, and if anything but END follows, another part is read. Example:
     * 0x03 'h' 'i' 0x00 0x01 gives "hi". 0x03 'a' 0x00 0x83 0x02 0x01 with table "xyz" gives "az".
     */
    public final int readStringElement(int expectedTag) {
        String empty = new String("");

        currentText = empty;

        int result = expectTag( expectedTag);
        if (result != 0) return result;

        // An element with no content returns 0 and leaves currentText empty.
        result = checkZeroBitTag();
        if (result == 8) {
            return 0;
        }
        if (result != 0) {
            Logger2.error("not " + "WBXML_ERR_OK");
            return result;
        }
        // When the leading token peeks as 4, bytes are skipped through the next byte equal to 1.
        skipUntilEnd();
        while (true) {
            String part = readInlineString();
            // A token that is not a string fails the whole element; readInlineString has already
            // skipped it and returned null.
            if (part == null) return 2;
            currentText = currentText.concat(part);

            try {
                int nextToken = readByte();
                if (nextToken == 131) {
                    currentText = currentText.concat(readStringTableEntry());
                    nextToken = readByte();
                    if (nextToken != 1) {
                        // Un-read the byte so the next pass reads it as a new string part.
                        position--;
                        continue;
                    }
                    // Un-read END so that expectTag(1) below consumes it.
                    position--;
                } else {
                    // Un-read the byte; expectTag(1) then returns 2 unless the byte is END.
                    position--;
                }
            } catch (IOException e) {

                // An IOException here means the buffer has ended. The next pass then gets null
                // from readInlineString and returns 2.
                Logger2.error(e.toString());
                continue;
            }
            return expectTag( 1);
        }
    }

    /**
     * Reads a tag-39 element whose text sits in a tag-23 child, optionally followed by a tag-22
     * child that is skipped, and then END. On success nameValue holds a copy of the text, or null
     * if the text was empty. An element with no content returns 0 without touching nameValue,
     * which keeps its earlier value.
     */
    public final int parseName() {

        int result = expectTag( 39);
        if (result != 0) {
            return result;
        }
        result = checkZeroBitTag();
        if (result == 8) {
            return 0;
        }
        if (result != 0) {
            Logger2.error("not " + "WBXML_ERR_OK");
            return result;
        }
        result = readStringElement( 23);
        if (result != 0) {
            return result;
        }
        String localName = currentText;
        try {
            // Only a tag-22 sibling is skipped; any other token except END makes expectTag(1) fail
            // with 2.
            if (peekToken() == 22) {
                skipElement();
            }
        } catch (IOException e) {
            Logger2.error(e.toString());
        }
        result = expectTag( 1);

        if (result != 0) {
            return result;
        }
        if (!TextUtils.isEmpty(localName))
            nameValue = String.valueOf(localName.toCharArray());
        else {
            nameValue = null;
        }
        return result;
    }

    /**
     * Follows the same steps as parseName for tag 46, but stores the result in textValue instead
     * of nameValue.
     */
    public final int parseSourceRef() {

        int result = expectTag( 46);
        if (result != 0) {
            return result;
        }
        result = checkZeroBitTag();
        if (result == 8) {
            return 0;
        }
        if (result != 0) {
            Logger2.error("not " + "WBXML_ERR_OK");
            return result;
        }
        result = readStringElement( 23);
        if (result != 0) {
            return result;
        }
        String localName = currentText;
        try {
            if (peekToken() == 22) {
                skipElement();
            }
        } catch (IOException e) {
            Logger2.error(e.toString());
        }
        result = expectTag( 1);

        if (result != 0) {
            return result;
        }
        if (!TextUtils.isEmpty(localName))
            textValue = String.valueOf(localName.toCharArray());
        else {
            textValue = null;
        }
        return result;
    }

    /**
     * Entry point. It reads the tag-45 root and then handles its children in order: tag 44 through
     * the header block, tag 43 through the body block, and switch-page pairs. It returns 0 at the
     * root's END, which is peeked but not consumed. Otherwise it returns the first non-zero code
     * of a child, and any other child tag gives 2.
     */
    public final int parseSync() {

        int result = expectTag( 45);
        if (result != 0) {
            Logger2.error("not " + "WBXML_ERR_OK");
            return result;
        }

        result = checkZeroBitTag();
        // noResp takes readOptionalElement's code for header tag 29. It is only logged, and it is
        // reset after each child.
        int noResp = 0;
        if (result == 8) {
            return 0;
        }
        if (result != 0) {
            Logger2.error("not " + "WBXML_ERR_OK");
            return result;
        }

        for (int tag = -1; ; ) {
            try {
                // On a peek failure, tag keeps its last value; on the first pass, -1 falls to the
                // default branch and 2 is returned.
                tag = peekToken();
            } catch (IOException e) {
                Logger2.error(e.toString());
            }
            if (tag == 1) {
                return 0;
            }
            switch (tag) {
                case 0:
                    readTagToken();
                    // The page byte is consumed here, and currentTag is left unchanged at this
                    // level.
                    tag = readTagToken();
                    break;
                case 43: {
                    // Body element: each child command is decoded in turn until the body's END.
                    result = expectTag( 43);
                    if (result != 0) break;
                    result = checkZeroBitTag();
                    if (result == 8) {
                        result = 0;
                        break;
                    }
                    if (result != 0) {
                        Logger2.error("not " + "WBXML_ERR_OK");
                        break;
                    }
                    int bodyTag = -1;
                    // Set from tag 18 by readOptionalElement. Any value above zero when the body
                    // ends marks the ParseState as ready.
                    int finished_tmp = 0;
                    bodyLoop:
                    do {
                        try {
                            bodyTag = peekToken();
                        } catch (IOException e) {
                            Logger2.error(e.toString());
                            bodyTag = -1;
                        }

                        if (bodyTag == 1) {
                            readTagToken();
                            Logger2.debug("xdmParParseSyncbody end tmp = " + finished_tmp);
                            // ready reports whether a tag-18 element appeared in this body.
                            ParseState syncState = (ParseState) syncContext;
                            if (finished_tmp > 0) {
                                syncState.ready = true;
                            } else {
                                Logger2.debug("didn't catch FINAL");
                                syncState.ready = false;
                            }
                            result = 0;
                            break;
                        }

                        switch (bodyTag) {
                            case 0:
                                readTagToken();
                                bodyTag = readTagToken();
                                currentTag = bodyTag;
                                break;

                            case 8:
                                // Commands 8, 13, 24, 36, 5, 6, 32, 42, 16, 17 and 19 are decoded
                                // by other classes that are given this decoder. Each returns a
                                // code that either continues or ends the body loop.
                                result = new SyncCommandBlock().decodeSyncCommands(this);
                                break;

                            case 13:
                                result = new SyncItemCommand().decodeCopy(this);
                                break;

                            case 24:
                                result = new ServiceCallbacks(14, false).parseMessage(this);
                                break;

                            case 34: {
                                // The tag-34 block is read inline. Its items, meta and strings are
                                // parsed only to advance the cursor, and none of them is kept.
                                result = expectTag( 34);
                                if (result != 0)
                                    break;
                                result = checkZeroBitTag();
                                if (result == 8) {
                                    result = 0;
                                    break;
                                }
                                if (result != 0) {
                                    Logger2.error("not " + "WBXML_ERR_OK");
                                    break;
                                }
                                int resultsTag = -1;
                                RetailSupportHelper map4 = null;
                                do {
                                    try {
                                        resultsTag = peekToken();
                                    } catch (IOException e) {
                                        Logger2.error(e.toString());
                                        resultsTag = -1;
                                    }
                                    if (resultsTag == 1) {
                                        readTagToken();
                                        result = 0;
                                        break;
                                    }
                                    switch (resultsTag) {
                                        case 0:
                                            readTagToken();
                                            resultsTag = readTagToken();
                                            currentTag = resultsTag;
                                            break;
                                        case 20:
                                            map4 = readItems(map4);
                                            if (map4 == null) result = 2;
                                            break;
                                        case 26:
                                            result = new AuthCredential().decode(this);
                                            break;
                                        case 28:
                                            result = readStringElement(resultsTag);
                                            break;
                                        case 40:
                                            result = readStringElement(resultsTag);
                                            break;
                                        case 47:
                                            result = readStringElement(resultsTag);
                                            break;
                                        case 11:
                                            result = readStringElement(resultsTag);
                                            // The number is parsed and dropped; non-numeric text
                                            // throws NumberFormatException, which is not caught in
                                            // this method.
                                            Integer.parseInt(currentText);
                                            break;
                                        case 12:
                                            result = readStringElement(resultsTag);
                                            break;
                                        default:
                                            result = 2;
                                            break;
                                    }

                                } while (result == 0);
                                // Leaves the switch with result 0 after END, or with the failing
                                // child's code, which ends the body loop.
                                break;
                            }

                            case 36:
                                result = new SyncCommandBlock().decodeSyncActions(this);
                                break;

                            case 5:
                                result = new SyncItemCommand(false).decodeAdd(this);
                                break;

                            case 6:
                                result = new SyncAlertCommand().decodeAlert(this);
                                break;

                            case 31: {
                                // The tag-31 block is also read inline and discarded. A child
                                // failure continues bodyLoop, whose test then ends the body with
                                // that code.
                                result = expectTag( 31);
                                if (result != 0) break;
                                result = checkZeroBitTag();
                                if (result != 8) {
                                    if (result != 0) break;
                                    int tag2 = -1;
                                    RetailSupportHelper map2 = null;
                                    while (true) {
                                        try {
                                            tag2 = peekToken();
                                        } catch (IOException e) {
                                            Logger2.error(e.toString());
                                            tag2 = -1;
                                        }
                                        if (tag2 == 1) {
                                            readTagToken();
                                            break;
                                        }
                                        switch (tag2) {
                                            case 0:
                                                readTagToken();
                                                tag2 = readTagToken();
                                                if (result != 0)
                                                    continue bodyLoop;
                                                currentTag = tag2;
                                                break;
                                            case 11:
                                                result = readStringElement(tag2);
                                                Integer.parseInt(currentText);
                                                break;
                                            case 14:
                                                result = new ObjectHolder(27, false).readProtoField(this);
                                                break;
                                            case 26:
                                                result = new AuthCredential().decode(this);
                                                break;
                                            case 29:
                                                // The return code is ignored, so this flag child
                                                // never fails the block.
                                                readOptionalElement(tag2);
                                                break;
                                            case 20:
                                                map2 = readItems(map2);
                                                if (map2 == null) result = 2;
                                                break;
                                            case 21:
                                                result = readStringElement(tag2);
                                                Integer.parseInt(currentText);
                                                break;
                                            default:
                                                result = 2;
                                                break;
                                        }
                                        if (result != 0)
                                            continue bodyLoop;
                                    }
                                }
                                // Reached after END, or when the block has no content.
                                result = 0;
                                break;
                            }

                            case 32:
                                result = new ReplaceCommand().decode(this);
                                break;

                            case 41: {
                                // Status element: its fields are gathered into locals and, at END,
                                // copied into a Reply queued on the ParseState under the label
                                // "Status".
                                result = expectTag( 41);
                                if (result != 0) break;
                                result = checkZeroBitTag();
                                if (result == 8) {
                                    result = 0;
                                    break;
                                }
                                if (result == 0) {
                                    RetailSupportHelper sourceRefs = null;
                                    String cmdRef = null;
                                    String cmd = null;
                                    String msgRef = null;
                                    String data = null;
                                    RetailSupportHelper targetRefs = null;
                                    int statusTag = -1;
                                    ObjectHolder cred = null;
                                    AuthCredential chal = null;
                                    RetailSupportHelper items = null;
                                    // Stays 0 unless a tag-11 child parses, and 0 leaves
                                    // Reply.cmdId unset.
                                    int tag_cmdID = 0;
                                    while (true) {
                                        try {
                                            statusTag = peekToken();
                                        } catch (IOException e) {
                                            Logger2.error(e.toString());
                                            statusTag = -1;
                                        }
                                        if (statusTag == 1) {
                                            readTagToken();
                                            Logger2.debug("xdmParParseStatus WBXML_END");

                                            Logger2.debug("WBXML_TAG_CMDID cmdid =" + tag_cmdID);
                                            Logger2.debug("WBXML_TAG_MSGREF msgref =" + msgRef);
                                            Logger2.debug("WBXML_TAG_CMDREF cmdref =" + cmdRef);
                                            Logger2.debug("WBXML_TAG_Cmd cmd =" + cmd);
                                            Logger2.debug("WBXML_TAG_DATA data =" + data);

                                            ParseState statusState = (ParseState) syncContext;

                                            DmCommandHandler cmdInfo = new DmCommandHandler();
                                            Reply repInfo = new Reply();
                                            cmdInfo.response = repInfo;
                                            // Only fields that were present are set. Empty strings
                                            // count as absent, and the Reply keeps its defaults
                                            // for absent fields.
                                            if (tag_cmdID > 0) {
                                                repInfo.cmdId = tag_cmdID;
                                            }
                                            if (!TextUtils.isEmpty(msgRef)) {
                                                repInfo.msgRef = msgRef;
                                            }
                                            if (!TextUtils.isEmpty(cmdRef)) {
                                                repInfo.cmdRef = cmdRef;
                                            }
                                            if (!TextUtils.isEmpty(cmd)) {
                                                repInfo.cmd = cmd;
                                            }
                                            if (targetRefs != null) {
                                                repInfo.targetRefs = targetRefs;
                                            }
                                            if (sourceRefs != null) {
                                                repInfo.sourceRefs = sourceRefs;
                                            }
                                            if (cred != null) {
                                                // The credential and the challenge are copied into
                                                // fresh objects through FotaUtils, and the items are
                                                // cloned.
                                                repInfo.cred = new ObjectHolder(27, false);

                                                FotaUtils.copyHeader(repInfo.cred, cred);
                                            }
                                            if (chal != null) {
                                                repInfo.challenge = new AuthCredential();
                                                FotaUtils.copyInfo(repInfo.challenge, chal);
                                            }
                                            if (!TextUtils.isEmpty(data)) {
                                                repInfo.data = data;
                                            }
                                            if (items != null) {
                                                repInfo.items = FotaUtils.cloneNodeChain(items);
                                            }

                                            cmdInfo.serverUrl = "Status";
                                            // With neither gzip nor keepAlive set, the entry goes
                                            // through appendNode; otherwise it goes through
                                            // insertAtomicNode. The header block uses the same
                                            // rule.
                                            if (!statusState.gzip && !statusState.keepAlive) {
                                                FotaUtils.appendNode(statusState.trailers, cmdInfo);
                                            } else {
                                                FotaUtils.insertAtomicNode(statusState.trailers, cmdInfo);
                                            }
                                            result = 0;
                                            // The status is complete; the body loop's test sees
                                            // result 0 and reads the next command.
                                            continue bodyLoop;
                                        }
                                        // A nested tag-41 token is consumed on its own, and
                                        // reading goes on within the same status.
                                        if (statusTag == 41) {
                                            readTagToken();
                                            continue;
                                        }
                                        switch (statusTag) {
                                            case 0:
                                                readTagToken();
                                                statusTag = readTagToken();
                                                currentTag = statusTag;
                                                break;
                                            case 20:
                                                items = readItems(items);
                                                if (items == null) result = 2;
                                                break;
                                            case 28:
                                                result = readStringElement(statusTag);
                                                msgRef = currentText;
                                                break;
                                            case 40:
                                                // Source and target refs may repeat, and
                                                // readRepeatedElements gathers the run. A failure
                                                // yields null, which leaves the field unset but does
                                                // not stop the status.
                                                sourceRefs = readRepeatedElements(statusTag, null);
                                                break;
                                            case 47:
                                                targetRefs = readRepeatedElements(statusTag, null);
                                                break;
                                            case 14:
                                                result = new ObjectHolder(27, false).readProtoField(this);
                                                cred = elementValue;
                                                break;
                                            case 15:
                                                result = readStringElement(statusTag);
                                                data = currentText;
                                                break;
                                            case 9: {
                                                AuthCredential parser = new AuthCredential();
                                                parsedCmd = null;
                                                // Tag 9 wraps an AuthCredential. parsedCmd is
                                                // cleared first, so chal is null when the wrapper is
                                                // empty or fails, and it is set from parsedChild
                                                // only after a good decode.
                                                result = expectTag( 9);
                                                if (result == 0) {
                                                    result = checkZeroBitTag();
                                                    if (result == 8) {
                                                        result = 0;
                                                    } else if (result != 0) {
                                                        Logger2.error("not " + "WBXML_ERR_OK");
                                                    } else {
                                                        result = parser.decode(this);
                                                        if (result == 0) {
                                                            parsedCmd = parsedChild;
                                                            result = expectTag( 1);
                                                        }
                                                    }
                                                }
                                                chal = parsedCmd;
                                                break;
                                            }
                                            case 10:
                                                result = readStringElement(statusTag);
                                                cmd = currentText;
                                                break;
                                            case 11:
                                                result = readStringElement(statusTag);
                                                try {
                                                    // A non-numeric command id is logged and turned into
                                                    // error 2.
                                                    tag_cmdID = Integer.parseInt(currentText);
                                                } catch (NumberFormatException e) {
                                                    Logger2.error(e.toString());
                                                    result = 2;
                                                }
                                                break;
                                            case 12:
                                                result = readStringElement(statusTag);
                                                cmdRef = currentText;
                                                break;
                                            default:
                                                Logger2.error("WBXML_ERR_UNKNOWN_ELEMENT !!!!!!!");
                                                result = 2;
                                                break;
                                        }
                                        if (result != 0)
                                            continue bodyLoop;
                                    }
                                }
                                // Reached only when checkZeroBitTag returned a code other than 0
                                // or 8, and that code ends the body loop.
                                Logger2.error("not " + "WBXML_ERR_OK");
                                break;
                            }

                            case 42:
                                AtticManager attic = new AtticManager(18);
                                result = attic.parseXdmSync(this);
                                break;

                            case 16:
                                SyncItemCommand del = new SyncItemCommand(false);
                                result = del.decodeDelete(this);
                                break;

                            case 17:
                                SyncItemCommand exec = new SyncItemCommand(false);
                                result = exec.decodeExec(this);
                                break;

                            case 18:
                                // This stores readOptionalElement's code instead of result, so
                                // this child cannot end the body loop.
                                finished_tmp = readOptionalElement(bodyTag);
                                break;

                            case 19:
                                ListRequest fumo = new ListRequest();
                                result = fumo.decode(this);
                                break;

                            default:
                                result = 2;
                                break;
                        }
                    } while (result == 0);
                    break;
                }
                case 44: {
                    // Header element: its fields are gathered into locals and, at END, copied into
                    // a CommandTarget queued on the ParseState under the label "SyncHdr".
                    result = expectTag( 44);
                    headerBlock:
                    {
                        if (result != 0) {
                            Logger2.error("not " + "WBXML_ERR_OK");
                            break headerBlock;
                        }
                        result = checkZeroBitTag();
                        if (result == 8) {
                            result = 0;
                            break headerBlock;
                        }
                        if (result != 0) {
                            Logger2.error("not " + "WBXML_ERR_OK");
                            break headerBlock;
                        }
                        int tag_msgID = 0;
                        ObjectHolder tag_server = null;
                        String sessionId = null;
                        AuthCredential cmdCreds = null;
                        String verProto = null;
                        String verDtd = null;
                        String target = null;
                        String sourceId = null;
                        String respUri = null;
                        int headerTag = -1;
                        do {
                            try {
                                headerTag = peekToken();
                            } catch (IOException e) {
                                Logger2.error("xdmParParseCurrentElement error = " + e.toString());
                                headerTag = -1;
                            }
                            if (headerTag == 1) {
                                readTagToken();
                                Logger2.info("xdmParParseSyncheader verproto : " + verProto);
                                Logger2.info("xdmParParseSyncheader sessionid : " + sessionId);
                                Logger2.info("xdmParParseSyncheader msgid : " + tag_msgID);
                                Logger2.info("xdmParParseSyncheader is_noresp : " + noResp);

                                ParseState syncState = (ParseState) syncContext;

                                DmCommandHandler headerInfo = new DmCommandHandler();
                                CommandTarget headInfo = new CommandTarget();
                                headerInfo.header = headInfo;
                                if (!TextUtils.isEmpty(verDtd)) {
                                    headInfo.verDtd = verDtd;
                                }
                                if (!TextUtils.isEmpty(verProto)) {
                                    headInfo.verProto = verProto;
                                }
                                if (!TextUtils.isEmpty(sessionId)) {
                                    headInfo.sessionId = sessionId;
                                }
                                // msgId is set only for a positive number, so 0 or a negative
                                // value counts as absent.
                                if (tag_msgID > 0) {
                                    headInfo.msgId = tag_msgID;
                                }
                                if (!TextUtils.isEmpty(target)) {
                                    headInfo.targetUri = target;
                                }
                                if (!TextUtils.isEmpty(sourceId)) {
                                    headInfo.sourceUri = sourceId;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    headInfo.sourceName = null;
                                }
                                if (!TextUtils.isEmpty(respUri)) {
                                    headInfo.respUri = respUri;
                                }
                                if (tag_server != null) {
                                    headInfo.cred = new ObjectHolder(27, false);

                                    FotaUtils.copyHeader(headInfo.cred, tag_server);
                                }
                                if (cmdCreds != null) {
                                    headInfo.meta = new AuthCredential();
                                    FotaUtils.copyInfo(headInfo.meta, cmdCreds);
                                }
                                headerInfo.serverUrl = "SyncHdr";
                                if (!syncState.gzip && !syncState.keepAlive) {
                                    FotaUtils.appendNode(syncState.trailers, headerInfo);
                                } else {
                                    FotaUtils.insertAtomicNode(syncState.trailers, headerInfo);
                                }
                                result = 0;
                                break headerBlock;
                            }
                            switch (headerTag) {
                                case 0:
                                    readTagToken();
                                    headerTag = readTagToken();
                                    currentTag = headerTag;
                                    break;
                                case 14:
                                    result = new ObjectHolder(27, false).readProtoField(this);
                                    tag_server = elementValue;
                                    break;
                                case 29:
                                    noResp = readOptionalElement(headerTag);
                                    break;
                                case 33:
                                    result = readStringElement(headerTag);
                                    respUri = currentText;
                                    break;
                                case 37:
                                    result = readStringElement(headerTag);
                                    sessionId = currentText;
                                    break;
                                case 39:
                                    result = parseName();
                                    sourceId = nameValue;
                                    break;
                                case 46:
                                    result = parseSourceRef();
                                    target = textValue;
                                    break;
                                case 26:
                                    result = new AuthCredential().decode(this);
                                    cmdCreds = parsedChild;
                                    break;
                                case 27:
                                    result = readStringElement(headerTag);
                                    // Non-numeric text throws NumberFormatException out of
                                    // parseSync.
                                    tag_msgID = Integer.parseInt(currentText);
                                    break;
                                case 49:
                                    result = readStringElement(headerTag);
                                    verDtd = currentText;
                                    break;
                                case 50:
                                    result = readStringElement(headerTag);
                                    verProto = currentText;
                                    break;
                                default:
                                    result = 2;
                                    break;
                            }
                        } while (result == 0);
                        // Reached only when a header child failed, and in that case the header is
                        // not queued.
                        Logger2.error("not  WBXML_ERR_OK");
                    }
                    break;
                }
                default:
                    result = 2;
                    break;
            }

            // The first failing child ends parsing with its code.
            if (result != 0)
                return result;
            noResp = 0;
        }
    }

    /**
     * Re-reads the tag byte just consumed, at position - 1. It returns 8 when the tag id is
     * between 5 and 60 and the content bit 0x40 is clear, meaning the element has no children, and
     * 0 otherwise. It returns 1 if position is 0 or past the end. position is restored before
     * returning. Example: after 0x2D (tag 45, no content) it gives 8, and after 0x6D (tag 45 with
     * content) it gives 0.
     */
    public final int checkZeroBitTag() {
        if (position <= 0 || position > buffer.length) {
            return 1;
        }
        int b0 = buffer[--position] & 0xFF;
        int tag = b0 & 0x3F;
        int result = 0;
        if (tag >= 5 && tag <= 60 && (b0 & 0x40) == 0) {
            Logger2.error("WBXML_ERR_ZEROBIT_TAG");
            result = 8;
        } else {
            result = 0;
        }
        position++;
        return result;
    }

    /**
     * Reads one string token: 3 for an inline NUL-terminated string, 131 for a string-table
     * reference, and 195 for opaque data. Any other token is un-read, skipped as a whole element,
     * and null is returned. Null also comes back when the buffer ends before the token or inside
     * an inline string.
     */
    public final String readInlineString() {
        String first = null;
        try {
            int nextToken = readByte();
            if (nextToken == 3) {
                first = readTerminatedString();
            } else if (nextToken == 131) {
                first = readStringTableEntry();
            } else if (nextToken == 195) {
                first = readOpaqueString(nextToken);
            } else {
                position--;
                skipElement();
            }
        } catch (IOException e) {
            Logger2.error(e.toString());
        }

        return first;
    }

    /**
     * Reads opaque data as a multi-byte length followed by that many bytes, decoded with the
     * platform default charset. It returns null if marker is not 195 or if the length exceeds the
     * bytes left. Example: 0x03 'a' 'b' 'c' after the marker gives "abc".
     */
    public final String readOpaqueString(int marker) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        String a = null;
        if (marker == 195) {
            try {
                int length = readMultiByteInt();
                // The length is checked before any byte is read, so an oversized length leaves
                // position just after the length.
                if (length > buffer.length - position)
                    throw new IOException("Unexpected EOF wbxdec_parse_opaque");
                for (int i = 0; i < length; i++) stream.write(readByte());
                a = new String(stream.toByteArray(), Charset.defaultCharset());
            } catch (IOException e) {
                Logger2.error(e.toString());
            }

        }

        return a;
    }

    /**
     * Collects bytes up to a 0 byte and decodes them with the platform default charset; the 0 byte
     * is consumed but not included. Example: 'o' 'k' 0x00 gives "ok". If the buffer ends first,
     * readByte throws IOException to the caller.
     */
    public final String readTerminatedString() throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        while (true) {

            int c = readByte();
            switch (c) {
                case -1:
                    throw new IOException("Unexpected EOF wbxdec_parse_str_i");
                case 0:
                    String a = new String(stream.toByteArray(), Charset.defaultCharset());
                    stream.close();

                    return a;
            }
            stream.write(c);
        }
    }

    /**
     * Reads a multi-byte offset, then copies stringTable chars from that offset up to a NUL char
     * or the table's end. Each char is written as its low 8 bits and then decoded with the default
     * charset. Example: table "ab\0cd" with offset 3 gives "cd". A null table, a negative offset
     * or an offset past the end gives "".
     */
    public final String readStringTableEntry() {
        int i;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            i = readMultiByteInt();
            while (this.stringTable != null && i >= 0 && i < this.stringTable.length()
                    && this.stringTable.charAt(i) != '\000') {
                stream.write(this.stringTable.charAt(i));
                i++;
            }
        } catch (IOException e) {
            Logger2.error(e.toString());
        }


        return new String(stream.toByteArray(), Charset.defaultCharset());
    }

    /**
     * Skips one element and its subtree by counting depth. Every token other than a switch-page
     * pair, END or a string counts as an opening tag, and each END closes one level. When the
     * count returns to zero, trailing switch-page pairs are also consumed. Example: 0x46 0x03 'x'
     * 0x00 0x01 0x47 stops just before 0x47. If the buffer ends, the IOException is logged and the
     * method returns.
     */
    public final void skipElement() {

        int closing = 0;
        try {
            while (true) {
                int nextToken = peekToken();

                if (nextToken == 0) {
                    readByte();
                    readByte();
                    continue;
                } else if (nextToken == 1) {
                    readByte();
                    closing--;
                    if (closing == 0) {
                        while (peekToken() == 0) {
                            readByte();
                            readByte();
                        }
                        return;
                    }
                    continue;
                }

                if (nextToken == 3 || nextToken == 131 || nextToken == 195) {
                    readInlineString();
                    continue;
                }
                readByte();
                closing++;
            }

        } catch (IOException e) {

            Logger2.error(e.toString());
        }
    }

    /**
     * Decodes a WBXML multi-byte unsigned integer, with 7 value bits per byte and the high bit set
     * on every byte but the last, up to 5 bytes. Example: 0x81 0x20 gives (1 << 7) | 0x20 = 160.
     * If all five bytes carry the high bit, 0 is returned.
     */
    public final int readMultiByteInt() throws IOException {
        int value = 0;
        for (int i = 0; i < 5; i++) {
            int b = readByte();
            if (b < 0) {
                value = 0;
                break;
            }
            value = value << 7 | b & 0x7F;
            if ((b & 0x80) == 0)
                return value;
        }

        return 0;
    }

    /**
     * Returns the next byte as 0..255 and advances position. Outside the buffer it throws
     * IOException, which is the end-of-input signal every reader above relies on.
     */
    public final int readByte() throws IOException {
        if (position < 0 || position >= buffer.length)
            throw new IOException("Unexpected EOF wbxdec_buffer_read_byte");
        return buffer[position++] & 0xFF;
    }

    /**
     * Consumes one tag token and returns 0 if its id equals expected, and 2 otherwise. At the end
     * of the buffer, readTagToken yields -1, so this returns 2.
     */
    public final int expectTag(int expected) {
        int current = readTagToken();
        if (expected != current) {
            Logger2.error("xdmParParseReadElement is " + "WBXML_ERR_UNKNOWN_ELEMENT");
            return 2;
        }
        return 0;
    }

    /**
     * Consumes a byte and returns its low 6 bits, dropping the attribute (0x80) and content (0x40)
     * flags; for example, 0x6D gives 45. It logs and returns -1 when the buffer has ended.
     */
    public final int readTagToken() {
        int tag = -1;
        try {
            tag = readByte() & 0x3F;
        } catch (IOException e) {
            Logger2.error(e.toString());
        }

        return tag;
    }

    /**
     * When the next token peeks as 4, this consumes bytes through the first byte equal to 1;
     * otherwise it consumes nothing.
     */
    public final void skipUntilEnd() {
        try {
            if (peekToken() == 4)
                while (readByte() != 1) ;
        } catch (IOException e) {
            Logger2.error(e.toString());
        }
    }

    /**
     * Returns the low 6 bits of the byte at position without advancing. Because of the mask, 0x83
     * and 0xC3 peek as 3 just as 0x03 does, so code that must tell string tokens apart reads the
     * raw byte with readByte.
     */
    public final int peekToken() throws IOException {
        if (position < 0 || position >= buffer.length)
            throw new IOException("Unexpected EOF");
        int b0 = buffer[position] & 0xFF;
        return b0 & 0x3F;
    }
}
