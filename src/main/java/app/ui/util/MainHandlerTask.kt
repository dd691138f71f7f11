package app.ui.util

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * Shows the two-button dialog; action gets 1 for the button and 0 for the dismiss text.
 */
class MainHandlerTask(
    private val activity: FragmentActivity,
    private val topTitle: String,
    private val bottomTitle: String,
    private val desc: String,
    private val buttonTitle: String,
    private val action: (Int) -> Unit
) : Runnable {
    override fun run() {
        AlertDialog.Builder(activity)
            .setTitle(topTitle)
            .setMessage(bottomTitle)
            .setPositiveButton(buttonTitle) { _, _ -> action(1) }
            .setNegativeButton(desc) { _, _ -> action(0) }
            .show()
    }
}
