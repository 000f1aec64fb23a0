/*
 * Bundles several unrelated orderings into one Comparator, and the final kind field, set at
 * construction, picks which branch compare runs. Each branch casts both arguments to the type it
 * expects, so a caller must pass matching objects or compare throws ClassCastException. Kinds 0 to
 * 6 have fixed branches, and any other value falls to the default branch, which orders by the
 * difference of an int field.
 */
package app.coordinator;

import R.ViewElevationCompat;
import R.ViewTagStore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.Comparator;
import java.util.WeakHashMap;

import app.notification3.TtsRequest;
import app.pager.PagerItem;
import app.recycler.PrefetchTask;

/** Comparator whose ordering is selected by {@code kind}. */
public final class ChildComparator implements Comparator {

    public final int kind;

    public ChildComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (kind) {
            case 0: {
                View firstView = (View) lhs;
                View secondView = (View) rhs;
                WeakHashMap map = ViewTagStore.tags;
                float firstZ = ViewElevationCompat.getZ(firstView);
                float secondZ = ViewElevationCompat.getZ(secondView);
                // Orders by descending Z: a view with Z 4 against one with Z 2 returns -1, so
                // higher views sort first; equal Z gives 0.
                return firstZ > secondZ ? -1 : (firstZ < secondZ ? 1 : 0);
            }
            case 1: {
                PagerItem v1 = (PagerItem) lhs;
                PagerItem v2 = (PagerItem) rhs;
                return v1.position - v2.position;
            }
            case 2: {
                int[] v1 = (int[]) lhs;
                int[] v2 = (int[]) rhs;
                // Orders int arrays by their first element only, so each array needs at least one
                // entry.
                return v1[0] - v2[0];
            }
            case 3: {
                // Uses natural ordering, so lhs must implement Comparable.
                return ((Comparable) lhs).compareTo(rhs);
            }
            case 4: {
                TtsRequest v1 = (TtsRequest) lhs;
                TtsRequest v2 = (TtsRequest) rhs;
                java.text.Collator collator = Collator.getInstance();
                // Strength 0 is primary strength, so only base letters count: texts that differ
                // only in case or accents compare as equal.
                collator.setStrength(0);
                return collator.compare(v1.text, v2.text);
            }
            case 5: {
                byte[] v1 = (byte[]) lhs;
                byte[] v2 = (byte[]) rhs;
                // Shorter byte arrays sort first; contents are not compared, so two arrays of
                // equal length give 0.
                return v1.length - v2.length;
            }
            case 6: {
                PrefetchTask bgbi1 = (PrefetchTask) lhs;
                PrefetchTask bgbi2 = (PrefetchTask) rhs;
                RecyclerView firstRecycler = bgbi1.recyclerView;
                final boolean alv1 = firstRecycler == null ? true : false;
                final boolean alv2 = bgbi2.recyclerView == null ? true : false;
                // Tasks without a RecyclerView go last
                if (alv1 != alv2) {
                    return alv1 ? 1 : -1;
                }
                // Among tasks that both have or both lack a RecyclerView, immediate tasks sort
                // ahead of the others.
                if (bgbi1.immediate != bgbi2.immediate) {
                    return bgbi1.immediate ? -1 : 1;
                }
                // Higher priority sorts first: priorities 5 and 2 give 2 - 5 = -3, which places
                // the first task ahead.
                int diff = bgbi2.priority - bgbi1.priority;
                if (diff != 0) {
                    return diff;
                }
                // Ties on priority break by smaller distance first, and full ties return 0.
                diff = bgbi1.distance - bgbi2.distance;
                if (diff != 0) {
                    return diff;
                }
                return 0;
            }
            default: {
                v.f_2 v1 = (v.f_2) lhs;
                v.f_2 v2 = (v.f_2) rhs;
                return v1.j - v2.j;
            }
        }
    }
}
