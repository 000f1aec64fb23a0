/*
 * Adapts action-mode callbacks, ViewPager2 accessibility actions, a provider and an animation
 * cancel over four untyped slots: target, context, data and holder, each cast to whatever the
 * method needs. The action-mode methods turn a handle into a cached ActionModeWrapper and a
 * MenuKey into a cached Menu, then forward to the ActionMode.Callback held in target. The
 * accessibility methods treat holder as the ViewPager2 and rebuild its page actions on each call
 * to updateAccessibilityActions. get builds a TaskFactory from four providers, and cancelAnimation
 * ends a view's animation and transition.
 */
package app.attic.net;

import R.ViewAccessibilityCompat;
import R.ViewTagStore;
import accessibility.AccessibilityAction;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.callback.MultiCallback;
import app.delegate.DelegateHolder;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.f_2;
import inject.Provider;
import scheduling.Settings2;
import scheduling.TaskFactory;
import storage.ExecutorFactory;
import timing.Clock;
import java.util.WeakHashMap;
import menu.MenuBuilder;
import menu.MenuItemWrapper;
import menu.MenuKey;
import menuitem.MenuItemImpl;
import actionmode.ActionModeHandle;
import actionmode.ActionModeWrapper;
import collection.MenuMap;
import pager.Delegate;

/**
 * Stays out of the build. These methods were merged into AccessoryRegistrar from library code (the app compatibility library's action mode callback wrapper and a pager's accessibility actions); they read the libraries' private fields or name classes that exist nowhere, and nothing calls them. Their lines are kept here unchanged.
 */
final class AccessoryRegistrarUnjoined {
    /**
     * The menu for menuInfo comes from the map in holder; on a miss a MenuBuilder is made and
     * stored, so later calls with the same key get the same Menu object.
     */
    @Override
    public final boolean createActionMode(ActionModeHandle handle, MenuKey menuInfo) {
        ActionModeWrapper mode = getActionModeWrapper(handle);
        Menu menu = (Menu) ((MenuMap) holder).getOrDefault(menuInfo, null);
        if (menu == null) { menu = new MenuBuilder((Context) context, menuInfo); ((MenuMap) holder).put(menuInfo, menu); }
        return ((ActionMode.Callback) target).onCreateActionMode(mode, menu);
    }

    /**
     * Uses the same lookup as createActionMode, so whichever of the two runs first for a key
     * creates the shared menu entry.
     */
    @Override
    public final boolean prepareActionMode(ActionModeHandle handle, MenuKey menuInfo) {
        ActionModeWrapper mode = getActionModeWrapper(handle);
        Menu menu = (Menu) ((MenuMap) holder).getOrDefault(menuInfo, null);
        if (menu == null) { menu = new MenuBuilder((Context) context, menuInfo); ((MenuMap) holder).put(menuInfo, menu);}
        return ((ActionMode.Callback) target).onPrepareActionMode(mode, menu);
    }

    /**
     * The clicked item is wrapped anew on each click and not cached; the cast requires a
     * MenuItemImpl.
     */
    @Override
    public final boolean actionItemClicked(ActionModeHandle handle, MenuItem item) {
        ActionModeWrapper mode = getActionModeWrapper(handle);
        return ((ActionMode.Callback) target).onActionItemClicked(mode,
                new MenuItemWrapper((Context) context, (MenuItemImpl) item));
    }

    /**
     * Goes through getActionModeWrapper, so the callback receives the same wrapper object it saw
     * in createActionMode for this handle.
     */
    @Override
    public final void destroyActionMode(ActionModeHandle handle) {
        ActionModeWrapper mode = getActionModeWrapper(handle);
        ((ActionMode.Callback) target).onDestroyActionMode(mode);
    }

    /**
     * Linear search of the list in data by handle identity (==), skipping null entries; a miss
     * appends one new wrapper, so the list grows by one per distinct handle.
     */
    public  ActionModeWrapper getActionModeWrapper(ActionModeHandle handle) {
        ArrayList<ActionModeWrapper> arrayList = (ArrayList<ActionModeWrapper>) data;
        for (int i = 0, n = arrayList.size(); i < n; ++i) {
            ActionModeWrapper mode = arrayList.get(i);
            if (mode != null && mode.handle == handle) { return mode; }
        }
        ActionModeWrapper mode = new ActionModeWrapper((Context) context, handle);
        arrayList.add(mode); return mode;
    }

