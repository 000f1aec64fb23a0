/*
 * Starts voice input from the search screen and sends event SRCH0101 on each click.
 */
package app.search2;

import android.content.Intent;
import android.view.View;

import app.search.SearchUtil;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

public final class VoiceSearchClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;
    public final boolean useVoiceAction;

    public VoiceSearchClickListener(SearchResultActivity searchResultActivity, boolean z) {
        this.activity = searchResultActivity;
        this.useVoiceAction = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchResultActivity searchResultActivity = this.activity;
        boolean z = this.useVoiceAction;
        Intent intent;
        // useVoiceAction selects the SearchUtil voice action; otherwise the platform speech
        // recognizer intent is used with the free-form language model. Either intent goes through
        // the activity's voiceSearchLauncher, so the result returns to that launcher's callback.
        if (z) {
            intent = new Intent(SearchUtil.voiceSearchAction);
        } else {
            intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        }
        searchResultActivity.voiceSearchLauncher.launch(intent);
        AppHelper.sendEventWithDetails("SRCH0101", "SRCH01", null, null);
    }
}
