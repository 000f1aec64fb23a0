/*
 * Handles three sets of Handler messages, and each method first casts the shared target field to
 * the object it drives. handleImmersiveScroll starts a 150 ms scroll animation on message 100.
 * handleHoverScroll takes one hover-scroll step on a RecyclerView for message 0, then sends
 * message 0 again through q2 so the steps repeat. handleMessage4 refreshes a SeslDatePicker's
 * header on message 1000 and calls its d and a methods on message 1001. No method checks target's
 * type before the cast, so target must hold the matching type before a message reaches a method,
 * or a ClassCastException is thrown.
 */
package app.handler;

/*
 * Left out of the build (exclude line in pom.xml): two branches of ServiceMessageHandler.handleMessage,
 * moved out as methods with their lines unchanged. Nothing builds a ServiceMessageHandler of kind 0
 * or of a kind above 15, and both branches reach into the private internals of the vendor's list
 * and app bar widgets (hover scrolling fields of its RecyclerView, the immersive scroll behaviour
 * of its AppBarLayout) that the real androidx and material libraries do not hold. handleMessage4
 * (kind 4) likewise drives the private fields of the vendor's date picker, which exists nowhere
 * and builds no such handler.
 */

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.picker.widget.SeslDatePicker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.e_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.DeviceLogManager;
import com.samsung.accessory.hearablemgr.core.service.FotaTransferManager;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.sht.sensor.RelativeQuat;
import com.sec.swpedometer.Pedometer;
import com.sec.swpedometer.UserInfo;
import app.attic.util.AtticUtil;
import app.callback.ActionReceiver;
import app.callback.MultiCallback;
import debug.DebugFiles;
import app.devicemanager.DmExecuteStarter;
import app.fota2.FotaMainManager;
import app.service.headtracking.HeadTrackingService;
import app.service.headtracking.ManualGyroCalibrator;
import headtracking.MonitorCallback;
import app.service.headtracking.PeriodicCheckTask;
import app.log.DeviceUtils;
import debug.DebugLog;
import menu.MenuHost;
import message.TimeoutMessage22;
import message.TimeoutMessage26;
import message.TimeoutMessage29;
import multimedia.MultimediaMonitor;
import app.notification3.NotificationManager2;
import app.notification3.NotificationTtsCore;
import app.overlay.ButtonClickListener;
import app.overlay.DragTouchListener;
import app.overlay.FloatingWindowState;
import app.overlay.OverlayPanel;
import app.overlay.RotatingDialView;
import app.pedometer.PedometerSensor;
import app.pedometer.PedometerState;
import app.pedometer.SensorCalibration;
import app.pedometer.SensorEventDispatcher;
import app.pedometer.StepDetectorWindow;
import app.analytics.AtticHelper;
import recycler.ScrollStateListener;
import attic.util.RoutineUtils;
import app.search2.SearchQueryTask;
import app.search2.SearchResultPresenter;
import app.search2.SearchResultView;
import app.search2.ViewHolderItem;
import searchtext.PickerUtils;
import app.attic.ui.AtticView;
import app.attic.ui.SettingItemsAdapter;
import spatial.AudioPathHelper;
import audio.spatial.BluetoothA2dpListener;
import audio.spatial.DolbyProfileStore;
import spatial.DolbySettingsReader;
import audio.spatial.SpatialAudioController;
import state.StateTracker;
import app.picker.resources.PickerStringIds;
import text.Strings;
import util.AppHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * kind and target are public and have no default values, so whoever creates the handler sets them;
 * target's runtime type decides which method below can run.
 */
public abstract class ServiceMessageHandlerUnjoined extends Handler {
    public int kind;
    public Object target;