    /**
     * The list is given value 2, and the pager's value is changed only when it reads 0, so a
     * nonzero value set earlier is kept.
     */
    public final void initAccessibility(RecyclerView view) {
        WeakHashMap weakHashMap = ViewTagStore.viewMap;
        ViewAccessibilityCompat.setImportantForAccessibility(view, 2);
        data = new Delegate(1, this);
        ViewPager2 viewPager2 = (ViewPager2) holder;
        if (ViewAccessibilityCompat.getImportantForAccessibility(viewPager2) == 0) {
            ViewAccessibilityCompat.setImportantForAccessibility(viewPager2, 1);
        }
    }

    /**
     * All four page actions are removed first, so actions from an earlier state never linger; any
     * early return below leaves the pager with none.
     */
    public final void updateAccessibilityActions() {
        ViewPager2 viewPager2 = (ViewPager2) holder;

        ViewTagStore.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewTagStore.removeActionWithId(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewTagStore.notifyAccessibilityStateChanged(viewPager2, 0);
        ViewTagStore.removeActionWithId(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewTagStore.notifyAccessibilityStateChanged(viewPager2, 0);
        ViewTagStore.removeActionWithId(viewPager2, android.R.id.accessibilityActionPageDown);
        ViewTagStore.notifyAccessibilityStateChanged(viewPager2, 0);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        int itemCount = adapter.getItemCount();

        if (itemCount == 0) {
            return;
        }

        if (!viewPager2.z) {
            return;
        }

        // Orientation 0 is horizontal. When o.N() returns 1 the left and right ids swap, so the
        // next action becomes page-left.
        if (viewPager2.getOrientation() == 0) {
            boolean isRtl = viewPager2.o.N() == 1;

            int nextAction = (isRtl) ? android.R.id.accessibilityActionPageLeft :
                    android.R.id.accessibilityActionPageRight;

            int prevAction = (isRtl) ? android.R.id.accessibilityActionPageRight :
                    android.R.id.accessibilityActionPageLeft;

            // With itemCount 3: l = 0 adds only the next action, l = 1 adds both, and l = 2 adds
            // only the previous one. The next action is handled by target and the previous one by
            // context.
            if (viewPager2.l < itemCount - 1) {
                ViewTagStore.replaceAccessibilityAction(viewPager2, new AccessibilityAction(nextAction),
                        (DelegateHolder) target);
            }
            if (viewPager2.l > 0) {
                ViewTagStore.replaceAccessibilityAction(viewPager2, new AccessibilityAction(prevAction),
                        (MultiCallback) context);
            }
        } else {
            if (viewPager2.l < itemCount - 1) {
                ViewTagStore.replaceAccessibilityAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageDown),
                        (DelegateHolder) target);
            }
            if (viewPager2.l > 0) {
                ViewTagStore.replaceAccessibilityAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageUp),
                        (MultiCallback) context);
            }
        }
    }

    // A dependency injector's provider of a transport uploader and the fragment library's animation cancel listener, merged into AccessoryRegistrar (which declared ScopedBinding and ViewCallbacks for them): nothing uses AccessoryRegistrar as either, and they name the libraries' internal classes.
    @Override
    public final Object get() {
        // All four providers are asked on every call, so each get returns a new TaskFactory, with
        // the arguments in this fixed order.
        return new TaskFactory((Executor) ((Provider) target).get(),
                (ExecutorFactory) ((Provider) context).get(),
                (Settings2) ((Provider) data).get(),
                (Clock) ((Provider) holder).get());
    }

    /**
     * The animation is cleared before endViewTransition and d() runs afterwards; the message is
     * logged only when verbose logging is enabled for the tag.
     */
    @Override
    public final void cancelAnimation() {
        View view = (View) target;
        view.clearAnimation();
        ((ViewGroup) context).endViewTransition(view);
        ((f_2) data).d();

        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation " + holder
                    + " has been cancelled.");
        }
    }
}
