/*
 * Runs the manage screen for notifications read aloud. onCreate registers the list and setting
 * broadcasts, restores the main switch and the stored spinner position, wires the spinner, search
 * view and select-all box, then calls initAppList2. If NotificationManager2 has finished loading,
 * initAppList2 builds the adapter once and calls updateList; otherwise it shows a loading dialog
 * and loads on a worker thread that posts message 1 to handler. updateList rebuilds appList from
 * the manager for the spinner position and reapplies searchText, which onQueryTextChange keeps
 * current. onDestroy unregisters the receiver and drops pending handler messages.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import app.activity.BaseActivity;
import app.analytics.AtticHelper;
import app.attic.notification.DualFilter;
import app.attic.notification.NotificationAdapter;
import app.attic.notification.NotificationFilterAdapter;
import app.attic.notification.RecyclerRefreshObserver;
import app.attic.notification.SearchClickListener;
import app.attic.notification.SpinnerSelectListener;
import app.callback.ActionReceiver;
import app.callback.SwitchingClickListener;
import app.dispatch2.ActionDispatcher;
import app.handler.ServiceMessageHandler;
import app.notification3.NotificationManager2;
import app.notification3.TtsRequest;
import app.ui.adapters.SettingCheckedChangeListener;

import java.util.ArrayList;

/**
 * The manage screen of notifications read aloud: the main switch, and the apps with their switches,
 * filtered by the spinner (0 on, 1 off, 2 all with a select-all box) and by the search text.
 */
