/*
 * Adapts several callback interfaces onto one class by keeping an int kind and an untyped target
 * object. Each constructor fills target with a different object for its kind. Each interface
 * method casts target to the one type it expects and forwards the event there, so an instance only
 * works for the methods that match its target. kind is checked only by the HTTP callbacks, where
 * 23 means a CompletableFuture and any other kind means an Awaiter. parseMessage walks a WBXML
 * stream with the decoder and stores any list of items it collects back into target.
 */
package com.samsung.accessory.hearablemgr.core.service;

import androidx.core.app.JobIntentService;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import app.attic.util.AtticUtil;
import app.sync.auth.AuthUtils;
import app.availability.ConnectionResult;
import app.broadcast.BroadcastSender;
import app.util.Preconditions;
import androidx.core.content.ContextCompat;
import app.overlay.OverlayPanel;
import coroutine.Awaiter;
import coroutine.CancellableAwaiter;
import datahandler.DataHandler;
import delivery.HandlerExecutor;
import app.sync.EventType;
import app.brivotix.BrivoTixAlarm;
import fota.config.FotaCallback;
import app.fota.FotaUtils;
import app.galteto.util.ObjectHolder;
import app.fota3.UpdateJobHelper;
import listeners.BoundsCallback;
import androidx.appcompat.widget.SearchView;
import loading.SearchHistoryLoader;
import app.log2.Logger2;
import app.fota2.FotaMainManager;
import app.noise.NoiseControlUtil;
import app.pedometer.PedometerListener;
import app.activity.PermissionChecker;
import register.FotaDeviceInfo;
import app.request.RequestFactory;
import kotlin.Result.Failure;
import app.main.RetailSupportHelper;
import attic.util.RoutineUtils;
import app.search2.SearchResultPresenter;
import account.profile.BaseSettingsPage;
import fota.AccessoryDbException;
import fota.AccessoryInfo;
import fota.ConnectionSettings;
import app.dispatch.TaskRunnable;
import timefmt.Redactor;
import update.FotaUpdateEvent;
import app.log.DeviceUtils;
import app.log.WidgetPrefs;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.WbxmlDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;



import http.Callback;
import http.HttpCall;
import http.HttpResponse;

public final class ServiceCallbacks implements PedometerListener, SearchView.OnQueryTextListener, FotaCallback, BoundsCallback, Callback {
  /**
   * Chooses what target holds: 0 a Bundle, 9 a HandlerExecutor, 18 a WidgetPrefs, 20 a ModelCache,
   * 23 a CompletableFuture; other values depend on the constructor used.
   */
  public final int kind;
  /**
   * Public and reassignable; callers may set it after construction, and parseMessage overwrites it
   * with the collected item list (or null).
   */
  public Object target;

  public ServiceCallbacks(final int npekind, final Object target) {
    kind = npekind;
    this.target = target;
  }

  /**
   * Kind 0 target is a Bundle. The two flags are read from core.deviceState once, here; later changes to
   * core.deviceState do not reach this bundle.
   */
  public ServiceCallbacks(final CoreServiceController core) {
    kind = 0;
    final Bundle bundle = new Bundle();
    target = bundle;
    bundle.putInt("extra_manager_version", 2026031351);
    bundle.putBoolean("extra_main_setting", core.deviceState.spatialAudioEnabled);
    bundle.putBoolean("extra_head_tracking", core.deviceState.headTrackingEnabled);
  }

  /**
   * target is left null here, so it must be assigned through the public field before any method
   * casts it.
   */
  public ServiceCallbacks(final int npekind, final boolean flag) {
    kind = npekind;
  }

  public ServiceCallbacks(final Handler handler) {
    kind = 9;
    target = new HandlerExecutor(handler);
  }

