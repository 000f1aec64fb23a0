package app.settings;

import android.content.Intent;
import account.profile.BaseSettingsPage;
import androidx.emoji2.text.g;
import androidx.emoji2.text.j_2;
import androidx.emoji2.text.l_2;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.p_2;
import app.attic.net.NetworkSender;
import app.concurrent.Releasable;
import app.http.Call;
import app.http.Callback;
import app.http.HttpResponse;
import app.net.CallWrapper;
import app.util3.AppUtils;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stays out of the build. Kinds 1 to 3 and the default of SettingsTask.run were merged in from
 * library code (a font loader's start on a thread pool, a message intent's handling, an HTTP
 * call's callback delivery); they name library classes under short names that exist nowhere,
 * and nothing creates a SettingsTask of those kinds. Their lines are kept here unchanged.
 */
final class SettingsTaskUnjoined {
    public Object target;
    public Object view;
    public Object data;
    public int kind;

    public final void run() {
        switch(this.kind) {
            case 1: 
                m_2 emojiInit = (m_2) this.target;
                BaseSettingsPage page = (BaseSettingsPage) this.view;
                ThreadPoolExecutor threadPool = (ThreadPoolExecutor) this.data;
                emojiInit.getClass();
                // Any failure, including the missing-config RuntimeException, goes to
                // page.handleError and then shuts the pool down.
                try {
                    g config = AppUtils.createEmojiConfig(emojiInit.j);
                    if(config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    p_2 state = (p_2) ((j_2) config.b);
                    synchronized(state.l) {
                        state.n = threadPool;
                    }
                    ((j_2) config.b).b(new l_2(page, threadPool));
                } catch(Throwable e) {
                    page.handleError(e);
                    threadPool.shutdown();
                }
                break;
            case 2: 
                Intent intent = (Intent) this.view;
                Releasable resource = (Releasable) this.data;
                NetworkSender sender = (NetworkSender) this.target;
                sender.getClass();
                try {
                    sender.handleIntent(intent);
                } finally {
                    // Runs even when handleIntent throws, so resource is always released.
                    resource.release(null);
                }
                break;
            case 3: 
                Call call = (Call) ((CallWrapper) this.target).call;
                // A canceled call reports IOException("Canceled") to onFailure instead of
                // delivering the response.
                if(call.state.isCanceled()) {
                    ((Callback) this.view).onFailure(call, new IOException("Canceled"));
                } else {
                    ((Callback) this.view).onResponse(call, (HttpResponse) this.data);
                }
                break;
            // Every kind other than 0–3 reports data as a failure to the callback.
            default: 
                Call call2 = (Call) ((CallWrapper) this.target).call;
                ((Callback) this.view).onFailure(call2, (Throwable) this.data);
                break;
        }
    }
}
