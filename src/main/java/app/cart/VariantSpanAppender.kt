package app.cart

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.fentavio.peltedor.data.managers.product.STRProductVariant

class VariantSpanAppender(
    private val index: Int,
    private val variants: List<STRProductVariant>,
    private val builder: SpannableStringBuilder,
    private val owner: ProductTextBuilder,
    private val size: Float,
    private val callback: (SpannableStringBuilder) -> Unit
) : Function1<Any?, Unit> {

    override fun invoke(o1: Any?) {
        val drawable = o1 as Drawable?
        val i = index
        // A null drawable skips only the span; the separator and the next step still run.
        if (drawable != null) {
            owner.addImageSpan("${i}PLACE_HOLDER", builder, size, drawable)
        }
        // For example, with three variants, indexes 0 and 1 append ", " and index 2 appends
        // nothing.
        if (i != variants.lastIndex) {
            builder.append(", ")
        }
        owner.appendVariants(i + 1, builder, size, variants, callback)
    }
}
