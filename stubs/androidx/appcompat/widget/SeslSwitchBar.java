// Stand-in for the device UI library's switch bar (androidx.appcompat.widget.SeslSwitchBar), which
// the real androidx does not hold: a bar across the screen with an On/Off label and a switch switchView.
// Touching the bar flips the switch; every change of the switch is told to the listeners i.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import fota.selector.SwitchChangeListener;

public class SeslSwitchBar extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    public final ArrayList<SwitchChangeListener> i = new ArrayList<>();
    public final SwitchCompat switchView;
    public final TextView label;
    private boolean quiet;

    public SeslSwitchBar(Context context) {
        this(context, null);
    }

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        label = new TextView(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        switchView = new SwitchCompat(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView.setOnCheckedChangeListener(this);
        setOnClickListener(view -> switchView.toggle());
        showState(false);
    }

    /** Adds a listener of the switch; a listener is added once only. */
    public void a(SwitchChangeListener listener) {
        if (i.contains(listener)) {
            throw new IllegalStateException("Cannot add twice the same OnSwitchChangeListener");
        }
        i.add(listener);
    }

    /** Sets the switch; the listeners hear it when the state changes. */
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /** Sets the switch and its label without telling the listeners. */
    public void setCheckedInternal(boolean checked) {
        quiet = true;
        switchView.setChecked(checked);
        quiet = false;
        showState(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchView.setEnabled(enabled);
        label.setEnabled(enabled);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        showState(checked);
        if (quiet) {
            return;
        }
        for (SwitchChangeListener listener : new ArrayList<>(i)) {
            listener.onSwitchChanged2(checked);
        }
    }

    private void showState(boolean checked) {
        label.setText(checked ? "On" : "Off");
    }
}
