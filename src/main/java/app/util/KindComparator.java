/*
 * Compares pairs by one of three rules chosen by kind: byte arrays, view items, or suggestion
 * keywords compared case-insensitively.
 */
package app.util;

import app.search2.ViewHolderItem;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import model.SuggestionItem;

import java.util.Comparator;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                byte[] left = (byte[]) o1;
                byte[] right = (byte[]) o2;
                // Shorter arrays sort first; equal lengths compare byte by byte as signed values,
                // so {1, -1} vs {1, 3} gives -4 and {1, 2} vs {1, 2, 0} gives -1.
                if (left.length == right.length) {
                    for (int i = 0; i < left.length; i++) {
                        byte x = left[i];
                        byte y = right[i];
                        if (x != y) {
                            return x - y;
                        }
                    }
                    return 0;
                }
                return left.length - right.length;
            case 1:
                SearchResultActivity activity = SearchResultActivity.currentInstance;
                ((ViewHolderItem) o1).getClass();
                ((ViewHolderItem) o2).getClass();
                // Every pair of view items compares equal, so a stable sort keeps their order; the
                // casts still throw for other types.
                return Integer.compare(0, 0);
            default:
                return ((SuggestionItem) o1).keyword.compareToIgnoreCase(((SuggestionItem) o2).keyword);
        }
    }
}
