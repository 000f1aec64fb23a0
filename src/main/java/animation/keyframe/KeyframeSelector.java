/*
 * Picks one of several animation types for the keyframe list it holds, according to the kind fixed
 * at construction.
 */
package animation.keyframe;

import anim.Listener;
import anim.ListKeyframeAnimation;
import anim.TypedKeyframeAnimation;
import anim.TypedValueAnimation;

import app.request.BaseRequest;

import java.util.List;

public final class KeyframeSelector extends BaseRequest {
    public final int kind;

    public KeyframeSelector(int kind, List list) {
        // The base constructor always gets 6, whatever kind is passed; only the kind field decides
        // which animation is built below.
        super(6, list);
        this.kind = kind;
    }

    @Override // app.request.BaseRequest
    public final Listener createAnimatable() {
        // Kinds 0 and 2 give TypedKeyframeAnimation with 0 and 1. Kinds 1, 3 and 4 give
        // TypedValueAnimation with 0, 1 and 2. Kind 5 gives ListKeyframeAnimation.
        switch (this.kind) {
            case 0:
                return new TypedKeyframeAnimation(
                        0, (List) this.payload);
            case 1:
                return new TypedValueAnimation(0, (List) this.payload);
            case 2:
                return new TypedKeyframeAnimation(1, (List) this.payload);
            case 3:
                return new TypedValueAnimation(1, (List) this.payload);
            case 4:
                return new TypedValueAnimation(2, (List) this.payload);
            case 5:
                return new ListKeyframeAnimation((List) this.payload);
            // Any other kind, negative or above 5, falls back to TypedKeyframeAnimation with 2.
            default:
                return new TypedKeyframeAnimation(2, (List) this.payload);
        }
    }
}
