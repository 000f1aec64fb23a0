/*
 * Bridges RecyclerView.Adapter to short abstract methods. The final overrides forward each
 * framework call to a(), c(), f() or g(), and onCreateViewHolder and onBindViewHolder also store
 * the view type in the holder's f field before subclass code sees it.
 */
package r0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The code's short name for the list library's RecyclerView.Adapter: a() is getItemCount,
 * c() getItemViewType, f() onBindViewHolder and g() onCreateViewHolder.
 */
public abstract class A_2 extends RecyclerView.Adapter<Y_2> {

    public abstract int a();

    /**
     * Defaults to the framework's own type, which is 0 unless a subclass overrides c().
     */
    public int c(int position) {
        return super.getItemViewType(position);
    }

    public abstract void f(Y_2 holder, int position);

    public abstract Y_2 g(RecyclerView parent, int viewType);

    /** notifyDataSetChanged */
    public final void d() {
        notifyDataSetChanged();
    }

    /** registerAdapterDataObserver */
    public final void l(C_2 observer) {
        registerAdapterDataObserver(observer);
    }

    /** notifyItemChanged with a payload */
    public final void v(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(Y_2 holder, int position) {
        // Refreshes f from the holder's current type before f() binds, so subclass code can read
        // it.
        holder.f = holder.getItemViewType();
        f(holder, position);
    }

    @Override
    public final Y_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Y_2 holder = g((RecyclerView) parent, viewType);
        // Records the requested type on the new holder, since g() need not set it.
        holder.f = viewType;
        return holder;
    }
}
