/*
 * Starts a transition on a scene root and keeps a per-thread record of running transitions.
 * beginTransition acts only on a root that is attached and not yet in sSceneRoots. It clones the
 * given transition, or the default one when none is given, and pauses any transitions already
 * running on that root. It then captures start values on the clone, clears the root's
 * current-scene tag, and hands the clone and root to a TokenTask registered as both an
 * attach-state and a pre-draw listener. getRunningTransitions supplies the root-to-list map that
 * beginTransition reads for the pause step.
 */
package app.transition;

import collection.TransitionMap;
import R.ViewAttachmentHelper;
import R.ViewTagStore;
import scene.SceneTags;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public abstract class TransitionManager {
    public static final DmAccount sDefaultTransition;
    public static final ThreadLocal<WeakReference<TransitionMap>> sRunningTransitions;
    public static final ArrayList<ViewGroup> sSceneRoots;

    /**
     * A root already in sSceneRoots, or one not attached, is ignored with no effect. The caller's
     * transition is never used directly; only its clone is captured and run, so one instance can
     * be passed for several roots.
     */
    public static void beginTransition(ViewGroup viewGroup, SpatialCallback spatialCallback) {
        if (!sSceneRoots.contains(viewGroup)) {
            WeakHashMap weakHashMap = ViewTagStore.viewMap;
            if (ViewAttachmentHelper.isAttached(viewGroup)) {
                sSceneRoots.add(viewGroup);
                if (spatialCallback == null) {
                    spatialCallback = sDefaultTransition;
                }
                SpatialCallback cloneSpatialCallback = spatialCallback.clone();
                // The map is keyed by scene root; a missing or empty list means nothing on this
                // root needs pausing.
                ArrayList obj = (ArrayList) getRunningTransitions().getOrDefault(viewGroup, null);
                if (obj != null && obj.size() > 0) {
                    Iterator it = obj.iterator();
                    while (it.hasNext()) {
                        ((SpatialCallback) it.next()).pauseTarget(viewGroup);
                    }
                }
                if (cloneSpatialCallback != null) {
                    cloneSpatialCallback.captureValues(viewGroup, true);
                }
                int currentSceneId = TransitionIds.transition_current_scene;
                SceneTags.checkCurrentScene(viewGroup.getTag(currentSceneId));
                // The tag is cleared only after checkCurrentScene has read it.
                viewGroup.setTag(currentSceneId, null);
                if (cloneSpatialCallback != null) {
                    TokenTask threadLocal = new TokenTask();
                    threadLocal.transition = cloneSpatialCallback;
                    threadLocal.sceneRoot = viewGroup;
                    viewGroup.addOnAttachStateChangeListener(threadLocal);
                    viewGroup.getViewTreeObserver().addOnPreDrawListener(threadLocal);
                }
            }
        }
    }

    /**
     * The map is held through a WeakReference in a ThreadLocal, so each thread has its own map.
     * Once the map has been collected, a new empty one is created and stored, and transitions
     * recorded earlier are no longer visible.
     */
    public static TransitionMap getRunningTransitions() {
        WeakReference weakReference = (WeakReference) sRunningTransitions.get();
        TransitionMap transitionMap = weakReference != null ? (TransitionMap) weakReference.get() : null;
        if (transitionMap != null) {
            return transitionMap;
        }
        TransitionMap arrayMap = new TransitionMap();
        sRunningTransitions.set(new WeakReference(arrayMap));
        return arrayMap;
    }

    static {
        // The default transition has mPlayTogether cleared and three children added in this order.
        DmAccount autoTransition = new DmAccount();
        autoTransition.mPlayTogether = false;
        autoTransition.addTransition(new ProfileConfig(2));
        autoTransition.addTransition(new AppCore());
        autoTransition.addTransition(new ProfileConfig(1));
        sDefaultTransition = autoTransition;
        sRunningTransitions = new ThreadLocal<>();
        sSceneRoots = new ArrayList<>();
    }
}
