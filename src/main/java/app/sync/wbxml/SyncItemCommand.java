/*
 * Decodes the four item commands, Add (tag 5), Copy (tag 13), Delete (tag 16) and Exec (tag 17),
 * with one loop shape: peek a token, fill one field of this instance from that child, and repeat
 * until the end token or a nonzero status. At the end token each method builds a fresh
 * SyncItemCommand and copies the collected fields into it. It wraps that copy in a new
 * DmCommandHandler under a method-specific field, sets serverUrl to the command name, and queues
 * it on the parse state's trailers. The parsing instance is scratch state; only the copy is
 * queued. insertAtomicNode replaces appendNode whenever the gzip or keepAlive flag is set.
 */
package app.sync.wbxml;

import android.text.TextUtils;

import java.io.IOException;

import app.sync.auth.ParseState;
import app.dm.session.DmCommandHandler;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;
import app.main.RetailSupportHelper;
import app.fota.FotaUtils;
import static app.fota.FotaUtils.*;

public final class SyncItemCommand {
  /**
   * Read from the token-11 child's text; copied to the queued command only when above 0.
   */
  public int itemId;
  /**
   * Holds an ObjectHolder (the decoder's elementValue after a token-14 child) in decodeAdd,
   * decodeCopy and decodeDelete, but a String (currentText of a token-60 child) in decodeExec.
   */
  public Object data = null;
  /**
   * Set to the decoder's parsedChild after a token-26 child.
   */
  public AuthCredential extra = null;
  /**
   * The current value is passed to readItems and replaced by its result; a null result ends the
   * loop with status 2.
   */
  public RetailSupportHelper meta = null;

  /**
   * Leaves itemId 0 and every reference field null. decodeCopy queues instances made this way,
   * while the other decoders use the boolean overload, which leaves the same state.
   */
  public SyncItemCommand() {
  }

  // The flag is not read; this overload only leaves the fields at null.
  public SyncItemCommand(boolean ignored) {
  }

