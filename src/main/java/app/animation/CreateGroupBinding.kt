package app.animation

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A story group's screen: presents its states and layers, and reports when it is dismissed or
 * finished.
 */
internal class CreateGroupBinding(
    context: Context,
    private val dismissCallback: () -> Unit,
    private val onFinished: () -> Unit
) : FrameLayout(context) {
    val root: ViewGroup get() = this
    var dismissed = false
    var isFinished = false

    fun onDismiss() = dismissCallback

    fun finishCallback() = onFinished

    fun present(state: ScreenState) {
        addView(state)
    }

    fun present(layer: TextLayerView) {
        addView(layer)
        layer.show()
    }
}
