/*
 * Holds the animatable parts of a layer transform as final fields: path, opacity, position, scale,
 * rotation, anchor and two skew values. As a content factory it yields no drawable content,
 * because createContent returns null, so the parts are reached only through the fields.
 */
package animation.keyframe;

import app.delegate.DelegateHolder;

import drawable.AnimationComposition;
import drawable.AnimationHost;

import drawing.DrawContent;

import model.ContentFactory;

import progress.ProgressIndicator;

public final class ShapeLayerContent implements ContentFactory {
    public final DelegateHolder delegate;
    public final AnimatableValue path;
    public final KeyframeSelector opacity;
    public final ShapeKeyframeSelector position;
    public final KeyframeSelector scale;
    public final ShapeKeyframeSelector skew;
    public final ShapeKeyframeSelector skewAngle;
    public final ShapeKeyframeSelector rotation;
    public final ShapeKeyframeSelector anchor;

    /**
     * Argument order differs from field order: the sixth and seventh arguments become rotation and
     * anchor, and skew and skewAngle come last, so callers must pass them in this order.
     */
    public ShapeLayerContent(
            DelegateHolder l,
            AnimatableValue path,
            KeyframeSelector o,
            ShapeKeyframeSelector p,
            KeyframeSelector s,
            ShapeKeyframeSelector r,
            ShapeKeyframeSelector a,
            ShapeKeyframeSelector skew,
            ShapeKeyframeSelector skewAngle) {
        this.delegate = l;
        this.path = path;
        this.opacity = o;
        this.position = p;
        this.scale = s;
        this.rotation = r;
        this.anchor = a;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public final DrawContent createContent(
            AnimationHost lottieDrawable, AnimationComposition baseLayer, ProgressIndicator e) {
        return null;
    }
}
