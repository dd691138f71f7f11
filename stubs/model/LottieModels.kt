// Stand-ins for Lottie's parsed shape models (animatable values, shape path, trim path, stroke) under a renamed package.
package model

import animation.BaseKeyframeAnimation
import animation.ColorKeyframeAnimation
import animation.FloatKeyframeAnimation
import animation.IntegerKeyframeAnimation
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.value.Keyframe

class AnimatableFloatValue(@JvmField val keyframes: List<Keyframe<Float>>) {
    fun createAnimation(): BaseKeyframeAnimation<Float, Float> = FloatKeyframeAnimation(keyframes)
}

class AnimatableIntegerValue(@JvmField val keyframes: List<Keyframe<Int>>) {
    fun createAnimation(): BaseKeyframeAnimation<Int, Int> = IntegerKeyframeAnimation(keyframes)
}

class AnimatableColorValue(@JvmField val keyframes: List<Keyframe<Int>>) {
    fun createAnimation(): BaseKeyframeAnimation<Int, Int> = ColorKeyframeAnimation(keyframes)
}

class AnimatableShapeValue(@JvmField val keyframes: List<Keyframe<ShapeData>>)

/** One animated shape path. */
class ShapeGroupModel(@JvmField val hidden: Boolean, @JvmField val shape: AnimatableShapeValue)

/** Trim settings; type 1 trims the merged paths together. */
class TrimPathModel(
    @JvmField val type: Int,
    @JvmField val start: AnimatableFloatValue,
    @JvmField val end: AnimatableFloatValue,
    @JvmField val offset: AnimatableFloatValue,
    @JvmField val hidden: Boolean,
)

/** A stroke: line cap and join as 1-based ordinals (butt/round/square, miter/round/bevel). */
class StrokeModel(
    @JvmField val name: String,
    @JvmField val dashOffset: AnimatableFloatValue?,
    @JvmField val dashPattern: List<AnimatableFloatValue>,
    @JvmField val color: AnimatableColorValue,
    @JvmField val opacity: AnimatableIntegerValue,
    @JvmField val width: AnimatableFloatValue,
    @JvmField val lineCap: Int,
    @JvmField val lineJoin: Int,
    @JvmField val miterLimit: Float,
    @JvmField val hidden: Boolean,
)
