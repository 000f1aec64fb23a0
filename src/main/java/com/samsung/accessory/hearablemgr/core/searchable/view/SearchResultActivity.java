/*
 * Runs an in-app search screen whose toolbar hosts a SeslSearchView and whose body switches
 * between an initial card, with history and suggestion lists, and a results list. onCreate
 * attaches observers to the view model, builds the toolbar search view and its voice button,
 * creates the history and suggestion adapters, starts the history loader, and then seeds the view
 * model with entry suggestions. Incoming intents are handled from onNewIntent and from every
 * onResume. Plain search actions feed the query to the search view, while a VIEW action opens a
 * screen described by JSON and closes this activity. Results arrive through updateSearchResults
 * into a shared synchronized list that backs the results adapter, and setInitialViewVisible
 * switches which panels show.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.content.ContentValues;
import app.attic.search.SavedQueries;
import app.activity.PermissionCheckActivity;

import app.accessory.auth.DeviceUtil;

import app.touch.TouchHandler;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SeslSearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.B_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.accessory.hearablemgr.module.home.SearchResultAdapter;

import toast.AppToaster;


import app.galteto.util.ObjectHolder;

import app.noise.NoiseControlUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.search.SearchUtil;

import app.search2.ItemData;

import org.json.JSONException;
import org.json.JSONObject;

import app.search2.SearchResultView;
import app.search2.SearchResultPresenter;
import app.search2.ViewHolderItem;
import app.search2.SearchResultObserver;
import app.search2.VoiceSearchClickListener;
import app.search2.SearchToolbarClickListener;


import app.search.suggest.SuggestionAdapter;

import app.attic.util.AtticUtil;
import app.signing.PackageSignatures;
import app.util.KindComparator;
import app.log.DeviceUtils;
import app.util2.AppHelper;
import app.attic.search.AtticManager;
import app.search3.SearchSuggestionsViewModel;
import app.attic.ui.SettingItemsAdapter;
import app.attic.ui.AtticView;
import app.dispatch2.ResponseHolder;
import loading.SearchHistoryLoader;
import history.SearchHistoryAdapter;
import debug.DebugLog;
import listeners.ButtonTouchListener;

/**
 * Keeps its views, adapters and loaders in public fields that onCreate fills, so any method that
 * uses them assumes onCreate has already run.
 */
public class SearchResultActivity extends PermissionCheckActivity implements SearchResultView {

    /**
     * Created lazily by setupResultAdapter on its first call and reused by every later call.
     */
    public SearchResultAdapter resultAdapter;

    /**
     * Static handle to the live activity: set at the start of onCreate and reset to null in
     * onDestroy, so it is null whenever no instance is between those two calls.
     */
    public static SearchResultActivity currentInstance;

    public TextView emptyStateText;

    /**
     * Synchronized list that the results adapter is built over directly; updateSearchResults
     * changes it under the activity's lock and then notifies the adapter, so other changes would
     * not show until the next notify.
     */
    public final List<ViewHolderItem> searchResults = Collections.synchronizedList(new ArrayList());

    public android.widget.LinearLayout rootLayout;

    public RecyclerView resultRecyclerView;

    public RecyclerView historyRecyclerView;

    public CardView initialCardView;

    public SeslSearchView searchView;

    public SearchHistoryAdapter historyAdapter;
    /**
     * Created in onCreate and again in onResume if it is null. It is restarted with id 4 on both,
     * and with id 2 when a query is saved or a suggestion is picked.
     */
    public SearchHistoryLoader searchHistory;

    public SuggestionAdapter suggestionAdapter;

    public SearchSuggestionsViewModel viewModel;

    public RecyclerView suggestionRecyclerView;

    public CardView historyCardView;

    public SearchResultPresenter presenter;

    public RelativeLayout progressLayout;

    public RelativeLayout searchHintLayout;
    /**
     * Read by updateSearchResults, which treats null or empty as no search and shows the initial
     * view instead of results.
     */
    public String query;
    /** Set when the query was cleared, so a search under way is dropped. */
    public boolean searchCancelled;

    public TextView suggestionText;

