/*
 * A horizontal RecyclerView that shows a header item followed by the variant items, joined through
 * a ConcatAdapter. The clickEnabled, onVariantSelection and componentHeight setters push each
 * value straight into the adapters, so the adapters always match this view. setup sorts the
 * variants and takes the header text from the first one. setSelectedItem looks the variant up in
 * that sorted list, so it can only select something after setup has run.
 */
package app.ui3

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.ScreenUtils
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRProductVariant

internal class ProductVariantList(
    context: Context,
    config: PeltedorConfig,
) : RecyclerView(context, null, 0) {
    private val variantAdapter: VariantStateAdapter = VariantStateAdapter(config)

    internal val headerAdapter: HeaderAdapter = HeaderAdapter(config)

    internal var clickEnabled: Boolean = true
        set(value) {
            field = value
            variantAdapter.clickEnabled = value
        }

    internal var onVariantSelection: ((STRProductVariant) -> Unit)? = null
        set(value) {
            field = value
            variantAdapter.onVariantSelection = value
        }

    /**
     * The header and the variant items get the same height.
     */
    internal var componentHeight: Int = 0
        set(value) {
            variantAdapter.componentHeight = value
            headerAdapter.headerHeight = value
            field = value
        }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = ConcatAdapter(headerAdapter, variantAdapter)
        isNestedScrollingEnabled = false

        // Item spacing scales with the screen width
        val marginEnd = (ScreenUtils.getScreenSize().width() * 0.0335).toInt()
        // On a 1080-pixel-wide screen this gives 36 pixels, as toInt truncates 36.18.
        addItemDecoration(SpacingDecoration(marginEnd))
    }

    fun setSelectedItem(productItem: STRProductVariant?) {
        // Null clears the selection to -1; a variant that isn't in the list leaves the current
        // selection as it was.
        if (productItem == null) variantAdapter.selectedIndex = -1
        variantAdapter.variants.let {
            val index = it.indexOf(productItem)
            if (index != -1) {
                variantAdapter.selectedIndex = index
            }
        }
    }

    fun setup(items: List<STRProductVariant>) {
        // Variants are ordered by their order value
        val comparator =
            VariantOrderComparator(n1.u_2(naturalOrder(), 2))
        // sortedWith is stable, so variants with equal order values keep their input order.
        val sortedWith = items.sortedWith(comparator).toMutableList()

        variantAdapter.variants = sortedWith
        // With no variants the header text is empty.
        headerAdapter.headerText = sortedWith.firstOrNull()?.name ?: ""
        headerAdapter.notifyDataSetChanged()
    }

    /**
     * Compares variants only by their nullable order values, so the wrapped comparator decides
     * where null orders go.
     */
    class VariantOrderComparator(
        private val comparator: Comparator<Int?>,
    ) : Comparator<STRProductVariant> {
        override fun compare(o1: STRProductVariant, o2: STRProductVariant) =
            comparator.compare(o1.order, o2.order)
    }
}
