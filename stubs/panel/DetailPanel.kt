// Stand-in for the stories SDK's detail panel: a holder of its content binding.
package panel

import android.view.View
import properties.PropertyRef

class DetailPanel private constructor() {
    class Binding(private val root: View) {
        fun getRoot(): View = root
    }

    class Content(@JvmField val binding: Binding)

    class Holder(@JvmField val content: Content) {
        companion object {
            @JvmField
            val delegatedProperties: Array<PropertyRef<Any>> = emptyArray()
        }
    }
}
