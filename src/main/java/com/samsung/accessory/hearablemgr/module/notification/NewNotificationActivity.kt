/*
 * Shows a list of notification entries from the NotificationManager2 singleton, with a
 * three-position spinner and a search query to narrow the list, an all-apps switch that sets every
 * entry at once, and a lock-screen switch. onCreate builds the views and initialises the manager,
 * then initAppList2 creates the adapter and calls updateList. updateList rebuilds appList and
 * reapplies the stored query. Flows that leave the screen for permission or settings pages store
 * boolean flags in device preferences. onResume reads and clears those flags to finish the pending
 * change on the selected item or on all apps.
 */
package com.samsung.accessory.hearablemgr.module.notification

import app.handler.ServiceMessageHandler
import app.callback.ActionReceiver
import app.activity.BaseActivity
import F.g
import app.attic.notification.DualFilter
import app.attic.notification.SelectAllCheckListener
import app.attic.notification.NotificationClickListener
import app.attic.notification.RecyclerRefreshObserver
import app.attic.notification.NotificationDialogListener
import app.attic.notification.NotificationDismissListener
import app.attic.notification.NotificationFilterAdapter
import applist.LoadingDialog
import app.attic.notification.NotificationAdapter
import app.attic.notification.SpinnerSelectListener
import util.NotificationAccessUtil
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attic.util.AtticActionUtil
import app.common.BaseDeviceActivity
import app.dispatch2.ActionDispatcher
import app.delegate.DelegateHolder
import app.noise.UhmFwUtil
import app.notification3.TtsUtils
import app.analytics.AtticHelper
import app.util2.AppHelper
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.R
import f.c
import f.f_2
import B2.a_2
import app.notification3.TtsRequest
import app.notification3.NotificationManager2
import app.notification3.TokenTask
import app.accessory.auth.DeviceUtil
import com.samsung.accessory.atticmgr.core.notification.NotificationListener
import java.util.ArrayList

/**
 * Implements the SearchView query listener itself, so onCreateOptionsMenu registers this instance
 * and each text change refilters the adapter.
 */
class NewNotificationActivity : BaseActivity(), SearchView.OnQueryTextListener {
    /**
     * Self-reference set in onCreate; the many activity!! uses throw if they run before onCreate
     * has assigned it.
     */
    @JvmField var activity: NewNotificationActivity? = null
    /**
     * Set true in onPause and false only in onCreate; onResume reads it to run its incoming-call
     * resync only when returning from a pause.
     */
    @JvmField var isPaused = false
    @JvmField var pendingDialog: f_2? = null
    @JvmField var searchContainer: LinearLayout? = null
    @JvmField var lockScreenSwitch: SwitchCompat? = null
    @JvmField var searchView: SearchView? = null
    @JvmField var isReady = false
    @JvmField var emptyView: TextView? = null
    @JvmField var allAppsSwitch: SwitchCompat? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: NotificationAdapter? = null
    @JvmField var appList: ArrayList<TtsRequest>? = null
    @JvmField var spinnerAdapter: NotificationFilterAdapter? = null
    @JvmField var loadingDialog: LoadingDialog? = null
    @JvmField var handler: ServiceMessageHandler? = null
    /**
     * Null until the user types or the activity pauses; onPause stores the SearchView text, and
     * updateList and onResume treat null and empty alike.
     */
    @JvmField var searchQuery: String? = null
    /**
     * Read from preferences in onCreate only; setMasterSwitchChecked compares it with 2, while
     * updateList takes its position as an argument instead.
     */
    @JvmField var spinnerPosition = 0
    /**
     * Recomputed by each updateList over all manager items, regardless of which spinner position
     * is shown.
     */
    @JvmField var enabledCount = 0
    @JvmField var permissionDialog: Dialog? = null
    /**
     * Reading this before it is assigned throws; the select-all branch of onResume reads it.
     */
    lateinit var permissionNecessary: ArrayList<String>
    /**
     * Cleared at the end of setAllAppsEnabled, after the all-apps switch has been set.
     */
    @JvmField var isSwitchUpdating = false
    @JvmField var accessDialog: f_2? = null
    /**
     * While true, the select-all branch of onResume does not ask for notification access again
     * when setup is not done.
     */
    @JvmField var notificationAccessRequested = false
    /**
     * Passed together with the two-action intent filter in onCreate and unregistered in onDestroy.
     */
    @JvmField val receiver: ActionReceiver = ActionReceiver(15, this)

