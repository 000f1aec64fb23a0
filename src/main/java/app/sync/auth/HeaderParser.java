/*
 * Parses one header element from a WBXML decoder into text, count and length. It returns 0 when
 * the element closes cleanly and the first nonzero code otherwise.
 */
package app.sync.auth;

import app.log2.Logger2;
import app.sync.wbxml.WbxmlDecoder;
import java.io.IOException;

public final class HeaderParser {
  public String text;
  public int count;
  public int length;

  public HeaderParser() {
    text = "";
    count = 0;
    length = 0;
  }

  public int parseHeader(WbxmlDecoder decoder) {
    int result = decoder.expectTag(13);
    if (result != 0) return result;
    result = decoder.checkZeroBitTag();
    // A result of 8 from checkZeroBitTag counts as success with no children read, so the fields
    // keep their values.
    if (result == 8) {
      return 0;
    }
    if (result != 0) return result;
    decoder.skipUntilEnd();
    /* read child elements until token 1; an unexpected token ends with 2 */
    int tmp_tk = -1;
    int tmp_result;
    do {
      try {
        tmp_tk = decoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        return 2;
      }
      if (tmp_tk == 1) {
        decoder.readTagToken();
        return 0;
      }
      // Tokens 17, 9 and 8 each read one string element into text, count or length; the loop
      // repeats only while the result stays 0.
      switch (tmp_tk) {
        case 17:
          tmp_result = decoder.readStringElement(tmp_tk);
          text = decoder.currentText;
          break;
        case 9:
          tmp_result = decoder.readStringElement(tmp_tk);
          // parseInt throws NumberFormatException on non-numeric text; that ends with 2.
          try {
            count = Integer.parseInt(decoder.currentText);
          } catch (NumberFormatException e) {
            // An error code already returned by readStringElement is kept over the parse failure.
            if (tmp_result == 0) tmp_result = 2;
          }
          break;
        case 8:
          tmp_result = decoder.readStringElement(tmp_tk);
          try {
            length = Integer.parseInt(decoder.currentText);
          } catch (NumberFormatException e) {
            if (tmp_result == 0) tmp_result = 2;
          }
          break;
        default:
          tmp_result = 2;
      }
    } while (tmp_result == 0);
    return tmp_result;
  }

  /**
   * Leaves text null, unlike the no-argument constructor, which sets it to an empty string.
   */
  public HeaderParser(int i) {}
}
