/*
 * Holds two client factory methods, where createServiceClient passes every argument straight to
 * buildClient, and a static routine that fills a new registry object for the Glide image library.
 * The routine takes the image pool, response pool and feature flags from the passed object and its
 * context. It chooses the Bitmap decoders by API level and one flag key, then makes a long, fixed
 * run of registration calls, each giving a label or a source and target class plus a handler. Many
 * handler objects are built once and registered more than once, so one decoder or encoder can
 * serve several type pairs.
 */
package app.fota;

/*
 * Left out of the build (exclude line in pom.xml): these methods were merged into FotaUtils by the
 * optimiser and nothing calls them. createGlideRegistry is a copy of the image library's registry
 * set-up that reaches into its private internals and names many decoder, loader and transcoder
 * classes that exist nowhere; buildClient/createServiceClient belong to a play-services client
 * builder whose client classes exist nowhere either. Their lines are kept here unchanged.
 */

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import animation.AnimatedImageHelper;
import animation.DrawableTranscoder;
import attic.AtticManager;
import bitmap.BitmapEncoder;
import bitmap.BitmapResourceDecoder;
import bitmap.DrawableDecoderAdapter;
import bitmap.FrameDecoder;
import bitmap.IdentityDecoder;
import bitmap.ModelListener;
import bitmap.ResourceListener;
import bitmap.ValueDecoder;
import bitmap.VideoDecoder;
import app.broadcast.BroadcastSender;
import client.ClientEventListener;
import client.ConnectionCallbacks;
import client.ConnectionFailedListener;
import client.ServiceClient;
import app.protocol.ProtoEncoder;
import composite.CompositeTranscoder;
import decode.Decoder;
import app.availability.DeviceInfoProvider;
import drawable.AnimationLoader;
import drawable.ContextLoader;
import frames.AnimatedImageState;
import gif.ByteDrawableDecoder;
import gif.GifBufferDecoder;
import gif.GifDrawableState;
import gif.GifStreamDecoder;
import app.injection.Response;
import app.loader.Host;
import loader.LoaderFactory;
import app.loader.UrlFetcher;
import loading.ResourceLoader;
import media.MediaStoreLoader;
import options.ClientOptions;
import pool.ImagePool;
import provider.BitmapResourceProvider;
import response.FeatureFlags;
import accessory.link.DeviceState;
import stream.StreamLoader;
import support.AssetLoader;
import transcode.BitmapBytesTranscoder;
import transcode.GifBytesTranscoder;
import transcode.ListHolder;
import transcode.ResourcesAdapter;

/**
 * Declared abstract although it has no abstract method, so it is only used through a subclass, and
 * a subclass is also the only way buildClient gets a working body.
 */
public abstract class FotaUtilsUnjoined {

