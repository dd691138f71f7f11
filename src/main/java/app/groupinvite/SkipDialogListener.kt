package app.groupinvite

import android.content.DialogInterface

/**
 * Dismiss listener of the skip-group confirmation; closing the dialog needs no further step.
 */
class SkipDialogListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
