/*
 * Joins two separately keyframed dimensions into one animatable path value by building a
 * SplitDimensionAnimation from the animations of both selectors.
 */
package animation.keyframe;

import anim.DimensionAnimation;
import anim.Listener;
import anim.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final ShapeKeyframeSelector first;
    public final ShapeKeyframeSelector second;

    public SplitDimensionPathValue(
            ShapeKeyframeSelector shapeKeyframeSelector, ShapeKeyframeSelector shapeKeyframeSelector2) {
        this.first = shapeKeyframeSelector;
        this.second = shapeKeyframeSelector2;
    }

    @Override
    public final Listener createAnimatable() {
        // Each selector builds its own animation. The casts to DimensionAnimation hold because
        // ShapeKeyframeSelector.createAnimatable always returns one.
        Listener animatable = this.first.createAnimatable();
        Listener animatable2 = this.second.createAnimatable();
        DimensionAnimation firstAnimation = (DimensionAnimation) animatable;
        return new SplitDimensionAnimation(firstAnimation, (DimensionAnimation) animatable2);
    }

    @Override
    public final List getKeyframes() {
        // Two independent dimensions have no single keyframe list, so keyframes must be read from
        // each selector instead.
        throw new UnsupportedOperationException(
                "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only if both halves are static; one animated dimension makes the whole value
        // animated.
        return this.first.isStatic() && this.second.isStatic();
    }
}
