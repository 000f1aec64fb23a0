package com.samsung.accessory.hearablemgr.module.home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls;
import com.samsung.accessory.hearablemgr.module.home.card.CardDisconnected;
import com.samsung.accessory.hearablemgr.module.home.card.CardFitTest;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenu;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.home.card.CardTips;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;

import app.analytics.AtticHelper;
import app.bluetooth.BluetoothManagerEnabler;
import app.callback.ActionReceiver;
import app.galteto.ui.AliasParser;
import app.device.DeviceState;
import app.galteto.ui.MenuCallback;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.OnClickHandler;
import app.ui.adapters.CardViewHolderFactory;

import java.util.ArrayList;

/**
 * The home screen, where the launcher sends the user once the setup wizard is done: a device
 * header with the earbuds' name, connection and battery, the cards below it, and the navigation
 * drawer. Its receiver, cards and drawer call back into it through the members below.
 */
public class HomeActivity extends AppCompatActivity implements MenuCallback {

    public static final String TAG = "Attic_HomeActivity";
    public static final int DEFAULT_STATE = 0;
    public static final String ACTION_UPDATE_UI = "HomeActivity.ACTION_UPDATE_UI";
    public static final String ACTION_UPDATE_UI_TIPS = "HomeActivity.ACTION_UPDATE_UI_TIPS";

