/*
 * Tests the app's Snackbar class under Robolectric. A snackbar made from an anchor view is shown
 * in the activity's content frame after the main looper runs, it is detached once its time passes,
 * and showing a second one removes the first. Setup builds a resumed activity with a Material
 * theme and an anchor TextView inside a FrameLayout root. Teardown advances the looper clock by 10
 * s so that no snackbar is left showing for the next test.
 */
package app.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarTest {
    private Activity activity;
    private ViewGroup content;
    private TextView anchor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().start().resume().get();
        // A Material theme is set so that the Material snackbar views can be inflated.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        anchor = new TextView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(anchor);
        activity.setContentView(root);
        // setContentView put the root inside this frame, and each shown snackbar is expected to be
        // attached to it.
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void letEverySnackbarGo() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static String message(Snackbar snackbar) {
        // Reads the message through the first child of contentView, so it depends on that child
        // being a SnackbarContentLayout.
        return ((SnackbarContentLayout) snackbar.contentView.getChildAt(0)).getMessageView().getText().toString();
    }

    @Test
    public void aShortSnackbarShowsAtTheBottomOfTheScreenAndGoesAfterItsTime() {
        Snackbar snackbar = Snackbar.make(anchor, "Earbuds disconnected");
        snackbar.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(content, snackbar.contentView.getParent());
        assertEquals("Earbuds disconnected", message(snackbar));

        // After 3 s of looper time the snackbar has removed its view from the content frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(snackbar.contentView.getParent());
    }

    @Test
    public void aNewSnackbarReplacesTheOneOnScreen() {
        Snackbar first = Snackbar.make(anchor, "first");
        first.show();
        shadowOf(Looper.getMainLooper()).idle();

        Snackbar second = Snackbar.make(anchor, "second");
        second.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the second snackbar is shown and the looper has idled, the first one's view is no
        // longer attached anywhere.
        assertNull(first.contentView.getParent());
        assertSame(content, second.contentView.getParent());
    }
}
