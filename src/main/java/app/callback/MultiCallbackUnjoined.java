/*
 * Gathers callbacks whose work depends on kind and on the object held in target. They cover window
 * insets for a coordinator layout or a navigation panel, navigation clicks for a pager or a
 * drawer, a fragment launch result, and a list reload, and they give empty answers to menu and
 * accessibility queries. The constructors choose target from kind: a text helper, a bounded queue,
 * an idle pool or an accessibility node provider. Two static methods use none of this state:
 * createTables builds a fixed set of tables, and validateSchema checks a database against that
 * same set, one table at a time.
 */
package app.callback;


import dbopen.SchemaCheckResult;

import accessibility.NodeInfo;
import accessibility.NodeProviderLegacy;
import accessibility.NodeProviderV26;
import accessibility.ViewCommand;

import alert.DialogParams;

import app.accessory.auth.DebugFlags;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.TouchExpander;
import app.analytics.AtticHelper;
import app.attic.net.AccessoryRegistrar;
import app.callback2.ResultCallback;
import app.command.message.NoiseControlMessage;
import app.coordinator.CoordinatorLayoutParams;
import app.notification3.NotificationLogger;
import app.notification3.NotificationManager2;
import app.service.headtracking.HeadTrackingService;
import app.ui.adapters.DialogButtonListener;
import app.util2.AppHelper;

import app.util.Preconditions;

import connpool.IdlePool;

import dialog.DialogBuilder;

import emojitext.TextViewHelper;

import fota.selector.SelectorListener;

import fragments.FragmentRegistry;

import graphics.compat.CompatInsets;

import listing.ListController;

import menu.MenuCallback;
import menu.MenuKey;

import sidenav.NavigationPanel;

import slider.SliderListener;

import sqlite.SqlDatabase;

import tableinfo.ColumnSpec;
import tableinfo.ForeignKeySpec;
import tableinfo.IndexSpec;
import tableinfo.TableSpec;

import tasks.TaskScheduler;

import text.layout.InsetsFrameLayout;
import text.layout.NavigationMenuPresenter;
import text.layout.PanelCallback;

import ui.view.ClickTarget;

import util.core.ObjectUtils;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;
import R.ViewAccessibilityCompat;
import R.ViewTagStore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.C_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.q_2;
import androidx.viewpager2.widget.ViewPager2;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsActivity;
import com.samsung.accessory.hearablemgr.module.home.UpdateCheckCallback;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/*
 * Parts of MultiCallback that nothing in the program calls, moved out of the merged class: they
 * reach into library internals (CoordinatorLayout's and NavigationView's private inset fields,
 * DrawerLayout's and ViewPager2's private members, the FragmentManager's launch queue, an
 * accessibility node provider, a menu presenter) or name many classes that exist nowhere (a copy
 * of WorkManager's Room schema and its table checks). Left out of the build (pom.xml exclude);
 * the lines stand here unchanged.
 */