    /**
     * Throws unless a subclass overrides it; createServiceClient only forwards here.
     */
    public ServiceClient buildClient(Context context, Looper looper, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, ClientEventListener clientEventListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public ServiceClient createServiceClient(Context context, Looper looper, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, ClientEventListener clientEventListener) {

        // With the base buildClient this call always ends in UnsupportedOperationException, and
        // nothing here catches it.
        return buildClient(context, looper, clientOptions, connectionCallbacks, connectionFailedListener, clientEventListener);
    }

    /**
     * Several model and resource type pairs are registered more than once with different handlers.
     * Keep the sequence as written when adding or moving entries.
     */
    public static com.bumptech.glide.j_2 createGlideRegistry(com.bumptech.glide.b_2 glide, List list) {

        // The image pool and the response pool read here are passed to many of the decoders,
        // encoders and transcoders built below, so they all share the same two pools.
        ImagePool imagePool = glide.i;
        com.bumptech.glide.f_2 glideContext = glide.k;
        Context appContext = glideContext.getApplicationContext();
        // Only the values map of these flags is read, for one class key, when the Bitmap decoders
        // are chosen below.
        FeatureFlags flags = glideContext.h;

        // Starts empty; everything the returned registry holds comes from the calls in this
        // method, made in the order they are written.
        com.bumptech.glide.j_2 r = new com.bumptech.glide.j_2();

        // Goes into the holder's list first, so it comes before the listener that is added on API
        // 27 and above.
        ModelListener modelListener = new ModelListener();
        ListHolder h = r.g_2;

        // items is changed only while holding the holder's own monitor.
        synchronized(h) {
            h.items.add(modelListener);
        }

        // Read once and reused by every API check below, at 27, 28 and 29.
        int sdkInt = Build.VERSION.SDK_INT;
        // The extra listener is added only on API 27 and above.
        if (sdkInt >= 27) {

            ResourceListener resourceListener = new ResourceListener();
            ListHolder h2 = r.g_2;

            synchronized(h2) {
                h2.items.add(resourceListener);
            }
        }

        // Supplies display metrics to the Bitmap decoder and resources to the drawable adapters
        // and resource-id handlers further down.
        Resources resources = appContext.getResources();
        // This one list is shared by the GIF decoder and both animated image helpers, while
        // bitmapResourceDecoder gets the result of a second r.e() call.
        ArrayList parsers = r.e();
        Response responsePool = glide.l;
        // This GIF decoder is registered directly for ByteBuffer sources and is also passed to the
        // stream GIF decoder, so both GIF paths share the same instance.
        GifBufferDecoder gifBufferDecoder = new GifBufferDecoder(appContext, parsers, imagePool, responsePool);
        // Registered for ParcelFileDescriptor to Bitmap and also wrapped for BitmapDrawable
        // output, so both outputs from a descriptor go through this one decoder.
        ValueDecoder parcelFileDescriptorVideoDecoder = new ValueDecoder(imagePool, new DeviceInfoProvider(20));
        // The non-frame byte-buffer, stream and descriptor decoders all wrap this single Bitmap
        // decoder.
        BitmapResourceDecoder bitmapResourceDecoder = new BitmapResourceDecoder(r.e(), resources.getDisplayMetrics(), imagePool, responsePool);
        Decoder byteBufferBitmapDecoder;
        Decoder streamBitmapDecoder;
        // Picks the byte-buffer and stream Bitmap decoders once. The BitmapDrawable entries below
        // wrap these same two objects, so both outputs always take the same path. The FrameDecoder
        // pair is used only on API 28+ with that flag key present.
        if (sdkInt >= 28 && ((Map) flags.values).containsKey(com.bumptech.glide.c.class)) {
            streamBitmapDecoder = new FrameDecoder(1);
            byteBufferBitmapDecoder = new FrameDecoder(0);
        } else {
            // Both conditions must hold for the frame decoders. For example, on API 27 with the
            // flag key present, this branch runs and both decoders wrap bitmapResourceDecoder.
            byteBufferBitmapDecoder = new VideoDecoder(bitmapResourceDecoder, 0);
            streamBitmapDecoder = new DrawableDecoderAdapter(bitmapResourceDecoder, 2, responsePool);
        }

        // The animated Drawable decoders are registered only on API 28 or later.
        if (sdkInt >= 28) {
            // Each source type gets its own helper instance, and both helpers are built from the
            // same parsers and response pool.
            r.d("Animation", InputStream.class, Drawable.class, new AnimationLoader(new AnimatedImageHelper(parsers, responsePool), 1));
            r.d("Animation", ByteBuffer.class, Drawable.class, new AnimationLoader(new AnimatedImageHelper(parsers, responsePool), 0));
        }

        // This one context loader is registered for Uri to Drawable and is also wrapped for Uri to
        // Bitmap further down.
        ContextLoader con = new ContextLoader(appContext);
        // Registered for Bitmap and also passed to the BitmapDrawable transcoder, so both outputs
        // are encoded through the same object.
        BitmapEncoder bitmapDrawableEncoder = new BitmapEncoder(responsePool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        // This transcoder and bitmapBytesTranscoder are each registered alone and are also
        // combined in the composite transcoder for Drawable to byte[].
        GifBytesTranscoder gifBytesTranscoder = new GifBytesTranscoder(1);
        ContentResolver contentResolver = appContext.getContentResolver();
        r.b(ByteBuffer.class, new Host(5));
        r.b(InputStream.class, new ResourceLoader(20, responsePool));
        // These two registrations take whichever decoders the branch above chose.
        r.d("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        r.d("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        String fingerprint = Build.FINGERPRINT;
        // Build.FINGERPRINT is "robolectric" under the Robolectric test runner, where this decoder
        // and the one at the second fingerprint check are left out.
        if (!"robolectric".equals(fingerprint)) {
            // Outside Robolectric, ParcelFileDescriptor to Bitmap gets two decoders, this one
            // first; under Robolectric only the one on the next registration remains.
            r.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new VideoDecoder(bitmapResourceDecoder, 1));
        }

        r.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelFileDescriptorVideoDecoder);
        r.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new ValueDecoder(imagePool, new ProtoEncoder(19)));
        // This one identity handler is reused for each same-type pair: Bitmap, AnimatedImageState,
        // File, Uri and Drawable.
        Host identity = Host.identity;
        r.a(Bitmap.class, Bitmap.class, identity);
        r.d("Bitmap", Bitmap.class, Bitmap.class, new IdentityDecoder(0));
        r.c(Bitmap.class, bitmapDrawableEncoder);
        r.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new DrawableDecoderAdapter(resources, byteBufferBitmapDecoder));
        r.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new DrawableDecoderAdapter(resources, streamBitmapDecoder));
        // Only the descriptor decoder is wrapped here, not the Robolectric-gated one, so
        // BitmapDrawable from a descriptor has a single path on every build.
        r.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new DrawableDecoderAdapter(resources, parcelFileDescriptorVideoDecoder));
        r.c(BitmapDrawable.class, new DrawableTranscoder(imagePool, 2, bitmapDrawableEncoder));
        // Stream GIFs are decoded with the help of gifBufferDecoder, which is passed in here, so
        // both GIF sources end in the same decoder.
        r.d("Animation", InputStream.class, GifDrawableState.class, new GifStreamDecoder(parsers, gifBufferDecoder, responsePool));
        r.d("Animation", ByteBuffer.class, GifDrawableState.class, gifBufferDecoder);
        r.c(GifDrawableState.class, new AtticManager(1));
        r.a(AnimatedImageState.class, AnimatedImageState.class, identity);
        r.d("Bitmap", AnimatedImageState.class, Bitmap.class, new ByteDrawableDecoder(imagePool));
        r.d("legacy_append", Uri.class, Drawable.class, con);
        r.d("legacy_append", Uri.class, Bitmap.class, new DrawableDecoderAdapter(con, 1, imagePool));
        r.h(new com.bumptech.glide.load.data.h_2(2));
        r.a(File.class, ByteBuffer.class, new Host(6));
        r.a(File.class, InputStream.class, new LoaderFactory(9, new Host(9)));
        r.d("legacy_append", File.class, File.class, new IdentityDecoder(2));
        r.a(File.class, ParcelFileDescriptor.class, new LoaderFactory(9, new Host(8)));
        r.a(File.class, File.class, identity);
        r.h(new com.bumptech.glide.load.data.m_2(responsePool));
        if (!"robolectric".equals(fingerprint)) {
            r.h(new com.bumptech.glide.load.data.h_2(1));
        }

        // Each of these three handlers is registered below for both the primitive int and the
        // boxed Integer model.
        StreamLoader streamRes = new StreamLoader(appContext, 1);
        AssetLoader assetRes = new AssetLoader(appContext, 2);
        androidx.emoji2.text.m_2 drawableRes = new androidx.emoji2.text.m_2(appContext, 2);
        // Each resource-id model is registered for both int and Integer, so both primitive and
        // boxed ids match.
        r.a(Integer.TYPE, InputStream.class, streamRes);
        r.a(Integer.class, InputStream.class, streamRes);
        r.a(Integer.TYPE, AssetFileDescriptor.class, assetRes);
        r.a(Integer.class, AssetFileDescriptor.class, assetRes);
        r.a(Integer.TYPE, Drawable.class, drawableRes);
        r.a(Integer.class, Drawable.class, drawableRes);
        r.a(Uri.class, InputStream.class, new androidx.emoji2.text.m_2(appContext, 3));
        r.a(Uri.class, AssetFileDescriptor.class, new AssetLoader(appContext, 4));

        ResourcesAdapter soundAsset = new ResourcesAdapter(resources);
        DeviceState videoHelper = new DeviceState(11, resources);
        ServiceCallbacks mmkv = new ServiceCallbacks(21, resources);
        // In this block each pair lists Integer before int, the reverse of the block above; keep
        // that order as written.
        r.a(Integer.class, Uri.class, soundAsset);
        r.a(Integer.TYPE, Uri.class, soundAsset);
        r.a(Integer.class, AssetFileDescriptor.class, videoHelper);
        r.a(Integer.TYPE, AssetFileDescriptor.class, videoHelper);
        r.a(Integer.class, InputStream.class, mmkv);
        r.a(Integer.TYPE, InputStream.class, mmkv);
        // String to InputStream gets two handlers, this one and the Host(13) instance two calls
        // later, and they are registered in that order.
        r.a(String.class, InputStream.class, new ResourceLoader(18));
        r.a(Uri.class, InputStream.class, new ResourceLoader(18));
        r.a(String.class, InputStream.class, new Host(13));
        r.a(String.class, ParcelFileDescriptor.class, new Host(12));
        r.a(String.class, AssetFileDescriptor.class, new Host(11));
        // Uri to InputStream collects handlers across this whole stretch: eight registrations on
        // API 29 and above, seven below it, all kept in the order written.
        r.a(Uri.class, InputStream.class, new ServiceCallbacks(19, appContext.getAssets()));
        r.a(Uri.class, AssetFileDescriptor.class, new DeviceState(10, appContext.getAssets()));
        r.a(Uri.class, InputStream.class, new androidx.emoji2.text.m_2(appContext, 4));
        r.a(Uri.class, InputStream.class, new StreamLoader(appContext, 2));
        // The MediaStore-backed Uri loaders are registered only on API 29 and above.
        if (sdkInt >= 29) {
            r.a(Uri.class, InputStream.class, new MediaStoreLoader(appContext, 4, InputStream.class));
            r.a(Uri.class, ParcelFileDescriptor.class, new MediaStoreLoader(appContext, 4, ParcelFileDescriptor.class));
        }

        // These content-resolver handlers for three target types are registered after the
        // MediaStore ones whenever those are present.
        r.a(Uri.class, InputStream.class, new ResourceLoader(21, contentResolver));
        r.a(Uri.class, ParcelFileDescriptor.class, new ServiceCallbacks(22, contentResolver));
        r.a(Uri.class, AssetFileDescriptor.class, new DeviceState(12, contentResolver));
        r.a(Uri.class, InputStream.class, new Host(14));
        r.a(URL.class, InputStream.class, new DeviceInfoProvider(19));
        r.a(Uri.class, File.class, new AssetLoader(appContext, 3));
        r.a(UrlFetcher.class, InputStream.class, new DeviceState(13));
        r.a(byte[].class, ByteBuffer.class, new Host(2));
        r.a(byte[].class, InputStream.class, new Host(4));
        r.a(Uri.class, Uri.class, identity);
        r.a(Drawable.class, Drawable.class, identity);
        r.d("legacy_append", Drawable.class, Drawable.class, new IdentityDecoder(1));
        r.i(Bitmap.class, BitmapDrawable.class, new ResourcesAdapter(resources));
        r.i(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        r.i(Drawable.class, byte[].class, new CompositeTranscoder(imagePool, bitmapBytesTranscoder, gifBytesTranscoder, 1));
        r.i(GifDrawableState.class, byte[].class, gifBytesTranscoder);
        // A second ByteBuffer to Bitmap decoder under the legacy_append label, registered after
        // the one chosen earlier and wrapped the same way for BitmapDrawable on the next call.
        ValueDecoder byteBufferVideoDecoder2 = new ValueDecoder(imagePool, new BitmapResourceProvider());
        r.d("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferVideoDecoder2);
        r.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new DrawableDecoderAdapter(resources, byteBufferVideoDecoder2));
        Iterator modules = list.iterator();
        if (modules.hasNext()) {
            BroadcastSender.send(modules.next());
            throw null;
        }
        // Reached only when the list has no elements; the object returned is the registry created
        // at the start, with every registration above applied.
        return r;
    }
}
