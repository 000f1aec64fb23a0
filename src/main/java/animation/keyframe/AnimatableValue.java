package animation.keyframe;

import anim.Listener;

import java.util.List;

/**
 * Implementations may throw from getKeyframes, as the split path value does.
 */
public interface AnimatableValue {
    Listener createAnimatable();

    List getKeyframes();

    boolean isStatic();
}
