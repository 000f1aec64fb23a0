/*
 * Shows a fixed list of search suggestions in a RecyclerView and closes itself from F(). onCreate
 * sets the layout, toolbar and keyboard state, takes a SearchSuggestionsViewModel through
 * AtticManager, registers two SuggestionObserver instances, builds the adapter around the view
 * model, and then hands the view model a sorted five-item list. The observers and adapter exist
 * before that list is handed over, so the first list reaches them.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.tags;

import app.activity.PermissionCheckActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.SearchSuggestionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import app.attic.search.AtticManager;

import app.search.suggest.SuggestionObserver;

import model.SuggestionItem;

import app.util.KindComparator;

import app.log.DeviceUtils;

import app.search3.SearchSuggestionsViewModel;

public class SearchAllSuggestionActivity extends PermissionCheckActivity {
    /**
     * Tag passed to every DeviceUtils tagged log call in this class.
     */
    public final String logTag = "Attic_SearchAllSuggestionActivity";
    public SearchSuggestionsViewModel viewModel;
    public RecyclerView recyclerView;
    public SearchSuggestionAdapter suggestionAdapter;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final boolean F() {
        // Records the event with two fixed codes before closing, so the event is sent even though
        // finish follows at once.
        AppHelper.sendEventWithDetails("SRCH00", "SRCH04", null, null);
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tags_activity_search_all_suggestions_list);
        setToolbar();
        hideKeyboard();

        // The cast picks the AtticManager constructor that takes a ViewModelStoreOwner, scoping
        // the view model to this activity.
        AtticManager pln = new AtticManager((ViewModelStoreOwner) this);
        viewModel = (SearchSuggestionsViewModel) pln.get(SearchSuggestionsViewModel.class);

        // The order matters: observers and adapter must exist before refreshAllSuggestionList
        // hands its list to the view model.
        observeViewModel();
        initializeUI();
        refreshAllSuggestionList();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
    }

    private void observeViewModel() {
        DeviceUtils.logSearchInfoTagged(logTag, "observeViewModel");
        // The two observers differ only in the int argument, 0 for suggestions and 1 for
        // searchTriggered, and both are registered with this activity as owner.
        viewModel.suggestions.observe(this, new SuggestionObserver(this, 0));
        viewModel.searchTriggered.observe(this, new SuggestionObserver(this, 1));
    }

    private void initializeUI() {
        recyclerView = findViewById(R.id.suggestion_search_all_recycler_view);
        DeviceUtils.logSearchInfoTagged(logTag, "initializeUI");
        SearchSuggestionAdapter adapter = new SearchSuggestionAdapter();
        // The adapter starts with an empty item list and is given the view model as deviceBar.
        adapter.items = new ArrayList<>();
        adapter.deviceBar = viewModel;
        suggestionAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(suggestionAdapter);
    }

    private void refreshAllSuggestionList() {
        SearchSuggestionsViewModel model = viewModel;
        Context context = model.context;
        // Five items are built from five string resources in a fixed order; the display order
        // comes from the sort below, not from this array.
        SuggestionItem[] items = new SuggestionItem[5];
        items[0] = new SuggestionItem(context.getString(2131821399));
        items[1] = new SuggestionItem(context.getString(2131821396));
        items[2] = new SuggestionItem(context.getString(2131821398));
        items[3] = new SuggestionItem(context.getString(2131821397));
        items[4] = new SuggestionItem(context.getString(2131821400));
        // Arrays.asList is a fixed-size view, so the items are copied into an ArrayList that the
        // view model can receive as its own list.
        ArrayList<SuggestionItem> list = new ArrayList<>(Arrays.asList(items));
        // KindComparator with argument 2 fixes the final order of the five items.
        Collections.sort(list, new KindComparator(2));
        DeviceUtils.logSearchInfo("SearchSuggestionsViewModel",
                "refreshAllSuggestionList: suggestionData: size: " + list.size());
        // Both flags are handed FALSE through j before the list is handed to suggestions.
        model.searchTriggered.j(Boolean.FALSE);
        model.searchInProgress.j(Boolean.FALSE);
        model.suggestions.j(list);
    }

    private void hideKeyboard() {
        DeviceUtils.logSearchInfoTagged(logTag, "hideKeyboard inside");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view, a new View stands in so getWindowToken can still be called; that
        // view is not attached, so it has no window token.
        if (view == null) {
            Context context = getApplicationContext();
            view = new View(context);
        }
        try {
            // requireNonNull throws if the system service is missing; that exception is caught and
            // logged instead of crashing onCreate.
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            DeviceUtils.logSearchError(logTag, "hideKeyboard imm is Null");
        }
    }
}
