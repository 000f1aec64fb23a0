package R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list library's RecyclerView.ItemAnimator.ItemHolderInfo under the code's short name: where
 * an item's view was before or after a layout.
 */
public class s_2 extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
