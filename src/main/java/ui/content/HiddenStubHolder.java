/*
 * Wraps a middle-content stub whose root is hidden as soon as it is constructed.
 */
package ui.content;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.download.BrowserLauncher;

public final class HiddenStubHolder extends BrowserLauncher {
    public HiddenStubHolder(Activity activity, ViewStub viewStub) {
        // The section is hidden and takes no layout space.
        super(activity, viewStub);
        ((LinearLayoutCompat) this.rootView).setVisibility(View.GONE);
    }
}