    /**
     * The order is fixed: views and spinner first, then manager initialisation, then call-log and
     * calendar checks that may switch entries off, and initAppList2 last so the first list is
     * built after those state writes.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.i("Attic_NotificationActivity", "onCreate()::savedInstanceState =$bundle")
        setContentView(R.layout.activity_notification2)
        activity = this
        isPaused = false
        recyclerView = findViewById<RecyclerView>(R.id.rcv_app_list)
        // With no item animator, rows rebound by updateList change without change animations.
        recyclerView!!.setItemAnimator(null)
        recyclerView!!.setLayoutManager(LinearLayoutManager(this))
        // Kept so initAppList2 can post message 3 to it and onDestroy can drop its pending
        // messages.
        handler = ServiceMessageHandler(2, this)
        emptyView = findViewById<TextView>(R.id.empty_view)
        G(findViewById<Toolbar>(R.id.notification_tool_bar))
        val actionBar = w()!!
        actionBar.setTitle(activity!!.getString(R.string.quick_settings_calling_notification))
        allAppsSwitch = findViewById<SwitchCompat>(R.id.all_apps_switch)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.NOTIFICATION_LIST_UPDATE")
        intentFilter.addAction("android.intent.action.NOTIFICATION_SETTTING_UPDATE")
        g.e(this, receiver, intentFilter, null, 2)
        // The stored position is written back under the same key below; initAppList2 and onResume
        // read that key again to choose the list.
        spinnerPosition = AtticHelper.getIntPref(0, "current_selected_spinner_position")
        Log.i("Attic_NotificationActivity", "initSpinner : $spinnerPosition")
        val spinner = findViewById<Spinner>(R.id.spinner)
        val filterSpinnerAdapter = NotificationFilterAdapter(this)
        this.spinnerAdapter = filterSpinnerAdapter
        filterSpinnerAdapter.selectedPosition = spinnerPosition
        AtticHelper.putDeviceInt("current_selected_spinner_position", spinnerPosition)
        spinner!!.setAdapter(this.spinnerAdapter)
        // Passing false skips the selection animation.
        spinner!!.setSelection(spinnerPosition, false)
        spinner!!.setOnItemSelectedListener(SpinnerSelectListener(this, 1))
        val lockScreenText = findViewById<View>(R.id.lock_screen_text) as TextView
        this.lockScreenSwitch = findViewById<View>(R.id.lock_screen_switch) as SwitchCompat
        // Case table: if TokenTask reports disabled or the ignore flag is true, the switch shows
        // the inverse of the flag (stored true gives unchecked); only when TokenTask is enabled
        // and the flag is false is the switch forced on and the flag rewritten as false.
        if (!TokenTask.isEnabled() || AtticHelper.getBooleanOr("preference_notification.ignore", true)) {
            val switchCompat: SwitchCompat = lockScreenSwitch!!
            switchCompat.setChecked(!AtticHelper.getBooleanOr("preference_notification.ignore", true))
        } else {
            Log.i("Attic_NotificationActivity", "no lock screen")
            val switchCompat2: SwitchCompat = lockScreenSwitch!!
            switchCompat2.setChecked(true)
            AtticHelper.putDeviceBoolean("preference_notification.ignore", false)
        }
        val textAllapps = findViewById<View>(R.id.text_allapps) as TextView
        val filterLayout2 = findViewById<View>(R.id.filter_layout) as LinearLayout
        this.searchContainer = filterLayout2
        filterLayout2.setFocusable(true)
        searchContainer!!.setOnClickListener(NotificationClickListener(this, 1))
        val switchCompat3: SwitchCompat = lockScreenSwitch!!
        // The lock-screen switch uses variant 1 of SelectAllCheckListener; the all-apps switch
        // gets variant 0 in onResume.
        switchCompat3.setOnCheckedChangeListener(SelectAllCheckListener(this, 1))
        // The data manager is initialised before permission checks and initAppList2, which reads
        // isReady from it.
        if (!NotificationManager2.getInstance(activity).initialized) {
            NotificationManager2.getInstance(activity).init(activity)
        }
        val callLogPermissions = Array(3) { "android.permission.READ_CALL_LOG" }
        // hasPermissions returns true only when every array entry is granted.
        val missCall: Boolean = hasPermissions(activity, callLogPermissions)
        Log.i("Attic_NotificationActivity", "isMissCallGranted: $missCall")
        val settingKeys = TtsUtils.tags
        // Without call-log permission the entry at index 1 of TtsUtils.tags is switched off; with
        // it nothing is written, so a granted permission does not switch the entry back on.
        if (!missCall) {
            TokenTask.setAppNotificationState(settingKeys[1], "off")
        }
        val calendarPermissions = arrayOf("android.permission.READ_CALENDAR")
        val schedule: Boolean = hasPermissions(activity, calendarPermissions)
        Log.i("Attic_NotificationActivity", "isScheduleGranted: $schedule")
        // Same rule for calendar permission and the entry at index 3.
        if (!schedule) {
            TokenTask.setAppNotificationState(settingKeys[3], "off")
        }
        initAppList2()
    }

    /**
     * Takes one of two paths: with an initialised manager it builds the adapter and list at once;
     * otherwise it shows a non-cancelable loading dialog and gives the manager a DelegateHolder as
     * its listener.
     */
    fun initAppList2() {
        Log.i("Attic_NotificationActivity", "initAppList()::")
        // isPaused is only set back to false in onCreate, so after the first onPause every later
        // call returns here and the list is refreshed only through updateList.
        if (isPaused) {
            Log.i("Attic_NotificationActivity", "after pause, do not init Applist")
            return
        }
        if (NotificationManager2.getInstance(activity).initialized) {
            findViewById<View>(R.id.main_layout)!!.setVisibility(0)
            val arrayList: ArrayList<TtsRequest>? = appList
            // The adapter is created with appList as it stands, which may still be null on the
            // first call; updateList then fills its items.
            val newAdapter = NotificationAdapter(this, arrayList, ActionDispatcher(7, this))
            adapter = newAdapter
            recyclerView!!.setAdapter(adapter)
            // The spinner adapter's selection comes from preferences again rather than from
            // spinnerPosition.
            val position = AtticHelper.getIntPref(2, "current_selected_spinner_position")
            spinnerAdapter!!.selectedPosition = position
            // Passing true scrolls the list back to the top.
            updateList(position, true)
            val preference: String? = AtticHelper.getDeviceString("preference_notification.locale", null)
            val strValueOf: String = activity!!.getResources().getConfiguration().locale.toString()
            Log.i("Attic_NotificationActivity", "Util.getConfigChange(getActivity()):$preference:")
            Log.i("Attic_NotificationActivity", "mCurLocale:$strValueOf:")
            // Compares the stored locale string with the current configuration's locale, e.g. a
            // stored en_US against a current de_DE, and posts message 3 only when they differ and
            // a handler exists.
            if (strValueOf != preference && handler != null) {
                Log.i("Attic_NotificationActivity", "handle MSG_RETRIEVE_APPNAME_UPDATE")
                val handler2: Handler = handler!!
                handler2.sendMessage(Message.obtain(handler2, 3))
            }
            val adapter2: NotificationAdapter = adapter!!
            adapter2.l(RecyclerRefreshObserver(1, this))
            return
        }
        Log.i("Attic_NotificationActivity", "retrieveDialog initAppList not yet!")
        // The dialog is created once and reused; if it is already showing the method returns, so
        // repeated calls while loading neither show it twice nor assign the listener again.
        val dialog = loadingDialog
        if (dialog == null) {
            val activity2: NewNotificationActivity = activity!!
            val string: String = getResources().getString(R.string.loading_dialog_msg)
            val newDialog = LoadingDialog(activity2, string)
            loadingDialog = newDialog
            newDialog.setCancelable(false)
        } else if (dialog.isShowing()) {
            return
        }
        loadingDialog!!.show()
        Log.i("Attic_NotificationActivity", "checkComplete() start Call.")
        val listener = DelegateHolder(8, this)
        NotificationManager2.getInstance(activity).listener = listener
    }

