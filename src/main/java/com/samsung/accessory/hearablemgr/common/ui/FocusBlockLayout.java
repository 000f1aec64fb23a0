/*
 * Shows one child at a time, animating the container's height and cross-fading children when the
 * shown child changes. onMeasure records each child's natural height in measuredHeights, and
 * visibilityMap records the wanted visibility of each child. getToHeight sums the recorded heights
 * of the children marked VISIBLE. setView updates the map and starts the animations only while the
 * layout itself is visible, whereas initView applies the map at once with no animation.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import ui.view.LayoutListener;
import ui.view.VisibilityAnimationListener;
import ui.view.HeightAnimation;

import app.log.DeviceUtils;

import androidx.core.view.animation.PathInterpolatorCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import java.util.HashMap;

public class FocusBlockLayout extends LinearLayout {
    /**
     * Holds the last visibility passed to onVisibilityChanged, and setView animates only when it
     * is VISIBLE. Its default of 0 equals View.VISIBLE, so a new instance counts as visible.
     */
    public int currentVisibility;
    /**
     * Wanted visibility for each child; a child missing from the map counts as GONE through
     * getChildVisibility.
     */
    public final HashMap<View, Integer> visibilityMap = new HashMap<>();
    /**
     * Heights recorded by the last onMeasure, keyed by child view; a child that was never measured
     * counts as 0.
     */
    public final HashMap<View, Integer> measuredHeights = new HashMap<>();

    public FocusBlockLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns the target container height: the sum of recorded heights of the children wanted
     * VISIBLE. For example, one visible child measured at 120 px gives 120 whatever the hidden
     * children measure.
     */
    private int getToHeight() {
        int toHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildVisibility(getChildAt(i)) == View.VISIBLE) {
                View childAt = getChildAt(i);
                int height;
                try {
                    height = measuredHeights.getOrDefault(childAt, 0).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    height = 0;
                }
                toHeight += height;
            }
        }
        return toHeight;
    }

    public final void initView() {
        DeviceUtils.logDebugOrInfo("Attic_FocusBlockLayout@" + getId(), "initView()");
        try {
            clearAnimation();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(getChildVisibility(getChildAt(i)));
            }
            // Fixes the layout height to the total for the visible children, so the container
            // wraps only the shown child.
            getLayoutParams().height = getToHeight();
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // A height spec of 0 is MeasureSpec.UNSPECIFIED, so each child reports its full
            // natural height whatever the container's current, possibly animated, height is.
            measureChild(childAt, widthMeasureSpec, 0);
            measuredHeights.put(childAt, Integer.valueOf(childAt.getMeasuredHeight()));
        }
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (visibility == View.VISIBLE) {
            getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, this));
        }
        this.currentVisibility = visibility;
    }

    /**
     * Marks every current child GONE and then the given view VISIBLE, leaving one wanted child. A
     * view that is not a child still gets an entry but adds no height.
     */
    public void setView(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            visibilityMap.put(getChildAt(i), View.GONE);
        }
        visibilityMap.put(view, View.VISIBLE);
        if (currentVisibility == View.VISIBLE) {
            int height = getHeight();
            int toHeight = getToHeight();
            // When the container already has the target height, no height animation runs, but the
            // children below may still cross-fade.
            if (height != toHeight) {
                DeviceUtils.logDebugOrInfo("Attic_FocusBlockLayout@" + getId(), "update() " + toHeight);
                clearAnimation();
                HeightAnimation heightAnimation = new HeightAnimation(this, height, toHeight);
                heightAnimation.setInterpolator(PathInterpolatorCompat.create(0.4f, 0.6f, 0.0f, 1.0f));
                heightAnimation.setDuration(400L);
                startAnimation(heightAnimation);
            }
            for (int i = 0; i < getChildCount(); i++) {
                int childVisibility = getChildVisibility(getChildAt(i));
                // 0 = unchanged, 1 = fade in, 2 = fade out
                int animationType = 0;
                // A child fades only when its current visibility differs from the wanted one.
                // Fade-out takes 100 ms, while fade-in waits 100 ms and then takes 200 ms, so the
                // outgoing child is gone before the incoming one appears.
                if (getChildAt(i).getVisibility() != childVisibility) {
                    if (childVisibility == View.VISIBLE) {
                        animationType = 1;
                    } else {
                        animationType = 2;
                    }
                }
                if (animationType != 0) {
                    View childAt = getChildAt(i);
                    childAt.clearAnimation();
                    Animation alphaAnimation;
                    if (animationType == 2) {
                        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(100L);
                    } else {
                        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setStartOffset(100L);
                        alphaAnimation.setDuration(200L);
                    }
                    alphaAnimation.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 1.0f, 1.0f));
                    alphaAnimation.setAnimationListener(new VisibilityAnimationListener(childAt, animationType));
                    childAt.startAnimation(alphaAnimation);
                }
            }
        }
    }

    /**
     * Reads the wanted visibility from visibilityMap, falling back to GONE for unknown views or if
     * the lookup throws.
     */
    public final int getChildVisibility(View view) {
        int visibility = View.GONE;
        try {
            visibility = visibilityMap.getOrDefault(view, View.GONE).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return visibility;
    }
}
