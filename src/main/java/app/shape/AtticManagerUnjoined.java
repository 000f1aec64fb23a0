package app.shape;

import android.util.Log;

import androidx.cardview.widget.CardView;

import app.buffer.GifFileWriter;
import app.card.RoundRectDrawable;
import app.card.RoundRectHelper;
import app.clock.Clock;
import app.component.ComponentListener;
import app.datacache.Resource;
import app.di.ScopedBinding;
import app.dispatch2.ResponseHolder;
import app.executor.ExecutorHolder;
import app.gif.FrameDecoder;
import app.gif.GifDrawableState;
import app.resource.EncodeOptions;
import app.resource.ResourceEncoder;
import app.resource.ResourceFactory;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/*
 * Roles of AtticManager that nothing in the program constructs (kinds 4, 5, 6 and 11: a GIF
 * resource encoder, a set and map factory, an executor and a clock provider), and the CardView
 * padding update of ResponseHolder's card role, which nothing calls: they copy image-loading and
 * card library internals (GIF frame decoder state, round-rect drawable) that exist nowhere here.
 * Moved out of the merged class; left out of the build (pom.xml exclude); lines unchanged.
 */
final class AtticManagerUnjoined implements ResourceEncoder, ComponentListener, ScopedBinding, com.bumptech.glide.manager.f_2, com.google.gson.internal.m_2, ResourceFactory {
	public final int type;

	AtticManagerUnjoined(int type) {
		this.type = type;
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

}