  /**
   * Kind 18 wraps a WidgetPrefs; every other kind opens the private (mode 0) shared preferences
   * file and clears it when it looks restored from a backup.
   */
  public ServiceCallbacks(final Context context, final int npekind) {
    this.kind = npekind;
    switch (npekind) {
      case 18: {
        this.target = new WidgetPrefs(context);
        return;
      }
      default: {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        target = sharedPreferences;
        // The no-backup directory is left out of Android backups, so when the marker file is
        // missing but the preferences hold data, that data came from a restore and is wiped.
        final File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        final File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
          try {
            // createNewFile returns false if the file already exists, so only the call that
            // actually creates the marker can clear the preferences.
            if (file.createNewFile()) {
              boolean empty;
              synchronized (this) {
                empty = sharedPreferences.getAll().isEmpty();
              }
              if (!empty) {
                Log.i("FirebaseMessaging", "App restored, clearing state");
                synchronized (this) {
                  // commit writes synchronously, so the cleared state is on disk before the
                  // constructor returns.
                  sharedPreferences.edit().clear().commit();
                }
              }
            }
          } catch (IOException ex) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
              Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ex.getMessage());
            }
          }
        }
        return;
      }
    }
  }

  public ServiceCallbacks(final int npekind) {
    kind = npekind;
    switch (npekind) {
      case 20: {
        this.target = new com.bumptech.glide.load.model.ModelCache(500L);
        return;
      }
      default: {
        try {
          // If this throws, the stack trace is printed and target keeps its null value, so the
          // check below substitutes a new AccessoryInfo.
          target = com.bumptech.glide.e_2.I();
        } catch (AccessoryDbException ex) {
          ex.printStackTrace();
        }
        final AccessoryInfo accessoryInfo = (AccessoryInfo)target;

        if (accessoryInfo == null)
          target = new AccessoryInfo();
        return;
      }
    }
  }

  @Override
  public void notifyStarted() {
    Logger2.debug("Device is registered, so start everything");
    // Push registration is queued as background work through FotaRegisterJobIntentService only
    // when it is not yet registered; intent flag 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES.
    if (!FotaUtils.isPushRegistered()) {
      Logger2.debug("push is not registered - try to register push");
      final FotaDeviceInfo push = FotaDeviceInfo.PUSH;
      final Intent intent = new Intent(com.bumptech.glide.d_2.f, FotaRegisterJobIntentService.class);
      intent.addFlags(32);
      intent.putExtra("registerType", push);
      JobIntentService.enqueueWork(com.bumptech.glide.d_2.f, FotaRegisterJobIntentService.class, UpdateJobHelper.registerJob.jobId, intent);
    }
    else {
      Logger2.debug("push is already registered");
    }
    ((action.DeviceAction)target).getClass();
    // With FUMO status 200 and a download expiration set, an expired download is reported once and
    // polling is skipped; an unexpired or unparseable one schedules the alarm and falls through to
    // the polling checks.
    if (ConnectionSettings.getFumoStatus() == 200) {
      final AtomicBoolean expirationFlag = BrivoTixAlarm.clearPending;
      if (!TextUtils.isEmpty(ConnectionSettings.getDownloadExpiration())) {
        final long currentTimeMillis = System.currentTimeMillis();
        Logger2.debug("Current: " + Redactor.format(currentTimeMillis));
        boolean passed;
        try {
          final long expirationTime = RoutineUtils.getDownloadExpirationMillis();
          // A non-positive expiration never counts as passed; for example, an expiration of 1000
          // with current time 2000 gives passed = true, and an expiration of 3000 gives false.
          if (expirationTime > 0L && expirationTime <= currentTimeMillis) {
            passed = true;
          } else {
            passed = false;
          }
          Logger2.debug("passed DL expiration time: " + passed);
        } catch (ParseException ex) {
          Logger2.warn("not passed because DL expiration time is not available");
          passed = false;
        }
        if (passed) {
          // compareAndSet lets only the first caller in the process send the 510 result and status
          // 241; later expired calls skip sending but still return early.
          if (BrivoTixAlarm.clearPending.compareAndSet(false, true)) {
            Logger2.debug("");
            ConnectionSettings.setResultCode("510");
            ConnectionSettings.setFumoStatus(241);
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
            AtticUtil.setReportingToServer(true);
          }
          // Once expired, polling is skipped.
          return;
        }
        BrivoTixAlarm.setBrivoTixAlarm();
      }
    }
    Logger2.debug("");
    RequestFactory.current.getClass();
    BaseSettingsPage.initialize(com.bumptech.glide.d_2.f);
    // The status is read again after settings are initialized: an in-progress status or 60 resumes
    // with CHECK_CURRENT_STATUS, and any other status starts INITIALIZE_POLLING only once the
    // polling time has passed.
    final int status = ConnectionSettings.getFumoStatus();
    if (!FotaUtils.isStatusInProgress(status)) {
      BroadcastSender.logWithPrefix(status, "fumo status: ");
      if (status != 60) {
        if (BaseSettingsPage.isPollingTimePassed()) {
          Logger2.debug("passed polling time and it is not in progress, start polling");
          DeviceUtils.startFotaUpdate(FotaUpdateEvent.INITIALIZE_POLLING);
        }
        else {
          Logger2.debug("not passed polling time and it is not in progress, do nothing");
        }
      }
      else {
        Logger2.debug("it is in progress, continue FOTA if previous status is existed");
        DeviceUtils.startFotaUpdate(FotaUpdateEvent.CHECK_CURRENT_STATUS);
      }
    }
    else {
      Logger2.debug("it is in progress, continue FOTA if previous status is existed");
      DeviceUtils.startFotaUpdate(FotaUpdateEvent.CHECK_CURRENT_STATUS);
    }
  }

  @Override
  public void notifyFinished() {
    Logger2.warn("Device is not ready yet");
  }

  @Override
  public void onStart() {
    // The four overlay callbacks each post one empty message (7 start, 8 stop, 6 reset, 9 update)
    // to the panel's handler; with no handler the event is dropped.
    final Handler handler = ((OverlayPanel)target).handler;
    if (handler != null) {
      handler.sendEmptyMessage(7);
    }
  }

  @Override
  public void onStop() {
    final Handler handler = ((OverlayPanel)target).handler;
    if (handler != null) {
      handler.sendEmptyMessage(8);
    }
  }

  @Override
  public void onReset() {
    final Handler handler = ((OverlayPanel)target).handler;
    if (handler != null) {
      handler.sendEmptyMessage(6);
    }
  }

  @Override
  public void onUpdate() {
    final Handler handler = ((OverlayPanel)target).handler;
    if (handler != null) {
      handler.sendEmptyMessage(9);
    }
  }

  @Override
  public boolean onQueryTextChange(final String x) {
      DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "onQueryTextChange: newText: " + x);
      final SearchResultActivity searchResultActivity = (SearchResultActivity)this.target;
      searchResultActivity.query = x;
      // An empty query is what the SearchView reports when its cancel button clears the text.
      if (x.isEmpty()) {
          DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "searchView cancel button clicked");
          searchResultActivity.setInitialViewVisible(true);
          final SearchHistoryLoader loader = searchResultActivity.searchHistory;
          // Restarts loader 4 with the history loader itself as callback, so the saved history is
          // reloaded into the initial view.
          loader.holder.restartLoader(4, null, loader);
          searchResultActivity.searchCancelled = true;
          final SearchResultPresenter presenter = searchResultActivity.presenter;
          presenter.getClass();
          DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "stopSearch()");
          final Handler handler = presenter.handler;
          if (handler != null) {
              // A null token removes every pending callback and message, cancelling any delayed
              // search not yet run.
              handler.removeCallbacksAndMessages(null);
          }
      } else {
          DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "startSearch: inside");
          // Visibility 8 is View.GONE and 0 is View.VISIBLE; only the result list stays shown
          // while a search is pending.
          searchResultActivity.initialCardView.setVisibility(8);
          searchResultActivity.resultRecyclerView.setVisibility(0);
          searchResultActivity.emptyStateText.setVisibility(8);
          searchResultActivity.suggestionRecyclerView.setVisibility(8);
          searchResultActivity.progressLayout.setVisibility(8);
          searchResultActivity.searchHintLayout.setVisibility(8);
          final List viewsDataList = searchResultActivity.searchResults;
          if (viewsDataList.size() > 0) {
              DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "handleIntent: inside viewsDataList is not empty");
              viewsDataList.clear();
              if (searchResultActivity.resultAdapter != null) {
                  DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "handleIntent: going to notify the adapter");
                  searchResultActivity.resultAdapter.notifyDataSetChanged();
              }
          } else {
              DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "viewsDataList : " + viewsDataList.size());
          }
          final SearchResultPresenter presenter = searchResultActivity.presenter;
          presenter.getClass();
          DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "startSearch: query: ".concat(x));
          presenter.lastQuery = x;
          final Handler handler = presenter.handler;
          // Debounces typing: each change cancels the pending message 0 and reschedules it 500 ms
          // later, so typing "a" then "ab" within 500 ms runs a single search, driven by lastQuery
          // "ab".
          handler.removeMessages(0);
          handler.sendEmptyMessageDelayed(0, 500L);
          searchResultActivity.searchCancelled = false;
      }
      // The progress layout ends hidden on both paths.
      searchResultActivity.progressLayout.setVisibility(8);
      // Returning true marks the change as handled by this listener.
      return true;
  }

  @Override
  public boolean onQueryTextSubmit(final String x) {
    DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "onQueryTextSubmit Going to save the query");
    ((SearchResultActivity)this.target).saveQueryHistory(x);
    // Returning false lets the SearchView carry on with its default submit action after the query
    // is saved.
    return false;
  }

  @Override
  public void onResponse(final HttpCall call, final HttpResponse response) {
    switch (kind) {
      case 23: {
        ((CompletableFuture)target).complete(response);
        return;
      }
      default: {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(response, "response");
        ((Awaiter)target).resumeWith(response);
        return;
      }
    }
  }

  @Override
  public void onFailure(final HttpCall call, final Throwable t) {
    switch (kind) {
      case 23: {
        ((CompletableFuture)target).completeExceptionally(t);
        return;
      }
      default: {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(t, "t");
        // The throwable is wrapped into a Failure so the awaiting coroutine resumes with an
        // exception rather than a value.
        final Failure failure = NoiseControlUtil.createFailure(t);
        ((CancellableAwaiter)(Awaiter)target).resumeWith(failure);
        return;
      }
    }
  }

  @Override
  public int getContentStart() {
    return ((androidx.recyclerview.widget.a_2)target).getPaddingLeft();
  }

  @Override
  public int getContentEnd() {
    final androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2)target;
    // Content ends at the width minus the right padding; for example, width 1080 with right
    // padding 24 gives 1056.
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }

  @Override
  public View getChildViewAt(final int n) {
    return ((androidx.recyclerview.widget.a_2)target).F(n);
  }

  @Override
  public int getViewStartWithMargin(final View view) {
    // The cast requires the view to carry RecyclerView.LayoutParams; any other layout params throw
    // ClassCastException.
    final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
    ((androidx.recyclerview.widget.a_2)target).getClass();
    // Subtracts the left margin from the value a_2.K gives for the view, so the start includes the
    // margin.
    return androidx.recyclerview.widget.a_2.K(view) - layoutParams.leftMargin;
  }

  @Override
  public int getViewEndWithMargin(final View view) {
    final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
    ((androidx.recyclerview.widget.a_2)target).getClass();
    // Adds the right margin to the value a_2.L gives for the view, so the end includes the margin.
    return androidx.recyclerview.widget.a_2.L(view) + layoutParams.rightMargin;
  }

  /**
   * Catches all exceptions so callers never see a failure; an AccessoryDbException is both logged
   * and reported, while any other exception is only logged.
   */
  public static void applyGlideConfig(final AccessoryInfo accessoryInfo) {
    try {
      com.bumptech.glide.e_2.J(accessoryInfo);
    }
    catch (AccessoryDbException ex) {
      Logger2.error(ex.toString());
      ex.report();
    }
    catch (Exception ex2) {
      Logger2.error(ex2.toString());
    }
  }

  /**
   * Returns 0 on success and a nonzero code otherwise; the outer element must be tag 24, and a
   * result of 8 from checkZeroBitTag means an empty element, which counts as success.
   */
  public int parseMessage(final WbxmlDecoder wbxmlDecoder) {
    final int expectTag = wbxmlDecoder.expectTag(24);
    if (expectTag != 0) {
      return expectTag;
    }
    int result = wbxmlDecoder.checkZeroBitTag();
    if (result == 8) {
      return 0;
    }
    if (result != 0) {
      return result;
    }
    int token = -1;
    do {
      try {
        // On an IOException the token becomes -1, which matches no case below, so result turns 2
        // and the loop stops with code 2.
        token = wbxmlDecoder.peekToken();
      } catch (IOException ex) {
        Logger2.error(ex.toString());
        token = -1;
      }
      // Token 1 closes the element; it is consumed and parsing succeeds.
      if (token == 1) {
        wbxmlDecoder.readTagToken();
        return 0;
      }
      if (token != 0) {
        if (token != 11) {
          if (token != 14) {
            if (token != 39) {
              if (token != 46) {
                // Token 25 starts a run of items and is handled before the error default, so it
                // never sets result.
                if (token == 25) {
                  // Collects consecutive 25-tagged items into the helper; a parse error discards them.
                  RetailSupportHelper retailSupportHelper = (RetailSupportHelper) target;
                  int itemToken = -1;
                  while (true) {
                    try {
                      itemToken = wbxmlDecoder.peekToken();
                    } catch (IOException ex) {
                      Logger2.error(ex.toString());
                    }
                    if (itemToken != 25) {
                      break;
                    }
                    // Each item gets a fresh DataHandler, so the fields parsed for one item do not
                    // carry into the next.
                    wbxmlDecoder.dataHandler = new DataHandler();
                    int itemResult = wbxmlDecoder.expectTag(25);
                    if (itemResult == 0) {
                      itemResult = wbxmlDecoder.checkZeroBitTag();
                      if (itemResult == 8) {
                        itemResult = 0;
                      } else if (itemResult == 0) {
                        int fieldToken = -1;
                        do {
                          try {
                            fieldToken = wbxmlDecoder.peekToken();
                          } catch (IOException ex) {
                            Logger2.error(ex.toString());
                          }
                          if (fieldToken == 1) {
                            wbxmlDecoder.readTagToken();
                            break;
                          }
                          if (fieldToken != 39) {
                            if (fieldToken != 46) {
                              // Any field token other than 39, 46 or the closing 1 fails the item
                              // with code 2.
                              itemResult = 2;
                            } else {
                              itemResult = wbxmlDecoder.parseSourceRef();
                            }
                          } else {
                            itemResult = wbxmlDecoder.parseName();
                          }
                        } while (itemResult == 0);
                      }
                    }
                    if (itemResult != 0) {
                      // One bad item discards every item collected so far; target becomes null
                      // below.
                      retailSupportHelper = null;
                      break;
                    }
                    retailSupportHelper = RetailSupportHelper.append(retailSupportHelper, wbxmlDecoder.dataHandler);
                  }
                  this.target = retailSupportHelper;
                  // The outer loop goes on with result unchanged at 0, so a failed item list
                  // clears target but does not fail parseMessage.
                  continue;
                }
                if (token != 26) {
                  // Any unrecognised token ends the parse with code 2.
                  result = 2;
                } else {
                  result = new AuthCredential().decode(wbxmlDecoder);
                }
              } else {
                result = wbxmlDecoder.parseSourceRef();
              }
            } else {
              result = wbxmlDecoder.parseName();
            }
          } else {
            result = new ObjectHolder(27, false).readProtoField(wbxmlDecoder);
          }
        } else {
          result = wbxmlDecoder.readStringElement(token);
          Integer.parseInt(wbxmlDecoder.currentText);
        }
      } else {
        // Token 0 consumes the current tag token and then reads one more, which becomes the
        // decoder's currentTag.
        wbxmlDecoder.readTagToken();
        token = wbxmlDecoder.readTagToken();
        if (result != 0) {
          return result;
        }
        wbxmlDecoder.currentTag = token;
      }
    } while (result == 0);
    // Reached only when a branch set a nonzero result; a normal end of element returns 0 inside
    // the loop.
    return result;
  }

}
