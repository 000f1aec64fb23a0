/*
 * Abstract contract each card type implements to create a holder under a RecyclerView parent, bind
 * it, and release.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 카드 ViewHolder 생성 팩토리 추상 클래스
 */
public abstract class CardViewHolderFactory {
    public abstract BaseViewHolder createViewHolder(RecyclerView parent);
    public abstract void bindViewHolder(BaseViewHolder holder);
    public abstract void release();
}
