// Stand-in for the stories SDK's fading overlay: the view that fades.
package overlay

import android.view.View
import properties.PropertyRef

class FadingOverlay(@JvmField val view: View) {
    companion object {
        @JvmField
        val delegatedProperties: Array<PropertyRef<Any>> = emptyArray()
    }
}
