package r0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The code's short name for the list library's RecyclerView.ViewHolder.
 */
public abstract class Y_2 extends RecyclerView.ViewHolder {

    public Y_2(View itemView) {
        super(itemView);
    }
}
