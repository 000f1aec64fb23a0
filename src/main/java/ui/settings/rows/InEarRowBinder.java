/*
 * Binds a settings row chosen by type: 0 sets up the in-ear detection row, and any other value
 * sets up the conversation row. Each attaches an OnClickHandler carrying its own code and this
 * binder.
 */
package ui.settings.rows;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.ui.adapters.OnClickHandler;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.o_2;

import com.samsung.accessory.hearablemgr.R;

public final class InEarRowBinder implements RowBinder {

    public o_2 fragment;
    public final int type;

    public InEarRowBinder(int type) {
        this.type = type;
    }

    private final void updateInEarRow() {
    }

    private final void updateConversationRow() {
    }

    @Override
    public final void bindView(View view) {
        switch (this.type) {
            case 0:
                // With AUTO_PAUSE_RESUME listed, the switch bar text is replaced by a string
                // resource. The detection layout then shows (0) only when IN_EAR_DETECTION is
                // listed; otherwise it is gone (8).
                if (RetailSupportHelper.containsEntry(DeviceFeature.AUTO_PAUSE_RESUME)) {
                    ((TextView) view.findViewById(R.id.conversation_feature_switch_bar)).setText(2131821091);
                }
                view.findViewById(R.id.in_ear_detection_layout).setVisibility(RetailSupportHelper.containsEntry(DeviceFeature.IN_EAR_DETECTION) ? 0 : 8);
                view.findViewById(R.id.ear_detection_item).setOnClickListener(new OnClickHandler(7, this));
                return;
            default:
                view.findViewById(R.id.conversation_feature).setOnClickListener(new OnClickHandler(10, this));
                return;
        }
    }

    @Override
    public final void update() {
        int type = this.type;
    }
}
