/*
 * Runs the find my earbuds screen. onCreate binds the start button and the two mute controls,
 * gives them click listeners and draws the wear, ringing and mute state once. It then registers
 * stateReceiver for the core service's status, mute, find-my and disconnect broadcasts, and
 * onDestroy unregisters it. The three update methods read Application.coreService.deviceState and
 * RingManager.isRinging on every call, so they can run again whenever those change;
 * updateFindMyStatus also calls updateMuteState.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.activity.BaseActivity;
import app.callback.ActionReceiver;
import app.core.AppCore;
import app.device.DeviceState;
import app.findmy.RingManager;
import app.galteto.ui2.FindMyEarbudsClickListener;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

/**
 * Find my earbuds: the start button makes both earbuds ring (and stops them), and while they ring
 * each earbud's button mutes or unmutes it.
 */
public class FindMyEarbudsActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1;
    public Button startButton;
    public View muteLayout;
    public View leftButton;
    public View rightButton;
    public ImageView leftImage;
    public ImageView rightImage;
    public TextView leftText;
    public TextView rightText;
    /**
     * Created with code 9 and this activity; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    public final ActionReceiver stateReceiver = new ActionReceiver(9, this);

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation closes the screen before the default handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_find_my_earbuds);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        this.startButton = (Button) findViewById(R.id.button_start);
        this.muteLayout = findViewById(R.id.finding_layout_divider);
        this.leftButton = findViewById(R.id.button_mute_left);
        this.rightButton = findViewById(R.id.button_mute_right);
        this.leftImage = (ImageView) findViewById(R.id.image_mute_left);
        this.rightImage = (ImageView) findViewById(R.id.image_mute_right);
        this.leftText = (TextView) findViewById(R.id.text_mute_left);
        this.rightText = (TextView) findViewById(R.id.text_mute_right);
        this.startButton.setOnClickListener(new FindMyEarbudsClickListener(this, 0));
        // One listener instance serves both sides, on each button and its image alike.
        FindMyEarbudsClickListener sideListener = new FindMyEarbudsClickListener(this, 1);
        this.leftButton.setOnClickListener(sideListener);
        this.leftImage.setOnClickListener(sideListener);
        this.rightButton.setOnClickListener(sideListener);
        this.rightImage.setOnClickListener(sideListener);
        // Drawn once from the current state, before any broadcast can arrive.
        updateEarbudStatus();
        updateFindMyStatus();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        // Registered only after every view is found, so a broadcast handled at once already has
        // views to update.
        AppCore.registerReceiver(this, this.stateReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(this.stateReceiver);
        super.onDestroy();
    }

    /** Shows which earbuds are worn: a worn earbud's name says so. */
    public final void updateEarbudStatus() {
        DeviceState state = Application.coreService.deviceState;
        // Each side is read on its own, so one earbud can show as worn while the other does not.
        this.leftText.setText(state.leftWearing ? R.string.find_my_earbuds_left_worn : R.string.find_my_earbuds_left);
        this.rightText.setText(state.rightWearing ? R.string.find_my_earbuds_right_worn : R.string.find_my_earbuds_right);
    }

    /** The start button reads Stop while the earbuds ring; the mute controls show only then. */
    public final void updateFindMyStatus() {
        // The ringing state comes from the static RingManager flag, not from deviceState.
        boolean ringing = RingManager.isRinging;
        this.startButton.setText(ringing ? R.string.find_my_earbuds_stop : R.string.find_my_earbuds_start);
        // GONE removes the mute row from the layout while the earbuds are silent.
        this.muteLayout.setVisibility(ringing ? View.VISIBLE : View.GONE);
        // The mute controls are redrawn with every start or stop.
        updateMuteState();
    }

    /** A ringing earbud's control is selected; a muted one is not. */
    public final void updateMuteState() {
        DeviceState state = Application.coreService.deviceState;
        this.leftImage.setSelected(state.leftRinging);
        this.rightImage.setSelected(state.rightRinging);
        this.leftButton.setSelected(state.leftRinging);
        this.rightButton.setSelected(state.rightRinging);
        // The description names what a tap does: a ringing earbud offers mute, and a muted one
        // offers unmute.
        this.leftImage.setContentDescription(getString(state.leftRinging ? R.string.find_my_earbuds_mute : R.string.find_my_earbuds_unmute));
        this.rightImage.setContentDescription(getString(state.rightRinging ? R.string.find_my_earbuds_mute : R.string.find_my_earbuds_unmute));
    }
}
