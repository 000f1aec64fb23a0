package routine;

import android.app.Activity;
import android.os.Bundle;

import attic.util.RoutineUtils;

/**
 * Base of the routine config screens that draw themselves in setupViews. A negative valid_state
 * from the routines host shows its error dialog instead of the screen.
 */
public abstract class DmAccount extends Activity {

    public abstract void setupViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int validState = getIntent().getIntExtra("valid_state", 0);
        if (validState < 0) {
            RoutineUtils.showErrorDialog(this, validState);
        } else {
            setupViews();
        }
    }
}
