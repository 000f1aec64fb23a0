package r0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The code's short name for the list library's RecyclerView.ViewHolder: c() its adapter position,
 * f its view type as of its last binding.
 */
public abstract class Y_2 extends RecyclerView.ViewHolder {
    public int f;

    public Y_2(View itemView) {
        super(itemView);
    }

    public int c() {
        return getAdapterPosition();
    }
}