    /**
     * Wraps a WeakReference to this activity and is handed to the history adapter, so that holder
     * does not keep the activity alive; onDestroy clears it.
     */
    public ObjectHolder activityRef;
    /**
     * Starts true, so the first onResume leaves the search view's focus alone. onUserLeaveHint
     * sets it back to true and onResume sets it false, so only a resume with no leave hint since
     * the last resume clears focus.
     */
    public boolean wasPaused = true;

    /**
     * Tells onBackPressed whether to return to the initial layout or leave the activity; it is
     * true after onCreate and after such a return.
     */
    public boolean initialViewShown = true;

    public androidx.appcompat.widget.Toolbar toolbar;
    public final boolean isSemPlatform;
    public final ActivityResultLauncher historyLauncher;
    public final ActivityResultLauncher suggestionLauncher;
    public final ActivityResultLauncher voiceSearchLauncher;

    public SearchResultActivity() {
        // True only when DeviceUtil.isSemDevice() holds and AtticUtil.getSemPlatformInt() is at
        // least 160000; on other devices 0 is compared, which always fails.
        this.isSemPlatform = (DeviceUtil.isSemDevice() ? AtticUtil.getSemPlatformInt() : 0) >= 160000;
        // All three launchers are registered while the activity is being constructed, which
        // AndroidX requires to happen before the activity is started. The history and suggestion
        // launchers route their results to AppToaster callbacks told apart by 11 and 7.
        this.historyLauncher = registerForActivityResult(new B_2(2), new AppToaster(11, this));
        this.suggestionLauncher = registerForActivityResult(new B_2(2), new AppToaster(7, this));
        // The voice search's first recognised text becomes the submitted query.
        this.voiceSearchLauncher = registerForActivityResult(new B_2(2), result -> {
            Intent data = result.getData();
            ArrayList<String> texts = data == null ? null : data.getStringArrayListExtra("android.speech.extra.RESULTS");
            // A cancelled result, missing data, an empty result list, or no search view (no
            // toolbar in onCreate) each stop the text from reaching the search view's x.
            if (result.getResultCode() == RESULT_OK && texts != null && !texts.isEmpty() && this.searchView != null) {
                this.searchView.x(texts.get(0));
            }
        });
    }