    /** Kind 0 of handleMessage. */
    public final void handleImmersiveScroll(Message message) {
                // Only message 100 does anything; every other what value returns at once.
                if (message.what == 100) {
                    SeslImmersiveScrollBehavior seslImmersiveScrollBehavior = (SeslImmersiveScrollBehavior) this.target;
                    if (seslImmersiveScrollBehavior.R()) {
                        // b0 gets the negative of D's up nested pre-scroll range, so a range of
                        // 200 stores -200.
                        int upNestedPreScrollRange = -seslImmersiveScrollBehavior.D.getUpNestedPreScrollRange();
                        CoordinatorLayout coordinatorLayout = seslImmersiveScrollBehavior.E;
                        AppBarLayout appBarLayout = seslImmersiveScrollBehavior.D;
                        seslImmersiveScrollBehavior.b0 = upNestedPreScrollRange;
                        // The control points (0.17, 0.17) and (0.2, 1.0) give a curve that starts
                        // at a linear slope and flattens toward the end.
                        PathInterpolator pathInterpolator = new PathInterpolator(0.17f, 0.17f, 0.2f, 1.0f);
                        float h = seslImmersiveScrollBehavior.D.h();
                        // height is h() minus D's full height, so it is negative while h() is
                        // smaller; a full height of 300 with h() of 80 gives -220.
                        float height = -seslImmersiveScrollBehavior.D.getHeight() + h;
                        // A one-element array lets the update listener built below share a mutable
                        // int, starting at 0, instead of receiving a fixed copy.
                        int[] iArr = {0};
                        ValueAnimator valueAnimator = seslImmersiveScrollBehavior.c0;
                        // The animator and its listeners are created once. Later messages
                        // cancel the running animation and reuse it.
                        if (valueAnimator == null) {
                            ValueAnimator valueAnimator2 = new ValueAnimator();
                            seslImmersiveScrollBehavior.c0 = valueAnimator2;
                            valueAnimator2.addUpdateListener(new ScrollOffsetUpdateListener(seslImmersiveScrollBehavior, iArr, coordinatorLayout, appBarLayout));
                            valueAnimator2.addListener(new ScrollAnimatorListener(0, seslImmersiveScrollBehavior));
                        } else {
                            // cancel() comes before the setters, so the duration, curve and values
                            // below apply to a fresh start rather than to a run already moving.
                            valueAnimator.cancel();
                        }
                        seslImmersiveScrollBehavior.c0.setDuration(150L);
                        seslImmersiveScrollBehavior.c0.setInterpolator(pathInterpolator);
                        seslImmersiveScrollBehavior.c0.setStartDelay(0L);
                        // When Z is true the run goes from minus D's full height to the computed
                        // height, else it starts and ends at that height; with a full height of
                        // 300 and a computed -220, Z true animates -300 to -220.
                        seslImmersiveScrollBehavior.c0.setIntValues(seslImmersiveScrollBehavior.Z ? -seslImmersiveScrollBehavior.D.getHeight() : (int) height, (int) height);
                        seslImmersiveScrollBehavior.c0.start();
                        return;
                    }
                    return;
                }
                return;
    }

