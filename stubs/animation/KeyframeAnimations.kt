// Stand-ins for Lottie's keyframe animations (BaseKeyframeAnimation and its float, integer, colour, shape and value-callback kinds) and LottieValueCallback under a renamed package.
package animation

import android.graphics.Path
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.utils.GammaEvaluator
import com.airbnb.lottie.utils.MiscUtils
import com.airbnb.lottie.value.Keyframe
import content.Shape

open class LottieValueCallback<T> : com.airbnb.lottie.value.LottieValueCallback<T>()

abstract class BaseKeyframeAnimation<K, A>(private val keyframes: List<Keyframe<K>>) {
    interface AnimationListener {
        fun onValueChanged()
    }

    private val listeners = ArrayList<AnimationListener>()
    @JvmField
    protected var valueCallback: com.airbnb.lottie.value.LottieValueCallback<A>? = null

    var progress: Float = 0f
        set(value) {
            // Any value is taken without clamping, unlike Lottie, which clamps progress between
            // the first keyframe's start and the last keyframe's end.
            if (value != field) {
                field = value
                notifyListeners()
            }
        }

    fun addUpdateListener(listener: AnimationListener) {
        listeners.add(listener)
    }

    fun notifyListeners() {
        listeners.forEach { it.onValueChanged() }
    }

    fun getCurrentKeyframe(): Keyframe<K> =
        keyframes.firstOrNull { it.containsProgress(progress) } ?: keyframes.last()

    fun getKeyframeProgress(): Float {
        val keyframe = getCurrentKeyframe()
        if (keyframe.isStatic) return 0f
        val linear = (progress - keyframe.startProgress) / (keyframe.endProgress - keyframe.startProgress)
        return keyframe.interpolator?.getInterpolation(linear) ?: linear
    }

    open fun getValue(): A = getValue(getCurrentKeyframe(), getKeyframeProgress())

    fun setValueCallback(callback: com.airbnb.lottie.value.LottieValueCallback<A>?) {
        valueCallback = callback
        notifyListeners()
    }

    abstract fun getValue(keyframe: Keyframe<K>, keyframeProgress: Float): A
}

abstract class KeyframeAnimation<T>(keyframes: List<Keyframe<T>>) : BaseKeyframeAnimation<T, T>(keyframes)

class FloatKeyframeAnimation(keyframes: List<Keyframe<Float>>) : KeyframeAnimation<Float>(keyframes) {
    /**
     * Interpolates the keyframe's ends and never consults valueCallback, and
     * IntegerKeyframeAnimation does the same. Lottie's float and integer animations instead return
     * a set callback's non-null value first.
     */
    override fun getValue(keyframe: Keyframe<Float>, keyframeProgress: Float): Float =
        MiscUtils.lerp(keyframe.startValueFloat, keyframe.endValueFloat, keyframeProgress)
}

class IntegerKeyframeAnimation(keyframes: List<Keyframe<Int>>) : KeyframeAnimation<Int>(keyframes) {
    override fun getValue(keyframe: Keyframe<Int>, keyframeProgress: Float): Int =
        MiscUtils.lerp(keyframe.startValueInt, keyframe.endValueInt, keyframeProgress)
}

class ColorKeyframeAnimation(keyframes: List<Keyframe<Int>>) : KeyframeAnimation<Int>(keyframes) {
    fun getIntValue(keyframe: Keyframe<Int>, keyframeProgress: Float): Int {
        val start = keyframe.startValueInt
        val end = keyframe.endValueInt
        valueCallback?.getValueInternal(
            keyframe.startFrame, keyframe.endFrame ?: keyframe.startFrame, start, end,
            keyframeProgress, keyframeProgress, progress,
        )?.let { return it }
        return GammaEvaluator.evaluate(MiscUtils.clamp(keyframeProgress, 0f, 1f), start, end)
    }

    override fun getValue(keyframe: Keyframe<Int>, keyframeProgress: Float): Int =
        getIntValue(keyframe, keyframeProgress)
}

/** A shape's path over its keyframes; [shapes] are the shape modifiers found beside it. */
class PathKeyframeAnimation(keyframes: List<Keyframe<ShapeData>>) : BaseKeyframeAnimation<ShapeData, Path>(keyframes) {
    @JvmField
    var shapes: List<Shape>? = null

    override fun getValue(keyframe: Keyframe<ShapeData>, keyframeProgress: Float): Path {
        val shapeData = ShapeData()
        shapeData.interpolateBetween(keyframe.startValue, keyframe.endValue ?: keyframe.startValue, keyframeProgress)
        return Path().also { MiscUtils.getPathFromData(shapeData, it) }
    }
}

/** A value that only its callback gives (Lottie's ValueCallbackKeyframeAnimation). */
class ColorFilterAnimation<A>(
    callback: com.airbnb.lottie.value.LottieValueCallback<A>,
    private val initialValue: A?,
) : BaseKeyframeAnimation<A, A>(emptyList()) {
    init {
        valueCallback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): A =
        valueCallback?.getValueInternal(0f, 0f, initialValue, initialValue, progress, progress, progress)
            ?: initialValue as A

    override fun getValue(keyframe: Keyframe<A>, keyframeProgress: Float): A = getValue()
}
