/*
 * Shows a small rounded badge under a story group, with either static text or a countdown
 * refreshed once a second. setBadgeStyle stores the style, clears any old timer and text view,
 * then styles and re-adds the text view. clearBadge undoes that and hides the badge. Attaching to
 * a window re-applies the stored style and detaching clears it, so a timer only runs while the
 * view is attached.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.countdown.CountdownTemplate
import app.util.cp
import app.view.roundedBackground
import com.fentavio.peltedor.StoryGroupBadgeStyle
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.config.PeltedorConfig
import java.util.Date

internal class StoryGroupBadgeView(
    context: Context,
    private val config: PeltedorConfig
) : RelativeLayout(context) {
    /**
     * Kept so clearBadge can cancel the running countdown before a new one starts.
     */
    private var countDownTimer: CountDownTimer? = null

    private var badgeStyle: StoryGroupBadgeStyle? = null
    private val badgeTextView by lazy { TextView(context).apply {
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        minLines = 1
        maxLines = 1
        isSingleLine = true
        this@StoryGroupBadgeView.clipToPadding = false
        ellipsize = TextUtils.TruncateAt.END
    } }

        private var badgeTemplate: CountdownTemplate? = null

    /**
     * Height of one text line: descent minus the negative ascent, so an ascent of -10 and a
     * descent of 3 give 13.
     */
    private val fontLineHeight: Float
        get() = (badgeTextView.paint.fontMetrics.descent - badgeTextView.paint.fontMetrics.ascent)

    private val textSize: Pair<Int, Int>
        get() = when (config.group?.size) {
            StoryGroupSize.Small ->
                Pair(TypedValue.COMPLEX_UNIT_PX, 11.cp)
            else ->
                Pair(TypedValue.COMPLEX_UNIT_PX, 14.cp)
        }

    val badgeHeight: Int
        get() = (fontLineHeight + 4.cp).toInt()

    internal fun setBadgeStyle(style: StoryGroupBadgeStyle?) {
        // The old text view has to be removed first, because addView throws if badgeTextView still
        // has a parent.
        clearBadge()
        badgeStyle = style

        if (style == null) {
            return
        }

        val textColor = style.textColor ?: Color.WHITE
        background = roundedBackground(
            backgroundColor = style.backgroundColor ?: Color.BLACK,
            radius = 4.cp
        )
        isVisible = true

        val text = style.endTime?.let { endTimeInSeconds ->
            badgeTemplate = CountdownTemplate(template = style.template, endTime = endTimeInSeconds)
            countDownTimer = object : CountDownTimer(
                endTimeInSeconds * 1000 - Date().time,
                1000L
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    badgeTextView.text = badgeTemplate?.format() ?: ""
                }

                override fun onFinish() {
                    badgeTextView.text = badgeTemplate?.format() ?: ""
                }
            }.also { it.start() }
            badgeTemplate?.format() ?: ""
        } ?: style.text.orEmpty()

        (LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java)
            .newInstance(
                LayoutParams.WRAP_CONTENT,
                (fontLineHeight + 4.cp).toInt()
            ) as LayoutParams).apply {
            // setPadding is not a LayoutParams member, so it pads the badge layout itself.
            setPadding(4.cp, 2.cp, 4.cp, 2.cp)
            addView(badgeTextView, this)
        }

        val (textSizeUnit, textSize) = textSize
        badgeTextView.apply {
            setTextSize(textSizeUnit, textSize.toFloat())
            // config.group must be non-null here or the !! throws.
            maxWidth = (config.group!!.iconWidth - 8)
            this.text = text
            typeface = config.group?.titleTypeface
            setTextColor(textColor)
        }



    }

    internal fun clearBadge() {
        countDownTimer?.cancel()
        countDownTimer = null
        removeView(badgeTextView)
        isInvisible = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the badge after reattachment; a null stored style just leaves it hidden.
        setBadgeStyle(badgeStyle)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBadge()
    }
}
