// Stand-in for the stories SDK's feedback sheet: its sheet view and the dismiss callback.
package app.feedback

import android.content.Context
import android.widget.FrameLayout

class FeedbackSheet(context: Context) : FrameLayout(context) {
    val sheetView = FrameLayout(context)
    var onFeedbackSheetDismiss: () -> Unit = {}

    init {
        addView(sheetView)
    }
}