  /**
   * Returns 0 after the end tag. Otherwise it returns expectTag's status if the element is not tag
   * 5, or the first nonzero child status. A checkZeroBitTag status of 8 returns 0 at once without
   * queuing anything.
   */
  public int decodeAdd(WbxmlDecoder wbxmlDecoder) {
    int result = wbxmlDecoder.expectTag(5);
    if (result != 0)
      return result;
    int parseStatus = wbxmlDecoder.checkZeroBitTag();
    if (parseStatus == 8)
      return 0;
    if (parseStatus != 0) {
      Logger2.log("not WBXML_ERR_OK");
      return parseStatus;
    }
    int token = -1;
    do {
      try {
        token = wbxmlDecoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        // Token -1 matches no branch below, so a failed peek ends the loop with status 2.
        token = -1;
      }
      if (token == 1) {
        // End of the element: queue a copy of the parsed command.
        wbxmlDecoder.readTagToken();
        ParseState parseState = (ParseState)wbxmlDecoder.syncContext;
        DmCommandHandler dmCommandHandler = new DmCommandHandler();
        SyncItemCommand syncItemCommand = new SyncItemCommand(false);
        dmCommandHandler.addCmd = syncItemCommand;
        // For example, an itemId of -3 or 0 leaves the copy's itemId at its default 0, while an
        // itemId of 7 is copied as 7.
        int id = this.itemId;
        if (id > 0)
          syncItemCommand.itemId = id;
        // The queued command gets new ObjectHolder and AuthCredential objects filled from this instance
        // rather than this instance's own references.
        if (this.data != null) {
          ObjectHolder objectHolder = new ObjectHolder(27, false);
          syncItemCommand.data = objectHolder;
          copyHeader(objectHolder, (ObjectHolder)this.data);
        }
        if (this.extra != null) {
          AuthCredential appCore = new AuthCredential();
          syncItemCommand.extra = appCore;
          copyInfo(appCore, this.extra);
        }
        RetailSupportHelper retailSupportHelper = this.meta;
        if (retailSupportHelper != null)
          syncItemCommand.meta = cloneNodeChain(retailSupportHelper);
        dmCommandHandler.serverUrl = "Add";
        // The choice between inserting and appending is made at this end tag, so an item queued
        // inside a container uses whatever gzip and keepAlive values the container has set by
        // then.
        if (parseState.gzip || parseState.keepAlive) {
          insertAtomicNode(parseState.trailers, dmCommandHandler);
        } else {
          appendNode(parseState.trailers, dmCommandHandler);
        }
        return 0;
      }
      if (token != 0) {
        if (token != 11) {
          // Each nested if tests one token value; any token not named, including -1, falls to the
          // innermost else and sets status 2.
          if (token != 14) {
            if (token != 20) {
              if (token != 26) {
                if (token != 29) {
                  parseStatus = 2;
                } else {
                  // readOptionalElement's status is discarded here, so a token-29 child never
                  // stops the loop.
                  wbxmlDecoder.readOptionalElement(token);
                }
              } else {
                AuthCredential appCore = new AuthCredential();
                this.extra = appCore;
                parseStatus = appCore.decode(wbxmlDecoder);
                // The new AuthCredential only drives the parse; the field ends up holding the decoder's
                // parsedChild.
                this.extra = wbxmlDecoder.parsedChild;
              }
            } else {
              this.meta = wbxmlDecoder.readItems(this.meta);
              if (this.meta == null) parseStatus = 2;
            }
          } else {
            ObjectHolder objectHolder = new ObjectHolder(27, false);
            this.data = objectHolder;
            parseStatus = objectHolder.readProtoField(wbxmlDecoder);
            this.data = wbxmlDecoder.elementValue;
          }
        } else {
          parseStatus = wbxmlDecoder.readStringElement(token);
          // A later token-11 child overwrites an earlier one; only the last itemId is queued.
          this.itemId = Integer.parseInt(wbxmlDecoder.currentText);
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

  /**
   * Works like decodeAdd for tag 13, except that the copy is made with the no-arg constructor,
   * stored in the handler's alert2 field and labelled Copy.
   */
  public int decodeCopy(WbxmlDecoder wbxmlDecoder) {
    int result = wbxmlDecoder.expectTag(13);
    if (result != 0)
      return result;
    int parseStatus = wbxmlDecoder.checkZeroBitTag();
    if (parseStatus == 8)
      return 0;
    if (parseStatus != 0) {
      Logger2.log("not WBXML_ERR_OK");
      return parseStatus;
    }
    int token = -1;
    do {
      try {
        token = wbxmlDecoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        token = -1;
      }
      // As in decodeAdd, the end token is consumed first, and the queued handler gets a new
      // command filled from this instance's fields.
      if (token == 1) {
        wbxmlDecoder.readTagToken();
        ParseState parseState = (ParseState)wbxmlDecoder.syncContext;
        DmCommandHandler dmCommandHandler = new DmCommandHandler();
        SyncItemCommand syncItemCommand = new SyncItemCommand();
        dmCommandHandler.alert2 = syncItemCommand;
        int id = this.itemId;
        if (id > 0)
          syncItemCommand.itemId = id;
        if (this.data != null) {
          ObjectHolder objectHolder = new ObjectHolder(27, false);
          syncItemCommand.data = objectHolder;
          copyHeader(objectHolder, (ObjectHolder)this.data);
        }
        if (this.extra != null) {
          AuthCredential appCore = new AuthCredential();
          syncItemCommand.extra = appCore;
          copyInfo(appCore, this.extra);
        }
        RetailSupportHelper retailSupportHelper = this.meta;
        if (retailSupportHelper != null)
          syncItemCommand.meta = cloneNodeChain(retailSupportHelper);
        dmCommandHandler.serverUrl = "Copy";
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
            if (token != 20) {
              if (token != 26) {
                if (token != 29) {
                  parseStatus = 2;
                } else {
                  wbxmlDecoder.readOptionalElement(token);
                }
              } else {
                AuthCredential appCore = new AuthCredential();
                this.extra = appCore;
                parseStatus = appCore.decode(wbxmlDecoder);
                this.extra = wbxmlDecoder.parsedChild;
              }
            } else {
              this.meta = wbxmlDecoder.readItems(this.meta);
              if (this.meta == null) parseStatus = 2;
            }
          } else {
            ObjectHolder objectHolder = new ObjectHolder(27, false);
            this.data = objectHolder;
            parseStatus = objectHolder.readProtoField(wbxmlDecoder);
            this.data = wbxmlDecoder.elementValue;
          }
        } else {
          parseStatus = wbxmlDecoder.readStringElement(token);
          this.itemId = Integer.parseInt(wbxmlDecoder.currentText);
        }
      } else {
        wbxmlDecoder.readTagToken();
        token = wbxmlDecoder.readTagToken();
        wbxmlDecoder.currentTag = token;
      }
    } while (parseStatus == 0);
    return parseStatus;
  }

  /**
   * Works like decodeAdd for tag 16, with the copy stored in deleteCmd and labelled Delete. It
   * also reads and discards token-7 and token-38 children the same way as token 29.
   */
  public int decodeDelete(WbxmlDecoder wbxmlDecoder) {
    int result = wbxmlDecoder.expectTag(16);
    if (result != 0)
      return result;
    int parseStatus = wbxmlDecoder.checkZeroBitTag();
    if (parseStatus == 8)
      return 0;
    if (parseStatus != 0) {
      Logger2.log("not WBXML_ERR_OK");
      return parseStatus;
    }
    int token = -1;
    do {
      try {
        token = wbxmlDecoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        token = -1;
      }
      if (token == 1) {
        wbxmlDecoder.readTagToken();
        ParseState parseState = (ParseState)wbxmlDecoder.syncContext;
        DmCommandHandler dmCommandHandler = new DmCommandHandler();
        SyncItemCommand syncItemCommand = new SyncItemCommand(false);
        dmCommandHandler.deleteCmd = syncItemCommand;
        int id = this.itemId;
        if (id > 0)
          syncItemCommand.itemId = id;
        if (this.data != null) {
          ObjectHolder objectHolder = new ObjectHolder(27, false);
          syncItemCommand.data = objectHolder;
          copyHeader(objectHolder, (ObjectHolder)this.data);
        }
        if (this.extra != null) {
          AuthCredential appCore = new AuthCredential();
          syncItemCommand.extra = appCore;
          copyInfo(appCore, this.extra);
        }
        RetailSupportHelper retailSupportHelper = this.meta;
        if (retailSupportHelper != null)
          syncItemCommand.meta = cloneNodeChain(retailSupportHelper);
        dmCommandHandler.serverUrl = "Delete";
        if (parseState.gzip || parseState.keepAlive) {
          insertAtomicNode(parseState.trailers, dmCommandHandler);
        } else {
          appendNode(parseState.trailers, dmCommandHandler);
        }
        return 0;
      }
      if (token != 0) {
        // Tokens 7, 29 and 38 all go to readOptionalElement with the status discarded, so none of
        // them ends the loop.
        if (token != 7) {
          if (token != 11) {
            if (token != 14) {
              if (token != 20) {
                if (token != 26) {
                  if (token != 29) {
                    if (token != 38) {
                      parseStatus = 2;
                    } else {
                      wbxmlDecoder.readOptionalElement(token);
                    }
                  } else {
                    wbxmlDecoder.readOptionalElement(token);
                  }
                } else {
                  AuthCredential appCore = new AuthCredential();
                  this.extra = appCore;
                  parseStatus = appCore.decode(wbxmlDecoder);
                  this.extra = wbxmlDecoder.parsedChild;
                }
              } else {
                this.meta = wbxmlDecoder.readItems(this.meta);
                if (this.meta == null) parseStatus = 2;
              }
            } else {
              ObjectHolder objectHolder = new ObjectHolder(27, false);
              this.data = objectHolder;
              parseStatus = objectHolder.readProtoField(wbxmlDecoder);
              this.data = wbxmlDecoder.elementValue;
            }
          } else {
            parseStatus = wbxmlDecoder.readStringElement(token);
            this.itemId = Integer.parseInt(wbxmlDecoder.currentText);
          }
        } else {
          wbxmlDecoder.readOptionalElement(token);
        }
      } else {
        wbxmlDecoder.readTagToken();
        token = wbxmlDecoder.readTagToken();
        wbxmlDecoder.currentTag = token;
      }
    } while (parseStatus == 0);
    return parseStatus;
  }

  /**
   * Runs the same loop for tag 17 but has no token-14 child: data here is the String from a
   * token-60 child, and the handler field is authRequest with the label Exec.
   */
  public int decodeExec(WbxmlDecoder wbxmlDecoder) {
    int result = wbxmlDecoder.expectTag(17);
    if (result != 0)
      return result;
    int parseStatus = wbxmlDecoder.checkZeroBitTag();
    if (parseStatus == 8)
      return 0;
    if (parseStatus != 0) {
      Logger2.log("not WBXML_ERR_OK");
      return parseStatus;
    }
    int token = -1;
    do {
      try {
        token = wbxmlDecoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        token = -1;
      }
      if (token == 1) {
        wbxmlDecoder.readTagToken();
        ParseState parseState = (ParseState)wbxmlDecoder.syncContext;
        DmCommandHandler dmCommandHandler = new DmCommandHandler();
        SyncItemCommand syncItemCommand = new SyncItemCommand(false);
        dmCommandHandler.authRequest = syncItemCommand;
        int id = this.itemId;
        if (id > 0)
          syncItemCommand.itemId = id;
        // TextUtils.isEmpty is true for both null and an empty string, so either case leaves the
        // copy's data null. A non-empty String is shared as is, because String is immutable.
        if (!TextUtils.isEmpty((String)this.data))
          syncItemCommand.data = (String)this.data;
        if (this.extra != null) {
          AuthCredential appCore = new AuthCredential();
          syncItemCommand.extra = appCore;
          copyInfo(appCore, this.extra);
        }
        RetailSupportHelper retailSupportHelper = this.meta;
        if (retailSupportHelper != null)
          syncItemCommand.meta = cloneNodeChain(retailSupportHelper);
        dmCommandHandler.serverUrl = "Exec";
        if (parseState.gzip || parseState.keepAlive) {
          insertAtomicNode(parseState.trailers, dmCommandHandler);
        } else {
          appendNode(parseState.trailers, dmCommandHandler);
        }
        return 0;
      }
      // Accepted children here are tokens 11, 20, 26, 29 and 60; any other token sets status 2.
      if (token != 0) {
        if (token != 11) {
          if (token != 20) {
            if (token != 26) {
              if (token != 29) {
                if (token != 60) {
                  parseStatus = 2;
                } else {
                  // A later token-60 child replaces data, so only the last text is queued.
                  parseStatus = wbxmlDecoder.readStringElement(token);
                  this.data = wbxmlDecoder.currentText;
                }
              } else {
                wbxmlDecoder.readOptionalElement(token);
              }
            } else {
              AuthCredential appCore = new AuthCredential();
              this.extra = appCore;
              parseStatus = appCore.decode(wbxmlDecoder);
              this.extra = wbxmlDecoder.parsedChild;
            }
          } else {
            this.meta = wbxmlDecoder.readItems(this.meta);
            if (this.meta == null) parseStatus = 2;
          }
        } else {
          parseStatus = wbxmlDecoder.readStringElement(token);
          this.itemId = Integer.parseInt(wbxmlDecoder.currentText);
        }
      } else {
        wbxmlDecoder.readTagToken();
        token = wbxmlDecoder.readTagToken();
        wbxmlDecoder.currentTag = token;
      }
    } while (parseStatus == 0);
    return parseStatus;
  }
}
