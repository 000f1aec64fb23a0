package app.shape;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.samsung.accessory.hearablemgr.Application;

import app.accessory.auth.DeviceUtil;

import app.buffer.GifFileWriter;

import app.card.RoundRectDrawable;
import app.card.RoundRectHelper;

import app.clock.Clock;

import app.component.ComponentListener;

import app.concurrent.NamedThreadFactory;
import app.concurrent.SyncTask;

import app.datacache.Resource;

import debug.DebugLog;

import device.BondedDeviceInfo;

import app.di.ScopedBinding;

import app.dispatch2.ResponseHolder;

import app.executor.ExecutorHolder;

import app.gif.FrameDecoder;
import app.gif.GifDrawableState;

import app.galteto.util.ObjectHolder;

import app.log.DeviceUtils;

import app.log2.Logger2;

import app.resource.EncodeOptions;
import app.resource.ResourceEncoder;
import app.resource.ResourceFactory;

import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.ReplaceCommand;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.SyncItemCommand;
import app.sync.wbxml.WbxmlDecoder;

import app.task.TaskRunnable;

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

public class AtticManager implements ResourceEncoder, ComponentListener, ScopedBinding, com.bumptech.glide.manager.f_2, com.google.gson.internal.m_2, ResourceFactory {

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
	 * The executor is created together with the cached instance, so submitTask needs getInstance
	 * to have run first; before that sExecutor is null.
	 */
	public static AtticManager getInstance() {
		if (sCached == null) {
			AtticManager atticService = new AtticManager(15);
			sExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
			sCached = atticService;
		}
		return sCached;
	}

	public static void submitTask(SyncTask syncTask) {
		// Tasks run one at a time, in submission order, on the single worker thread.
		sExecutor.submit(new TaskRunnable(9, syncTask));
	}

	@Override
	public Object D() {
		// Type 11 yields a TreeSet; every other type yields a ConcurrentHashMap.
		switch (type) {
			case 11:
				return new TreeSet();
			default:
				return new ConcurrentHashMap();
		}
	}

	@Override
	public boolean encode(Object obj, File file, EncodeOptions options) {
		// The resource must hold a GifDrawableState whose decoder is a FrameDecoder; any other
		// content fails the cast.
		GifDrawableState gifDrawableState = (GifDrawableState) ((Resource) obj).get();
		boolean encoded;
		try {
			// A read-only view has its own position, so writing does not move the position of the
			// shared buffer.
			GifFileWriter.write(((FrameDecoder) gifDrawableState.state.decoder).source.data.asReadOnlyBuffer(), file);
			encoded = true;
		} catch (IOException e) {
			// An IOException yields false instead of throwing; the warning is logged only when
			// level 5 (WARN) is enabled for this tag.
			if (Log.isLoggable("GifEncoder", 5)) {
				Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
			}
			encoded = false;
		}
		return encoded;
	}

	@Override
	public int getEncodeStrategy(EncodeOptions options) {
		return 1;
	}

	@Override
	public void d(Object obj) {
	}

	@Override
	public void e(byte[] bArr, Object obj, MessageDigest messageDigest) {
	}

	public void logError(String str) {
		Log.e("Attic_UhmDatabase", "cleanUpUnpairedDevices() : " + str);
	}

	@Override
	public Object get() {
		// Each call builds a new object; type 4 also creates a fresh single-thread executor every
		// time.
		switch (type) {
			case 4:
				return new ExecutorHolder(0, Executors.newSingleThreadExecutor());
			case 6:
				return "com.google.android.datatransport.events";
			default:
				return new Clock(0);
		}
	}

	public void cleanUpUnpairedDevices(Set set) {
		DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "cleanUpUnpairedDevices() : bondedDevices.size()=" + set.size());
		boolean removed = false;
		for (BondedDeviceInfo sppDbInfo : (ArrayList<BondedDeviceInfo>) Application.deviceRegistry.getDevices()) {
			// Only entries of this package are checked; entries of other packages are always kept.
			if ("com.samsung.accessory.atticmgr".equals(sppDbInfo.packageName)) {
				boolean bonded = false;
				// With an empty set no entry finds a match, so every entry of this package is
				// removed.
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

	public void updateCardPadding(ResponseHolder holder, float padding) {
		RoundRectDrawable drawable = (RoundRectDrawable) holder.primary;
		CardView cardView = (CardView) holder.secondary;
		boolean useCompatPadding = cardView.getUseCompatPadding();
		boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
		// The drawable is updated and redrawn only when the padding or either flag has changed.
		if (padding != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
			drawable.padding = padding;
			drawable.insetForPadding = useCompatPadding;
			drawable.insetForRadius = preventCornerOverlap;
			drawable.updateBounds(null);
			drawable.invalidateSelf();
		}
		// Without compat padding the card gets none; otherwise the padding comes from the
		// drawable's padding and radius, rounded up to whole pixels, e.g. 2.3 becomes 3.
		if (!cardView.getUseCompatPadding()) {
			holder.setCardPadding(0, 0, 0, 0);
		} else {
			RoundRectDrawable current = (RoundRectDrawable) holder.primary;
			float currentPadding = current.padding;
			float radius = current.radius;
			int horizontal = (int) Math.ceil(RoundRectHelper.horizontalPadding(currentPadding, radius, cardView.getPreventCornerOverlap()));
			int vertical = (int) Math.ceil(RoundRectHelper.verticalPadding(currentPadding, radius, cardView.getPreventCornerOverlap()));
			holder.setCardPadding(horizontal, vertical, horizontal, vertical);
		}
	}

	public int parseXdmSync(WbxmlDecoder decoder) {
		Logger2.debug("xdmParParseSync");
		// The element must open with tag 42; any nonzero code from expectTag goes back to the
		// caller unchanged.
		int tagResult = decoder.expectTag(42);
		if (tagResult != 0) {
			return tagResult;
		}
		int result = decoder.checkZeroBitTag();
		// A result of 8 counts as success with nothing more read; any other nonzero result is an
		// error.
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
			// If peekToken throws, tokenType keeps its last value; on the first pass that is -1,
			// which falls to the final branch and returns 2.
			try {
				tokenType = decoder.peekToken();
			} catch (IOException e) {
				Logger2.error(e.toString());
			}
			// token 1 closes the element
			if (tokenType == 1) {
				decoder.readTagToken();
				return 0;
			}
			if (tokenType == 0) {
				// Token 0 is consumed together with the token after it, and that second token
				// becomes currentTag.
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
				// The parsed number is discarded; non-numeric text throws NumberFormatException
				// out of this method.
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
				// Any token not listed ends parsing with code 2.
				result = 2;
			}
			// The first nonzero result from a child parser stops the loop and is returned.
			if (result != 0) {
				return result;
			}
		}
	}
}
