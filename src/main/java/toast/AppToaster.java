package toast;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import java.util.List;

import history.SearchHistoryAdapter;

/**
 * Hands results on to the search screen: kinds 7 and 11 take what a screen started from the
 * search screen returns (result code 101 a history query, 102 a suggestion, its text under
 * "query"); kind 0 takes the saved queries loaded for the history list of target.
 */
public final class AppToaster implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public AppToaster(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        ((SearchResultActivity) target).handleSearchAction(result.getResultCode(), data == null ? null : data.getStringExtra("query"));
    }

    public void update(List queries) {
        SearchHistoryAdapter adapter = (SearchHistoryAdapter) target;
        adapter.items.clear();
        adapter.items.addAll(queries);
        adapter.notifyDataSetChanged();
    }
}
