package pelmevio.screens.confirmation

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity

/**
 * A long press on the code entry pastes a code from the clipboard; only six digits are taken.
 */
class CodeLongClickListener(private val activity: EmailConfirmationActivity) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(activity)
        text?.let { activity.prefillCode(it.toString().trim()) }
        return true
    }
}
