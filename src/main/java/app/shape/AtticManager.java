/*
 * Holds a lazily created shared instance with a single-thread worker for SyncTask jobs. It removes
 * stored device-registry entries for the attic package whose Bluetooth address is no longer
 * bonded. It also decodes a WBXML Sync element by peeking each child token and handing it to the
 * matching command decoder. Decoding stops at the first nonzero status or at the closing token.
 */
package app.shape;

import android.bluetooth.BluetoothDevice;
import android.util.Log;


import com.samsung.accessory.hearablemgr.Application;

import app.accessory.auth.DeviceUtil;





import app.concurrent.SyncTask;
import threads.LabeledThreadFactory;


import debug.DebugLog;

import device.BondedDeviceInfo;





import app.galteto.util.ObjectHolder;

import app.log.DeviceUtils;

import app.log2.Logger2;


import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.SyncItemCommand;
import app.sync.wbxml.WbxmlDecoder;


import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AtticManager {

	public static AtticManager sInstance;
	public static ExecutorService sExecutor;
	public static AtticManager sCached;
	public final int type;

	public AtticManager(int type) {
		this.type = type;
	}

	public AtticManager() {
		type = 5;
		Collections.emptyList();
		Collections.emptyList();
	}

	/**
	 * Creates the instance with type 15 and its worker executor together on the first call, and
	 * returns the cached instance afterwards.
	 */
	public static AtticManager getInstance() {
		if (sCached == null) {
			AtticManager atticService = new AtticManager(15);
			sExecutor = Executors.newSingleThreadExecutor(new LabeledThreadFactory("Attic_Worker"));
			sCached = atticService;
		}
		return sCached;
	}

	public static void submitTask(SyncTask syncTask) {
		// sExecutor is assigned only in getInstance, so getInstance must run first or this throws
		// NullPointerException.
		sExecutor.submit(syncTask);
	}

	public void logError(String str) {
		Log.e("Attic_UhmDatabase", "cleanUpUnpairedDevices() : " + str);
	}

	/**
	 * set must hold BluetoothDevice objects. Each registry entry with the attic package name is
	 * kept only if some bonded device has the same address. With an empty set every such entry is
	 * removed, and the final log reports whether anything was removed.
	 */
	public void cleanUpUnpairedDevices(Set set) {
		DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "cleanUpUnpairedDevices() : bondedDevices.size()=" + set.size());
		boolean removed = false;
		for (BondedDeviceInfo sppDbInfo : (ArrayList<BondedDeviceInfo>) Application.deviceRegistry.getDevices()) {
			if ("com.samsung.accessory.atticmgr".equals(sppDbInfo.packageName)) {
				boolean bonded = false;
				for (Object bluetoothDevice : set) {
					if (DeviceUtil.isSameAddress(((BluetoothDevice) bluetoothDevice).getAddress(), sppDbInfo.address)) {
						bonded = true;
						break;
					}
				}
				// entries without a matching bonded device are dropped
				if (!bonded) {
					Application.deviceRegistry.removeDevice(sppDbInfo.address);
					removed = true;
				}
			}
		}

		DebugLog.logResult("cleanUpUnpairedDevices()_end : ", "Attic_UhmDatabase", removed);
	}

	public int parseXdmSync(WbxmlDecoder decoder) {
		Logger2.debug("xdmParParseSync");
		// Status codes: 0 means success and any other value is returned unchanged; the element
		// must open with tag 42.
		int tagResult = decoder.expectTag(42);
		if (tagResult != 0) {
			return tagResult;
		}
		int result = decoder.checkZeroBitTag();
		// Status 8 from checkZeroBitTag ends parsing at once with success, before the loop reads
		// any child.
		if (result == 8) {
			return 0;
		}
		if (result != 0) {
			Logger2.error("not WBXML_ERR_OK");
			return result;
		}
		int tokenType = -1;
		boolean firstCommand = true;
		while (true) {
			// If peekToken throws, tokenType is set to -1, which falls to the final branch and
			// returns 2.
			try {
				tokenType = decoder.peekToken();
			} catch (IOException e) {
				Logger2.error(e.toString());
				tokenType = -1;
			}
			// token 1 closes the element
			if (tokenType == 1) {
				decoder.readTagToken();
				return 0;
			}
			// Token 0 reads two tag tokens and stores the second in currentTag; result stays 0, so
			// the loop continues.
			if (tokenType == 0) {
				decoder.readTagToken();
				tokenType = decoder.readTagToken();
				decoder.currentTag = tokenType;
			} else if (tokenType == 5) {
				Logger2.debug("xdmParParseSync : WBXML_TAG_ADD");
				if (firstCommand) {
					firstCommand = false;
				}
				result = new SyncItemCommand(false).decodeAdd(decoder);
			} else if (tokenType == 8) {
				if (firstCommand) {
					firstCommand = false;
				}
				result = new SyncCommandBlock().decodeSyncCommands(decoder);
			} else if (tokenType == 11) {
				result = decoder.readStringElement(tokenType);
				// The parsed number is discarded; the call only checks that currentText is an
				// integer, and a non-numeric value throws NumberFormatException out of this
				// method.
				Integer.parseInt(decoder.currentText);
			} else if (tokenType == 13) {
				if (firstCommand) {
					firstCommand = false;
				}
				result = new SyncItemCommand().decodeCopy(decoder);
			} else if (tokenType == 14) {
				result = new ObjectHolder(27, false).readProtoField(decoder);
			} else if (tokenType == 16) {
				if (firstCommand) {
					firstCommand = false;
				}
				result = new SyncItemCommand(false).decodeDelete(decoder);
			} else if (tokenType == 26) {
				result = new AuthCredential().decode(decoder);
			} else if (tokenType == 29) {
				// The return of readOptionalElement is not kept, so result keeps its previous
				// value 0 and the loop goes on.
				decoder.readOptionalElement(tokenType);
			} else if (tokenType == 30) {
				decoder.readOptionalElement(tokenType);
			} else if (tokenType == 32) {
				if (firstCommand) {
					firstCommand = false;
				}
				result = new ReplaceCommand().decode(decoder);
			} else if (tokenType == 36) {
				if (firstCommand) {
					firstCommand = false;
				}
				result = new SyncCommandBlock().decodeSyncActions(decoder);
			} else if (tokenType == 39) {
				result = decoder.readStringElement(tokenType);
			} else if (tokenType == 46) {
				result = decoder.readStringElement(tokenType);
			} else if (tokenType == 51) {
				result = decoder.readStringElement(tokenType);
				Integer.parseInt(decoder.currentText);
			} else {
				// Any token without a branch yields status 2 and ends decoding.
				result = 2;
			}
			if (result != 0) {
				return result;
			}
		}
	}
}
