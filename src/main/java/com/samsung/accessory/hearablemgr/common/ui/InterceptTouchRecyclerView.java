/*
 * A RecyclerView that shows its scroll bars only while a finger is down. dispatchTouchEvent tracks
 * the touch state in touchActive, and awakenScrollBars defers to the superclass only while that
 * flag is set.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class InterceptTouchRecyclerView extends RecyclerView {
    public boolean touchActive;


    public InterceptTouchRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean awakenScrollBars(int startDelay, boolean invalidate) {
        if (touchActive) {
            return super.awakenScrollBars(startDelay, invalidate);
        }
        return false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 (MotionEvent.ACTION_MASK) drops the pointer index, leaving 0 for
        // ACTION_DOWN and 1 for ACTION_UP. All other actions leave the flag unchanged, and every
        // event is still dispatched normally.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            if (action == 1) {
                touchActive = false;
            }
        } else {
            touchActive = true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        motionEvent.getAction();
        return super.onInterceptTouchEvent(motionEvent);
    }
}
