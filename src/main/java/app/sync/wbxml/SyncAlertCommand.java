/*
 * Decodes one WBXML element opened by tag 6 into this object's fields, and at its end token queues
 * a copy as a DmCommandHandler on the parse state's trailers list. decodeAlert reads children one
 * token at a time, and each child token selects the field it fills. An unknown token or a failed
 * peek stops the loop with status 2. The parse state's gzip and keepAlive flags, read here but not
 * set, choose between insertAtomicNode and appendNode.
 */
package app.sync.wbxml;

import java.io.IOException;

import app.sync.auth.ParseState;
import app.dm.session.DmCommandHandler;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.fota.FotaUtils;
import static app.fota.FotaUtils.*;
import app.main.RetailSupportHelper;

public final class SyncAlertCommand {
  /**
   * Holds the decoder's currentText after readStringElement on the token-15 child.
   */
  public String label;

  /**
   * Receives the token-20 child from readItems, with the current value passed back in. A null
   * result ends decoding with status 2.
   */
  public RetailSupportHelper extras = null;

  public String tag = null;

  /**
   * Parsed from the token-11 child's text; stays 0 when that child is absent.
   */
  public int sourceId;

  /**
   * Holds readOptionalElement's return value for the token-29 child; stays 0 until that child is
   * read.
   */
  public int status = 0;

  /**
   * Ends up holding the decoder's elementValue, not the ObjectHolder created to read the token-14
   * child.
   */
  public ObjectHolder item;

  /**
   * Returns 0 after the end tag. Otherwise it returns expectTag's status if the element is not tag
   * 6, or the first nonzero child status. A checkZeroBitTag status of 8 returns 0 at once, so
   * nothing is queued.
   */
  public final int decodeAlert(WbxmlDecoder wbxmlDecoder) {
    int result = wbxmlDecoder.expectTag(6);
    if (result != 0)
      return result;
    int parseStatus = wbxmlDecoder.checkZeroBitTag();
    if (parseStatus == 8)
      return 0;
    if (parseStatus != 0) {
      Logger2.log("not WBXML_ERR_OK");
      return parseStatus;
    }
    // A failed peek sets token -1. That value matches no child branch, so it reaches the innermost
    // else and sets status 2.
    int token = -1;
    do {
      try {
        token = wbxmlDecoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        token = -1;
      }
      if (token == 1) {
        // End of the element: queue a copy of the parsed alert.
        wbxmlDecoder.readTagToken();
        ParseState parseState = (ParseState)wbxmlDecoder.syncContext;
        DmCommandHandler dmCommandHandler = new DmCommandHandler();
        SyncAlertCommand syncAlertCommand = new SyncAlertCommand();
        dmCommandHandler.alert = syncAlertCommand;
        // The handler holds a new SyncAlertCommand filled by copyMessage, not this instance.
        // serverUrl then labels the command kind.
        copyMessage(syncAlertCommand, this);
        dmCommandHandler.serverUrl = "Alert";
        // The choice between inserting and appending is made at this end tag, so an alert queued
        // inside a container uses whatever gzip and keepAlive values are set at that moment.
        if (parseState.gzip || parseState.keepAlive) {
          insertAtomicNode(parseState.trailers, dmCommandHandler);
        } else {
          appendNode(parseState.trailers, dmCommandHandler);
        }
        return 0;
      }
      if (token != 0) {
        if (token != 11) {
          if (token != 14) {
            if (token != 15) {
              if (token != 20) {
                if (token != 29) {
                  parseStatus = 2;
                } else {
                  // Unlike the other children, this status goes into the status field rather than
                  // parseStatus, so a token-29 child never ends the loop.
                  this.status = wbxmlDecoder.readOptionalElement(token);
                }
              } else {
                this.extras = wbxmlDecoder.readItems(this.extras);
                if (this.extras == null) parseStatus = 2;
              }
            } else {
              parseStatus = wbxmlDecoder.readStringElement(token);
              this.label = wbxmlDecoder.currentText;
            }
          } else {
            ObjectHolder objectHolder = new ObjectHolder(27, false);
            this.item = objectHolder;
            parseStatus = objectHolder.readProtoField(wbxmlDecoder);
            this.item = wbxmlDecoder.elementValue;
          }
        } else {
          parseStatus = wbxmlDecoder.readStringElement(token);
          // Non-numeric text makes Integer.parseInt throw NumberFormatException, which is
          // reported as a parse error.
          try {
            this.sourceId = Integer.parseInt(wbxmlDecoder.currentText);
          } catch (NumberFormatException e) {
            parseStatus = 2;
          }
        }
      } else {
        // Code page switch: the following token selects the page.
        wbxmlDecoder.readTagToken();
        token = wbxmlDecoder.readTagToken();
        wbxmlDecoder.currentTag = token;
      }
    } while (parseStatus == 0);
    return parseStatus;
  }
}
