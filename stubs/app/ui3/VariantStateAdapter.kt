// Stand-in for the stories SDK's product variant adapter: the variants in order, the selected one, whether clicks count, and the selection callback; each holder's view shows one variant.
package app.ui3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRProductVariant

/**
 * Binds each variant to a holder's view, selected only at selectedIndex (-1 at start selects
 * none); selectedPosition, isInteractive and onVariantSelected just alias fields.
 */
class VariantStateAdapter(private val config: PeltedorConfig) : RecyclerView.Adapter<VariantStateAdapter.Holder>() {
    var variants: List<STRProductVariant> = emptyList()
    var selectedIndex: Int = -1
    var clickEnabled: Boolean = true
    var componentHeight: Int = 0
    var onVariantSelection: ((STRProductVariant) -> Unit)? = null

    var selectedPosition: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    val isInteractive: Boolean get() = clickEnabled

    val onVariantSelected: ((STRProductVariant) -> Unit)? get() = onVariantSelection

    class VariantView(context: Context) : View(context) {
        lateinit var variantItem: STRProductVariant
    }

    class Holder(val variantView: VariantView) : RecyclerView.ViewHolder(variantView)

    override fun getItemCount(): Int = variants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(VariantView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.variantView.variantItem = variants[position]
        holder.variantView.isSelected = position == selectedIndex
    }
}
