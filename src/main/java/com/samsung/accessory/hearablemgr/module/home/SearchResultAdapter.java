/*
 * Adapter with two modes fixed by the constructor. The no-argument form, mode 0, treats items as
 * an ArrayList of CardViewHolderFactory cards that create and bind their own holders. It leaves
 * items null, so a list must be assigned before the adapter is used. The list form, mode 1, holds
 * ViewHolderItem entries whose ready-made views are moved into one shared holder layout. The
 * count, view type, create and bind methods each switch on mode.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r0.Y_2;

import app.broadcast.BroadcastSender;
import app.log.DeviceUtils;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import app.search2.SearchResultViewHolder;
import app.search2.ViewHolderItem;

public final class SearchResultAdapter extends r0.A_2 {

    // Fields
    public final int mode;
    /**
     * In mode 0 this must be an ArrayList, because the count, view type, bind and removeItem code
     * all cast it to one.
     */
    public List items;

    // Constructor 1
    public SearchResultAdapter() {
        mode = 0;
    }

    // Constructor 2
    public SearchResultAdapter(List searchResultDataList) {
        mode = 1;
        items = searchResultDataList;
    }

    // Overrides A_2
    @Override
    public final int a() {
        switch (mode) {
            case 0:
                return ((ArrayList) items).size();
            default:
                return items.size();
        }
    }

    // Overrides A_2; in card mode each card's identity hash serves as its view type
    @Override
    public int c(int i) {
        switch (mode) {
            case 0:
                return System.identityHashCode(((ArrayList) items).get(i));
            default:
                return super.c(i);
        }
    }

    // Overrides A_2
    @Override
    public final void f(Y_2 holder, int i) {
        switch (mode) {
            case 0:
                // In mode 0, binding is handed to the card at position i, which fills the holder
                // it created.
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ((CardViewHolderFactory) ((ArrayList) items).get(i)).bindViewHolder(baseViewHolder);
                return;
            default:
                SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) holder;
                StringBuilder message = BroadcastSender.buildMessage(i, "inside onBindViewHolder position: ", " view type: 0 size: ");
                List list = items;
                ((ViewHolderItem) list.get(i)).getClass();
                message.append(list.size());
                DeviceUtils.logSearchInfo("Attic_SearchResultRecyclerViewAdapter", message.toString());
                RelativeLayout relativeLayout = searchResultViewHolder.layout;
                // The holder layout is emptied first so a recycled holder shows only the item at
                // the current position.
                relativeLayout.removeAllViews();
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise. The item's view is therefore detached from any previous holder before
                // it is added.
                if (((ViewHolderItem) list.get(i)).itemView.getParent() != null) {
                    ((ViewGroup) ((ViewHolderItem) list.get(i)).itemView.getParent()).removeView(((ViewHolderItem) list.get(i)).itemView);
                }
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                relativeLayout.addView(((ViewHolderItem) list.get(i)).itemView, -1, -2);
                return;
        }
    }

    // Overrides A_2
    @Override
    public final Y_2 g(RecyclerView recyclerView, int i) {
        BaseViewHolder baseViewHolder;
        switch (mode) {
            case 0:
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    CardViewHolderFactory factory = (CardViewHolderFactory) it.next();
                    // This pairs with c(): the view type is a card's identity hash, so the
                    // matching card creates the holder. If two cards share a hash, the first in
                    // the list wins, and null is returned when none matches.
                    if (System.identityHashCode(factory) == i) {
                        baseViewHolder = factory.createViewHolder(recyclerView);
                        return baseViewHolder;
                    }
                }
                baseViewHolder = null;
                return baseViewHolder;
            default:
                DeviceUtils.logSearchInfoTagged("Attic_SearchResultRecyclerViewAdapter", "inside onCreateViewHolder");
                // attachToRoot is false because the RecyclerView attaches each holder's view
                // itself.
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(recyclerView.getContext()).inflate(2131427519, recyclerView, false);
                return new SearchResultViewHolder(relativeLayout);
        }
    }

    public void removeItem(int i) {
        ArrayList arrayList = (ArrayList) items;
        // A null entry is left in the list. An index outside the list throws
        // IndexOutOfBoundsException from get.
        if (((CardViewHolderFactory) arrayList.get(i)) != null) {
            arrayList.remove(i);
            // The callback is posted to the main looper, so it runs after this call returns, even
            // when removeItem is called on the main thread.
            new Handler(Looper.getMainLooper()).post(new app.callback.CallbackAdapter(25, this));
        }
    }
}
