// Stand-in for a dialog's dismissing button listener under a renamed name.
package buttons

import android.content.DialogInterface

class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
