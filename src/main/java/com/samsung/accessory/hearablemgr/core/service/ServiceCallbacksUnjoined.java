/*
 * Handles callbacks of several kinds through one object whose target field is cast to whatever
 * each method needs. A connection result goes to a client or to its failure listener. A loader or
 * fetcher is built from an asset manager, resources or a content resolver, chosen by kind. Adapter
 * updates on a RecyclerView shift or mark the positions of its attached and cached item holders. A
 * network response is marked delivered, then posted to an executor. Each method casts target, so
 * target must hold the type that method expects, or the cast throws ClassCastException.
 */
package com.samsung.accessory.hearablemgr.core.service;

/*
 * Left out of the build (exclude line in pom.xml): these methods were merged into ServiceCallbacks
 * by the optimiser and nothing calls them. onResult reaches into a play-services client's private
 * internals; createLoader/createAssetFetcher/createUriFetcher are the image library's loader
 * factories, created only by the registry set-up in FotaUtilsUnjoined; dispatchUpdate ...
 * offsetPositionsForMove are RecyclerView's adapter-helper callback reaching into the list's
 * package-private internals; deliverResponse is the HTTP library's private response delivery.
 * notifyStarted/notifyFinished, the update agent's connection callback for a DeviceAction, are back
 * in ServiceCallbacks, under the names the tree holds; their last line, a DeviceActionTask posted
 * to a registry.FontRequest holder, stays out: neither exists anywhere.
 * Their lines are kept here unchanged.
 */

import android.content.ContentResolver;
import android.content.Intent;
import android.text.TextUtils;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.JobIntentService;

import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import apiclient.ApiClientHandler;
import account.profile.BaseSettingsPage;
import app.attic.util.AtticUtil;
import app.brivotix.BrivoTixAlarm;
import app.fota.FotaUtils;
import app.fota2.FotaMainManager;
import app.fota3.UpdateJobHelper;
import app.log.DeviceUtils;
import app.log2.Logger2;
import app.request.RequestFactory;
import app.sync.EventType;
import app.sync.auth.AuthUtils;
import app.broadcast.BroadcastSender;
import attic.util.RoutineUtils;
import device.DeviceAction;
import device.DeviceActionTask;
import fota.ConnectionSettings;
import register.FotaDeviceInfo;
import registry.FontRequest;
import timefmt.Redactor;
import update.FotaUpdateEvent;
import app.activity.PermissionChecker;
import app.availability.ConnectionResult;
import app.dispatch.TaskRunnable;
import delivery.HandlerExecutor;
import gmsclient.ConnectionListenerHolder;
import netrequest.NetworkRequest;
import runnables.DeliveryRunnable;

import java.io.InputStream;
import java.text.ParseException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.ArrayList;

import recycler.AdapterUpdate;
import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.ItemRecycler;

import loader.AssetDataLoader;
import loader.ConnectionState;
import loader.DataLoader;
import loader.LoaderRegistry;

public abstract class ServiceCallbacksUnjoined {
  public int kind;
  public Object target;

  @Override
  public void onResult(final ConnectionResult connectionResult) {
    // Only status code 0 counts as success; any other code goes to the failure listener, and when
    // the client holds no listener holder nothing further happens.
    final boolean success = connectionResult.statusCode == 0;
    final com.google.android.gms.common.internal.a_2 client = (com.google.android.gms.common.internal.a_2)target;
    if (success) {
      client.j(null, client.w);
      return;
    }
    final ConnectionListenerHolder holder = client.o;
    if (holder != null) {
      ((ApiClientHandler)holder.listener).onConnectionFailed(connectionResult);
    }
  }

  @Override
  public DataLoader createLoader(final LoaderRegistry registry) {
    // kind picks the loader: 19 wraps target as an AssetManager, 21 wraps it as Resources together
    // with a Uri-to-InputStream loader built by the registry, and any other kind gets a
    // ConnectionState built on this object.
    switch (kind) {
      case 19: {
        return new AssetDataLoader((AssetManager)target, 0, this);
      }
      case 21: {
        final DataLoader uriLoader = registry.build(Uri.class, InputStream.class);
        return new AssetDataLoader((Resources)target, uriLoader);
      }
      default: {
        return new ConnectionState(this);
      }
    }
  }

  @Override
  public com.bumptech.glide.load.data.e_2 createAssetFetcher(final AssetManager assetManager, final String path) {
    return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
  }

  @Override
  public com.bumptech.glide.load.data.e_2 createUriFetcher(final Uri uri) {
    return new com.bumptech.glide.load.data.a_2((ContentResolver)target, uri, 1);
  }

  public void dispatchUpdate(final AdapterUpdate update) {
    final int command = update.command;
    final RecyclerView recyclerView = (RecyclerView)target;
    // Each of the commands 1, 2, 4 and 8 makes exactly one call with start and count; any other
    // value, including a combination such as 3, does nothing.
    if (command != 1) {
      if (command != 2) {
        if (command != 4) {
          if (command == 8) {
            recyclerView.v_3.h0(update.start, update.count);
          }
        } else {
          recyclerView.v_3.k0(recyclerView, update.start, update.count);
        }
      } else {
        recyclerView.v_3.i0(update.start, update.count);
      }
    } else {
      recyclerView.v_3.f0(update.start, update.count);
    }
  }

  /**
   * The first matching holder for which n.p(itemView) is false ends the scan and is returned. A
   * match for which that call is true is remembered, but the check after the loop rejects it, so
   * such a match yields null rather than a holder.
   */
  public ItemHolder findViewHolderForPosition(int position) {
    RecyclerView recyclerView = (RecyclerView) target;
    int childCount = recyclerView.n.m();
    ItemHolder found = null;
    for (int index = 0; index < childCount; index++) {
      ItemHolder holder = RecyclerView.V(recyclerView.n.l(index));
      if (holder != null && !holder.isRemoved() && holder.position == position) {
        if (!recyclerView.n.p(holder.itemView)) {
          found = holder;
          break;
        }
        found = holder;
      }
    }
    if (found == null) {
      return null;
    }
    if (recyclerView.n.p(found.itemView)) {
      return null;
    }
    return found;
  }

