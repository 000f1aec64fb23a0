package app.attic.net;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

import queue.FontRequest;

public final class TokenStore {
    public FontRequest store;

    public static WeakReference<TokenStore> cachedInstance;

    /**
     * Returns the head of the queue of tokens to be sent. This method does not change the state
     * of the queue, allowing it to be called multiple times to examine the same element at the
     * head of the queue.
     */
    public final synchronized SpatialCallback peekPendingToken() {
        FontRequest store = this.store;
        String token;
        synchronized ((ArrayDeque) store.queue) {
            token = (String) ((ArrayDeque) store.queue).peek();
        }
        Pattern pattern = SpatialCallback.pattern;
        SpatialCallback operation = null;
        if (!TextUtils.isEmpty(token)) {
            // an entry is two parts separated by "!"
            String[] parts = token.split("!", -1);
            if (parts.length == 2) {
                operation = new SpatialCallback(parts[0], parts[1]);
            }
        }
        return operation;
    }
}
