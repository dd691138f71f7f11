/*
 * Draws a stroked shape whose color, and optionally a color filter, are animated, building on the
 * stroke setup in BaseLayer. The constructor converts the model's integer cap and join codes to
 * Paint enums and hands width, opacity, dash and miter settings to the base class. It also
 * registers the color animation with the layer so that it advances and notifies this object. Value
 * callbacks can replace the color source or attach a color filter animation, and draw writes both
 * into the inherited paint before delegating.
 */
package content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import core.LottieDrawable;
import core.LottieProperty;

import animation.BaseKeyframeAnimation;
import animation.ColorFilterAnimation;
import animation.ColorKeyframeAnimation;
import animation.KeyframeAnimation;
import animation.LottieValueCallback;

import model.StrokeModel;

import layer.AnimationBuilder;

public final class StrokeContent extends BaseLayer {
    public final AnimationBuilder layer;

    public final KeyframeAnimation colorAnimation;
    public final String name;
    public final boolean hidden;
    /**
     * Null until a COLOR_FILTER callback is added, and set back to null when that callback is
     * null.
     */
    public ColorFilterAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, AnimationBuilder layer, StrokeModel model) {
        super(lottieDrawable, layer, capOf(model.lineCap), joinOf(model.lineJoin),
                model.miterLimit, model.opacity, model.width, model.dashPattern,
                model.dashOffset);
        this.layer = layer;
        name = model.name;
        hidden = model.hidden;
        BaseKeyframeAnimation animation = model.color.createAnimation();
        colorAnimation = (KeyframeAnimation) animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    /**
     * Codes 1 and 2 give BUTT and ROUND, any other nonzero code gives SQUARE, and 0 throws
     * NullPointerException.
     */
    private static Paint.Cap capOf(int cap) {
        if (cap == 0) {
            throw new NullPointerException();
        }
        switch (cap) {
            case 1:
                return Paint.Cap.BUTT;
            case 2:
                return Paint.Cap.ROUND;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    /**
     * Codes 1 to 3 map to MITER, ROUND and BEVEL; 0 throws NullPointerException, and any other
     * value gives null.
     */
    private static Paint.Join joinOf(int join) {
        if (join == 0) {
            throw new NullPointerException();
        }
        switch (join) {
            case 1:
                return Paint.Join.MITER;
            case 2:
                return Paint.Join.ROUND;
            case 3:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }

    @Override
    public final void addValueCallback(LottieValueCallback callback, Object property) {
        // Base-class properties are handled first, and the checks below add color and color filter
        // handling on top.
        super.addValueCallback(callback, property);
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is removed from the layer before it is replaced, so at
            // most one filter animation is driven and notifies this object.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ColorFilterAnimation<>(callback, null);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        // A hidden stroke returns before touching the paint or calling the base draw.
        if (hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframes = (ColorKeyframeAnimation) colorAnimation;
        // The color is read fresh on each draw from the current keyframe and its progress, so the
        // paint reflects the latest frame.
        paint.setColor(colorKeyframes.getIntValue(colorKeyframes.getCurrentKeyframe(),
                colorKeyframes.getKeyframeProgress()));
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, matrix, parentAlpha);
    }
}
