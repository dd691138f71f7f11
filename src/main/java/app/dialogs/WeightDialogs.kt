/*
 * Shows a prompt titled with the app name that asks to record a weight. Only its OK button runs
 * the given onClick.
 */
package app.dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.pelmevio.us.R

    object WeightDialogs {
    @JvmStatic
    fun showConfirmation(activity: FragmentActivity, onClick: () -> Unit) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.app_name)
        builder.setMessage(R.string.record_weight)
        builder.setPositiveButton(R.string.ok, DialogActionClickListener(onClick, 1))
        builder.create().show()
    }
}
