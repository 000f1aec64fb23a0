/*
 * Footer row holder that logs its creation and looks up the footer root layout and its label. Its
 * bind ignores every argument, so the footer always shows what the layout itself defines.
 */
package app.search.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import app.log.DeviceUtils;
import app.main.RetailSupportHelper;
import app.search2.ItemData;

public final class FooterViewHolder extends BaseViewHolder {
    public final RelativeLayout root;
    public final TextView label;

    public FooterViewHolder(View view) {
        super(view);
        DeviceUtils.logSearchInfo("Attic_FooterViewHolder", "FooterViewHolder Creation");
        this.root = (RelativeLayout) view.findViewById(R.id.footer_root);
        this.label = (TextView) view.findViewById(R.id.item_label);
    }

    @Override // app.search.viewholder.BaseViewHolder
    public final void bind(ItemData itemData, String query, RetailSupportHelper retailSupportHelper) {
    }
}
