// Stand-in for the stories SDK's popup view: dismissing it, and the listener told afterwards.
package app.popup

class PopupView {
    fun interface DismissListener {
        fun onDismiss(popup: PopupView)
    }

    var dismissListener: DismissListener? = null

    var isDismissed = false
        private set

    fun dismiss() {
        isDismissed = true
    }
}
