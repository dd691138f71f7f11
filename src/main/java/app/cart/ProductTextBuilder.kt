package app.cart

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductVariant

/**
 * One cart line: its variants as text and a quantity counter.
 */
class ProductTextBuilder(context: Context, val config: PeltedorConfig) : LinearLayout(context) {

    private val quantityTextView by lazy { PriceTextFactory(context, this)() as TextView }
    private val decreaseButtonView by lazy { DecreaseButtonFactory(context, this)() as View }
    private val variantText by lazy { AppCompatTextView(context) }

    private var currentQuantity: Int by QuantityProperty(0, this)

    var onUpdateCart: ((STRCartItem, Int, () -> Unit) -> Unit)? = null

    var cartItem: STRCartItem? = null
        set(value) {
            field = value
            currentQuantity = value?.quantity ?: 0
            appendVariants(0, SpannableStringBuilder(), variantText.textSize, value?.item?.variants.orEmpty(), TextSetter(variantText))
        }

    fun getQuantity() = currentQuantity

    fun getQuantityText() = quantityTextView

    fun getDecreaseButton() = decreaseButtonView

    /**
     * Appends the variant at index and moves on to the next one; callback gets the text once all
     * are in.
     */
    fun appendVariants(
        index: Int,
        builder: SpannableStringBuilder,
        size: Float,
        variants: List<STRProductVariant>,
        callback: (SpannableStringBuilder) -> Unit
    ) {
        if (index > variants.lastIndex) {
            callback(builder)
            return
        }
        val variant = variants[index]
        builder.append("${variant.name}: ${variant.value}")
        VariantSpanAppender(index, variants, builder, this, size, callback).invoke(null)
    }

    /**
     * Replaces the placeholder text with the drawable drawn at size x size.
     */
    fun addImageSpan(placeholder: String, builder: SpannableStringBuilder, size: Float, drawable: Drawable) {
        val start = builder.indexOf(placeholder)
        if (start == -1) return
        drawable.setBounds(0, 0, size.toInt(), size.toInt())
        builder.setSpan(ImageSpan(drawable), start, start + placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    var buttonState: Int = 1
        private set

    companion object {
        /** Sets the quantity buttons' state (1 idle, 2 updating); animate is how the change is shown. */
        @JvmStatic
        fun setQuantityState(builder: ProductTextBuilder, state: Int, animate: Boolean) {
            builder.buttonState = state
            builder.decreaseButtonView.isEnabled = state == 1
        }

        @JvmStatic
        fun updateButtonState(builder: ProductTextBuilder, state: Int, animate: Boolean) = setQuantityState(builder, state, animate)
    }
}
