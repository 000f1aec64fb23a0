/*
 * Filters two different adapters and picks its behavior from mode. Mode 0 narrows a
 * NotificationAdapter's items by text. Mode 1 runs a suggestions query for a
 * SearchSuggestionsAdapter and hands the resulting cursor over. As with any android.widget.Filter,
 * performFiltering runs on a worker thread and its results reach publishResults on the UI thread,
 * which is where the owner's state is changed. The no-argument constructor leaves owner null, so
 * owner must be set to the suggestions adapter before filtering starts.
 */
package app.attic.notification

import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Filter
import app.cursors.BaseCursorAdapter
import app.notification3.TtsRequest
import app.search.SearchSuggestionsAdapter
import java.util.Locale

/**
 * Filter shared by the notification app list (mode 0) and the search suggestions adapter (mode 1).
 */
class DualFilter : Filter {
    @JvmField val mode: Int
    @JvmField var owner: Any? = null

    constructor() : super() {
        mode = 1
    }

    constructor(adapter: NotificationAdapter) : super() {
        mode = 0
        owner = adapter
    }

    override fun convertResultToString(resultValue: Any?): CharSequence? {
        return when (mode) {
            1 -> {
                (owner as SearchSuggestionsAdapter).convertToString(resultValue as Cursor?)
            }
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        val results: FilterResults
        when (mode) {
            0 -> {
                results = FilterResults()
                var filteredValues: ArrayList<TtsRequest?>? = ArrayList()
                val notificationAdapter = owner as NotificationAdapter

                // Matching is a case-insensitive substring test in the default locale, so a
                // constraint of Mail keeps an item whose text is New mail. An empty constraint
                // publishes the adapter's full list itself, not a copy.
                if (!TextUtils.isEmpty(sequence.toString())) {
                    for (message in notificationAdapter.allItems!!) {
                        val constraintStr = sequence.toString().lowercase(Locale.getDefault())
                        if (message!!.text!!.lowercase(Locale.getDefault()).contains(constraintStr)) {
                            filteredValues!!.add(message)
                        }
                    }
                } else {
                    filteredValues = notificationAdapter.allItems
                }
                results.values = filteredValues
                results.count = filteredValues!!.size
            }
            else -> {
                val filterSuggestionsCursor = owner as SearchSuggestionsAdapter
                val queryString = sequence?.toString() ?: ""
                val rootView = filterSuggestionsCursor.searchView
                // Queries only while both the search view and its window are shown. Otherwise the
                // result is empty and no query runs.
                val cursor = if (rootView.visibility == View.VISIBLE && rootView.windowVisibility == View.VISIBLE) {
                    try {
                        val cursor = filterSuggestionsCursor.querySuggestions(filterSuggestionsCursor.searchable, queryString)
                        if (cursor != null) {
                            // Reading the count makes the cursor run its query here.
                            cursor.count
                        }
                        cursor
                    } catch (e: RuntimeException) {
                        // A failing query is logged and treated as no suggestions instead of being
                        // passed to the UI.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        null
                    }
                } else {
                    null
                }
                results = FilterResults()

                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
            }
        }
        return results
    }

    override fun publishResults(sequence: CharSequence?, filterResults: FilterResults) {
        when (mode) {
            0 -> {
                val notificationAdapter = owner as NotificationAdapter
                notificationAdapter.items = filterResults.values as ArrayList<TtsRequest?>
                // Keeps on the adapter the query that produced this list.
                notificationAdapter.currentQuery = sequence.toString()
                notificationAdapter.notifyDataSetChanged()
                // Reports the new visible count after the list has been swapped and redrawn.
                notificationAdapter.dispatcher!!.onSearchListChanged(notificationAdapter.items!!.size)
            }
            else -> {
                val filterSuggestionsCursor = owner
                val cursor = (filterSuggestionsCursor as BaseCursorAdapter).currentCursor
                val values = filterResults.values

                // Skips the swap when there is no cursor or when it is the one already shown, so
                // the current cursor is never replaced by itself.
                if (values != null && values !== cursor) {
                    (filterSuggestionsCursor as SearchSuggestionsAdapter).changeCursor(values as Cursor)
                }
            }
        }
    }
}
