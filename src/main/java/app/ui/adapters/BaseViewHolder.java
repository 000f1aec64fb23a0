package app.ui.adapters;

import android.view.View;

import r0.Y_2;

/**
 * 모든 ViewHolder가 상속하는 기본 클래스
 */
public abstract class BaseViewHolder extends Y_2 {
    /**
     * Subclasses pass their item view up unchanged; this class adds no state.
     */
    public BaseViewHolder(View view) {
        super(view);
    }
}
