package app.click;

import android.view.View;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

import app.attic.ui.SettingItemsAdapter;
import app.search.suggest.SuggestionAdapter;

/**
 * A click listener for several screens: kind selects what a click does on target. Kind 12 is the
 * footer of a settings search result list: it shows the next page of results, or, once all are
 * shown, folds the list back to its first page.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The media row of in-ear detection: a tap on it flips its switch.
                ((InEarDetectionActivity) target).mediaSwitch.toggle();
                return;
            }
            case 2: {
                // The head tracking row of spatial audio: a tap on it flips its switch.
                ((SpatialAudioActivity) target).headTrackingSwitch.toggle();
                return;
            }
            case 3: {
                // The switch side of a notification app row: a tap there flips the row's switch.
                ((CompoundButton) view.findViewById(R.id.toggle_switch)).toggle();
                return;
            }
            case 9: {
                // The personal info row follows the diagnostic check box: a tap on it flips that box.
                ((UsePersonalInformationForActivity) target).diagnosticInfoItem.checkBox.toggle();
                return;
            }
            case 12: {
                SettingItemsAdapter adapter = (SettingItemsAdapter) target;
                if (adapter.isExpandedCompletely) {
                    adapter.isExpandedCompletely = false;
                    adapter.visibleItems.clear();
                }
                adapter.addItemsInShowList();
                adapter.notifyDataSetChanged();
                return;
            }
            case 13: {
                // The "see all" row of the search suggestions: the search screen observes this flag
                // and opens the full suggestion list.
                ((SuggestionAdapter) target).listener.searchInProgress.j(Boolean.TRUE);
                return;
            }
            default:
                return;
        }
    }
}
