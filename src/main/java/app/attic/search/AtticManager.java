package app.attic.search;

import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import java.util.HashSet;

import ui.terms.TermsCheckBoxHolder;

/**
 * Check boxes under one "agree to all" box: holder is the set of the item boxes, secondary the
 * all box. Tapping the all row checks every item, or unchecks every item when all were checked;
 * the screens keep the all box in step through their own listeners.
 */
public class AtticManager {
    public Object holder;
    public Object secondary;

    public AtticManager(View allItemView) {
        HashSet<TermsCheckBoxHolder> items = new HashSet<>();
        this.holder = items;
        this.secondary = new TermsCheckBoxHolder(allItemView, R.string.terms_agree_to_all, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = !((TermsCheckBoxHolder) secondary).checkBox.isChecked();
                for (TermsCheckBoxHolder item : items) {
                    item.setCheckedState(checked);
                }
                ((TermsCheckBoxHolder) secondary).setCheckedState(checked);
            }
        }, null, null);
    }

    public void addItemView(TermsCheckBoxHolder item) {
        ((HashSet<TermsCheckBoxHolder>) this.holder).add(item);
    }
}
