/*
 * Contract for values that build a keyframe animation, list their keyframes and report whether
 * they are static.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    BaseKeyframeAnimation createAnimatable();

    List getKeyframes();

    boolean isStatic();
}
