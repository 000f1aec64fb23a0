package com.samsung.accessory.hearablemgr.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import app.activity.BaseActivity;
import app.callback.ActionReceiver;
import app.command.message.NoiseControlMessage;
import app.core.AppCore;
import app.dispatch.ActivitySwitchListener;
import app.galteto.ui2.OptionClickListener;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

/**
 * Voice detect: the switch turns detecting the user's voice on the earbuds on or off; while it is
 * on, the options pick how long after the user stops talking the earbuds return to normal.
 */
public class VoiceDetectActivity extends BaseActivity {
    /** The earbuds' message that sets the voice detect option (its index as one byte). */
    public static final byte MSG_ID_VOICE_DETECT_OPTION = 123;
    public static final int[] optionNameIds = {R.string.voice_detect_option_5_seconds, R.string.voice_detect_option_10_seconds, R.string.voice_detect_option_15_seconds};
    public SeslSwitchBar switchBar;
    public View detailLayout;
    public LinearLayout optionContainer;
    public final ActionReceiver stateReceiver = new ActionReceiver(13, this);

    /** Stores the option and sends it to the earbuds. */
    public static void applyVoiceDetect(int index) {
        CoreServiceController controller = Application.coreService;
        controller.deviceState.voiceDetectType = index;
        controller.sendMessage(new NoiseControlMessage(MSG_ID_VOICE_DETECT_OPTION, (byte) index, 0));
    }

    /** Checks the option of the given index and clears the others. */
    public final void updateSelection(int index) {
        for (int position = 0; position < optionContainer.getChildCount(); position++) {
            View item = optionContainer.getChildAt(position);
            ((RadioButton) item.findViewById(R.id.radio_button)).setChecked(Integer.valueOf(index).equals(item.getTag()));
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_voice_detect);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        this.switchBar = (SeslSwitchBar) findViewById(R.id.switch_voice_detect);
        this.detailLayout = findViewById(R.id.layout_voice_detect_option);
        this.optionContainer = (LinearLayout) findViewById(R.id.layout_voice_detect_option_container);
        for (int index = 0; index < optionNameIds.length; index++) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_status_list_item, (ViewGroup) null);
            ((TextView) itemView.findViewById(R.id.description_text)).setText(optionNameIds[index]);
            if (index == 0) {
                itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new OptionClickListener(this, index, 1));
            itemView.setTag(Integer.valueOf(index));
            this.optionContainer.addView(itemView);
        }
        boolean enabled = Application.coreService.deviceState.voiceDetect;
        this.switchBar.setChecked(enabled);
        this.detailLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        updateSelection(Application.coreService.deviceState.voiceDetectType);
        // The switch is heard only once it shows the stored state.
        this.switchBar.a(new ActivitySwitchListener(this, 9));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED");
        AppCore.registerReceiver(this, this.stateReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(this.stateReceiver);
        super.onDestroy();
    }
}
