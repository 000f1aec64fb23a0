package resolver;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/** Opens a content uri's file, or gives null when it is not there. */
public final class ContentResolverCompat {
    private ContentResolverCompat() {
    }

    public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri, String mode, CancellationSignal signal) {
        try {
            return resolver.openFileDescriptor(uri, mode, signal);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
