/*
 * Holds the per-child layout data of a coordinator layout: gravity, anchor, keyline, inset edges,
 * bookkeeping flags and an optional CoordinatorBehavior. The XML constructor reads these from
 * styled attributes. When a behavior class name is given, it resolves the name to a full class
 * name, looks up the constructor in a per-thread cache and creates the behavior reflectively.
 * Whenever a behavior becomes attached, from XML or through setBehavior, it is told through
 * onAttachedToLayoutParams, and setBehavior detaches the previous behavior first.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import debug.DebugLog;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout parameters for children of a CoordinatorLayout, including an optional
 * behavior that may be inflated from XML.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public app.coordinator.CoordinatorBehavior behavior;
    public boolean hasBehavior;
    public boolean didBlockInteraction;
    public boolean didBlockTouch;
    public boolean didAcceptNestedScroll;
    public boolean didAcceptNestedScrollTouch;
    public int gravity;
    public int anchorGravity;
    public int keyline;
    public View anchorView;
    public View anchorDirectChild;
    public int anchorId;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int insetOffsetX;
    public int insetOffsetY;
    public final Rect insetsRect;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT, so a default instance wraps its content in both directions; anchorId
        // -1 equals View.NO_ID.
        super(-2, -2);
        hasBehavior = false;
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasBehavior = false;
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();

        // Every attribute is read before the recycle call further down, and that call has to come
        // after all reads because a recycled array can no longer be used.
        final TypedArray array =
                context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
        gravity = array.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        anchorId = array.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, View.NO_ID);
        anchorGravity =
                array.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        keyline = array.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        insetEdge =
                array.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        dodgeInsetEdges =
                array.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // hasBehavior records only that the attribute is present, so an empty name still sets it
        // while behavior stays null.
        hasBehavior = array.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        if (hasBehavior) {
            String name = array.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            // Below API level 30 this one behavior class name is skipped: hasBehavior is cleared
            // and no behavior is created.
            if (Build.VERSION.SDK_INT < 30 && name != null
                    && name.equals("com.google.android.material.appbar.SeslImmersiveScrollBehavior")) {
                hasBehavior = false;
            } else {
                app.coordinator.CoordinatorBehavior parsed;
                if (TextUtils.isEmpty(name)) {
                    parsed = null;
                } else {
                    // Example of name resolution with package my.app: ".ui.MyBehavior" becomes
                    // "my.app.ui.MyBehavior", a bare "MyBehavior" gets the widget package and a
                    // dot in front, and a name with a dot anywhere other than the start is used
                    // unchanged.
                    if (name.startsWith(".")) {
                        // Relative to the application package
                        name = context.getPackageName() + name;
                    } else if (name.indexOf('.') < 0) {
                        // Bare class name: look it up in the widget package
                        String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                        if (!TextUtils.isEmpty(widgetPackage)) {
                            name = widgetPackage + "." + name;
                        }
                    }
                    try {
                        // Constructors are cached per thread and keyed by the resolved name, so
                        // each class goes through reflection lookup once per thread.
                        ThreadLocal constructorsLocal = CoordinatorLayout.sConstructors;
                        Map constructors = (Map) constructorsLocal.get();
                        if (constructors == null) {
                            constructors = new HashMap<>();
                            constructorsLocal.set(constructors);
                        }
                        Constructor constructor = (Constructor) constructors.get(name);
                        if (constructor == null) {
                            // The class is loaded without running its static initializers, and the
                            // constructor it finds must accept the context and attrs that
                            // newInstance passes below.
                            constructor = Class.forName(name, false, context.getClassLoader())
                                    .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                            constructor.setAccessible(true);
                            constructors.put(name, constructor);
                        }
                        parsed = (app.coordinator.CoordinatorBehavior) constructor.newInstance(context, attrs);
                    } catch (Exception e) {
                        // Any failure, from a missing class to a constructor that throws, becomes
                        // a RuntimeException that names the class, which aborts the inflation.
                        throw new RuntimeException(DebugLog.join("Could not inflate Behavior subclass ", name), e);
                    }
                }
                behavior = parsed;
            }
        }

        array.recycle();

        if (behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        // The copy constructors take from p only what the superclass copies; behavior, gravity,
        // anchor, keyline and inset fields all restart at their defaults.
        super(p);
        hasBehavior = false;
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
        hasBehavior = false;
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
        hasBehavior = false;
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    public final boolean isFlagSet(int flag) {
        // Flag 0 reads didBlockInteraction and flag 1 reads didAcceptNestedScroll; any other value
        // returns false.
        switch (flag) {
            case 0:
                return didBlockInteraction;
            case 1:
                return didAcceptNestedScroll;
        }
        return false;
    }

    public final void setBehavior(app.coordinator.CoordinatorBehavior behavior) {
        // Passing the instance already set does nothing, so no detach or attach callback is sent.
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                this.behavior.onDetachedFromLayoutParams();
            }

            this.behavior = behavior;

            // hasBehavior becomes true even when the new behavior is null; for example,
            // setBehavior(null) after an XML behavior detaches that behavior but leaves the flag
            // set.
            hasBehavior = true;

            if (behavior != null) {
                // If we're attaching a new Behavior, dispatch that it has been attached
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }
}