public class NewManageNotificationActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    public static final int STATIC_INIT = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_SPINNER_POSITION = 0;

    public NewManageNotificationActivity activity;
    public boolean isPaused;
    /**
     * Created in onCreate; this class sends it message 1 after loading and message 3 on a locale
     * change.
     */
    public Handler handler;
    public final ActionReceiver receiver = new ActionReceiver(14, this);
    public Dialog loadingDialog;
    public SwitchCompat notificationSwitch;
    public NotificationFilterAdapter spinnerAdapter;
    /**
     * Restored from the stored preference in onCreate and passed to every updateList call made
     * here.
     */
    public int spinnerPosition;
    public CheckBox selectAll;
    /** Set while the select-all box is changed from code, so that its listener ignores it. */
    public boolean ignoreSelectAll;
    public boolean updatingSelection;
    public boolean isRefreshing;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public NotificationAdapter listAdapter;
    /** Every entry of the manager, whatever the filter shows. */
    public ArrayList<TtsRequest> notificationItems = new ArrayList<>();
    /**
     * Holds the entries the spinner position selects; updateList replaces it on every call.
     */
    public ArrayList<TtsRequest> appList = new ArrayList<>();
    public ArrayList<TtsRequest> itemsSnapshot = new ArrayList<>();
    /**
     * Counts the appList entries whose tag is not "incoming call".
     */
    public int checkableCount;
    /**
     * Starts empty, so no search is applied until the user types.
     */
    public String searchText = "";
    private View listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_notification);
        activity = this;
        handler = new ServiceMessageHandler(1, this);
        G((Toolbar) findViewById(R.id.manage_tool_bar));
        w().setTitle(getString(R.string.quick_settings_calling_notification));
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.NOTIFICATION_LIST_UPDATE");
        filter.addAction("android.intent.action.NOTIFICATION_SETTTING_UPDATE");
        // From API 33 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED lets only broadcasts from within the app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        listLayout = findViewById(R.id.manage_list_layout);
        notificationSwitch = findViewById(R.id.manage_notification_switch);
        findViewById(R.id.manage_switch_row).setOnClickListener(new SwitchingClickListener(10, this));
        // The preference defaults to true when never stored, and setNotificationEnabled writes the
        // value back straight away.
        setNotificationEnabled(AtticHelper.getBooleanOr("preference_notification.enable", true));

        spinnerPosition = AtticHelper.getIntPref(DEFAULT_SPINNER_POSITION, "current_selected_spinner_position");
        spinnerAdapter = new NotificationFilterAdapter(this);
        spinnerAdapter.selectedPosition = spinnerPosition;
        Spinner spinner = findViewById(R.id.manage_spinner);
        spinner.setAdapter(spinnerAdapter);
        // The stored position is applied without animation, before the listener is attached.
        spinner.setSelection(spinnerPosition, false);
        spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));

        SearchView searchView = findViewById(R.id.manage_search_view);
        searchView.setQueryHint(getString(R.string.search_hint_text));
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(new SearchClickListener(0));

        selectAll = findViewById(R.id.manage_select_all);
        selectAll.setOnCheckedChangeListener(new SettingCheckedChangeListener(3, this));
        emptyView = findViewById(R.id.manage_empty_view);
        recyclerView = findViewById(R.id.manage_app_list);
        // With no item animator, list refills redraw without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs last because it uses recyclerView, selectAll, emptyView and handler, all set above.
        initAppList2();
    }

    /** Shows the list once the manager has loaded it; until then a loading dialog, while it loads. */
    public void initAppList2() {
        NotificationManager2 manager = NotificationManager2.getInstance(this);
        // The adapter is built only once; later calls made while the manager is ready just refill
        // it through updateList.
        if (manager.initialized) {
            if (adapter == null) {
                adapter = new NotificationAdapter(this, appList, new ActionDispatcher(8, this));
                listAdapter = adapter;
                recyclerView.setAdapter(adapter);
                adapter.l(new RecyclerRefreshObserver(0, this));
            }
            updateList(spinnerPosition, true);
            // The stored locale defaults to null, so on first use, or after a language change, the
            // equals test fails and message 3 is posted.
            String locale = getResources().getConfiguration().locale.toString();
            if (!locale.equals(AtticHelper.getDeviceString("preference_notification.locale", null))) {
                handler.sendMessage(Message.obtain(handler, 3));
            }
            return;
        }
        // The dialog is built once; if it is already showing, a load is under way and no second
        // thread is started.
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).setMessage(R.string.loading_dialog_msg).setCancelable(false).create();
        } else if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
        Context appContext = getApplicationContext();
        // The manager loads on a new thread with the application context, and message 1 to handler
        // reports the end of the load.
        new Thread(() -> {
            manager.updateList(appContext);
            handler.sendEmptyMessage(1);
        }).start();
    }

    /** Fills the list for the spinner position and applies the search text. */
    public void updateList(int position, boolean scrollToTop) {
        // There is nothing to fill until initAppList2 has created the adapter.
        if (adapter == null) {
            return;
        }
        NotificationManager2 manager = NotificationManager2.getInstance(this);
        notificationItems = manager.getAllItems();
        // Position 0 asks the manager for its true-filtered items and 1 for its false-filtered
        // ones. Any other value copies every item, so changing appList later leaves
        // notificationItems untouched.
        if (position == 0) {
            appList = manager.getFilteredItems(true);
        } else if (position == 1) {
            appList = manager.getFilteredItems(false);
        } else {
            appList = new ArrayList<>(notificationItems);
        }
        selectAll.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        // For example, five entries with one tagged "incoming call" give a checkableCount of 4.
        checkableCount = 0;
        for (TtsRequest item : appList) {
            if (!"incoming call".equals(item.tag)) {
                checkableCount++;
            }
        }
        // allItems keeps the whole selection while items gets its own copy, so narrowing one list
        // does not change the other.
        adapter.allItems = appList;
        adapter.items = new ArrayList<>(appList);
        emptyView.setText(R.string.no_notification);
        emptyView.setVisibility(appList.isEmpty() ? View.VISIBLE : View.GONE);
        // A non-empty searchText is reapplied, so a refill keeps the user's query.
        if (searchText == null || searchText.isEmpty()) {
            adapter.d();
        } else {
            new DualFilter(adapter).filter(searchText);
        }
        // Returning from an app's detail screen passes false, so the list stays where it was.
        if (scrollToTop) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void setSelectAllChecked(boolean checked) {
        // setChecked calls the listener synchronously, so the flag is set before the call and
        // cleared right after it.
        ignoreSelectAll = true;
        selectAll.setChecked(checked);
        ignoreSelectAll = false;
    }

    /** The main switch: stored, and the app list shown only while it is on. */
    public void setNotificationEnabled(boolean enabled) {
        AtticHelper.putDeviceBoolean("preference_notification.enable", enabled);
        notificationSwitch.setChecked(enabled);
        listLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Kept so that updateList can reapply the query after a refill; before the adapter exists,
        // only this is stored.
        searchText = query;
        if (adapter != null) {
            new DualFilter(adapter).filter(query);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from an app's detail screen: its switch may have changed.
        if (requestCode == 123) {
            updateList(spinnerPosition, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Drops pending messages such as 1 and 3, so none reaches the handler after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
