package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's base activity: the AppCompat activity, with the short names the screens call for
 * its action bar members.
 */
public abstract class HostActivity extends AppCompatActivity {

    /** Up in the action bar; screens override it (for example to go back). */
    public boolean F() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return F();
    }

    public void G(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar w() {
        return getSupportActionBar();
    }
}
