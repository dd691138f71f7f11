/*
 * Renders one text layer of a story as a positioned, styled view and, for piece-wise animations,
 * rebuilds its laid-out text as rows of separate views. bindLayer must run first: it stores the
 * TextLayer and its item, sets text, rotation and typeface, then calls onLayerLoad. updateLayout
 * turns SafeFrame percentages into pixel sizes and attaches textContainer holding textView. show
 * either passes the whole view to LayerView.playAnimation or hides textView and posts
 * buildAnimatedLines, which reads textView's line layout and stacks one view per word, letter or
 * line in textContainer; reset clears those animations and detaches every child.
 */
package app.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.text.LineBreaker
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorConfig
import com.onesignal.m0_2
import app.product.AnimatedBy
import app.product.AnimationDirection
import app.product.StoryGroup2 as StoryGroup
import app.product.PeltedorLayerItem
import app.product.TextLayer
import app.style.TextBackgroundType
import app.style.TextDecoration
import app.task.AnimationHelper
import app.ui4.FontFamily
import app.ui4.TextView as PeltedorTextView
import app.widget.AnimatedTextView
import app.widget.TextLayerAccessibilityDelegate
import kotlin.math.ceil
import kotlin.math.floor

@SuppressLint("ViewConstructor")
internal class TextLayerView constructor(
    context: Context,
    private val config: PeltedorConfig,
    private val storyGroup: StoryGroup?
) : LayerView(context) {

    /**
     * Filled by buildAnimatedLines with one view per animated piece, in reading order, and set
     * back to null by reset.
     */
    open var animatableTextViews: MutableList<View>? = null
    private lateinit var peltedorLayer: TextLayer

    /**
     * width and height are the layer box in pixels, set by updateLayout and read by the Retro
     * branch of applyBackgroundStyle to bound its measure pass.
     */
    private var width = 0
    private var height = 0
    /**
     * fontSize, lineHeight and margin are pixel values derived in updateLayout, so the background
     * setters and buildAnimatedLines see zero until updateLayout has run.
     */
    private var fontSize: Float = 0f
    private var lineHeight = 0
    private var margin = 0

    /**
     * Sits inside this view at the alignment-derived gravity and holds textView, the optional
     * retro block and the animated rows, so reset can empty it in one call.
     */
    private val textContainer: FrameLayout by lazy {
        FrameLayout(context).apply {
            isClickable = false
        }
    }
    /**
     * Solid block in the text colour placed behind the text for the Retro background type; it is
     * added only once because applyBackgroundStyle checks its parent first.
     */
    private val retroBackground: View by lazy {
        View(context).apply {
            isClickable = false
        }
    }
    private val textView: PeltedorTextView by lazy {
        PeltedorTextView(context).apply {
            setTextIsSelectable(false)
            breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            isClickable = false
            setBackgroundColor(Color.TRANSPARENT)
            setShadowLayer(0f, 0f, 0f, 0)
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Indexed by TextLayer.textAlignment, so only 0, 1 and 2 are valid; any other value throws
     * IndexOutOfBoundsException in updateLayout.
     */
    private val textAlignments = listOf(
        View.TEXT_ALIGNMENT_GRAVITY,
        View.TEXT_ALIGNMENT_CENTER,
        View.TEXT_ALIGNMENT_VIEW_END
    )
    private val horizontalGravities = listOf(
        Gravity.LEFT,
        Gravity.CENTER_HORIZONTAL,
        Gravity.RIGHT
    )
    /**
     * Indexed by TextLayer.verticalAlignment with the same 0 to 2 range as the horizontal list.
     */
    private val verticalGravities = listOf(
        Gravity.TOP,
        Gravity.CENTER_VERTICAL,
        Gravity.BOTTOM
    )

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setAccessibilityDelegate(this, TextLayerAccessibilityDelegate()) }

    /**
     * Padding is half the font size across and a third down, with a corner radius of half the line
     * height; with fontSize 40 and lineHeight 48 this gives padding 20 by 13 and radius 24.
     */
    private fun setRoundBackground(view: View) {
        val xPadding = (fontSize / 2).toInt()
        val yPadding = (fontSize / 3).toInt()
        val cornerRadius = (lineHeight / 2).toFloat()
        val background = createGradientDrawable(peltedorLayer.textBackgroundStyle.color, cornerRadius)
        view.setPadding(xPadding, yPadding, xPadding, yPadding)
        view.background = background
    }

    /**
     * Same padding as the rounded styles but a plain colour fill without corners; used for
     * TextBackgroundType.None.
     */
    private fun setSharpBackground(view: View) {
        val xPadding = (fontSize / 2).toInt()
        val yPadding = (fontSize / 3).toInt()
        view.setPadding(xPadding, yPadding, xPadding, yPadding)
        view.setBackgroundColor(peltedorLayer.textBackgroundStyle.color)
    }

    /**
     * Like setRoundBackground but with a radius of a third of the line height, so lineHeight 48
     * gives radius 16.
     */
    private fun setSoftBackground(view: View) {
        val xPadding = (fontSize / 2).toInt()
        val yPadding = (fontSize / 3).toInt()
        val cornerRadius = (lineHeight / 3).toFloat()
        val background = createGradientDrawable(peltedorLayer.textBackgroundStyle.color, cornerRadius)
        view.setPadding(xPadding, yPadding, xPadding, yPadding)
        view.background = background
    }

    /**
     * A missing animation or animatedBy counts as Box. Box without a counter plays the whole view
     * at once; any other case makes textView INVISIBLE (it still keeps its size and line layout)
     * and posts buildAnimatedLines to a later main-thread message.
     */
    override fun show() {
        val isStoryByLetter = (peltedorLayerItem.animation?.animatedBy ?: AnimatedBy.Box) == AnimatedBy.Box && peltedorLayerItem.animation?.type != "counter"
        if (!isStoryByLetter) {
            textView.visibility = INVISIBLE
            Handler(Looper.getMainLooper()).post {
                buildAnimatedLines(this)
            }

        } else {
            LayerView.playAnimation(this, null)
        }
    }

    fun bindLayer(peltedorLayerItem: PeltedorLayerItem) {
        // A non-text layer is ignored, so peltedorLayer stays unset and a later updateLayout throws
        // UninitializedPropertyAccessException.
        if (peltedorLayerItem.content !is TextLayer) return
        // Both fields must be set before updateLayout, show or buildAnimatedLines, which read them
        // without checks.
        this.peltedorLayer = peltedorLayerItem.content as TextLayer
        this.peltedorLayerItem = peltedorLayerItem
        textView.text = peltedorLayer.text
        setRotation(peltedorLayerItem.rotation)
        // For MomentsDefault groups the font is looked up by name in the config and falls back to
        // Typeface.DEFAULT, and onLayerLoad runs right away; other groups call onLayerLoad from
        // the applyFont callback.
        if (storyGroup?.type == StoryGroupType.MomentsDefault) {
            val typeface = peltedorLayer.fontName?.let { config.moments.textStyling.getMomentsCustomFont(it) }
            if (typeface != null) {
                textView.typeface = typeface
            } else {
                textView.typeface = Typeface.DEFAULT
            }
            onLayerLoad()
        } else {
            val layerFont = peltedorLayer.font
            // The configured typeface only replaces the default "Inter" font
            val fontFamily = if ((layerFont == null || layerFont.name == "Inter") &&
                config.story._interactiveTypeface != null
            ) {
                FontFamily(config.story._interactiveTypeface, 3)
            } else {
                peltedorLayer.font
            } ?: FontFamily(null, 7)

            textView.applyFont(fontFamily) { onLayerLoad() }
        }
    }

    /**
     * All sizes are percentages of the safe frame: with textSize 5 and a frame height of 800,
     * fontSize is 40 px, margin is 40 / 8 = 5 px, and a lineHeight of 6 gives 48 px. It adds
     * textContainer and textView as children each time, so reset must run before it is called
     * again, or addView fails because the child already has a parent.
     */
    override fun updateLayout(safeFrame: SafeFrame) {
        val scaleX = safeFrame.width()
        val scaleY = safeFrame.height()

        fontSize = floor((peltedorLayer.textSize / 100f) * scaleY)
        lineHeight = ((peltedorLayer.lineHeight / 100f) * scaleY).toInt()
        margin= (fontSize/8).toInt()
        height = ceil((peltedorLayerItem.height / 100f) * scaleY).toInt()
        width = ceil((peltedorLayerItem.width / 100f) * scaleX).toInt()

        val frameLayoutParams = FrameLayout.LayoutParams(width, height)

        // The container wraps its content and is placed inside the layer box by the layer's
        // horizontal and vertical alignment combined.
        addView(textContainer, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = horizontalGravities[peltedorLayer.textAlignment] or verticalGravities[peltedorLayer.verticalAlignment]
        })

        // Bottom-right placement, together with the top and left margin set for Retro, leaves the
        // retro block showing at the top left behind the text.
        textContainer.addView(textView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.RIGHT
        })

        LayerView.applyPosition(
                frameLayoutParams,
                peltedorLayerItem.position().x,
                peltedorLayerItem.position().y,
                safeFrame.offsetX(),
                safeFrame.offsetY())

        layoutParams = frameLayoutParams

        textView.setTextColor(peltedorLayer.textColor.color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        textView.lineHeight = lineHeight
        textView.textAlignment = textAlignments[peltedorLayer.textAlignment]
        textView.includeFontPadding = false

        // Spans cover the whole text; UNDERLINE_AND_STRIKE_THROUGH matches both checks, so it gets
        // both spans.
        val spannableString = SpannableString(peltedorLayer.text)
        if (peltedorLayer.textDecoration == TextDecoration.UNDERLINE || peltedorLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            spannableString.setSpan(UnderlineSpan(), 0, peltedorLayer.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (peltedorLayer.textDecoration == TextDecoration.STRIKE_THROUGH || peltedorLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            spannableString.setSpan(StrikethroughSpan(), 0, peltedorLayer.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannableString

        // A null maxLines leaves the line limit as it was; otherwise overflow ends in an ellipsis,
        // which buildAnimatedLines later reads through getEllipsisCount.
        peltedorLayer.maxLines?.let { maxLines ->
            textView.maxLines = maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
        }

        // is3DTransform is true only when pieces are animated as a Box (or no animation is set);
        // other modes add the retro block later, from buildAnimatedLines.
        val animation = peltedorLayerItem.animation
        val byLetter =  (animation?.animatedBy ?: AnimatedBy.Box) != AnimatedBy.Box
        applyBackgroundStyle(textView, !byLetter)
    }

    /**
     * view is either textView or the vertical wrapper built by buildAnimatedLines; both sit in
     * textContainer, so the Retro branch can cast their layout params to FrameLayout.LayoutParams.
     * A null backgroundType applies no background.
     */
    fun applyBackgroundStyle(view: View, is3DTransform: Boolean) {
        when (peltedorLayer.backgroundType) {
            TextBackgroundType.Soft -> setSoftBackground(view)
            TextBackgroundType.Round -> setRoundBackground(view)
            TextBackgroundType.None -> setSharpBackground(view)
            // The text is moved down and right by margin while the retro block stays at the top
            // left of the container, so the block shows as an offset shadow in the text colour and
            // the text keeps its background colour.
            TextBackgroundType.Retro -> {
                val padding = (fontSize / 3).toInt()
                val layoutParams: FrameLayout.LayoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.apply {
                    topMargin = margin
                    leftMargin = margin
                }
                view.layoutParams = layoutParams
                view.setPadding(padding, padding, padding, padding)
                this.retroBackground.setBackgroundColor(peltedorLayer.textColor.color)
                view.setBackgroundColor(peltedorLayer.textBackgroundStyle.color)
                // The block is sized from textView's measured size, bounded by the layer width and
                // height.
                if (is3DTransform && this.retroBackground.parent == null) {
                    view.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                    width,
                                    View.MeasureSpec.AT_MOST
                            ), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                    )
                    textContainer.addView(retroBackground, FrameLayout.LayoutParams(
                            textView.measuredWidth,
                            textView.measuredHeight
                    ).apply {
                        gravity = Gravity.TOP or Gravity.LEFT
                    })
                    view.bringToFront()
                }
            }
            null -> Unit
        }
    }

    /**
     * For counter animations the inner text view of each AnimatedTextView is cleared too, not only
     * the wrapper.
     */
    override fun reset() {
        animatableTextViews?.forEach { animatable ->
            val isAnimatedByLetter = peltedorLayerItem.animation?.type == "counter"
            if (isAnimatedByLetter) {
                val numberAnimatable = (animatable as? AnimatedTextView)?.textView
                numberAnimatable?.clearAnimation()
            }
            animatable.clearAnimation()
        }
        textContainer.removeAllViews()
        removeAllViews()

        // Setting it to null means a later buildAnimatedLines starts from a new list.
        animatableTextViews = null
    }

    companion object {

        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun buildAnimatedLines(textLayerView: TextLayerView) {
            val context = textLayerView.context
            val textView = textLayerView.textView
            val peltedorLayerItem = textLayerView.peltedorLayerItem
            val fontSize = textLayerView.fontSize
            val lineHeight = textLayerView.lineHeight

            var animatingLetters: Iterable<List<String>> = emptyList()

            textLayerView.animatableTextViews = arrayListOf()
            val textLayer = peltedorLayerItem.content as? TextLayer
            val animation = peltedorLayerItem.animation
            val isAnimatedByCounter = animation?.type == "counter"
            // A null animation also passes the animatedBy check, but then the else branch below
            // splits each line into letters.
            if ((isAnimatedByCounter || animation?.animatedBy != AnimatedBy.Box) && !textView.text.isNullOrEmpty()) {
                try {
                    val animatingLines = arrayListOf<List<String>>()
                    for (i in DEFAULT_INDEX until textView.lineCount) {
                        val lineStart = textView.layout.getLineStart(i)
                        val lineEnd = textView.layout.getLineEnd(i)
                        val textInLine = textView.text.subSequence(lineStart, lineEnd).trim()
                        var finalText: CharSequence = textInLine
                        // For an ellipsized line, only the text before the ellipsis is kept, with
                        // "..." placed after it. For example, "Hello world" with ellipsis start 5
                        // becomes "Hello...".
                        if (textView.layout.getEllipsisCount(i) > DEFAULT_INDEX) {
                            val suffix = "..."
                            val startEllipsis = textView.layout.getEllipsisStart(i)
                            // getEllipsisStart is an offset into the line, so it cuts the line
                            // text before "..." is added.
                            val textSplit = textInLine.subSequence(DEFAULT_INDEX, startEllipsis).toString()
                            finalText = textSplit + suffix
                        }
                        when (animation?.animatedBy) {
                            // The lookbehind splits after each whitespace, so spaces stay with the
                            // word before them: "Hi there you" becomes "Hi ", "there ", "you".
                            AnimatedBy.Word -> animatingLines.add(Regex("(?<=\\s)").split(finalText))
                            AnimatedBy.Box -> animatingLines.add(listOf(finalText.toString()))
                            else -> animatingLines.add(finalText.map { it.toString() })
                        }
                    }
                    animatingLetters = animatingLines
                } catch (ignore: Exception) {
                    // The laid-out text is shown instead of the per-piece rows.
                    textView.visibility = View.VISIBLE
                }
            }
            // Row gravity follows the layer alignment: 1 centres, 2 aligns to the end, and
            // anything else, including null, aligns to the start.
            val layerAlignment = when (textLayer?.textAlignment) {
                1 -> Gravity.CENTER
                2 -> Gravity.END
                else -> Gravity.START
            }
            val verticalWrapper = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, 0, 0, 0)
            }
            val letters = animatingLetters
            for (element in letters) {
                val animationContainerLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = layerAlignment
                    setPadding(0, 0, 0, 0)
                }
                for ((letterIndex, letter) in element.withIndex()) {
                    // The result is used as the piece's text; for counters its string form also
                    // decides whether the digit roll is built.
                    val builtText= m0_2.e(letter, textLayer)
                    val animatableTextView: View = if (animation?.type == "counter") {
                        AnimatedTextView(context).apply {
                            val textString = builtText.toString()
                            val direction = animation?.direction
                            var numbers: List<String> = listOf(textString)
                            isNumeric = TextUtils.isDigitsOnly(textString)
                            if (isNumeric) {
                                // Random digits roll by before the real value shows up
                                val precalculatedNumbers = mutableListOf<String>()
                                // Later pieces roll longer: index 0 gets 8 random digits and index
                                // 2 gets 14, each followed by the real value.
                                val beginLoopingAt = letterIndex * 3 + 8
                                for (i in 0 until beginLoopingAt) {
                                    precalculatedNumbers.add((0..9).random().toString())
                                }
                                // Ascending puts the real value last in the newline-joined strip
                                // and any other direction puts it first, giving the
                                // AnimatedTextView a column of values to move through.
                                if (direction == AnimationDirection.Ascending) {
                                    precalculatedNumbers.add(textString)
                                } else {
                                    precalculatedNumbers.add(0, textString)
                                }
                                numbers = precalculatedNumbers
                            }

                            this.textView.text = m0_2.e(numbers.joinToString(separator = "\n"), textLayer)
                        }
                    } else {
                        // Plain pieces start fully transparent and on a single line, so nothing
                        // shows until the animation acts on them.
                        AppCompatTextView(context).apply {
                            text = builtText
                            alpha = 0f
                            maxLines = 1
                        }
                    }

                    // Styling goes on the view that holds the text: the inner text view for
                    // counters, or the piece itself otherwise.
                    val letterView = when (animation?.type) {
                        "counter" -> (animatableTextView as? AnimatedTextView)?.textView
                        else -> animatableTextView as? AppCompatTextView
                    }
                    letterView?.apply {
                        breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
                        hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                        val textColor = textLayer?.textColor?.color ?: -1
                        setTextColor(textColor)
                        isClickable = false
                        // Copying typeface, size, line height and alignment from textView keeps
                        // the pieces matching the hidden text they replace.
                        typeface = textView.typeface
                        setLineHeight(lineHeight)
                        includeFontPadding = false
                        textAlignment = textView.textAlignment
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                        setTextIsSelectable(false)
                        setBackgroundColor(Color.TRANSPARENT)
                        setShadowLayer(0f, 0f, 0f, 0)
                        setPadding(0, 0, 0, 0)
                    }

                    textLayerView.animatableTextViews?.add(animatableTextView)
                    // Each piece is exactly one line tall, so rows stack at the same pitch as the
                    // original text.
                    animationContainerLayout.addView(
                        animatableTextView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            textView.lineHeight
                        )
                    )
                }
                verticalWrapper.addView(
                    animationContainerLayout, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            verticalWrapper.apply {
                // The wrapper takes textView's height and, through minimumWidth, at least its
                // width, and uses the same bottom-right gravity, so it covers the area of the
                // hidden text.
                textLayerView.textContainer.addView(this, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        textView.height
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.RIGHT
                })
                minimumWidth = textView.width
                textLayerView.applyBackgroundStyle(verticalWrapper, true)
                // textView is visible only when splitting failed in the catch above; bringing it
                // to the front keeps the full text on top of the wrapper.
                if (textView.visibility == View.VISIBLE) textView.bringToFront()

                val isStoryByLetter = peltedorLayerItem.animation?.animatedBy == AnimatedBy.Letter
                // Letter animations use a 50 ms step and every other mode 200 ms; the step goes to
                // AnimationHelper, which is posted to run after the wrapper's next layout pass.
                val delayIncrement = if (isStoryByLetter) 50L else 200L
                post(
                        AnimationHelper(
                                textLayerView,
                                delayIncrement,
                                1
                        )
                )
            }
        }
    }
}
