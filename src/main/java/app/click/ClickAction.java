package app.click;

import android.view.View;

import app.attic.ui.SettingItemsAdapter;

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
            default:
                return;
        }
    }
}