  public void markViewHoldersUpdated(int start, int count, Object payload) {

    RecyclerView recyclerView = (RecyclerView) target;
    int childCount = recyclerView.n.m();
    // end is exclusive: start 3 and count 2 mark positions 3 and 4 only.
    int end = count + start;
    for (int i = 0; i < childCount; ++i) {
      View view = recyclerView.n.l(i);
      ItemHolder holder = RecyclerView.V(view);
      if (holder != null && !holder.shouldIgnore()) {
        int position = holder.position;
        if (position >= start && position < end) {
          // Each holder in range gets flag 2 and the payload, and its layout params are marked so
          // insets are worked out again.
          holder.addFlags(2);
          holder.addChangePayload(payload);
          ((ItemLayoutParams) view.getLayoutParams()).insetsDirty = true;
        }
      }
    }
    ItemRecycler recycler = recyclerView.k;
    ArrayList cachedViews = recycler.cachedViews;
    // The walk runs from the end, so that if recycleCachedViewAt removes entry i, the entries
    // still to visit keep their indices.
    for (int i = cachedViews.size() - 1; i >= 0; --i) {
      ItemHolder holder = (ItemHolder) cachedViews.get(i);
      if (holder != null) {
        int position = holder.position;
        if (position >= start && position < end) {
          holder.addFlags(2);
          recycler.recycleCachedViewAt(i);
        }
      }
    }
    // The flag is set even when no holder fell in the range.
    recyclerView.r0_3 = true;
  }

  public void offsetPositionsForAdd(int start, int count) {
    int i = 0;
    RecyclerView recyclerView = (RecyclerView) target;
    int childCount = recyclerView.n.m();
    for (i = 0; i < childCount; ++i) {
      ItemHolder holder = RecyclerView.V(recyclerView.n.l(i));
      if (holder != null) {
        if (!holder.shouldIgnore()) {
          // Every holder at or past start moves up by count: adding 2 at position 5 turns 5, 6
          // into 7, 8, and holders before 5 stay. Attached holders are offset with false as the
          // second argument, cached ones with true.
          if (holder.position >= start) {
            holder.offsetPosition(count, false);
            recyclerView.n0.f = true;
          }
        }
      }
    }
    ArrayList cachedViews = recyclerView.k.cachedViews;
    int size = cachedViews.size();
    for (i = 0; i < size; ++i) {
      ItemHolder holder = (ItemHolder)cachedViews.get(i);
      if (holder != null) {
        if (holder.position >= start) {
          holder.offsetPosition(count, true);
        }
      }
    }
    recyclerView.requestLayout();
    recyclerView.q0_3 = true;
  }

  public void offsetPositionsForMove(int from, int to) {
    RecyclerView recyclerView = (RecyclerView) target;
    int childCount = recyclerView.n.m();
    int cachedOffset = -1;
    int start, end, inBetweenOffset;
    // Both ends of the range are included. For a move from 2 to 5, the holder at 2 becomes 5 and
    // holders 3 to 5 drop by one to 2 to 4. For a move from 5 to 2, the holder at 5 becomes 2 and
    // holders 2 to 4 rise to 3 to 5. When from equals to, only that holder is touched, with an
    // offset of 0.
    if (from < to) {
      start = from;
      end = to;
      inBetweenOffset = -1;
    } else {
      end = from;
      start = to;
      inBetweenOffset = 1;
    }
    for (int i = 0; i < childCount; i++) {
      ItemHolder holder = RecyclerView.V(recyclerView.n.l(i));
      if (holder != null) {
        int position = holder.position;
        if (position >= start && position <= end) {
          if (position == from) {
            holder.offsetPosition(to - from, false);
          } else {
            holder.offsetPosition(inBetweenOffset, false);
          }
          recyclerView.n0.f = true;
        }
      }
    }
    ItemRecycler recycler = recyclerView.k;
    recycler.getClass();
    int cacheStart, cacheEnd;
    // cachedOffset stays -1 for a forward move and becomes 1 otherwise, so cached holders shift
    // exactly as the attached ones above.
    if (from < to) {
      cacheStart = from;
      cacheEnd = to;
    } else {
      cacheEnd = from;
      cacheStart = to;
      cachedOffset = 1;
    }
    ArrayList cachedViews = recycler.cachedViews;
    int size = cachedViews.size();
    for (int i = 0; i < size; i++) {
      ItemHolder holder = (ItemHolder) cachedViews.get(i);
      if (holder != null) {
        int position = holder.position;
        if (position >= cacheStart && position <= cacheEnd) {
          if (position == from) {
            holder.offsetPosition(to - from, false);
          } else {
            holder.offsetPosition(cachedOffset, false);
          }
        }
      }
    }
    recyclerView.requestLayout();
    recyclerView.q0_3 = true;
  }

  public void deliverResponse(final NetworkRequest request, final PermissionChecker permissionChecker, final TaskRunnable taskRunnable) {
    // delivered is set under the request's own lock, so a thread reading it under that lock sees
    // the change.
    synchronized (request.lock) {
      request.delivered = true;
    }
    // The response itself runs on whatever thread the HandlerExecutor target executes on, not on
    // the caller's thread.
    request.addMarker("post-response");
    ((HandlerExecutor)target).execute(new DeliveryRunnable(request, permissionChecker, taskRunnable, 9, false));
  }
}
