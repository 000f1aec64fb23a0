package app.settings;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import java.util.List;

/**
 * One Runnable whose action is picked by kind. target, view and data are cast per case, so passing
 * the wrong types throws ClassCastException only when run.
 */
public final class SettingsTask implements Runnable {
    public final Object target;
    public final Object view;
    public final Object data;
    public final int kind;

    public SettingsTask(Object arg1, Object arg2, Object arg3, int arg4) {
        this.kind = arg4;
        this.target = arg1;
        this.view = arg2;
        this.data = arg3;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: 
                SettingsActivity activity = (SettingsActivity) this.target;
                // Post-increment uses the old value to cycle through texts. With 3 texts, counters
                // 0,1,2,3 show items 0,1,2,0. An empty list throws ArithmeticException.
                int counter = activity.counter++;
                List texts = (List) this.data;
                CharSequence text = (CharSequence) texts.get(counter % texts.size());
                TextView textView = (TextView) this.view;
                textView.setText(text);
                activity.showTipsDelayed(textView);
                break;
            // Kinds 1 to 3 and the default (a font loader's start, a message intent's handling, an
            // HTTP call's callback) are library code that nothing creates a SettingsTask for: they
            // stay in SettingsTaskUnjoined.
            default:
                break;
        }
    }
}
