/*
 * Groups child transitions so that they are configured, captured, animated, paused and resumed as
 * one. Settings made on the set are pushed to every current child and recorded as bits in
 * mChangeFlags. addTransition replays those bits, so a child added later gets the same
 * interpolator, ordering, propagation and epicenter callback. start either runs all children at
 * once or chains them so that only the first is started directly. clone copies the child list so
 * that a clone never shares children with the original.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import app.noise.NoiseControlUtil;
import propagation.ViewPropagation;
import spec.RequestSpec;

public class TransitionSet extends SpatialCallback {
    public int mStartCount;
    /**
     * Each child's parent field points back to this set; addTransition and clone both set it.
     */
    public ArrayList<SpatialCallback> mTransitions = new ArrayList<>();
    /**
     * When true, start runs every child at once. When false, children are chained in list order,
     * and only child 0 receives the set's start delay in createAnimators.
     */
    public boolean mPlayTogether = true;
    public boolean mStarted = false;
    /**
     * Bit 1 is the interpolator, 2 is ordering, 4 is propagation and 8 is the epicenter callback.
     * Each is set by the matching setter and read back in addTransition.
     */
    public int mChangeFlags = 0;
    private NoiseControlUtil mChildEpicenterCallback;

    @Override // app.transition.SpatialCallback
    public final void resume(ViewGroup view) {
        super.resume(view);
        int size = this.mTransitions.size();
        for (int i = 0; i < size; i++) {
            this.mTransitions.get(i).resume(view);
        }
    }

    @Override // app.transition.SpatialCallback
    public final void start() {
        // With no children, the start and end notifications fire back to back, so listeners still
        // see a complete run.
        if (this.mTransitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        // One shared listener, pointing back to this set, is attached to every child.
        DatabaseUpdateReceiver sequenceListener = new DatabaseUpdateReceiver();
        sequenceListener.transitionSet = this;
        Iterator<SpatialCallback> it = this.mTransitions.iterator();
        while (it.hasNext()) {
            it.next().addListener(sequenceListener);
        }
        // mStartCount is set to the number of children at the moment the run starts.
        this.mStartCount = this.mTransitions.size();
        if (!this.mPlayTogether) {
            // For children A, B and C, A gets a listener that holds B, and B gets one that holds
            // C. Only A is started below, so B and C rely on those listeners.
            for (int i = 1; i < this.mTransitions.size(); i++) {
                this.mTransitions.get(i - 1).addListener(new DatabaseUpdateReceiver(1, this.mTransitions.get(i)));
            }
            SpatialCallback spatialCallback = this.mTransitions.get(0);
            if (spatialCallback != null) {
                spatialCallback.start();
                return;
            }
            return;
        }
        Iterator<SpatialCallback> it2 = this.mTransitions.iterator();
        while (it2.hasNext()) {
            it2.next().start();
        }
    }

    @Override // app.transition.SpatialCallback
    public final void setDuration(long j) {
        ArrayList<SpatialCallback> arrayList;
        this.mDuration = j;
        // A negative duration is stored on the set but not pushed to children; addTransition also
        // skips it.
        if (j < 0 || (arrayList = this.mTransitions) == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            this.mTransitions.get(i).setDuration(j);
        }
    }

    @Override // app.transition.SpatialCallback
    public final void setEpicenterCallback(NoiseControlUtil epicenterCallback) {
        this.mChildEpicenterCallback = epicenterCallback;
        this.mChangeFlags |= 8;
        int size = this.mTransitions.size();
        for (int i = 0; i < size; i++) {
            this.mTransitions.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override // app.transition.SpatialCallback
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        this.mChangeFlags |= 1;
        ArrayList<SpatialCallback> arrayList = this.mTransitions;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                this.mTransitions.get(i).setInterpolator(timeInterpolator);
            }
        }
        // The set's own field is assigned after the children have been updated.
        this.mInterpolator = timeInterpolator;
    }

    @Override // app.transition.SpatialCallback
    public final void setPropagation(ViewPropagation transitionsTransitionPropagation) {
        super.setPropagation(transitionsTransitionPropagation);
        this.mChangeFlags |= 4;
        if (this.mTransitions != null) {
            for (int i = 0; i < this.mTransitions.size(); i++) {
                this.mTransitions.get(i).setPropagation(transitionsTransitionPropagation);
            }
        }
    }

    @Override // app.transition.SpatialCallback
    public final void setOrdering() {
        this.mChangeFlags |= 2;
        int size = this.mTransitions.size();
        for (int i = 0; i < size; i++) {
            this.mTransitions.get(i).setOrdering();
        }
    }

    @Override // app.transition.SpatialCallback
    public final void setStartDelay(long j) {
        // The delay is kept only on the set; createAnimators adds it to the children's delays.
        this.mStartDelay = j;
    }

    @Override // app.transition.SpatialCallback
    public final String toStringIndented(String str) {
        String stringIndented = super.toStringIndented(str);
        for (int i = 0; i < this.mTransitions.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(stringIndented);
            stringBuilder.append("\n");
            // Each child is printed on its own line, indented two more spaces than the set, so
            // nested sets show as a tree.
            stringBuilder.append(this.mTransitions.get(i).toStringIndented(str + "  "));
            stringIndented = stringBuilder.toString();
        }
        return stringIndented;
    }

    public final void addTransition(SpatialCallback spatialCallback) {
        this.mTransitions.add(spatialCallback);
        spatialCallback.parent = this;
        long j = this.mDuration;
        // The duration is copied only when it is non-negative, which matches setDuration's rule.
        if (j >= 0) {
            spatialCallback.setDuration(j);
        }
        if ((this.mChangeFlags & 1) != 0) {
            spatialCallback.setInterpolator(this.mInterpolator);
        }
        if ((this.mChangeFlags & 2) != 0) {
            spatialCallback.setOrdering();
        }
        if ((this.mChangeFlags & 4) != 0) {
            spatialCallback.setPropagation(this.mPropagation);
        }
        if ((this.mChangeFlags & 8) != 0) {
            spatialCallback.setEpicenterCallback(this.mChildEpicenterCallback);
        }
    }

    @Override // app.transition.SpatialCallback
    public final void addListener(ServerAddress transitionListener) {
        super.addListener(transitionListener);
    }

    @Override // app.transition.SpatialCallback
    public final void addTarget(View view) {
        // The target goes to every child and is also kept in the set's own list, which the set's
        // isValidTarget check can then see.
        for (int i = 0; i < this.mTransitions.size(); i++) {
            this.mTransitions.get(i).addTarget(view);
        }
        this.mTargets.add(view);
    }

    @Override // app.transition.SpatialCallback
    public final void captureStartValues(TransitionValues transitionValues) {
        // A view is offered to children only if the set itself accepts it, and then only to
        // children that accept it. Each child that captures values is recorded in
        // targetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            Iterator<SpatialCallback> it = this.mTransitions.iterator();
            while (it.hasNext()) {
                SpatialCallback next = it.next();
                if (next.isValidTarget(transitionValues.view)) {
                    next.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(next);
                }
            }
        }
    }

    @Override // app.transition.SpatialCallback
    public final void captureEndValues(TransitionValues transitionValues) {
        // Unlike the ForTarget variant, this pass has no target check; every child is called with
        // the same values object.
        int size = this.mTransitions.size();
        for (int i = 0; i < size; i++) {
            this.mTransitions.get(i).captureEndValues(transitionValues);
        }
    }

    @Override // app.transition.SpatialCallback
    public final void captureEndValuesForTarget(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            Iterator<SpatialCallback> it = this.mTransitions.iterator();
            while (it.hasNext()) {
                SpatialCallback next = it.next();
                if (next.isValidTarget(transitionValues.view)) {
                    next.captureEndValuesForTarget(transitionValues);
                    transitionValues.targetedTransitions.add(next);
                }
            }
        }
    }

    @Override // app.transition.SpatialCallback
    public final SpatialCallback clone() {
        // A fresh list is created because super.clone would otherwise leave the copy sharing the
        // original's child list. Each child is cloned and reparented to the copy.
        TransitionSet transitionSet = (TransitionSet) super.clone();
        transitionSet.mTransitions = new ArrayList<>();
        int size = this.mTransitions.size();
        for (int i = 0; i < size; i++) {
            SpatialCallback clone = this.mTransitions.get(i).clone();
            transitionSet.mTransitions.add(clone);
            clone.parent = transitionSet;
        }
        return transitionSet;
    }

    @Override // app.transition.SpatialCallback
    public final void createAnimators(ViewGroup viewGroup, RequestSpec transitionValuesMaps, RequestSpec transitionValuesMaps2, ArrayList<TransitionValues> arrayList, ArrayList<TransitionValues> arrayList2) {
        long j = this.mStartDelay;
        int size = this.mTransitions.size();
        for (int i = 0; i < size; i++) {
            SpatialCallback spatialCallback = this.mTransitions.get(i);
            // The set's delay goes to every child when playing together, but only to child 0 when
            // sequential. For example, a set delay of 100 and a child delay of 50 give 150; a
            // child with no delay gets 100.
            if (j > 0 && (this.mPlayTogether || i == 0)) {
                long j2 = spatialCallback.mStartDelay;
                if (j2 > 0) {
                    spatialCallback.setStartDelay(j2 + j);
                } else {
                    spatialCallback.setStartDelay(j);
                }
            }
            spatialCallback.createAnimators(viewGroup, transitionValuesMaps, transitionValuesMaps2, arrayList, arrayList2);
        }
    }

    @Override // app.transition.SpatialCallback
    public final void pauseTarget(View view) {
        super.pauseTarget(view);
        int size = this.mTransitions.size();
        for (int i = 0; i < size; i++) {
            this.mTransitions.get(i).pauseTarget(view);
        }
    }

    @Override // app.transition.SpatialCallback
    public final void removeListener(ServerAddress transitionListener) {
        super.removeListener(transitionListener);
    }

    /**
     * This mirrors addTarget: the view leaves every child and the set's own list.
     */
    @Override // app.transition.SpatialCallback
    public final void removeTarget(View view) {
        for (int i = 0; i < this.mTransitions.size(); i++) {
            this.mTransitions.get(i).removeTarget(view);
        }
        this.mTargets.remove(view);
    }
}
