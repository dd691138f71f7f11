package chat

import android.widget.PopupWindow

/**
 * The reaction popup needs nothing done when it closes; the chosen reaction is sent on selection.
 */
class PopupDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}
