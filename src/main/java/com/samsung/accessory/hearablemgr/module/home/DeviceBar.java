/*
 * Builds a horizontal strip of bonded devices inside a host frame and shows or hides that frame
 * with animated steps. The constructor inflates the strip layout, fills an adapter from loadItems
 * and calls refresh. refresh reloads the list, picks show or hide and swaps in a fresh adapter.
 * Show and hide requests go through setBarVisible, which runs them at once or, while an animation
 * is in flight, parks the latest one in pendingRunnable for the animator listener to post when the
 * animation ends.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import debug.DebugLog;
import device.BondedDeviceInfo;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.galteto.ui2.CoreActionReceiver;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeviceBar {
    public final Activity activity;

    /**
     * Set true when a show or hide animator set starts and false when it ends. While it is true,
     * setBarVisible stores a request in pendingRunnable instead of running it, and a newer request
     * overwrites an older one.
     */
    public boolean animating;
    public SearchSuggestionAdapter adapter;
    public final View bottomPaddingView;
    public ArrayList items;
    public final ViewGroup frame;
    public boolean initializing;
    public Runnable pendingRunnable;
    public final RecyclerView recyclerView;
    public final CoreActionReceiver receiver;
    public final ViewGroup parent;

    public DeviceBar(Activity activity, ViewGroup viewGroup) {
        this.animating = false;
        this.pendingRunnable = null;
        // Stays true for the whole constructor. The show triggered by its refresh call runs
        // synchronously, so it plays the delayed intro sequence even before the parent is on
        // screen.
        this.initializing = true;
        this.receiver = new CoreActionReceiver(6, this);
        DeviceUtils.logDebugOrInfo("Attic_DeviceBar", "DeviceBar() : owner=" + DeviceUtil.describe(activity) + ", frame=" + DeviceUtil.describe(viewGroup));
        this.activity = activity;
        this.frame = viewGroup;
        this.parent = (ViewGroup) viewGroup.getParent();
        viewGroup.addView(LayoutInflater.from(activity).inflate(R.layout.device_bar_layout, viewGroup, false));
        this.items = loadItems();
        this.recyclerView = (RecyclerView) viewGroup.findViewById(R.id.recyclerView);
        this.adapter = new SearchSuggestionAdapter(this, this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
        this.bottomPaddingView = activity.findViewById(R.id.bottomPadding);
        refresh();
        ErrorLogger.register(activity, this.receiver, 2);
        // Cleared after refresh, so later shows either use the short fade-then-expand sequence or,
        // with the parent off screen, skip animation.
        this.initializing = false;
    }

    /**
     * Sets only the bottom padding of bottomPaddingView and zeroes the other three sides; when
     * that view is null, nothing happens. With padded true, the padding equals the frame's height
     * measured with unspecified specs (measure(0, 0)); otherwise it is a dimension resource.
     */
    public final void addBottomPadding(boolean padded) {
        View view = this.bottomPaddingView;
        if (view != null) {
            this.frame.measure(0, 0);
            int measuredHeight = this.frame.getMeasuredHeight();
            int dimension = (int) this.activity.getResources().getDimension(R.dimen.miniplayer_divider_high);
            view.setPadding(0, 0, 0, padded ? measuredHeight : dimension);
            DebugLog.logValue(measuredHeight, "addRecyclerViewBottomPadding() : measureHeight=", "Attic_DeviceBar");
        }
    }

    /**
     * Keeps devices whose status is 2 and whose address differs from the one returned by
     * getLastBtAddress. Only when two or more remain does it drop those whose fixed name equals a
     * string resource. For example, three candidates with one match yield two, while a single
     * matching candidate is kept; two candidates that both match yield an empty list.
     */
    public final ArrayList loadItems() {
        ArrayList devices = Application.deviceRegistry.getDevices();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = devices.iterator();
        while (iterator.hasNext()) {
            BondedDeviceInfo bondedDeviceInfo = (BondedDeviceInfo) iterator.next();
            if (bondedDeviceInfo.status.intValue() == 2 && !DeviceUtil.isSameAddress(bondedDeviceInfo.deviceId, UhmFwUtil.getLastBtAddress())) {
                Log.i("Attic_DeviceBar", "item  : " + bondedDeviceInfo.deviceName);
                arrayList.add(bondedDeviceInfo);
            }
        }
        ArrayList filtered = new ArrayList();
        if (arrayList.size() >= 2) {
            Iterator filterIterator = arrayList.iterator();
            while (filterIterator.hasNext()) {
                BondedDeviceInfo candidate = (BondedDeviceInfo) filterIterator.next();
                if (!candidate.deviceFixedName.equals(this.activity.getString(R.string.home_tab_galaxy_wearable))) {
                    filtered.add(candidate);
                }
            }
            arrayList = filtered;
        }
        return arrayList;
    }

    /**
     * 0 (View.VISIBLE) builds a show step, and any other value, such as View.GONE, builds a hide
     * step.
     */
    public final void setBarVisible(int i) {
        DeviceBarRunnable deviceBarRunnable;
        if (i == 0) {
            deviceBarRunnable = new DeviceBarRunnable(this, 0);
        } else {
            deviceBarRunnable = new DeviceBarRunnable(this, 1);
        }
        if (this.animating) {
            this.pendingRunnable = deviceBarRunnable;
        } else {
            deviceBarRunnable.run();
        }
    }

    public final void refresh() {
        // In restricted mode the frame is hidden outright, with no animation and without reloading
        // items or replacing the adapter.
        if (DeviceUtil.isRestrictedMode()) {
            this.frame.setVisibility(View.GONE);
            return;
        }
        this.items = loadItems();
        if (this.items.isEmpty()) {
            setBarVisible(View.GONE);
        } else {
            setBarVisible(View.VISIBLE);
        }
        // A new adapter is built on every refresh, so the row layout that the adapter picks from
        // the list size matches the current list.
        this.adapter = new SearchSuggestionAdapter(this, this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }
}
