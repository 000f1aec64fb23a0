/*
 * Builds the settings main menu from a fixed set of row binders. x creates nine binders, each
 * pointing back at this fragment, and stores them in items. y inflates the layout, wires the back
 * button and lets each binder attach to the root view. E rebuilds the ambient and gesture summary
 * lines, registers the listener through ErrorLogger and asks each binder to update. H unregisters
 * that listener. items starts empty, so y and E loop over nothing if x has not run. rootView must
 * be set by y before E looks up its text views.
 */
package app.galteto.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.AtticHelper;
import app.accessory.auth.ErrorLogger;
import app.feature.DeviceCapabilities;
import app.galteto.util.ObjectHolder;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.ui.adapters.OnClickHandler;
import ui.settings.rows.AmbientRowBinder;
import ui.settings.rows.DoubleTapRowBinder;
import ui.settings.rows.InEarRowBinder;
import ui.settings.rows.RowBinder;

import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import java.util.Locale;

public class SettingsMainMenuFragment extends androidx.fragment.app.o_2 {
    public RowBinder[] items = {};
    public View rootView;
    /**
     * The same instance is registered in E and unregistered in H, so the two calls refer to one
     * receiver.
     */
    public final CoreActionReceiver listener = new CoreActionReceiver(2, this);

    @Override
    public final void x(Bundle savedInstanceState) {
        super.x(savedInstanceState);
        ObjectHolder holder = new ObjectHolder(3, false);
        holder.primary = this;
        AmbientRowBinder ambientRow1 = new AmbientRowBinder(1);
        ambientRow1.fragment = this;
        RetailSupportHelper retailRow = new RetailSupportHelper(4, false);
        retailRow.first = this;
        DoubleTapRowBinder doubleTapRow1 = new DoubleTapRowBinder(1);
        doubleTapRow1.fragment = this;
        InEarRowBinder inEarRow0 = new InEarRowBinder(0);
        inEarRow0.fragment = this;
        AmbientRowBinder ambientRow0 = new AmbientRowBinder(0);
        ambientRow0.fragment = this;
        AmbientRowBinder ambientRow2 = new AmbientRowBinder(2);
        ambientRow2.fragment = this;
        DoubleTapRowBinder doubleTapRow0 = new DoubleTapRowBinder(0);
        doubleTapRow0.fragment = this;
        InEarRowBinder inEarRow1 = new InEarRowBinder(1);
        inEarRow1.fragment = this;
        // The array order is the order in which rows are bound in y and updated in E.
        this.items = new RowBinder[]{
                holder,
                ambientRow1,
                retailRow,
                doubleTapRow1,
                inEarRow0,
                ambientRow0,
                ambientRow2,
                doubleTapRow0,
                inEarRow1
        };
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        this.rootView = inflater.inflate(R.layout.advanced_settings_layout_2, container, false);
        this.rootView.findViewById(R.id.back_button_container)
                .setOnClickListener(new OnClickHandler(4, this));

        RowBinder[] items = this.items;
        View root = this.rootView;
        for (RowBinder item : items) {
            // Each binder finds and wires its own views inside the shared root.
            item.bindView(root);
        }

        return this.rootView;
    }

    @Override
    public final void E() {
        String summary;
        DeviceUtils.logDebugOrInfo("Attic_SettingsMainMenuFragment", "onResume");
        K = true;

        // Japanese or Chinese locales join parts with an ideographic comma, and others use a
        // spaced bullet. English then overrides this with " , ".
        String separator = AtticHelper.isJapaneseOrChinese() ? "、 " : "  •  ";
        boolean isEnglish = Locale.getDefault().getLanguage().equals("en");
        if (isEnglish) {
            separator = " , ";
        }

        // --- Ambient mode summary ---
        StringBuilder ambientSummary = new StringBuilder();
        // With both features and English, the summary reads: max-volume title , ambient title ,
        // customized title , custom ambient title. Without either feature, it is the ambient title
        // alone.
        if (RetailSupportHelper.containsEntry(DeviceFeature.MAXIMIZE_AMBIENT_SOUND_VOLUME)) {
            ambientSummary.append(Application.instance.getString(R.string.min_max_mode_setting));
            ambientSummary.append(separator);
        }
        ambientSummary.append(Application.instance.getString(R.string.mainMenuAmbientSound));
        summary = ambientSummary.toString();

        // The two customization entries are added together, each with its own separator in front.
        if (RetailSupportHelper.containsEntry(DeviceFeature.CUSTOMIZED_AMBIENT_SOUND)) {
            StringBuilder sb = new StringBuilder();
            sb.append(summary);
            sb.append(separator);
            sb.append(Application.instance.getString(R.string.customizedANCModeTitle));
            sb.append(separator);
            sb.append(Application.instance.getString(R.string.custom_ambient_sound_setting_title));
            summary = sb.toString();
        }

        TextView ambientTextView = this.rootView.findViewById(R.id.ambient_text_2);
        ambientTextView.setText(summary);

        // --- Double tap gesture summary ---
        separator = AtticHelper.isJapaneseOrChinese() ? "、 " : "  •  ";
        // The separator is worked out again in the same way as above, so both summaries use the
        // same value.
        isEnglish = Locale.getDefault().getLanguage().equals("en");
        if (isEnglish) {
            separator = " , ";
        }

        StringBuilder gestureNameBuilder = new StringBuilder();

        // The double-tap title may be followed by the voice assist entry. Without the double-tap
        // feature, only the voice assist entry can appear. If neither applies, the text is set to
        // an empty string.
        if (RetailSupportHelper.containsEntry(DeviceFeature.DOUBLE_TAP_SIDE)) {
            gestureNameBuilder.append(Application.instance.getString(R.string.double_tap_title_without_swipe));
            if (DeviceCapabilities.hasVoiceAssistGesture()) {
                gestureNameBuilder.append(separator);
                gestureNameBuilder.append(Application.instance.getString(R.string.rename_voice_assist_gesture));
            }
        } else if (DeviceCapabilities.hasVoiceAssistGesture()) {
            gestureNameBuilder.append(Application.instance.getString(R.string.rename_voice_assist_gesture));
        }

        TextView gestureTextView = this.rootView.findViewById(R.id.gesture_text_2);
        gestureTextView.setText(gestureNameBuilder.toString());

        // --- End of summary generation ---
        ErrorLogger.registerReceiver(this.k(), this.listener, 4);
        // Rows update after the summaries, each refreshing its own state.
        for (RowBinder item : this.items) {
            item.update();
        }
    }

    @Override
    public final void H() {
        // Uses the same listener instance that E registered.
        ErrorLogger.unregisterReceiver(this.k(), this.listener);
        K = true;
    }
}
