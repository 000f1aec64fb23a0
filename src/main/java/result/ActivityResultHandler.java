package result;

import android.util.Log;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** The result of a screen the settings screen started; kind 5: the settings screen's, only logged. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ActivityResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Log.d("Attic_SettingsActivity", "onActivityResult() : " + kind + ", " + result.getResultCode());
    }
}