public class MultiCallbackUnjoined extends MultiCallback implements InsetsListener, SelectorListener, PanelCallback,
        MenuCallback, ViewCommand, ResultCallback, androidx.activity.result.b_2, ClickTarget {

    /**
     * Returns false for every menu key and item, so the caller sees the click as not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuKey menuKey, MenuItem menuItem) {
        return false;
    }

    /**
     * This method and getTab answer null for every virtual view id, so no node info is ever built.
     */
    public NodeInfo getItem(int virtualViewId) {
        return null;
    }

    public NodeInfo getTab(int virtualViewId) {
        return null;
    }

    /**
     * target must be a q_2 for this call; any other object makes the cast throw
     * ClassCastException.
     */
    public void refreshLayout() {
        ((q_2) target).l.N();
    }

    /**
     * The result object is never read. Any result, null included, only makes the ListController in
     * target reload and then refresh.
     */
    @Override
    public void onResult(Object obj) {
        ListController controller = (ListController) target;
        controller.reload();
        controller.refresh();
    }

    /**
     * Closing a menu needs no work here.
     */
    @Override
    public void onMenuClosed(MenuKey menuKey) {
    }

    /**
     * Kind 1 treats target as a CoordinatorLayout and returns the insets it was given. Every other
     * kind treats target as an InsetsFrameLayout that is also a NavigationPanel, and returns what
     * consume() yields.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        switch (kind) {
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                // Nothing happens when the insets equal those already stored in x, so dispatching
                // the same insets again causes no relayout.
                if (!ObjectUtils.equal(coordinatorLayout.x, insets)) {
                    coordinatorLayout.x = insets;
                    // y records whether there is a top inset. For example, a top of 0 with no
                    // background lets the layout skip drawing, while a top of 24 keeps it drawing.
                    boolean z = insets.getTop() > 0;
                    coordinatorLayout.y = z;
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    // The child walk runs only while the insets are unconsumed. It stops at the
                    // first child that fits system windows, has a behavior in its
                    // CoordinatorLayoutParams and finds the insets consumed.
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            View childAt = coordinatorLayout.getChildAt(childIndex);
                            WeakHashMap weakHashMap = ViewTagStore.viewMap;
                            if (ViewAccessibilityCompat.getFitsSystemWindows(childAt)
                                    && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // requestLayout follows every change of the stored insets, so the next layout
                    // pass uses the new values.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                // Every kind other than 1 lands here, so target must be both an InsetsFrameLayout
                // and a NavigationPanel, or a cast fails.
                InsetsFrameLayout frameLayout = (InsetsFrameLayout) target;
                // The Rect is created on the first dispatch and reused on every later one.
                if (frameLayout.insets == null) {
                    frameLayout.insets = new Rect();
                }
                // The frame keeps a copy of all four inset sides, not a reference to the snapshot.
                frameLayout.insets.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                NavigationMenuPresenter presenter = ((NavigationPanel) frameLayout).presenter;
                int top = insets.getTop();
                // Top padding is recomputed only when the top inset changes. For example, a new
                // top of 63 with an empty header and behindStatusBar set gives menuView a top
                // padding of 63; a header with children gives 0.
                if (presenter.paddingTopDefault != top) {
                    presenter.paddingTopDefault = top;
                    // Top padding only applies without a header while drawn behind the status bar
                    int topPadding = (presenter.headerLayout.getChildCount() == 0 && presenter.behindStatusBar) ? presenter.paddingTopDefault : 0;
                    View paddedView = presenter.menuView;
                    paddedView.setPadding(0, topPadding, 0, paddedView.getPaddingBottom());
                }
                View menuView = presenter.menuView;
                // Bottom padding follows the bottom inset on every call, whether or not the top
                // changed, and left and right padding are reset to 0.
                menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getBottom());
                // The header receives the full insets as given, before they are consumed below.
                ViewTagStore.dispatchApplyWindowInsets(presenter.headerLayout, insets);
                InsetsImpl insetsImpl = insets.impl;
                boolean z2 = false;
                // Drawing is switched off when there are no system insets or no inset foreground
                // to draw.
                if (insetsImpl.getSystemInsets().equals(CompatInsets.NONE) || frameLayout.insetForeground == null) {
                    z2 = true;
                }
                frameLayout.setWillNotDraw(z2);
                ViewAccessibilityCompat.postInvalidateOnAnimation(frameLayout);
                // Unlike kind 1, this branch returns the result of consume() rather than the
                // insets it received.
                return insetsImpl.consume();
        }
    }

    /**
     * For kind 11 the click always counts as handled. For other kinds it counts only when the
     * drawer check passes and c is called.
     */
    @Override
    public boolean onNavigationClick(View view) {
        switch (kind) {
            case 11:
                // The index is one below the clicked pager's current item, so 3 becomes 2 and 0
                // becomes -1. It is then applied to the pager held by the AccessoryRegistrar in
                // target, not to the clicked view.
                int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
                ViewPager2 viewPager2 = (ViewPager2) ((AccessoryRegistrar) target).holder;
                // When z is false nothing moves, yet true is still returned.
                if (viewPager2.z) {
                    viewPager2.c(currentItem, true);
                    break;
                }
                break;
            default:
                DrawerLayout drawerLayout = (DrawerLayout) target;
                // Returns false when the static n rejects the view or i reports 2 for it.
                // Otherwise c is called on the view with true, and the click is handled.
                if (!DrawerLayout.n(view) || drawerLayout.i(view) == 2) {
                    return false;
                }
                drawerLayout.c(view, true);
                return true;
        }
        return true;
    }

    @Override
    public void i(Object obj) {
        // obj must be an a_2 and target an F_2; any other types make these casts throw
        // ClassCastException.
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        F_2 fragmentManager = (F_2) target;
        // Each result takes the head entry from C with pollFirst, so results are matched to
        // launches in the order the entries were queued.
        C_2 launchedInfo = (C_2) fragmentManager.C.pollFirst();
        // When pollFirst yields null, only a warning naming this callback is logged and no
        // fragment is told.
        if (launchedInfo != null) {
            FragmentRegistry registry = fragmentManager.c;
            String who = launchedInfo.i;
            // The entry's who string is the only key used to find the fragment in the manager's
            // registry.
            o_2 fragment = registry.findByWho(who);
            if (fragment != null) {
                // The entry's j and the result's i and j go to the fragment's v. A who with no
                // matching fragment only logs a warning, and the polled entry is gone either way.
                fragment.v(launchedInfo.j, result.i, result.j);
                return;
            } else {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
                return;
            }
        }
        Log.w("FragmentManager", "No IntentSenders were started for " + this);
    }

    /**
     * Every view id, action and argument bundle is answered with false, so no accessibility action
     * is ever performed here.
     */
    public boolean handleResult(int viewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * This constructor always sets kind to 26, and target becomes a TextViewHelper that wraps the
     * given view once the null check passes.
     */
    public MultiCallbackUnjoined(TextView textView) {
        this.kind = 26;
        AtticHelper.requireNonNull(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    /**
     * kind decides what target holds. Any kind other than 17 and 22 gets an accessibility node
     * provider.
     */
    public MultiCallbackUnjoined(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                // The queue holds at most 25 elements; once it is full, put blocks and offer
                // returns false.
                this.target = new LinkedBlockingQueue<>(25);
                return;
            case 22:
                // The pool is built with TaskScheduler.DEFAULT and minutes as its time unit, after
                // Preconditions checks that the unit is not null.
                TimeUnit unit = TimeUnit.MINUTES;
                Preconditions.checkArgNotNull(unit, "timeUnit");
                this.target = new IdlePool(TaskScheduler.DEFAULT, unit);
                return;
            default:
                // Accessibility node provider backed by this instance
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderV26(this);
                } else {
                    this.target = new NodeProviderLegacy(this);
                }
                return;
        }
    }

    // Creates the work database tables and indexes
    public static void createTables(SqlDatabase database) {
        // Each statement uses IF NOT EXISTS, so tables or indexes that already exist are left as
        // they are. SQLite checks foreign-key parents when rows change, not when a table is
        // created, so Dependency may be created before WorkSpec.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Both Dependency key columns get their own index even though they form the composite
        // primary key, matching the two IndexSpecs that validateSchema expects.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // These 25 WorkSpec columns are the same 25 that validateSchema lists. Only
        // input_merger_class_name, required_network_type and content_uri_triggers may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        // WorkTag, SystemIdInfo, WorkName and WorkProgress each reference WorkSpec.id with
        // cascading update and delete. When foreign keys are enabled on the connection, removing a
        // WorkSpec row removes its rows in those tables too.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Preference stands alone: it has no foreign key, and long_value may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // room_master_table is created and filled here, but validateSchema does not check it.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id rewrites the same row on each call, so repeated runs
        // leave exactly one row.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    // Compares each table in the database with the expected schema
    public static SchemaCheckResult validateSchema(SqlDatabase database) {
        // Tables are checked in a fixed order. The first table whose spec read from the database
        // differs from the expected spec ends the check with a failed result, and later tables are
        // not read.
        HashMap hashMap = new HashMap(2);
        // The ColumnSpec arguments mirror createTables. The third is true exactly for the NOT NULL
        // columns. The fourth follows each column's place in the PRIMARY KEY: here 1 and 2 for the
        // two key columns, and 0 for columns outside the key.
        hashMap.put("work_spec_id", new ColumnSpec("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap.put("prerequisite_id", new ColumnSpec("prerequisite_id", "TEXT", true, 2, null, 1));
        HashSet hashSet = new HashSet(2);
        hashSet.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        hashSet.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet hashSet2 = new HashSet(2);
        hashSet2.add(new IndexSpec("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
        hashSet2.add(new IndexSpec("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
        // The expected spec holds columns in a HashMap keyed by name, and keys and indexes in
        // HashSets, so the order in which entries are added does not matter.
        TableSpec dependencyExpected = new TableSpec("Dependency", hashMap, hashSet, hashSet2);
        TableSpec dependencyFound = TableSpec.read(database, "Dependency");
        if (!dependencyExpected.equals(dependencyFound)) {
            // On a mismatch the message names the table and an androidx.work model class, then
            // prints the expected spec followed by the spec found.
            return new SchemaCheckResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, false);
        }
        HashMap hashMap2 = new HashMap(25);
        // id is WorkSpec's only key column, so its fourth argument is 1 and every other column's
        // is 0.
        hashMap2.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        hashMap2.put("state", new ColumnSpec("state", "INTEGER", true, 0, null, 1));
        hashMap2.put("worker_class_name", new ColumnSpec("worker_class_name", "TEXT", true, 0, null, 1));
        hashMap2.put("input_merger_class_name", new ColumnSpec("input_merger_class_name", "TEXT", false, 0, null, 1));
        hashMap2.put("input", new ColumnSpec("input", "BLOB", true, 0, null, 1));
        hashMap2.put("output", new ColumnSpec("output", "BLOB", true, 0, null, 1));
        hashMap2.put("initial_delay", new ColumnSpec("initial_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("interval_duration", new ColumnSpec("interval_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("flex_duration", new ColumnSpec("flex_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("run_attempt_count", new ColumnSpec("run_attempt_count", "INTEGER", true, 0, null, 1));
        hashMap2.put("backoff_policy", new ColumnSpec("backoff_policy", "INTEGER", true, 0, null, 1));
        hashMap2.put("backoff_delay_duration", new ColumnSpec("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("period_start_time", new ColumnSpec("period_start_time", "INTEGER", true, 0, null, 1));
        hashMap2.put("minimum_retention_duration", new ColumnSpec("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("schedule_requested_at", new ColumnSpec("schedule_requested_at", "INTEGER", true, 0, null, 1));
        hashMap2.put("run_in_foreground", new ColumnSpec("run_in_foreground", "INTEGER", true, 0, null, 1));
        hashMap2.put("out_of_quota_policy", new ColumnSpec("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        hashMap2.put("required_network_type", new ColumnSpec("required_network_type", "INTEGER", false, 0, null, 1));
        hashMap2.put("requires_charging", new ColumnSpec("requires_charging", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_device_idle", new ColumnSpec("requires_device_idle", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_battery_not_low", new ColumnSpec("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_storage_not_low", new ColumnSpec("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        hashMap2.put("trigger_content_update_delay", new ColumnSpec("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("trigger_max_content_delay", new ColumnSpec("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("content_uri_triggers", new ColumnSpec("content_uri_triggers", "BLOB", false, 0, null, 1));
        // WorkSpec expects no foreign keys, only the two indexes added below.
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(2);
        hashSet4.add(new IndexSpec("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
        hashSet4.add(new IndexSpec("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
        TableSpec workSpecExpected = new TableSpec("WorkSpec", hashMap2, hashSet3, hashSet4);
        TableSpec workSpecFound = TableSpec.read(database, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new SchemaCheckResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, false);
        }
        HashMap hashMap3 = new HashMap(2);
        // tag comes first in WorkTag's primary key and work_spec_id second, hence the values 1 and
        // 2.
        hashMap3.put("tag", new ColumnSpec("tag", "TEXT", true, 1, null, 1));
        hashMap3.put("work_spec_id", new ColumnSpec("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet hashSet5 = new HashSet(1);
        hashSet5.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new IndexSpec("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
        TableSpec workTagExpected = new TableSpec("WorkTag", hashMap3, hashSet5, hashSet6);
        TableSpec workTagFound = TableSpec.read(database, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new SchemaCheckResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound, false);
        }
        HashMap hashMap4 = new HashMap(2);
        hashMap4.put("work_spec_id", new ColumnSpec("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap4.put("system_id", new ColumnSpec("system_id", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(1);
        hashSet7.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo expects no indexes, only its foreign key to WorkSpec.
        TableSpec systemIdExpected = new TableSpec("SystemIdInfo", hashMap4, hashSet7, new HashSet(0));
        TableSpec systemIdFound = TableSpec.read(database, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new SchemaCheckResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound, false);
        }
        HashMap hashMap5 = new HashMap(2);
        // name and work_spec_id take places 1 and 2, in the same order as WorkName's PRIMARY KEY
        // clause.
        hashMap5.put("name", new ColumnSpec("name", "TEXT", true, 1, null, 1));
        hashMap5.put("work_spec_id", new ColumnSpec("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new IndexSpec("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
        TableSpec workNameExpected = new TableSpec("WorkName", hashMap5, hashSet8, hashSet9);
        TableSpec workNameFound = TableSpec.read(database, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new SchemaCheckResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound, false);
        }
        HashMap hashMap6 = new HashMap(2);
        hashMap6.put("work_spec_id", new ColumnSpec("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap6.put("progress", new ColumnSpec("progress", "BLOB", true, 0, null, 1));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // Like SystemIdInfo, WorkProgress expects a single foreign key and no index.
        TableSpec workProgressExpected = new TableSpec("WorkProgress", hashMap6, hashSet10, new HashSet(0));
        TableSpec workProgressFound = TableSpec.read(database, "WorkProgress");
        if (!workProgressExpected.equals(workProgressFound)) {
            return new SchemaCheckResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound, false);
        }
        HashMap hashMap7 = new HashMap(2);
        hashMap7.put("key", new ColumnSpec("key", "TEXT", true, 1, null, 1));
        hashMap7.put("long_value", new ColumnSpec("long_value", "INTEGER", false, 0, null, 1));
        // Preference expects neither foreign keys nor indexes.
        TableSpec preferenceExpected = new TableSpec("Preference", hashMap7, new HashSet(0), new HashSet(0));
        TableSpec preferenceFound = TableSpec.read(database, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new SchemaCheckResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false);
        }
        // This line is reached only when all seven tables match, and the success result carries no
        // message.
        return new SchemaCheckResult(null, true);
    }
}
