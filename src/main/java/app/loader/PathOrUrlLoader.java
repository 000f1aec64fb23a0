/*
 * Adapts a model to a wrapped loader, chosen by kind. Kind 0 turns a String path or URI into a
 * Uri. Any other kind wraps a URL in a UrlFetcher before delegating.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

import app.options.EncodeOptions;

public final class PathOrUrlLoader implements ModelLoader {
    public final int kind;
    public final ModelLoader delegate;

    public PathOrUrlLoader(ModelLoader modelLoader, int kind) {
        this.kind = kind;
        this.delegate = modelLoader;
    }

    @Override // app.loader.ModelLoader
    public final LoadData buildLoadData(Object obj, int width, int height, EncodeOptions encodeOptions) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Uri uri = null;
                if (!TextUtils.isEmpty(str)) {
                    // A leading slash is read as an absolute file path, so "/tmp/a.jpg" becomes a
                    // file Uri without being parsed.
                    if (str.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(str));
                    } else {
                        uri = Uri.parse(str);
                        // Text with no scheme, such as "photos/a.jpg", is also treated as a file
                        // path.
                        if (uri.getScheme() == null) {
                            uri = Uri.fromFile(new File(str));
                        }
                    }
                }
                // Empty input, or a Uri the delegate rejects, yields null instead of load data.
                if (uri == null || !this.delegate.handles(uri)) {
                    return null;
                }
                return this.delegate.buildLoadData(uri, width, height, encodeOptions);
            default:
                return this.delegate.buildLoadData(new UrlFetcher((URL) obj), width, height, encodeOptions);
        }
    }

    @Override // app.loader.ModelLoader
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
