// Stand-ins for Lottie's content interfaces (Content, PathContent, ShapeModifierContent), CompoundTrimPathContent and BaseStrokeContent under renamed names.
package content

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import animation.BaseKeyframeAnimation
import com.airbnb.lottie.utils.MiscUtils
import com.airbnb.lottie.utils.Utils
import core.LottieDrawable
import layer.AnimationBuilder
import model.AnimatableFloatValue
import model.AnimatableIntegerValue

/**
 * Stroke drawing here skips trim paths: BaseLayer.setContents keeps only the Content entries after
 * it and draws each path whole, whereas Lottie's BaseStrokeContent also gathers trim paths from
 * the contents before it and trims its paths with them.
 */
interface Contents {
    fun setContents(contentsBefore: MutableList<Contents>, contentsAfter: MutableList<Contents>)
}

interface Content : Contents {
    fun getPath(): Path
}

interface Shape : Contents

/** The trim paths applied to one path, last added first. */
class MergePaths(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val trimPaths = ArrayList<TrimPath>()

    fun apply(path: Path) {
        for (i in trimPaths.indices.reversed()) {
            val trimPath = trimPaths[i]
            if (trimPath.hidden) continue
            Utils.applyTrimPathIfNeeded(
                path, trimPath.start.getValue() / 100f, trimPath.end.getValue() / 100f, trimPath.offset.getValue() / 360f,
            )
        }
    }
}

/** Draws the paths that follow it with a stroked paint: opacity, width and dashes animated. */
abstract class BaseLayer(
    private val drawable: LottieDrawable,
    layer: AnimationBuilder,
    cap: Paint.Cap,
    join: Paint.Join?,
    miterLimit: Float,
    opacity: AnimatableIntegerValue,
    width: AnimatableFloatValue,
    dashPattern: List<AnimatableFloatValue>,
    dashOffset: AnimatableFloatValue?,
) : Contents, BaseKeyframeAnimation.AnimationListener {
    @JvmField
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = cap
        strokeJoin = join
        strokeMiter = miterLimit
    }
    private val opacityAnimation = opacity.createAnimation()
    private val widthAnimation = width.createAnimation()
    private val dashAnimations = dashPattern.map { it.createAnimation() }
    private val dashOffsetAnimation = dashOffset?.createAnimation()
    private val paths = ArrayList<Content>()

    init {
        (listOf(opacityAnimation, widthAnimation, dashOffsetAnimation) + dashAnimations).forEach {
            layer.addAnimation(it)
            it?.addUpdateListener(this)
        }
    }

    abstract fun getName(): String

    override fun onValueChanged() {
        drawable.invalidateSelf()
    }

    override fun setContents(contentsBefore: MutableList<Contents>, contentsAfter: MutableList<Contents>) {
        paths.clear()
        contentsAfter.filterIsInstanceTo(paths)
    }

    @Suppress("UNCHECKED_CAST")
    open fun addValueCallback(callback: animation.LottieValueCallback<*>?, property: Any?) {
        if (property === com.airbnb.lottie.LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback as com.airbnb.lottie.value.LottieValueCallback<Int>?)
        } else if (property === com.airbnb.lottie.LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback as com.airbnb.lottie.value.LottieValueCallback<Float>?)
        }
    }

    open fun draw(canvas: Canvas, matrix: Matrix, parentAlpha: Int) {
        val alpha = parentAlpha / 255f * opacityAnimation.getValue() / 100f
        paint.alpha = MiscUtils.clamp((alpha * 255).toInt(), 0, 255)
        val scale = Utils.getScale(matrix)
        paint.strokeWidth = widthAnimation.getValue() * scale
        if (paint.strokeWidth <= 0) return
        if (dashAnimations.isNotEmpty()) {
            val intervals = FloatArray(dashAnimations.size) { dashAnimations[it].getValue() * scale }
            paint.pathEffect = DashPathEffect(intervals, (dashOffsetAnimation?.getValue() ?: 0f) * scale)
        }
        for (content in paths) {
            val path = Path(content.getPath())
            path.transform(matrix)
            canvas.drawPath(path, paint)
        }
    }
}
