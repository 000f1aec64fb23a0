/*
 * Shows the middle-content section and exposes its caution text view.
 */
package ui.content;

import android.app.Activity;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.download.BrowserLauncher;
import torritix.res.ViewIds;

public final class CautionStubHolder extends BrowserLauncher {
    public final AppCompatTextView cautionText;

    public CautionStubHolder(Activity activity, ViewStub viewStub) {
        super(activity, viewStub);
        ((LinearLayoutCompat) this.rootView).setVisibility(0);
        // The text view is looked up on the whole activity after the root has been made visible.
        this.cautionText = (AppCompatTextView) activity.findViewById(ViewIds.textview_middle_content_caution_text);
    }
}
