/*
 * Decodes a container element, tag 8 in decodeSyncCommands or tag 36 in decodeSyncActions, by
 * dispatching each child token to that command's decoder and recursing into nested containers.
 * Each method opens a section on the shared parse state once: startAtomicSection for tag 8,
 * startSequence for tag 36. It opens it before the first command child, or at the end tag if no
 * command came. At the end tag, if gzip or keepAlive is set, each method calls clearSequenceFlag
 * on the trailers and resets one flag. The command decoders in SyncItemCommand and
 * SyncAlertCommand test those two flags when choosing insertAtomicNode over appendNode.
 */
package app.sync.wbxml;

import app.net.HeaderMap;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import java.io.IOException;

import app.sync.auth.ParseState;
import app.fota.FotaUtils;
import static app.fota.FotaUtils.*;
import app.shape.AtticManager;
import app.log2.Logger2;

public final class SyncCommandBlock {
  /**
   * Parsed from the token-11 child's text; a later token-11 child overwrites an earlier one.
   */
  public int count;

  /**
   * Set from a token-26 child; stays null when there is none.
   */
  public AuthCredential payload = null;

  public HeaderMap settings;

  /**
   * Returns 0 after the end tag. Otherwise it returns expectTag's status if the element is not tag
   * 8, or the first nonzero status from any child decoder. A checkZeroBitTag status of 8 returns 0
   * at once, without opening a section or reading children.
   */
  public int decodeSyncCommands(WbxmlDecoder wbxmlDecoder) {
    int result = wbxmlDecoder.expectTag(8);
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
    // The atomic section is opened once, before the first nested command or at the end tag.
    boolean sectionPending = true;
    do {
      try {
        token = wbxmlDecoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        token = -1;
      }
      // The peeked end token is consumed with readTagToken before returning, so the caller's loop
      // resumes at whatever follows this element.
      if (token == 1) {
        wbxmlDecoder.readTagToken();
        // Reached only when no command child came before the end tag, so the section is still
        // opened exactly once per block.
        if (sectionPending)
          startAtomicSection(wbxmlDecoder.syncContext, this);
        ParseState parseState = (ParseState)wbxmlDecoder.syncContext;
        // This method resets only gzip, while decodeSyncActions resets only keepAlive.
        // clearSequenceFlag runs in both methods when either flag is set.
        if (parseState.gzip || parseState.keepAlive) {
          clearSequenceFlag(parseState.trailers, null);
          parseState.gzip = false;
        }
        return 0;
      }
      // Unknown tokens, including -1 when a peek throws, end the loop with status 2.
      switch (token) {
        default:
          parseStatus = 2;
          break;
        // Every command case opens the section before calling its decoder, so the section exists
        // before that decoder can queue a handler at its own end tag. The flag is then cleared so
        // later children do not open it again.
        case 42:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          // A nonzero status from a nested decoder ends the loop, and this method returns that
          // status unchanged.
          parseStatus = (new AtticManager(18)).parseXdmSync(wbxmlDecoder);
          break;
        case 36:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          // Tag 36 goes to decodeSyncActions on a fresh instance, which opens its own sequence
          // after this block's section has been opened.
          parseStatus = (new SyncCommandBlock()).decodeSyncActions(wbxmlDecoder);
          break;
        case 32:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          parseStatus = (new ReplaceCommand()).decode(wbxmlDecoder);
          break;
        // Cases 29, 26 and 11 read block-level children, not commands, so they neither open the
        // section nor clear sectionPending. Here readOptionalElement's status is discarded,
        // leaving parseStatus unchanged.
        case 29:
          wbxmlDecoder.readOptionalElement(token);
          break;
        case 26:
          AuthCredential appCore = new AuthCredential();
          this.payload = appCore;
          parseStatus = appCore.decode(wbxmlDecoder);
          // payload ends up as the decoder's parsedChild, not the AuthCredential created above.
          this.payload = wbxmlDecoder.parsedChild;
          break;
        case 24:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          parseStatus = (new ServiceCallbacks(14, false)).parseMessage(wbxmlDecoder);
          break;
        case 17:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          parseStatus = (new SyncItemCommand(false)).decodeExec(wbxmlDecoder);
          break;
        case 16:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          parseStatus = (new SyncItemCommand(false)).decodeDelete(wbxmlDecoder);
          break;
        case 13:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          parseStatus = (new SyncItemCommand()).decodeCopy(wbxmlDecoder);
          break;
        case 11:
          parseStatus = wbxmlDecoder.readStringElement(token);
          // With several token-11 children, only the last count is kept.
          this.count = Integer.parseInt(wbxmlDecoder.currentText);
          break;
        case 8:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          // A nested block gets a new instance, so its count and payload do not touch
          // these fields.
          parseStatus = (new SyncCommandBlock()).decodeSyncCommands(wbxmlDecoder);
          break;
        case 5:
          if (sectionPending) {
            startAtomicSection(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          parseStatus = (new SyncItemCommand(false)).decodeAdd(wbxmlDecoder);
          break;
        case 0:
          // Code page switch: the following token selects the page.
          wbxmlDecoder.readTagToken();
          token = wbxmlDecoder.readTagToken();
          wbxmlDecoder.currentTag = token;
          break;
      }
    } while (parseStatus == 0);
    return parseStatus;
  }

  /**
   * Runs the same loop for tag 36, with startSequence in place of startAtomicSection. It also
   * accepts token 19 for ListRequest and token 6 for SyncAlertCommand, but has no case for a
   * nested tag 36. It returns 0 after the end tag, expectTag's status if the element is not tag
   * 36, a nonzero status from a token-26 or token-11 child, or 2 for an unknown token.
   */
  public int decodeSyncActions(WbxmlDecoder wbxmlDecoder) {
    int result = wbxmlDecoder.expectTag(36);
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
    // The sequence is opened once, before the first nested command or at the end tag.
    boolean sectionPending = true;
    do {
      try {
        token = wbxmlDecoder.peekToken();
      } catch (IOException e) {
        Logger2.log(e.toString());
        token = -1;
      }
      if (token == 1) {
        wbxmlDecoder.readTagToken();
        // As in decodeSyncCommands, this opens the sequence only for a container with no command
        // child.
        if (sectionPending)
          startSequence(wbxmlDecoder.syncContext, this);
        ParseState parseState = (ParseState)wbxmlDecoder.syncContext;
        // Tests the same two flags as decodeSyncCommands but resets keepAlive instead of gzip.
        if (parseState.keepAlive || parseState.gzip) {
          clearSequenceFlag(parseState.trailers, null);
          parseState.keepAlive = false;
        }
        return 0;
      }
      // A peek that throws leaves token -1, which falls to the default case and ends the loop with
      // status 2.
      switch (token) {
        default:
          parseStatus = 2;
          break;
        case 42:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new AtticManager(18)).parseXdmSync(wbxmlDecoder);
          break;
        case 32:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new ReplaceCommand()).decode(wbxmlDecoder);
          break;
        case 29:
          wbxmlDecoder.readOptionalElement(token);
          break;
        case 26:
          AuthCredential appCore = new AuthCredential();
          this.payload = appCore;
          parseStatus = appCore.decode(wbxmlDecoder);
          this.payload = wbxmlDecoder.parsedChild;
          break;
        case 24:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new ServiceCallbacks(14, false)).parseMessage(wbxmlDecoder);
          break;
        // ListRequest decoding appears only in this method; in decodeSyncCommands, token 19
        // reaches the default case.
        case 19:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new ListRequest()).decode(wbxmlDecoder);
          break;
        case 17:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new SyncItemCommand(false)).decodeExec(wbxmlDecoder);
          break;
        case 16:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new SyncItemCommand(false)).decodeDelete(wbxmlDecoder);
          break;
        case 13:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new SyncItemCommand()).decodeCopy(wbxmlDecoder);
          break;
        case 11:
          parseStatus = wbxmlDecoder.readStringElement(token);
          this.count = Integer.parseInt(wbxmlDecoder.currentText);
          break;
        // A nested tag-8 block opens its own atomic section after this sequence has been opened.
        case 8:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new SyncCommandBlock()).decodeSyncCommands(wbxmlDecoder);
          break;
        // Alerts are accepted only inside this tag-36 container; decodeSyncCommands sends token 6
        // to its default case.
        case 6:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new SyncAlertCommand()).decodeAlert(wbxmlDecoder);
          break;
        case 5:
          if (sectionPending) {
            startSequence(wbxmlDecoder.syncContext, this);
            sectionPending = false;
          }
          (new SyncItemCommand(false)).decodeAdd(wbxmlDecoder);
          break;
        case 0:
          wbxmlDecoder.readTagToken();
          token = wbxmlDecoder.readTagToken();
          wbxmlDecoder.currentTag = token;
          break;
      }
    } while (parseStatus == 0);
    return parseStatus;
  }
}
