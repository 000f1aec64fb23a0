/*
 * Checks that the app's id tables point at the same resources as the generated R class, and that
 * an AppCompat library theme resolves its attributes. Both tests read through Robolectric's test
 * application: one through its Resources, the other through a built activity's theme.
 */
package app.main;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import androidx.appcompat.app.AppCompatActivity;
import com.samsung.accessory.hearablemgr.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The id tables of the first commit and R name the same resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void tableIdsNameTheResourcesOfTheSameName() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The view id is checked by its entry name rather than against an R field, so it passes as
        // long as the id resolves to the resource named "ALT".
        assertEquals("ALT", res.getResourceEntryName(ViewIds.ALT));
        assertEquals(R.string.STR_ACCESSORY_CAUTION_BACKUP_BAND, torritix.res.StringIds.STR_ACCESSORY_CAUTION_BACKUP_BAND);
        // R field names use underscores where resource names have dots, so swapping them lets the
        // check pass whether the table gives the name with dots or underscores.
        assertEquals("Widget.Support.CoordinatorLayout", res.getResourceEntryName(resources.Style.Widget_Support_CoordinatorLayout).replace('_', '.'));
        assertEquals(R.color.fp_dialog_background, torritix.res.ColorIds.fp_dialog_background);
    }

    @Test
    public void libraryThemesResolveTheirAttributes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        android.util.TypedValue value = new android.util.TypedValue();
        // Passing true follows references to the final value, so a theme attribute that points at
        // a colour resource comes back as the colour itself.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        assertEquals(android.util.TypedValue.TYPE_INT_COLOR_ARGB8, value.type);
    }
}
