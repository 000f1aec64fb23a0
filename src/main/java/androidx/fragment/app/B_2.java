package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The activity library's StartActivityForResult contract under the short name the screens
 * register: the launch input is the Intent to start, the result its code and data. Both
 * constructor forms make this contract.
 */
public final class B_2 extends ActivityResultContract<Intent, ActivityResult> {

    public B_2(int kind) {
    }

    public B_2(boolean kind) {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
