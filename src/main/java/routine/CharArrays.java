package routine;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.R;

import attic.util.RoutineUtils;

/**
 * The done (0) and cancel (1) buttons of a routine config screen. Done returns the checked
 * option's text as the label and its index as the parameter; cancel closes the screen.
 */
public class CharArrays implements View.OnClickListener {
    public final Activity activity;
    public final int which;

    public CharArrays(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which != 0) {
            activity.finish();
            return;
        }
        RadioGroup radioGroup = (RadioGroup) activity.findViewById(R.id.route_feature_opt_grp);
        RadioButton checked = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        RoutineUtils.finishWithResult(activity, checked.getText().toString(),
                String.valueOf(radioGroup.indexOfChild(checked)));
    }
}
