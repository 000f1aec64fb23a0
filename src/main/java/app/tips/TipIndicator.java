package app.tips;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.samsung.accessory.hearablemgr.module.home.card.CardTips;

/**
 * The dots under the tips card: when the list settles on a page, that page's dot is selected and
 * the adapter remembers the page.
 */
public final class TipIndicator extends RecyclerView.OnScrollListener {
    public CardTips owner;
    public LinearLayout container;
    public int indicatorResId;
    public LinearLayoutManager layoutManager;
    public SnapHelper snapHelper;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        ((TipCardAdapter) recyclerView.getAdapter()).selectedIndex = position;
        for (int index = 0; index < container.getChildCount(); index++) {
            container.getChildAt(index).setSelected(index == position);
        }
    }
}
