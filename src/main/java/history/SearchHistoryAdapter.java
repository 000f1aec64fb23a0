/*
 * Binds each query in items to a row inflated from search_suggestion_item and shows it in that
 * row's history_name view. A tap on a row looks up the SearchResultActivity through the weak
 * reference in activityRef and hands it the query.
 */
package history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.galteto.util.ObjectHolder;
import toast.AppToaster;

/**
 * The saved queries of the search screen, newest first; tapping one searches it again. toaster
 * refills the list when the queries are loaded.
 */
public final class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.Holder> {
    /**
     * Each element is cast to String when it is bound, so an element of any other type throws
     * ClassCastException there.
     */
    public final ArrayList items;
    /**
     * primary must hold a WeakReference to a SearchResultActivity. Once the activity has been
     * collected, a tap does nothing.
     */
    public final ObjectHolder activityRef;
    public final AppToaster toaster;

    public SearchHistoryAdapter(ArrayList items, ObjectHolder activityRef) {
        this.items = items;
        this.activityRef = activityRef;
        this.toaster = new AppToaster(0, this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_suggestion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String query = (String) items.get(position);
        holder.text.setText(query);
        // The lambda captures this bind's query. A recycled holder gets a new listener on each
        // bind, so it never reports an earlier row's text.
        holder.itemView.setOnClickListener(view -> {
            SearchResultActivity activity = (SearchResultActivity) ((WeakReference) activityRef.primary).get();
            if (activity != null) {
                activity.onHistoryItemClick(query);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            text = view.findViewById(R.id.history_name);
        }
    }
}
