/*
 * Binds one of three settings rows to an inflated view, chosen by the type given at construction:
 * 0 for the ambient row, 1 for the 360 mode row, and any other value for the 360 audio row.
 * Branches 0 and the default may hide part of the row based on RetailSupportHelper feature
 * entries. Every branch attaches an OnClickHandler that carries a code and this binder.
 */
package ui.settings.rows;

import app.bluetooth.SpatialAudioFeature;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.ui.adapters.OnClickHandler;

import android.view.View;

import androidx.fragment.app.o_2;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

public final class AmbientRowBinder implements RowBinder {

    public o_2 fragment;
    /**
     * Fixed at construction; it selects the branch bindView takes.
     */
    public final int type;

    public AmbientRowBinder(int type) {
        this.type = type;
    }

    private final void updateAmbientRow() {
    }

    private final void update360ModeRow() {
    }

    private final void update360AudioRow() {
    }

    @Override
    public final void bindView(View view) {
        switch (this.type) {
            case 0:
                {
                    // The during-calls layout
                    // is hidden unless AMBIENT_DURING_CALLS is listed.
                    int duringCall = RetailSupportHelper.containsEntry(DeviceFeature.AMBIENT_DURING_CALLS) ? View.VISIBLE : View.GONE;
                    view.findViewById(R.id.ambientDuringCallsLayout).setVisibility(duringCall);
                    // Each branch passes its own code (5, 9, 12) together with this binder.
                    view.findViewById(R.id.ambientSettingsItem).setOnClickListener(new OnClickHandler(5, this));
                    return;
                }
            case 1:
                view.findViewById(R.id.settings_360_mode).setOnClickListener(new OnClickHandler(9, this));
                return;
            // Any type other than 0 or 1 binds the 360 audio row.
            default:
                {
                    View audioLayout = view.findViewById(R.id.shw_360audio_layout);
                    Application application = Application.instance;
                    int l360AudioVisibility;
                    // 360 audio row shows only when the device supports it and the feature is listed
                    if (SpatialAudioFeature.checkSupport(application) && RetailSupportHelper.containsEntry(DeviceFeature._360_AUDIO)) {
                        // 0 and 8 are View.VISIBLE and View.GONE. Both conditions must hold, so a
                        // supported device without the _360_AUDIO entry still hides the row.
                        l360AudioVisibility = 0;
                    } else {
                        l360AudioVisibility = 8;
                    }
                    audioLayout.setVisibility(l360AudioVisibility);
                    view.findViewById(R.id.settings_360audio).setOnClickListener(new OnClickHandler(12, this));
                    return;
                }
        }
    }

    @Override
    public final void update() {
        int type = this.type;
    }
}
