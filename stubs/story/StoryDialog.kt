// Stand-in for the stories SDK's story dialog.
package story

import android.app.Dialog
import android.content.Context
import properties.PropertyRef

class StoryDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmField
        val delegatedProperties: Array<PropertyRef<Any>> = emptyArray()
    }
}