    /**
     * Rebuilds appList for a spinner position: 0 takes the manager's filtered items with true, 1
     * with false, and 2 all items while showing the all-apps row; any other value keeps the
     * previous appList.
     */
    fun updateList(position: Int, resetSwitch: Boolean) {
        // Returns before touching any view while no adapter exists, so calls made before
        // initAppList2 has built one do nothing.
        if (adapter == null) {
            return
        }
        // Visibility 8 hides the all-apps row first; only position 2 shows it again with 0.
        findViewById<View>(R.id.all_apps)!!.setVisibility(8)
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    findViewById<View>(R.id.all_apps)!!.setVisibility(0)
                    appList = ArrayList(NotificationManager2.getInstance(activity).getAllItems())
                }
            } else {
                appList = ArrayList(NotificationManager2.getInstance(this).getFilteredItems(false))
            }
        } else {
            appList = ArrayList(NotificationManager2.getInstance(this).getFilteredItems(true))
        }
        val textView: TextView = emptyView!!
        textView.setText(R.string.not_found)
        // The empty view is shown only when the rebuilt list has no items.
        emptyView!!.setVisibility(if (appList!!.size == 0) 0 else 8)
        val adapter2: NotificationAdapter = adapter!!
        val appList2: ArrayList<TtsRequest>? = appList
        if (appList2 != null) {
            // The adapter's items get a fresh copy while allItems keeps appList itself, so
            // filtering items leaves the source intact.
            val newItems = ArrayList<TtsRequest>()
            adapter2.items = newItems
            newItems.addAll(appList2)
        }
        adapter2.allItems = appList2
        val adapter3: NotificationAdapter = adapter!!
        // The count uses the manager's full item list, not the spinner-filtered appList; e.g. 5
        // items of which 3 tags are available gives enabledCount 3, and each item's available flag
        // is rewritten along the way.
        val allItems = ArrayList(NotificationManager2.getInstance(adapter3.context).getAllItems())
        val size: Int = allItems.size
        var count = 0
        for (i: Int in 0 until size) {
            val info: TtsRequest = allItems[i]!!
            info.available = TokenTask.isAvailable(info.tag)
            if (info.available) {
                count++
            }
        }
        enabledCount = count
        val str: String? = searchQuery
        // With a null or empty query only the adapter's d() is called; otherwise the stored query
        // runs through a new DualFilter so a rebuilt list stays filtered.
        if (str == null || str.length == 0) {
            adapter!!.d()
        } else {
            DualFilter(adapter!!).filter(searchQuery)
        }
        // The flag only decides whether the list scrolls to the top.
        if (resetSwitch) {
            recyclerView!!.scrollToPosition(0)
        }
    }

    /**
     * Sets every manager item except the one tagged incoming call and stores its state as
     * vn_enable_<tag> with on or off, keyed to UhmFwUtil.getLastBtAddress(); e.g. enabling with
     * tags incoming call and x writes only vn_enable_x = on.
     */
    fun setAllAppsEnabled(enable: Boolean) {
        val arrayList = ArrayList(NotificationManager2.getInstance(activity).getAllItems())
        val size: Int = arrayList.size
        for (i: Int in 0 until size) {
            val packageName: String? = arrayList[i]!!.tag
            // The incoming call entry keeps its own state; onResume syncs it separately from
            // TokenTask.
            if (packageName != "incoming call") {
                arrayList[i]!!.enabled = enable
                AtticHelper.putValue("vn_enable_$packageName", if (enable) "on" else "off", UhmFwUtil.getLastBtAddress(), false)
            }
        }
        if (enable) {
            // TokenTask.refresh runs only when enabling, never when disabling.
            TokenTask.refresh()
        }
        allAppsSwitch!!.setChecked(enable)
        isSwitchUpdating = false
        val adapter2: NotificationAdapter = adapter!!
        adapter2.d()
    }

    fun setMasterSwitchChecked(isChecked: Boolean) {
        // Acts only while spinner position 2 is active, the only position where updateList
        // shows the all-apps row.
        if (spinnerPosition != 2 || allAppsSwitch == null) {
            return
        }
        val adapter2: NotificationAdapter? = adapter
        // With no adapter, or when adapter.p() is non-zero, the switch is set and status 6604 is
        // written as 1 or 0; when p() returns 0 nothing changes.
        if (adapter2 == null || adapter2.p() != 0) {
            allAppsSwitch!!.setChecked(isChecked)
            AppHelper.setStatusInt2(if (isChecked) 1 else 0, "6604")
        }
    }

    /**
     * Builds a fresh dialog each time; one still showing from an earlier call is cancelled and
     * dropped first, so two calls do not stack two dialogs.
     */
    fun showAllowNotificationAccessDialog2() {
        Log.i("Attic_NotificationActivity", "showAllowNotificationAccessDialog()")
        val dialog = accessDialog
        if (dialog != null && dialog.isShowing()) {
            accessDialog!!.cancel()
            accessDialog = null
        }
        val builder = a_2(this)
        // Title and message are both format strings filled with the same extended-tile label.
        val title: String = getString(R.string.ALLOW_STRING2, getString(R.string.cnotification_qs_tile_extended))
        val params = builder.j as c
        params.d = title
        params.f = getString(R.string.go_to_notificationaccess_setting_view, getString(R.string.cnotification_qs_tile_extended))
        // Variants 1 and 2 of NotificationDialogListener serve the open and cancel buttons.
        builder.j(R.string.open, NotificationDialogListener(this, 1))
        builder.f(R.string.common_cancel, NotificationDialogListener(this, 2))
        params.o = NotificationDismissListener(0, this)
        params.m = false
        val created = builder.b()
        // Kept in accessDialog so the next call can cancel it.
        accessDialog = created
        created.show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("Attic_NotificationActivity", "onActivityResult " + requestCode + " " + resultCode)
        // Only request code 123 is acted on, and the adapter call is skipped while no adapter
        // exists.
        if (requestCode == 123) {
            adapter?.d()
        }
    }

    /**
     * The query is stored so that updateList reapplies it after the list is rebuilt.
     */
    override fun onQueryTextChange(query: String): Boolean {
        this.searchQuery = query
        val adapter2 = adapter
        if (adapter2 != null) {
            DualFilter(adapter2).filter(this.searchQuery)
        }
        // Returning false leaves the SearchView to apply its default handling.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting adds nothing, since filtering already happens on each text change.
        return false
    }

    public override fun onStart() {
        super.onStart()
        Log.i("Attic_NotificationActivity", "onStart()")
    }

    /**
     * Runs in a fixed order: incoming-call resync after a pause, listener and accessibility setup,
     * initAppList2, then the permission flags left by settings or permission screens, with
     * request_granted_permission handled last.
     */
    public override fun onResume() {
        super.onResume()
        Log.i("Attic_NotificationActivity", "onResume()")
        // Runs only after a pause and when TokenTask reports the incoming call entry available;
        // its current enabled state is written back as on or off and to the manager.
        if (isPaused && TokenTask.isIncomingCallAvailable()) {
            val str: String = if (TokenTask.isEnabled("incoming call")) "on" else "off"
            TokenTask.setAppNotificationState("incoming call", str)
            NotificationManager2.getInstance(activity).setAppEnabled(null, "incoming call", TokenTask.isEnabled("incoming call"))
            // The list is rebuilt only when no search text is active, and without scrolling, so
            // the current position is kept.
            if (spinnerAdapter != null && adapter != null && TextUtils.isEmpty(searchQuery)) {
                val position = AtticHelper.getIntPref(2, "current_selected_spinner_position")
                spinnerAdapter!!.selectedPosition = position
                updateList(position, false)
            }
        }
        AppHelper.sendPage2("660")
        // Only ever resets an already cleared flag, so the paused state survives a resume
        if (!isPaused) {
            isPaused = false
        }
        // The all-apps switch gets variant 0 of SelectAllCheckListener, and the whole all-apps row
        // gets its own click listener.
        allAppsSwitch!!.setOnCheckedChangeListener(SelectAllCheckListener(this, 0))
        findViewById<View>(R.id.all_apps_layout)!!.setOnClickListener(NotificationClickListener(this, 0))
        // When TokenTask is enabled the lock-screen switch is forced on; it is never forced off
        // here.
        if (TokenTask.isEnabled()) {
            if (!lockScreenSwitch!!.isChecked()) {
                Log.i("Attic_NotificationActivity", "onResume - no lock screen")
                lockScreenSwitch!!.setChecked(true)
            }
        }
        // Checked on every resume, so a change made while away takes effect on return; with it on,
        // both switches stop taking focus and clicks themselves.
        if (DeviceUtil.isAccessibilityEnabled()) {
            allAppsSwitch!!.setFocusable(false)
            allAppsSwitch!!.setClickable(false)
            lockScreenSwitch!!.setFocusable(false)
            lockScreenSwitch!!.setClickable(false)
        } else {
            allAppsSwitch!!.setFocusable(true)
            allAppsSwitch!!.setClickable(true)
            lockScreenSwitch!!.setFocusable(true)
            lockScreenSwitch!!.setClickable(true)
        }
        initAppList2()
        val adapter1 = adapter
        // Clears the from-setting flag when there is no adapter or no selected row, so the
        // branches below, which index items with selectedPosition, are skipped.
        if (adapter1 == null || adapter1.selectedPosition == -1) {
            AtticHelper.putDeviceBoolean("request_permission_from_setting", false)
        }
        if (AtticHelper.getBooleanOr("request_permission_from_setting", false)) {
            Log.i("Attic_NotificationActivity", "onResume: REQUEST_PERMISSION_FROM_SETTING")
            AtticHelper.putDeviceBoolean("request_permission_from_setting", false)
            // Message flag: with setup done the selected item is switched on, otherwise off, and
            // each branch clears the flag before acting.
            if (AtticHelper.getBooleanOr("request_permission_message", false) && TokenTask.isSetupDone()) {
                AtticHelper.putDeviceBoolean("request_permission_message", false)
                val item: TtsRequest = adapter!!.items!![adapter!!.selectedPosition]!!
                item.enabled = true
                adapter!!.getSwitch().setChecked(true)
                adapter!!.dispatcher!!.updateTitleCount2(adapter!!.selectedPosition)
                adapter!!.v(adapter!!.selectedPosition, adapter!!.getSelectedValue())
            } else if (AtticHelper.getBooleanOr("request_permission_message", false)) {
                AtticHelper.putDeviceBoolean("request_permission_message", false)
                val item: TtsRequest = adapter!!.items!![adapter!!.selectedPosition]!!
                item.enabled = false
                adapter!!.getSwitch().setChecked(false)
                adapter!!.dispatcher!!.updateTitleCount2(adapter!!.selectedPosition)
                adapter!!.v(adapter!!.selectedPosition, adapter!!.getSelectedValue())
            } else if (adapter != null) {
                // The select-all path below sets this flag before asking for notification access,
                // so a later resume lands here: setup done enables all apps, otherwise the
                // all-apps switch is turned off.
                if (AtticHelper.getBooleanOr("request_permission_complete", false)) {
                    Log.i("Attic_NotificationActivity", "onResume: REQUEST_PERMISSION_FROM_SETTING: REQUEST_PERMISSION_COMPLETE")
                    AtticHelper.putDeviceBoolean("request_permission_complete", false)
                    if (TokenTask.isSetupDone()) {
                        setAllAppsEnabled(true)
                    } else {
                        allAppsSwitch!!.setChecked(false)
                    }
                } else if (AtticHelper.getBooleanOr("request_permission_select_all_app", false)) {
                    Log.i("Attic_NotificationActivity", "onResume: REQUEST_PERMISSION_FROM_SETTING: REQUEST_PERMISSION_SELECT_ALL_APP")
                    AtticHelper.putDeviceBoolean("request_permission_select_all_app", false)
                    // Copies the permission list into an array for checkPermissions.
                    val array: Array<String?> = arrayOfNulls<String>(permissionNecessary.size)
                    val size: Int = permissionNecessary.size
                    for (i: Int in 0 until size) {
                        array[i] = permissionNecessary[i]
                    }
                    if (BaseDeviceActivity.checkPermissions(activity, array)) {
                        if (TokenTask.isSetupDone()) {
                            setAllAppsEnabled(true)
                        } else if (!notificationAccessRequested) {
                            AtticHelper.putDeviceBoolean("request_permission_from_setting", true)
                            AtticHelper.putDeviceBoolean("request_permission_complete", true)
                            // The system request is used only when NotificationAccessUtil supports
                            // it for the last device address and the SDK is 33 or higher;
                            // otherwise, or if the request throws, the in-app dialog is shown.
                            if (!NotificationAccessUtil.isAccessRequestSupported(UhmFwUtil.getLastBtAddress()) || Build.VERSION.SDK_INT < 33) {
                                showAllowNotificationAccessDialog2()
                            } else {
                                try {
                                    val packageName: String = Application.instance.getPackageName()
                                    // The component pairs this package with NotificationListener's
                                    // class name.
                                    val className: String = NotificationListener::class.java.name
                                    NotificationAccessUtil.requestAccess(ComponentName(packageName, className))
                                    Log.i("Attic_NotificationActivity", "requestNotificationAccessDialog() Try")
                                } catch (e: Exception) {
                                    Log.i("Attic_NotificationActivity", "requestNotificationAccessDialog() Exception")
                                    showAllowNotificationAccessDialog2()
                                }
                            }
                        }
                    } else {
                        allAppsSwitch!!.setChecked(false)
                    }
                } else {
                    Log.i("Attic_NotificationActivity", "onResume: REQUEST_PERMISSION_FROM_SETTING: REQUEST DETAILS APP")
                    // Details path: the adapter's permission list is checked, an empty list leaves
                    // the item unchanged, and exactly three permissions also trigger
                    // TokenTask.refresh.
                    val size: Int = adapter!!.permissions.size
                    val array: Array<String?> = arrayOfNulls<String>(size)
                    val size1: Int = adapter!!.permissions.size
                    for (i: Int in 0 until size1) {
                        array[i] = adapter!!.permissions[i]
                    }
                    if (size > 0 && BaseDeviceActivity.checkPermissions(this, array)) {
                        if (size == 3) {
                            TokenTask.refresh()
                        }
                        val item: TtsRequest = adapter!!.items!![adapter!!.selectedPosition]!!
                        item.enabled = true
                        adapter!!.getSwitch().setChecked(true)
                        adapter!!.dispatcher!!.updateTitleCount2(adapter!!.selectedPosition)
                        adapter!!.v(adapter!!.selectedPosition, adapter!!.getSelectedValue())
                    }
                }
            }
        }
        // Set by onRequestPermissionsResult when the requested permissions were granted and
        // applied here when the screen resumes; unlike the branches above, this block does not set
        // the row switch.
        if (AtticHelper.getBooleanOr("request_granted_permission", false)) {
            AtticHelper.putDeviceBoolean("request_granted_permission", false)
            val item: TtsRequest = adapter!!.items!![adapter!!.selectedPosition]!!
            item.enabled = true
            adapter!!.dispatcher!!.updateTitleCount2(adapter!!.selectedPosition)
            adapter!!.v(adapter!!.selectedPosition, adapter!!.getSelectedValue())
        }
    }

    public override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * searchView must already be set by onCreateOptionsMenu. An expanded search is collapsed and
     * the filter row shown again instead of leaving; otherwise event 1000 for page 660 is sent and
     * the activity finishes; both paths return the superclass result.
     */
    public override fun F(): Boolean {
        Log.i("Attic_NotificationActivity", "onSupportNavigateUp")
        val searchView2: SearchView = searchView!!
        if (!searchView2.isIconified()) {
            val searchView3: SearchView = searchView!!
            searchView3.onActionViewCollapsed()
            val filterLayout2: LinearLayout = searchContainer!!
            filterLayout2.setVisibility(0)
        } else {
            AppHelper.sendEventWithDetails("1000", "660", null, null)
            finish()
        }
        return super.F()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.i("Attic_NotificationActivity", "onCreateOptionsMenu")
        super.onCreateOptionsMenu(menu)
        // The menu is cleared before inflating, so a repeated call does not add a second search
        // item.
        menu.clear()
        val menuInflater: MenuInflater = getMenuInflater()
        menuInflater.inflate(R.menu.action_bar_menu, menu)
        val actionView = menu.findItem(R.id.setting_searchview).getActionView() as SearchView?
        searchView = actionView
        actionView!!.setQueryHint(getResources().getString(R.string.search_hint_text))
        val searchView2: SearchView = searchView!!
        searchView2.setOnQueryTextListener(this)
        // Each styling step is wrapped in try, so a missing view, wrong view type or missing
        // resource only prints a stack trace and the menu is still shown.
        try {
            val searchView22: View = searchView!!
            searchView22.findViewById<View>(R.id.search_plate)!!.setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val searchView3: SearchView = searchView!!
        searchView3.setOnSearchClickListener(NotificationClickListener(this, 2))
        try {
            val searchView4: View = searchView!!
            val imageView = searchView4.findViewById<View>(R.id.search_close_btn) as ImageView
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.theme_global_searchview_close_selector_dark))
            imageView.clearColorFilter()
            imageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.edittext_drawable)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true shows the menu.
        return true
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.i("Attic_NotificationActivity", "onKeyDown")
        // Key code 4 is the back key: an expanded search collapses and the filter row returns, an
        // iconified search finishes the activity, and with no search view nothing happens; back
        // counts as handled in all three cases, while other keys return false without calling the
        // superclass.
        if (keyCode == 4) {
            val searchView2: SearchView? = searchView
            if (searchView2 != null) {
                if (!searchView2.isIconified()) {
                    searchView2.onActionViewCollapsed()
                    val filterLayout2: LinearLayout = searchContainer!!
                    filterLayout2.setVisibility(0)
                } else {
                    finish()
                }
            }
            return true
        }
        return false
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.i("Attic_NotificationActivity", "onOptionsItemSelected() : " + item.getItemId())
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        super.onPause()
        Log.i("Attic_NotificationActivity", "onPause()")
        // Capturing the query here lets onResume and updateList see what was typed; the
        // concatenation turns a missing search view into an empty string rather than null.
        isPaused = true
        val searchView2: SearchView? = searchView
        val text: CharSequence = if (searchView2 != null) searchView2.getQuery() else ""
        searchQuery = "" + text
    }

    public override fun onDestroy() {
        Log.i("Attic_NotificationActivity", "onDestroy()")
        super.onDestroy()
        unregisterReceiver(receiver)
        // Drops every pending callback and message, including any message 3 posted by
        // initAppList2, so none is handled after destruction.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Results take two routes depending on the select-all flag: per-item requests either set
     * request_granted_permission for onResume or switch the selected item off at once, while
     * select-all requests enable all apps once setup is done or clear the flag and turn the
     * all-apps switch off.
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AtticActionUtil.logDebug("Attic_NotificationActivity", "onRequestPermissionsResult()")
        // Up to SDK 22 permissions are granted at install time, so no result is acted on.
        if (DeviceUtil.getSdkInt() <= 22) {
            return
        }
        if (!AtticHelper.getBooleanOr("request_permission_select_all_app", false)) {
            // An empty result array or no selected row leaves everything unchanged.
            if (permissions.size > 0 && adapter!!.selectedPosition != -1) {
                if (hasPermissions(this, permissions)) {
                    AtticActionUtil.logDebug("Attic_NotificationActivity", "isBasicPermissionGranted()")
                    AtticHelper.putDeviceBoolean("request_granted_permission", true)
                } else {
                    AtticActionUtil.logDebug("Attic_NotificationActivity", "Not isBasicPermissionGranted()")
                    val item: TtsRequest = adapter!!.items!![adapter!!.selectedPosition]!!
                    item.enabled = false
                    adapter!!.getSwitch().setChecked(false)
                    adapter!!.dispatcher!!.updateTitleCount2(adapter!!.selectedPosition)
                    adapter!!.v(adapter!!.selectedPosition, adapter!!.getSelectedValue())
                }
            }
        } else if (hasPermissions(activity, permissions)) {
            if (TokenTask.isSetupDone()) {
                setAllAppsEnabled(true)
            }
        } else {
            AtticHelper.putDeviceBoolean("request_permission_select_all_app", false)
            allAppsSwitch!!.setChecked(false)
        }
    }

    companion object {
        const val DEFAULT_SPINNER_POSITION = 0

        // Returns false on the first missing permission; otherwise clears the stored flag of each granted one
        @JvmStatic
        fun hasPermissions(context: Context?, sPermissionList: Array<out String>): Boolean {
            // The first loop checks every entry before any flag is written, so one missing
            // permission leaves all stored flags untouched; a check result of -1 counts as
            // missing.
            val length: Int = sPermissionList.size
            var i: Int = 0
            while (i < length) {
                if (g.a(context!!, sPermissionList[i]) == -1) {
                    AtticActionUtil.logDebug("Attic_NotificationActivity", "No permission!")
                    return false
                }
                i += 1
            }
            val length2: Int = sPermissionList.size
            var i2: Int = 0
            while (i2 < length2) {
                // POST_NOTIFICATIONS keeps its stored flag; each other permission has its flag set
                // to false under the permission name as key.
                if (!"android.permission.POST_NOTIFICATIONS".equals(sPermissionList[i2])) {
                    val permission: String = sPermissionList[i2]
                    AtticActionUtil.logDebug("Attic_PermissionManager", "setPermissionNaverAskAgain val = false")
                    AtticHelper.putDeviceBoolean(permission, false)
                }
                i2 += 1
            }
            // An empty array passes both loops and returns true.
            return true
        }
    }
}
