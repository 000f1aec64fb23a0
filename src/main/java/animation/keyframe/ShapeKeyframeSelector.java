/*
 * Turns the payload, treated as a keyframe list, into a DimensionAnimation; the constructor hands
 * kind and payload straight to the base class.
 */
package animation.keyframe;

import anim.DimensionAnimation;
import anim.Listener;

import app.request.BaseRequest;

import java.util.List;

public final class ShapeKeyframeSelector extends BaseRequest {
    @Override
    public final Listener createAnimatable() {
        return new DimensionAnimation((List) this.payload);
    }

    public ShapeKeyframeSelector(int kind, Object obj) {
        super(kind, obj);
    }
}
