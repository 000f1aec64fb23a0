/*
 * Checks through Robolectric that LanguageAdapter.getView marks only the row at index selected:
 * its text is bold, its check image is visible and its content description starts with the
 * "selected" string. Another row keeps its check image laid out but invisible, and its description
 * starts with the "not selected" string.
 */
package ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageAdapterTest {

    @Test
    public void theSelectedRowIsBoldWithItsCheckMarkAndTheOthersKeepAnInvisibleOne() {
        LanguageAdapter adapter = new LanguageAdapter();
        // The test sets the adapter's fields directly rather than through a constructor, so row 1,
        // "Deutsch", is the selected one.
        adapter.context = RuntimeEnvironment.getApplication();
        adapter.dataStrings = new String[] {"English", "Deutsch"};
        adapter.selected = 1;
        FrameLayout parent = new FrameLayout(adapter.context);

        // A null convertView makes getView build a fresh row view instead of reusing one.
        View selected = adapter.getView(1, null, parent);
        TextView selectedText = selected.findViewById(R.id.text_view);
        assertEquals("Deutsch", selectedText.getText().toString());
        // Masking with Typeface.BOLD tests only the bold bit, so a bold-italic style would pass as
        // well.
        assertEquals(Typeface.BOLD, selectedText.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(View.VISIBLE, selected.findViewById(R.id.image_view).getVisibility());
        // The spoken label is the localised state string, one space, then the language name, e.g.
        // "<selected> Deutsch".
        assertEquals(adapter.context.getString(R.string.language_item_selected) + " Deutsch", selectedText.getContentDescription());

        View other = adapter.getView(0, null, parent);
        assertEquals(View.INVISIBLE, other.findViewById(R.id.image_view).getVisibility());
        assertEquals(adapter.context.getString(R.string.language_item_not_selected) + " English",
                ((TextView) other.findViewById(R.id.text_view)).getContentDescription());
    }
}
