/*
 * Binds a settings row chosen by type: 0 sets up the double-tap row with its beside-button layout,
 * and any other value sets up the seamless connection row. Each attaches an OnClickHandler with
 * its own code and this binder.
 */
package ui.settings.rows;

import app.feature.DeviceCapabilities;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.ui.adapters.OnClickHandler;

import android.view.View;

import androidx.fragment.app.o_2;

import com.samsung.accessory.hearablemgr.R;

public final class DoubleTapRowBinder implements RowBinder {

    public o_2 fragment;
    public final int type;

    public DoubleTapRowBinder(int type) {
        this.type = type;
    }

    private final void updateDoubleTapRow() {
    }

    private final void updateTapActionRow() {
    }

    @Override
    public final void bindView(View view) {
        switch (this.type) {
            case 0:
                {
                    int doubleTapSideVisibility;
                    // The beside-button layout is hidden (8, View.GONE) only when gaming mode is
                    // unsupported and neither DOUBLE_TAP_SIDE nor PASS_THROUGH is listed; any one
                    // of the three shows it (0, View.VISIBLE).
                    if (!DeviceCapabilities.isGamingModeSupported() && !RetailSupportHelper.containsEntry(DeviceFeature.DOUBLE_TAP_SIDE) && !RetailSupportHelper.containsEntry(DeviceFeature.PASS_THROUGH)) {
                        doubleTapSideVisibility = 8;
                    } else {
                        doubleTapSideVisibility = 0;
                    }
                    view.findViewById(R.id.double_tap_beside_button_layout).setVisibility(doubleTapSideVisibility);
                    view.findViewById(R.id.double_tap).setOnClickListener(new OnClickHandler(8, this));
                    return;
                }
            default:
                view.findViewById(R.id.layout_item_seamless_connection).setOnClickListener(new OnClickHandler(11, this));
                return;
        }
    }

    @Override
    public final void update() {
        int type = this.type;
    }
}
