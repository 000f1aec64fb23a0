/*
 * Adapts an array of label strings to list rows and reuses the row view passed in when there is
 * one. The row at index selected gets its own color, a bold typeface, a visible check image and a
 * different prefix in its content description. context, dataStrings and selected are set from
 * outside. context must be non-null before getView runs, because it supplies the content
 * description text.
 */
package ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class LanguageAdapter extends BaseAdapter {
    public Context context;
    public String[] dataStrings;
    public int selected;

    @Override
    public final int getCount() {
        String[] strings = this.dataStrings;
        // A null array yields zero rows.
        return strings != null ? strings.length : 0;
    }

    @Override
    public final Object getItem(int i) {
        String[] strings = this.dataStrings;
        // A null array gives null; an index out of range throws.
        return strings != null ? strings[i] : null;
    }

    @Override
    public final long getItemId(int i) {
        // The row position serves as its id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The row is inflated with a null root, so its root layout attributes are not resolved
            // against viewGroup.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427516, null);
        }
        // Both views are looked up on every call, with no holder caching.
        TextView textView = (TextView) view.findViewById(2131232011);
        ImageView imageView = (ImageView) view.findViewById(2131231174);
        String[] strings = this.dataStrings;
        String label = strings != null ? strings[i] : null;
        textView.setText(label);
        // The selected row is shown bold with its check mark visible
        if (i == this.selected) {
            textView.setTextColor(viewGroup.getResources().getColor(2131034149));
            // Style 1 is Typeface.BOLD; the other branch uses 0, Typeface.NORMAL.
            textView.setTypeface(textView.getTypeface(), 1);
            // The description is a resource string, a space, then the label.
            textView.setContentDescription(this.context.getResources().getString(2131821405) + " " + label);
            imageView.setVisibility(0);
        } else {
            textView.setTextColor(viewGroup.getResources().getColor(2131035299));
            textView.setTypeface(textView.getTypeface(), 0);
            textView.setContentDescription(this.context.getResources().getString(2131821253) + " " + label);
            // 4 is INVISIBLE, so the unselected rows keep the check mark's space and stay aligned
            // with the selected row.
            imageView.setVisibility(4);
        }
        return view;
    }
}
