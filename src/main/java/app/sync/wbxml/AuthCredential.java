package app.sync.wbxml;

import java.io.IOException;

import app.dispatch2.ResponseHolder;
import app.log2.Logger2;
import app.sync.auth.HeaderParser;

/**
 * One Meta element (code page MetInf): the format and type of an item or command, its size and
 * mark, the sizes a party accepts (MaxMsgSize, MaxObjSize), the next nonce, the version, the
 * anchor, EMI and memory. Numeric fields stay 0 when the element does not give them.
 */
public class AuthCredential {
    public String format;
    public String type;
    public String mark;
    public int size;
    public String version;
    public String nextNonce;
    public int maxMsgSize;
    public int maxObjSize;
    public ResponseHolder anchor;
    public String emi;
    public HeaderParser mem;

    /**
     * Reads a Meta element (tag 26) into this object and hands it on as the decoder's parsedChild.
     * Returns 0 on success (an empty element included), else the first non-zero status.
     */
    public int decode(WbxmlDecoder decoder) {
        int result = decoder.expectTag(26);
        if (result != 0) {
            return result;
        }
        result = decoder.checkZeroBitTag();
        if (result == 8) {
            decoder.parsedChild = this;
            return 0;
        }
        if (result != 0) {
            return result;
        }
        int token = -1;
        do {
            try {
                token = decoder.peekToken();
            } catch (IOException e) {
                Logger2.error(e.toString());
                return 2;
            }
            switch (token) {
                case 1:
                    decoder.readTagToken();
                    decoder.parsedChild = this;
                    return 0;
                case 0:
                    decoder.readTagToken();
                    decoder.currentTag = decoder.readTagToken();
                    break;
                case 7:
                    result = decoder.readStringElement(token);
                    format = decoder.currentText;
                    break;
                case 19:
                    result = decoder.readStringElement(token);
                    type = decoder.currentText;
                    break;
                case 11:
                    result = decoder.readStringElement(token);
                    mark = decoder.currentText;
                    break;
                case 18:
                    result = decoder.readStringElement(token);
                    size = Integer.parseInt(decoder.currentText.trim());
                    break;
                case 20:
                    result = decoder.readStringElement(token);
                    version = decoder.currentText;
                    break;
                case 16:
                    result = decoder.readStringElement(token);
                    nextNonce = decoder.currentText;
                    break;
                case 12:
                    result = decoder.readStringElement(token);
                    maxMsgSize = Integer.parseInt(decoder.currentText.trim());
                    break;
                case 21:
                    result = decoder.readStringElement(token);
                    maxObjSize = Integer.parseInt(decoder.currentText.trim());
                    break;
                case 6:
                    result = decoder.readStringElement(token);
                    emi = decoder.currentText;
                    break;
                case 13: {
                    HeaderParser parser = new HeaderParser(0);
                    result = parser.parseHeader(decoder);
                    mem = parser;
                    break;
                }
                default:
                    // Anchor and the elements this client does not use are skipped whole.
                    decoder.skipElement();
                    break;
            }
        } while (result == 0);
        return result;
    }
}