    /**
     * Dispatches on the intent action; a null intent or any other action has no effect. The two
     * SEARCH actions differ only in logging, and both pass the QUERY extra, which may be null, to
     * the search view's x.
     */
    public final void handleIntent(Intent intent) {
        String query;
        DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "handleIntent : " + intent);
        if (intent != null) {
            if ("android.intent.action.SEARCH".equals(intent.getAction())) {
                query = intent.getStringExtra(SearchManager.QUERY);
                this.searchView.x(query);
                DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "query: " + query);
            } else if ("com.samsung.android.intent.action.SEARCH".equals(intent.getAction())) {
                DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "QUICK_SEARCH_IN_APP_INTENT");
                query = intent.getStringExtra(SearchManager.QUERY);
                DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "query : " + query);
                this.searchView.x(query);
            } else if ("android.intent.action.VIEW".equals(intent.getAction())) {
                DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "QUICK_SEARCH_VIEW_CLICK_ACTION_INTENT");
                Log.d("Attic_SearchResultActivity", "startQuickSearch");
                Log.d("Attic_SearchResultActivity", "intent : " + intent);
                try {
                    // Expects a JSON string in the intent_extra_data_key extra.
                    // SearchUtil.parseMenuItem turns it into an ItemData whose fragment field must
                    // name a class that Class.forName can load.
                    JSONObject jSONObject = new JSONObject(intent.getStringExtra("intent_extra_data_key"));
                    Log.d("Attic_SearchResultActivity", "jsonObject : " + jSONObject);
                    ItemData parseMenuItem = SearchUtil.parseMenuItem(jSONObject);
                    Class<?> cls = Class.forName(parseMenuItem.fragment);

                    // A clickId of exactly "fragment" hands the class to
                    // com.bumptech.glide.c.startFragmentActivity; every other clickId launches the
                    // class as an activity and carries the id in its extras.
                    if (parseMenuItem.clickId.equals("fragment")) {
                        com.bumptech.glide.c.startFragmentActivity(getApplicationContext(), cls, true);
                    } else {
                        Context applicationContext = getApplicationContext();
                        DeviceUtils.logDebugOrInfo("Attic_Navigator", "getSecondLvlIntent");
                        Intent intent2 = new Intent(applicationContext, cls);
                        intent2.putExtra("class", cls.getName());
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        // The launch goes through the application context rather than this
                        // activity, and Android requires FLAG_ACTIVITY_NEW_TASK to start an
                        // activity from a non-activity context.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        // The target receives launch_type_search set to true and the parsed
                        // click_id alongside the class name.
                        bundle.putBoolean("launch_type_search", true);
                        bundle.putString("click_id", parseMenuItem.clickId);
                        intent2.putExtras(bundle);
                        applicationContext.startActivity(intent2);
                    }
                    // The activity closes only after a launch was made. A JSON or class-loading
                    // failure is printed and leaves this screen open.
                    finish();
                } catch (JSONException | ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Keeps the query in the saved queries, newest by timestamp. */
    public final void saveQueryHistory(String query) {
        ContentValues values = new ContentValues();
        values.put("query", query);
        values.put("timestamp", System.currentTimeMillis());
        getContentResolver().insert(SavedQueries.CONTENT_URI, values);
    }

    /**
     * Falls back to a newly created view when nothing has focus, so there is always a view to ask
     * for a window token. A missing input method service makes requireNonNull throw, and the catch
     * turns any such exception into an error log.
     */
    public final void hideKeyboard() {
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "hideKeyboard inside");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(this);
        }
        try {
            Objects.requireNonNull(inputMethodManager);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
            DeviceUtils.logSearchError("Attic_SearchResultActivity", "hideKeyboard imm is Null");
        }
    }

    /**
     * With z true, the initial and history cards appear and the empty text, results list and hint
     * are hidden. With z false, both cards hide and the results list shows, while the empty text
     * and hint keep their current visibility. The progress layout is hidden in both cases.
     */
    public final void setInitialViewVisible(boolean z) {
        DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "isInitialViewVisible: flag: " + z);
        DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "isHistoryViewVisible: flag: " + z);
        if (z) {
            this.initialCardView.setVisibility(View.VISIBLE);
        } else {
            this.initialCardView.setVisibility(View.GONE);
        }

        if (z) {
            this.emptyStateText.setVisibility(View.GONE);
            this.historyCardView.setVisibility(View.VISIBLE);
            this.resultRecyclerView.setVisibility(View.GONE);
            this.searchHintLayout.setVisibility(View.GONE);
        } else {
            this.historyCardView.setVisibility(View.GONE);
            this.resultRecyclerView.setVisibility(View.VISIBLE);
        }
        this.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Passes the picked history text to the search view's x and records event SRCH0102 under
     * SRCH01. With no search view, only an error is logged and no event is sent.
     */
    public final void onHistoryItemClick(String str) {
        DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "onClick of history item: " + str);
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "searchView : " + this.searchView);
        SeslSearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.x(str);
            AppHelper.sendEventWithDetails("SRCH0102", "SRCH01", null, null);
            return;
        }
        DeviceUtils.logSearchError("Attic_SearchResultActivity", "onClick: SearchView is null");
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null or empty query, or a loader not yet
     * created, only logs a warning. Otherwise the loader restarts with id 2 and the query under
     * remove_query.
     */
    public final void saveSearchQuery(String str) {
        DeviceUtils.logSearchWarnConcat("Attic_SearchResultActivity", "saveSearchQuery query: " + str);
        if (!TextUtils.isEmpty(str)) {
            SearchHistoryLoader searchHistoryLoad = this.searchHistory;
            if (searchHistoryLoad != null) {
                Bundle bundle = new Bundle();
                bundle.putString("remove_query", str);
                searchHistoryLoad.holder.restartLoader(2, bundle, searchHistoryLoad);
                return;
            }
        }
        DeviceUtils.logSearchWarnSafe("Attic_SearchResultActivity", "saveSearchQuery query not got saved due to some issue");
    }

    /**
     * The first call builds the adapter over the shared searchResults list and gives the list a
     * vertical LinearLayoutManager; later calls only tell the existing adapter that its data
     * changed.
     */
    public final void setupResultAdapter() {
        SearchResultAdapter resultAdapter2 = this.resultAdapter;
        if (resultAdapter2 == null) {
            SearchResultAdapter adapter = resultAdapter = new SearchResultAdapter(searchResults);
            resultRecyclerView.setAdapter(adapter);
            resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            resultAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Synchronized on the activity, so two result deliveries cannot interleave their removal, add
     * and sort on the shared list. With an empty query, kindItem is dropped and the initial view
     * is shown instead.
     */
    public final synchronized void updateSearchResults(ViewHolderItem kindItem, int i) {
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "setView: inside setAppsView");
        if (TextUtils.isEmpty(this.query)) {
            setInitialViewVisible(true);
            return;
        }

        Iterator<ViewHolderItem> it = searchResults.iterator();
        while (it.hasNext()) {
            it.next();
            // An i of 0 removes every earlier entry, so the new item replaces the whole list; any
            // other i keeps them. For example, with two items listed, i of 0 leaves one item after
            // the add, while i of 1 leaves three.
            if (i == 0) {
                it.remove();
            }
        }

        searchResults.add(kindItem);
        // The whole list is re-sorted with KindComparator(1) after each add, so order comes from
        // the comparator and not from arrival.
        Collections.sort(searchResults, new KindComparator(1));
        setupResultAdapter();
    }

    /**
     * Action 101 is handled as a history click and 102 as a suggestion pick; any other code is
     * ignored.
     */
    public final void handleSearchAction(int i, String str) {
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "updateSearchAdapterValue :" + i + "_query : " + str);
        if (i != 101) {
            if (i == 102) {
                // The text applied is what DebugLog.substringAfter returns for "#" in str, while
                // the analytics event below still reports the full str.
                String substringAfter = DebugLog.substringAfter("#", str);
                SeslSearchView searchView = this.searchView;
                if (searchView != null) {
                    searchView.x(substringAfter);
                    SearchSuggestionsViewModel suggestionsViewModel = this.viewModel;
                    ArrayList suggestionData = AtticManager.getInstance().getAllSuggestionItems();
                    DeviceUtils.logSearchInfo("SearchSuggestionsViewModel",
                            "refreshSelectedSuggestionItem: suggestionData: size: " + suggestionData.size());
                    // After the text is applied, the view model's suggestions are refreshed from
                    // AtticManager, and the history loader restarts with id 2 for the chosen text,
                    // the same request saveSearchQuery makes.
                    suggestionsViewModel.suggestions.j(suggestionData);
                    SearchHistoryLoader searchHistoryLoader = this.searchHistory;
                    Bundle bundle = new Bundle();
                    bundle.putString("remove_query", substringAfter);
                    searchHistoryLoader.holder.restartLoader(2, bundle, searchHistoryLoader);
                    AppHelper.sendEventWithDetails("SRCH0105", "SRCH01", null, str);
                } else {
                    DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "search view is null");
                }
                // This log runs even when the search view was null and nothing was applied.
                DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "onClickSuggestionActivity inside: " + substringAfter);
            }
            return;
        }
        onHistoryItemClick(str);
    }

    @Override
    public final void onBackPressed() {
        // When initialViewShown is false, back restores the initial layout, sets the flag and
        // passes null to the search view's x. Only a back pressed while the flag is already true
        // reaches the default handling.
        if (!initialViewShown) {
            setInitialViewVisible(true);
            initialViewShown = true;
            searchView.x(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "onConfigurationChanged");
        // Reads orientation from the activity's resources rather than the passed configuration. It
        // sets window flag 1024 in landscape and clears it otherwise, matching what onCreate does
        // at start.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(1024, 1024);
        } else {
            getWindow().clearFlags(1024);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Published before any view is found, so code reading currentInstance during onCreate may
        // see null view fields.
        currentInstance = this;
        setContentView(R.layout.sesl_activity_search_view);

        ObjectHolder objectHolder = new ObjectHolder(26, false);
        objectHolder.primary = new WeakReference<>(this);
        this.activityRef = objectHolder;

        new SearchResultPresenter(this, this);

        // The view model is obtained from an AtticManager built with this activity as the
        // ViewModelStoreOwner.
        SearchSuggestionsViewModel suggestionsViewModel = (SearchSuggestionsViewModel) new AtticManager((ViewModelStoreOwner) this).get(SearchSuggestionsViewModel.class);
        this.viewModel = suggestionsViewModel;

        this.initialViewShown = true;
        // Three SearchResultObserver instances, told apart by 0, 1 and 2, are attached with this
        // activity as owner to suggestions, searchInProgress and searchTriggered. The end of
        // onCreate then feeds each of those three fields.
        suggestionsViewModel.suggestions.d(this, new SearchResultObserver(this, 0));
        this.viewModel.searchInProgress.d(this, new SearchResultObserver(this, 1));
        this.viewModel.searchTriggered.d(this, new SearchResultObserver(this, 2));

        String tag = "Attic_SearchResultActivity";
        DeviceUtils.logSearchInfoTagged(tag, "inside initViews");
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(1024, 1024);
        } else {
            getWindow().clearFlags(1024);
        }
        this.rootLayout = findViewById(R.id.main_root_view);
        this.emptyStateText = (TextView) findViewById(R.id.empty_state_text);
        this.resultRecyclerView = (RecyclerView) findViewById(R.id.app_recycler_view);
        this.historyRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.initialCardView = (CardView) findViewById(R.id.initial_card_view);
        this.suggestionRecyclerView = (RecyclerView) findViewById(R.id.suggestion_recycler_view);
        this.historyCardView = (CardView) findViewById(R.id.history_card_view);
        this.progressLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        this.searchHintLayout = (RelativeLayout) findViewById(R.id.search_hint_layout);
        this.suggestionText = (TextView) findViewById(R.id.suggestion_text);
        this.toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.sem_action_bar);

        // The hint and empty text start hidden; setInitialViewVisible(true) further down sets the
        // remaining panels.
        this.searchHintLayout.setVisibility(View.GONE);
        this.emptyStateText.setVisibility(View.GONE);
        this.rootLayout.setOnTouchListener(new TouchHandler(1, this));
        SearchManager searchManager = (SearchManager) getSystemService("search");
        // Everything that builds the search view depends on the sem_action_bar toolbar. Without it
        // searchView stays null, which the voice callback, onHistoryItemClick, handleSearchAction
        // and onResume check for.
        if (this.toolbar != null) {
            this.searchView = (SeslSearchView) LayoutInflater.from(this).inflate(R.layout.sesl_toolbar_search_view, null);
            // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the search view fills the
            // toolbar.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            this.toolbar.addView(this.searchView, layoutParams);
            setSupportActionBar(this.toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setHomeAsUpIndicator(getDrawable(R.drawable.ic_title_back_focus_with_mode));
            }

            this.searchView.a();
            if (searchManager != null) {
                // Searchable metadata is applied only when both the SearchManager and this
                // component's SearchableInfo exist; if either is missing, an error is logged and
                // the view gets none.
                SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
                if (searchableInfo != null) {
                    this.searchView.setSearchableInfo(searchableInfo);
                } else {
                    DeviceUtils.logSearchError("Attic_SearchResultActivity", "SearchableInfo is Null");
                }
            } else {
                DeviceUtils.logSearchError("Attic_SearchResultActivity", "searchManager is Null");
            }
            EditText editText = (EditText) this.searchView.findViewById(R.id.search_src_text);
            editText.setTextColor(getResources().getColor(R.color.searchview_white));
            editText.setHintTextColor(getResources().getColor(R.color.searchview_white_50));
            editText.setImeOptions(268435456);

            ((ImageView) this.searchView.findViewById(R.id.search_mag_icon)).setColorFilter(getResources().getColor(R.color.searchview_white), PorterDuff.Mode.SRC_IN);
            ImageView close_btn = (ImageView) this.searchView.findViewById(R.id.search_close_btn);
            close_btn.setColorFilter(getResources().getColor(R.color.searchview_white), PorterDuff.Mode.SRC_IN);
            close_btn.setOnTouchListener(new ButtonTouchListener(1));

            ImageView voiceButton = (ImageView) this.searchView.findViewById(R.id.search_voice_btn);
            voiceButton.setColorFilter(getResources().getColor(R.color.searchview_white), PorterDuff.Mode.SRC_IN);
            boolean isSviEnabled;
            // The SVI check is reached only when isSemPlatform is true or ro.csc.country_code is
            // "China"; otherwise the voice listener gets false.
            if (!isSemPlatform && !"China".equals(AppHelper.getSystemProperty("ro.csc.country_code"))) {
                isSviEnabled = false;
            } else {
                // Enables SVI on the search view only when the SEP version, SVI package version and locale allow it
                SeslSearchView sviSearchView = this.searchView;
                boolean sviSupported;
                // Platform integers under 110100 reject SVI before the search view's p0 is
                // touched.
                if (AtticUtil.getSemPlatformInt() < 110100) {
                    Log.w("SearchView", "seslSetSviEnabled: SEP Version is not supported");
                    sviSupported = false;
                } else {
                    sviSearchView.p0 = true;
                    try {
                        PackageInfo packageInfo = sviSearchView.getContext().getPackageManager()
                                .getPackageInfo(SeslSearchView.w0, 0);
                        // A missing package info compares as -1. Otherwise the version code is
                        // read as a long on API 28 and above, or as the int versionCode below
                        // that. Anything under 220002001 turns p0 off: for example, 220002000
                        // fails while 220002001 passes.
                        if ((packageInfo != null
                                ? Build.VERSION.SDK_INT >= 28 ? PackageSignatures.getLongVersionCode(packageInfo) : packageInfo.versionCode : -1L)
                                < 220002001L) {
                            Log.w("SearchView", "seslSetSviEnabled: not supported SVI version");
                            sviSearchView.p0 = false;
                        }
                        // The locale check runs even after the version check has cleared p0, and
                        // any exception from the package lookup also leaves p0 false. The result
                        // is true only when every check passes.
                        if (!sviSearchView.p()) {
                            Log.w("SearchView", "seslSetSviEnabled: not supported system locale");
                            sviSearchView.p0 = false;
                        }
                    } catch (Exception e) {
                        Log.w("SearchView", "Exception " + e);
                        sviSearchView.p0 = false;
                    }
                    sviSupported = sviSearchView.p0;
                }
                isSviEnabled = sviSupported;
            }
            DeviceUtils.logSearchInfoTagged(tag, "sviEnabled: " + isSviEnabled);
            DeviceUtils.logSearchInfoTagged(tag, "isCHNModel: " + "China".equals(AppHelper.getSystemProperty("ro.csc.country_code")));
            // The voice listener receives the SVI result computed above, which is false on every
            // path that skipped or failed a check.
            voiceButton.setOnClickListener(new VoiceSearchClickListener(this, isSviEnabled));

            SeslSearchView searchView = this.searchView;
            // The search view's F gets a SearchToolbarClickListener with code 1 and is forced
            // visible; the suggestion text below gets the same listener type with code 0.
            searchView.F.setOnClickListener(new SearchToolbarClickListener(this, 1));

            ImageView imageView = this.searchView.F;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // The voice button is forced visible only if the query is empty at this point.
            if (TextUtils.isEmpty(this.searchView.getQuery())) {
                View findViewById = this.searchView.findViewById(R.id.search_voice_btn);
                if (findViewById != null) {
                    findViewById.setVisibility(View.VISIBLE);
                }
            }

            this.searchView.setQueryHint(getResources().getString(R.string.search_hint));
            // ServiceCallbacks with code 13 is registered as the search view's query text
            // listener.
            this.searchView.setOnQueryTextListener(new ServiceCallbacks(13, this));
            this.suggestionText.setOnClickListener(new SearchToolbarClickListener(this, 0));
        }

        DeviceUtils.logSearchInfoTagged(tag, "initHistoryRecyclerView");
        // Shows the initial layout, history card included, before the history and suggestion lists
        // get their adapters.
        setInitialViewVisible(true);

        ArrayList historyList = new ArrayList<>();

        ObjectHolder activityRef = this.activityRef;
        // The history adapter starts with an empty list and the weak activity holder; its toaster
        // is then given to the history loader, so both share one callback object.
        this.historyAdapter = new SearchHistoryAdapter(historyList, activityRef);
        ArrayList suggestionList = new ArrayList();
        SearchSuggestionsViewModel viewModel = this.viewModel;
        // The suggestion adapter's fields are set directly: this activity as context, the view
        // model as listener and an empty list as items.
        SuggestionAdapter adapter = new SuggestionAdapter();
        adapter.context = this;
        adapter.listener = viewModel;
        adapter.items = suggestionList;
        this.suggestionAdapter = adapter;

        ResponseHolder responseHolder = ResponseHolder.create(this);
        Context applicationContext = getApplicationContext();
        SearchHistoryAdapter searchHistoryAdapter = this.historyAdapter;
        AppToaster toast = searchHistoryAdapter.toaster;
        this.searchHistory = new SearchHistoryLoader(applicationContext, responseHolder, toast);

        this.historyRecyclerView.setAdapter(searchHistoryAdapter);
        this.suggestionRecyclerView.setAdapter(this.suggestionAdapter);
        // Both lists use FlexboxLayoutManager, which wraps items onto new lines when a line runs
        // out of space.
        this.historyRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        this.suggestionRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));

        SearchHistoryLoader searchHistory = this.searchHistory;
        // Starts the history load with id 4 and no arguments; onResume makes the same call on
        // every resume.
        searchHistory.holder.restartLoader(4, null, searchHistory);

        SearchSuggestionsViewModel entrySuggestionViewModel = this.viewModel;
        ArrayList suggestionData = AtticManager.getInstance().getAllSuggestionItems();
        DeviceUtils.logSearchInfo("SearchSuggestionsViewModel", "refreshEntrySuggestionsList: suggestionData: size: " + suggestionData.size());
        z_2 mutableLiveData = entrySuggestionViewModel.searchTriggered;
        Boolean bool = Boolean.FALSE;
        // searchTriggered and searchInProgress are both set to false before the entry suggestions
        // from AtticManager are published.
        mutableLiveData.j(bool);
        entrySuggestionViewModel.searchInProgress.j(bool);
        entrySuggestionViewModel.suggestions.j(suggestionData);
    }

    @Override
    public final void onDestroy() {
        DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "onDestroy");
        // Removes every pending callback and message from the presenter's handler before nulling
        // it, so none of them runs after the activity is destroyed.
        SearchResultPresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "destroy");
            Handler handler = presenter2.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                presenter2.handler = null;
            }
        }
        this.presenter = null;
        this.activityRef = null;
        // Clearing the static and weak references lets the destroyed activity be collected; super
        // runs last, after this cleanup.
        currentInstance = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "inside onNewIntent");
        super.onNewIntent(intent);
        // onResume, which follows, handles the activity's intent again: it is the new one now.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "onResume");
        // Focus is cleared only when there has been no user leave hint since the last resume.
        if (!this.wasPaused && this.searchView != null) {
            DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "searchView = " + this.searchView);
            this.searchView.clearFocus();
        }
        DeviceUtils.logSearchInfoTagged("Attic_SearchResultActivity", "searchView = " + this.searchView);

        this.wasPaused = false;
        // Recreates the loader if it is missing, using the history adapter's toaster as onCreate
        // does, then reloads history with id 4.
        if (this.searchHistory == null) {
            ResponseHolder responseHolder = ResponseHolder.create(this);
            this.searchHistory = new SearchHistoryLoader(getApplicationContext(), responseHolder, this.historyAdapter.toaster);
        }
        SearchHistoryLoader searchHistory = this.searchHistory;
        searchHistory.holder.restartLoader(4, null, searchHistory);

        SearchResultPresenter presenter2 = this.presenter;
        // The presenter is read without a null check, so it must already be set by the first
        // resume. Its primaryResults header adapter is refreshed only when both exist.
        AtticView primaryResults = presenter2.primaryResults;
        if (primaryResults != null) {
            SettingItemsAdapter headerView = (SettingItemsAdapter) primaryResults.headerView;
            if (headerView != null) {
                headerView.notifyDataSetChanged();
                DeviceUtils.logSearchInfo("Attic_SettingsView", "refreshSettingsView ");
            }
            DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "reRenderSettingsView ");
        }
        // handleIntent runs on each resume, including the first one after onCreate, which is where
        // the launching intent gets handled.
        handleIntent(getIntent());
    }

    @Override
    public final void onUserLeaveHint() {
        DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "KEYCODE_HOME clicked");
        // Setting the flag here makes the next onResume skip clearing the search view's focus.
        this.wasPaused = true;
        super.onUserLeaveHint();
    }
}
