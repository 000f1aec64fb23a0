package routine;

import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.R;

/**
 * Routine config screen for an on/off action: the subclass sets titleResId before onCreate. The
 * parameter returned to the routines host is the checked index, 0 for off and 1 for on.
 */
public class FotaConstants extends DmAccount {
    public int titleResId;
    public RadioGroup radioGroup;

    @Override
    public void setupViews() {
        setContentView(R.layout.a11_routine_on_off);
        getWindow().setGravity(Gravity.BOTTOM);
        setTitle(titleResId);
        this.radioGroup = (RadioGroup) findViewById(R.id.route_feature_opt_grp);
        String option = getIntent().getStringExtra("intent_params");
        int index = "0".equals(option) ? 0 : 1;
        ((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
        findViewById(R.id.route_feature_yes).setOnClickListener(new CharArrays(this, 0));
        findViewById(R.id.route_feature_no).setOnClickListener(new CharArrays(this, 1));
    }
}
