package U6;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import app.browser.CustomTabBrowser;

import java.lang.ref.WeakReference;

/**
 * Connection to the browser's custom tabs service. Once the browser is bound, the page opens in a
 * custom tab of that browser; the connection is then released.
 */
public final class a_2 implements ServiceConnection {
    private static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public final CustomTabBrowser browser;
    public Context b;

    public a_2(CustomTabBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) browser.url));
        Bundle extras = new Bundle();
        extras.putBinder(EXTRA_SESSION, null);
        intent.putExtras(extras);
        intent.setPackage(name.getPackageName());
        Activity activity = (Activity) ((WeakReference) browser.activityRef).get();
        if (activity != null) {
            activity.startActivity(intent);
        }
        b.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