    /** The default kind of handleMessage. */
    public final void handleHoverScroll(Message message) {
                // Only message 0 is handled; the step at the end sends message 0 again, so this
                // method keeps running as a loop until a path returns without posting.
                if (message.what != 0) return;
                RecyclerView recyclerView = (RecyclerView) this.target;
                // With u null the step logs and returns before posting the next message, which
                // ends the loop.
                if (recyclerView.u == null) {
                    Log.e("SeslRecyclerView", "No adapter attached; skipping MSG_HOVERSCROLL_MOVE");
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // V1 is the whole seconds since W1, by integer division: 4,700 ms gives 4.
                recyclerView.V1 = (currentTimeMillis - recyclerView.W1) / 1000L;
                // These checks throttle the loop: while O1 is set, a step within X1 ms of Z1 is
                // skipped, and while j1 is set, a step within Y1 ms of Z1. A skipped step posts
                // nothing further.
                if (recyclerView.O1 && currentTimeMillis - recyclerView.Z1 < recyclerView.X1) return;
                if (recyclerView.j1 && currentTimeMillis - recyclerView.Z1 < recyclerView.Y1) return;
                // c2 makes the listener hear the change to scroll state 1 only once per run, and
                // d2 is set to 1 along with it.
                if (recyclerView.O1 && !recyclerView.c2) {
                    ScrollStateListener scrollListener = recyclerView.o0;
                    if (scrollListener != null) {
                        recyclerView.d2 = 1;
                        scrollListener.onScrollStateChanged(recyclerView, 1);
                    }
                    recyclerView.c2 = true;
                }
                boolean vertical = recyclerView.v_3.p();
                boolean horizontal = recyclerView.v_3.o();
                boolean rtl = recyclerView.v_3.N() == 1;
                boolean canMoveForward = recyclerView.o();
                boolean canMoveBackward = recyclerView.p();
                // Unit 1 is dp, so C2 is converted to pixels, and adding 0.5 before the int cast
                // rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is
                // 28.
                int applyDimension = (int) (TypedValue.applyDimension(1, RecyclerView.C2, recyclerView.A0.getResources().getDisplayMetrics()) + 0.5f);
                recyclerView.T1_3 = applyDimension;
                // the hover scroll speeds up the longer the pointer stays in the edge area
                long j = recyclerView.V1;
                // Because V1 is whole seconds, the first band is exactly 3 seconds and adds 10%; 4
                // seconds adds 20%, 5 or more adds 30%, and 2 or less keeps the base. With a base
                // of 28, 4 seconds gives 28 + 5 = 33.
                if (j > 2L && j < 4L) {
                    recyclerView.T1_3 = applyDimension + (int) (applyDimension * 0.1);
                } else if (j >= 4L && j < 5L) {
                    recyclerView.T1_3 = applyDimension + (int) (applyDimension * 0.2);
                } else if (j >= 5L) {
                    recyclerView.T1_3 = applyDimension + (int) (applyDimension * 0.3);
                }
                int direction = recyclerView.a2;
                int scrollAmount;
                // An a2 of 2 gives a negative amount unless the list is horizontal and rtl, and
                // any other a2 gives a positive amount unless the list is horizontal and rtl,
                // where the sign flips; a base of 28 with a2 of 2 in a vertical list gives -28.
                if (direction == 2) {
                    scrollAmount = (horizontal && rtl) ? recyclerView.T1_3 : recyclerView.T1_3 * (-1);
                    // When a2 differs from m2 and l2 is set, u1, w1 and v1 are reset and m2 takes
                    // the new a2; v1 comes from o2 here and from n2 in the other branch.
                    if (recyclerView.m2 != direction && recyclerView.l2) {
                        recyclerView.u1 = null;
                        recyclerView.w1 = 0;
                        recyclerView.v1 = recyclerView.o2;
                        recyclerView.m2 = direction;
                        recyclerView.l2 = true;
                    }
                } else {
                    if (horizontal && rtl) {
                        scrollAmount = recyclerView.T1_3 * (-1);
                    } else {
                        scrollAmount = recyclerView.T1_3;
                    }
                    if (recyclerView.m2 != direction && recyclerView.l2) {
                        recyclerView.u1 = null;
                        recyclerView.w1 = 0;
                        recyclerView.v1 = recyclerView.n2;
                        recyclerView.m2 = direction;
                        recyclerView.l2 = true;
                    }
                }
                // A null last child stops the loop with nothing posted.
                if (recyclerView.getChildAt(recyclerView.getChildCount() - 1) == null) return;
                // A scroll happens only when the sign of scrollAmount matches a direction that o()
                // or p() allows; otherwise the edge-effect path below runs.
                if ((scrollAmount < 0 && canMoveBackward) || (scrollAmount > 0 && canMoveForward)) {
                    recyclerView.F0(horizontal ? 1 : 2, 1);
                    // dx is negated again for rtl, so in a horizontal rtl list with a2 of 2, a
                    // scrollAmount of 28 becomes a dx of -28.
                    int dx = horizontal ? (rtl ? -scrollAmount : scrollAmount) : 0;
                    int dy = vertical ? scrollAmount : 0;
                    // When A returns false, u0 takes the same deltas and the scroll state becomes
                    // 1; when it returns true, l(scrollAmount) runs instead.
                    if (!recyclerView.A(dx, dy, null, null, 1)) {
                        recyclerView.u0(horizontal ? (rtl ? -scrollAmount : scrollAmount) : 0, vertical ? scrollAmount : 0, null, 0);
                        recyclerView.setScrollState(1);
                    } else {
                        recyclerView.l(scrollAmount);
                    }
                    // Sending message 0 with no delay queues the next step, which keeps the scroll
                    // going.
                    recyclerView.q2.sendEmptyMessageDelayed(0, 0L);
                    return;
                }
                int overScrollMode = recyclerView.getOverScrollMode();
                boolean showEdgeEffect;
                // These follow View's over-scroll modes: 0 (always) shows the edge effect, 1 (if
                // content scrolls) shows it only when there are children and the content does not
                // fit, and any other mode never shows it.
                if (overScrollMode == 0) {
                    showEdgeEffect = true;
                } else if (overScrollMode == 1) {
                    int childCount = recyclerView.getChildCount();
                    if (childCount == 0) {
                        showEdgeEffect = false;
                    } else if (childCount != recyclerView.u.a()) {
                        showEdgeEffect = true;
                    } else {
                        int top = recyclerView.getChildAt(0).getTop();
                        Rect padding = recyclerView.j2;
                        showEdgeEffect = top < padding.top
                                || recyclerView.getChildAt(childCount - 1).getBottom() > recyclerView.getHeight() - padding.bottom;
                    }
                } else {
                    showEdgeEffect = false;
                }
                // b2 limits the edge effect to one show: after this step b2 is true on both paths,
                // so later steps skip this block.
                if (showEdgeEffect && !recyclerView.b2) {
                    if (horizontal) {
                        recyclerView.D();
                        recyclerView.E();
                    } else {
                        recyclerView.F();
                        recyclerView.C();
                    }
                    int edgeDirection = recyclerView.a2;
                    if (edgeDirection == 2) {
                        if (horizontal) {
                            // onAbsorb(10000) starts the glow as if the edge were hit at 10,000
                            // pixels per second, and the opposite edge is released so only one
                            // edge glows.
                            recyclerView.Q.onAbsorb(10000);
                            if (!recyclerView.S_3.isFinished()) {
                                recyclerView.S_3.onRelease();
                            }
                        } else {
                            recyclerView.R_3.onAbsorb(10000);
                            if (!recyclerView.T.isFinished()) {
                                recyclerView.T.onRelease();
                            }
                        }
                    } else if (edgeDirection == 1) {
                        if (horizontal) {
                            recyclerView.S_3.onAbsorb(10000);
                            if (!recyclerView.Q.isFinished()) {
                                recyclerView.Q.onRelease();
                            }
                        } else {
                            recyclerView.T.onAbsorb(10000);
                            RecyclerView.d(recyclerView, 1);
                            recyclerView.n(1);
                            if (!recyclerView.R_3.isFinished()) {
                                recyclerView.R_3.onRelease();
                            }
                        }
                    }
                    recyclerView.invalidate();
                    recyclerView.b2 = true;
                }
                // A V of 1 is put back to scroll state 0, because this step made no scroll.
                if (recyclerView.V == 1) {
                    recyclerView.setScrollState(0);
                }
                if (!showEdgeEffect && !recyclerView.b2) {
                    recyclerView.b2 = true;
                }
                return;
    }

    /**
     * Message 1000 refreshes the header text and its description, message 1001 calls d and a, and
     * other values return after the base handler runs.
     */
    private void handleMessage4(Message message) {
        super.handleMessage(message);
        int i = message.what;
        SeslDatePicker seslDatePicker = (SeslDatePicker) this.target;
        if (i == 1000) {
            // A year from v.get(1) outside getMinYear() to getMaxYear() leaves the header
            // untouched.
            if (seslDatePicker.v.get(1) > seslDatePicker.getMaxYear() || seslDatePicker.v.get(1) < seslDatePicker.getMinYear()) return;
            String title = SeslDatePicker.b(seslDatePicker, seslDatePicker.v);
            seslDatePicker.b0.setText(title);
            // The header is announced only when the text built from v differs from the text built
            // from s, so an unchanged title is not spoken.
            if (!SeslDatePicker.b(seslDatePicker, seslDatePicker.v).equals(SeslDatePicker.b(seslDatePicker, seslDatePicker.s))) {
                seslDatePicker.W.announceForAccessibility(seslDatePicker.b0.getText());
            }
            // The description joins the title and a hint chosen by z: 0 picks the month-day-year
            // view text, and any other value picks the calendar text.
            String string = seslDatePicker.j.getString(seslDatePicker.z == 0 ? PickerStringIds.sesl_date_picker_switch_to_month_day_year_view_description : PickerStringIds.sesl_date_picker_switch_to_calendar_description);
            seslDatePicker.b0.setContentDescription(title + ", " + string);
            return;
        }
        if (i != 1001) return;
        // With z equal to 1, d and a get 0.0 and false, b0 sends event type 8 (TYPE_VIEW_FOCUSED),
        // and nothing else runs.
        if (seslDatePicker.z == 1) {
            SeslDatePicker.d(seslDatePicker, 0.0f, false);
            SeslDatePicker.a(seslDatePicker, 0.0f, false);
            seslDatePicker.b0.sendAccessibilityEvent(8);
            return;
        }
        // A result of -1 leaves the hover popup type of k0 and l0 as it was.
        int hoverPopupType = RoutineUtils.getHoverPopupTypeNone();
        if (hoverPopupType != -1) {
            AtticUtil.setHoverPopupType(seslDatePicker.k0, hoverPopupType);
            AtticUtil.setHoverPopupType(seslDatePicker.l0, hoverPopupType);
        }
        AtticUtil.setTooltipText(seslDatePicker.k0, seslDatePicker.getResources().getString(PickerStringIds.sesl_date_picker_decrement_month));
        AtticUtil.setTooltipText(seslDatePicker.l0, seslDatePicker.getResources().getString(PickerStringIds.sesl_date_picker_increment_month));
        // A Q strictly between 0 and R - 1 calls d and a with 1.0 and true; for R = 5, a Q of 2
        // takes this path, while a Q of 0 or 4 falls through to the cases below.
        int i2 = seslDatePicker.Q;
        if (i2 > 0 && i2 < seslDatePicker.R - 1) {
            SeslDatePicker.d(seslDatePicker, 1.0f, true);
            SeslDatePicker.a(seslDatePicker, 1.0f, true);
            return;
        }
        // An R of 1 is checked first because then a Q of 0 is also R - 1, and both d and a get 0.4
        // and false.
        int i3 = seslDatePicker.R;
        if (i3 == 1) {
            SeslDatePicker.d(seslDatePicker, 0.4f, false);
            SeslDatePicker.a(seslDatePicker, 0.4f, false);
            seslDatePicker.l();
            return;
        }
        if (i2 == 0) {
            SeslDatePicker.d(seslDatePicker, 0.4f, false);
            SeslDatePicker.a(seslDatePicker, 1.0f, true);
            seslDatePicker.l();
        } else {
            // A Q outside 0 to R - 1 returns without changing anything.
            if (i2 != i3 - 1) return;
            SeslDatePicker.d(seslDatePicker, 1.0f, true);
            SeslDatePicker.a(seslDatePicker, 0.4f, false);
            seslDatePicker.l();
        }
    }
}