    public DrawerLayout drawerLayout;
    /** The content beside the drawer: the drawer's slide moves it. */
    public View contentView;
    public TextView deviceNameText;
    public TextView connectionText;
    public View batteryLayout;
    public TextView leftBatteryText;
    public TextView rightBatteryText;
    public TextView caseBatteryText;
    /** The earbuds' extended status, as the last ready broadcast left it. */
    public int extendedStatus;
    /** The running request to turn Bluetooth on, so that a second click can cancel it. */
    public BluetoothManagerEnabler bluetoothEnabler;
    /** The core service's broadcasts that change what the screen shows. */
    public final ActionReceiver homeReceiver = new ActionReceiver(27, this);
    /** The navigation drawer: registered devices, add, manage, settings. */
    public AliasParser drawer;
    /** The connection state the cards were made for; -1 before the first. */
    public int cardsState = -1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.i(TAG, "onCreate()");
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar.setNavigationIcon(R.drawable.a04_ic_drawer);
        toolbar.setNavigationContentDescription(R.string.a04_drawer_open);
        toolbar.setNavigationOnClickListener(new OnClickHandler(16, this));
        drawerLayout.addDrawerListener(new HomeDrawerListener(this));
        contentView = findViewById(R.id.layout_home);
        deviceNameText = findViewById(R.id.device_name);
        connectionText = findViewById(R.id.text_left_connection);
        batteryLayout = findViewById(R.id.layout_battery_earbuds);
        leftBatteryText = findViewById(R.id.left_battery_text);
        rightBatteryText = findViewById(R.id.right_battery_text);
        caseBatteryText = findViewById(R.id.case_battery_text);
        RecyclerView cardList = findViewById(R.id.recyclerView);
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.setAdapter(cardAdapter);
        drawer = new AliasParser(this, findViewById(R.id.layout_drawer));
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {"ACTION_MSG_ID_STATUS_UPDATED", "ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED",
                "ACTION_MSG_ID_NOISE_CONTROLS_UPDATE", "ACTION_DEVICE_EXTENDED_STATUS_READY", "ACTION_DEVICE_DISCONNECTING",
                "ACTION_MSG_ID_EXTENDED_STATUS_UPDATED", "ACTION_MSG_ID_FOTA_EMERGENCY", "ACTION_MSG_ID_CALL_STATE",
                "ACTION_DEVICE_CONNECTED", "ACTION_DEVICE_DISCONNECTED", "ACTION_DEVICE_CONNECTING",
                "ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED", "ACTION_MSG_ID_GET_FMM_CONFIG_RESP", "ACTION_MSG_ID_SET_FMM_CONFIG_RESULT",
                "ACTION_SPATIAL_AUDIO_UPDATE", "ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED", "ACTION_MSG_ID_NOISE_REDUCTION_UPDATED",
                "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA", "ACTION_MSG_ID_DEBUG_GET_ALL_DATA", "ACTION_MSG_FOTA_CHECK_UPDATE",
                "ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED", "ACTION_MSG_ID_AMBIENT_SOUND_UPDATED", "ACTION_MSG_ID_SCO_STATE_UPDATED"}) {
            filter.addAction(CoreServiceController.ACTION_PREFIX + action);
        }
        filter.addAction(ACTION_UPDATE_UI_TIPS);
        filter.addAction(ACTION_UPDATE_UI);
        filter.addAction("com.samsung.accessory.atticmgr.ACTION_BT_OPERATION_MODE_CHANGED");
        filter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        filter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
        filter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        registerReceiver(homeReceiver, filter, RECEIVER_NOT_EXPORTED);
        // The store's update notice comes from the wearable manager app, another package.
        registerReceiver(homeReceiver, new IntentFilter("com.samsung.uhm.action.UPDATE_AVAILABLE"), RECEIVER_EXPORTED);
        refreshDeviceName();
        updateUi();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(homeReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume()");
        updateUi();
    }

    /** Shows the earbuds' connection and battery as the core service has them. */
    public void updateUi() {
        CoreServiceController coreService = Application.coreService;
        DeviceState state = coreService.deviceState;
        int connectionState = coreService.getConnectionState();
        Log.i(TAG, "updateUi() : connectionState=" + connectionState);
        switch (connectionState) {
            case 2:
                connectionText.setText(R.string.home_connected);
                break;
            case 1:
                connectionText.setText(R.string.home_connecting);
                break;
            default:
                connectionText.setText(R.string.home_disconnected);
                break;
        }
        boolean connected = connectionState == 2;
        if (cardsState != (connected ? 2 : 0)) {
            createCards(connected);
        } else {
            refreshCards();
        }
        batteryLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
        if (connected) {
            setBatteryText(leftBatteryText, R.string.home_battery_left, state.leftBattery);
            setBatteryText(rightBatteryText, R.string.home_battery_right, state.rightBattery);
            setBatteryText(caseBatteryText, R.string.home_battery_case, state.caseBattery);
        }
    }

    /** A level of 0 or less is a part that reported none (away, or no case): its text hides. */
    private void setBatteryText(TextView view, int label, int level) {
        view.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
        view.setText(getString(label, level));
    }

    /** The name of the earbuds: the one they reported, else the Bluetooth device's. */
    public void refreshDeviceName() {
        CoreServiceController coreService = Application.coreService;
        String name = coreService.deviceState.deviceName;
        if (name == null || name.isEmpty()) {
            android.bluetooth.BluetoothDevice device = coreService.device != null ? coreService.device : coreService.getLastDevice();
            try {
                name = device != null ? device.getName() : null;
            } catch (SecurityException e) {
                Log.e(TAG, "refreshDeviceName() : " + e);
            }
        }
        if (name == null || name.isEmpty()) {
            name = getString(R.string.app_name);
        }
        deviceNameText.setText(name);
    }

    /** A connect asked for on a card: with Bluetooth on, the core service connects the earbuds. */
    public void requestConnect() {
        Log.i(TAG, "requestConnect()");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Log.e(TAG, "requestConnect() : Bluetooth is off");
            return;
        }
        Application.coreService.connect();
        updateUi();
    }

    /** The link came up or went down: the screen follows it. */
    public void refreshConnectionState() {
        Log.i(TAG, "refreshConnectionState()");
        refreshDeviceName();
        updateUi();
    }

    /** The tips follow the device state: the tip card is chosen again and the screen shows them. */
    public void updateTips() {
        Log.i(TAG, "updateTips()");
        cardsState = -1;
        updateUi();
    }

    /** The earbuds need a firmware update before they can be used: the user is told so. */
    public void showFotaEmergency() {
        Log.i(TAG, "showFotaEmergency()");
        showUpdateDialog();
    }

    /** The store has a newer plugin: the user is told so (the about screen offers the update). */
    public void showPluginUpdate() {
        Log.i(TAG, "showPluginUpdate()");
        showUpdateDialog();
    }

    private void showUpdateDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.software_update_is_available)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The find-my-earbuds setting changed on the earbuds: the screen shows it again. */
    public void refreshFmmConfig() {
        Log.i(TAG, "refreshFmmConfig()");
        updateUi();
    }

    /** Goes back to the home screen from another screen, which ends. */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /** Contact us: opens the members app (com.samsung.android.voc), which the settings show only when it is installed. */
    public static void startContactUs(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.samsung.android.voc");
        if (intent == null) {
            Log.e(TAG, "startContactUs() : com.samsung.android.voc not found");
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Log.e(TAG, "startContactUs() : " + e);
        }
    }

    /** The drawer's row of the device this screen already shows: the drawer just closes. */
    public void onCurrentDeviceSelected() {
        Log.i(TAG, "onCurrentDeviceSelected()");
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    /** The cards under the device bar, in their order; each makes and fills its own views. */
    public final ArrayList<CardViewHolderFactory> cards = new ArrayList<>();
    /** The card of the tips list, and the one tip card (fit test, ambient sound during calls). */
    public CardViewHolderFactory tipsCard;
    public CardViewHolderFactory tipCard;
    public final RecyclerView.Adapter<BaseViewHolder> cardAdapter = new RecyclerView.Adapter<BaseViewHolder>() {
        @Override
        public int getItemCount() {
            return cards.size();
        }

        /** Each card is its own view type, so a holder is only ever bound by the card that made it. */
        @Override
        public int getItemViewType(int position) {
            return madeCards.indexOf(cards.get(position));
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return madeCards.get(viewType).createViewHolder((RecyclerView) parent);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            cards.get(position).bindViewHolder(holder);
        }
    };

    /** Every card made, in order: a card's view type is its place here, so holders never mix. */
    public final ArrayList<CardViewHolderFactory> madeCards = new ArrayList<>();

    /**
     * The cards for the connection: connected, the noise and touch controls, one tip card (ambient
     * sound during calls when it asks to be shown, else the fit test once its postponed time has
     * come) and the tips; otherwise the disconnected card. The menu card ends the list.
     */
    public void createCards(boolean connected) {
        cardsState = connected ? 2 : 0;
        cards.clear();
        tipCard = null;
        tipsCard = null;
        if (connected) {
            cards.add(new CardNoiseControls(this));
            cards.add(new CardTouchControl(this));
            if (CardAmbientSoundDuringCalls.shouldShow()) {
                tipCard = new CardAmbientSoundDuringCalls(this);
            } else if (AtticHelper.getLong(0L, "preference_tipcards.fit_test_show_time", AtticHelper.getLastBtAddress()) <= System.currentTimeMillis()) {
                tipCard = new CardFitTest(this);
            }
            if (tipCard != null) {
                cards.add(tipCard);
            }
            tipsCard = new CardTips(this);
            cards.add(tipsCard);
        } else {
            cards.add(new CardDisconnected(this));
        }
        cards.add(new CardMenu(this));
        madeCards.addAll(cards);
        cardAdapter.notifyDataSetChanged();
    }

    /** The cards show the state again, after a card changed it. */
    public void refreshCards() {
        Log.i(TAG, "refreshCards()");
        cardAdapter.notifyDataSetChanged();
    }

    /** The tips card has no tip left: it leaves the screen. */
    public void removeTipsCard() {
        removeCard(tipsCard);
        tipsCard = null;
    }

    /** The tip card was dismissed or acted on: it leaves the screen. */
    public void removeTipCard() {
        removeCard(tipCard);
        tipCard = null;
    }

    private void removeCard(CardViewHolderFactory card) {
        if (card != null && cards.remove(card)) {
            cardAdapter.notifyDataSetChanged();
        }
    }
}
