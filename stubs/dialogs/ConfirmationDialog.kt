// Stand-in for the stories SDK's confirmation dialog: the result callback and the platform dialog it shows.
package dialogs

import android.app.Dialog

class ConfirmationDialog(val dialog: Dialog?) {
    var onResultListener: (Boolean) -> Unit = {}

    fun onResult(confirmed: Boolean) = onResultListener(confirmed)
}
