/*
 * Shows a borderless logout prompt with two text buttons. Confirming dismisses the dialog and
 * calls onLogout with true; cancelling only dismisses it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import com.pelmevio.us.R

class LogoutDialog(
    context: Context,
    private val onLogout: (Boolean) -> Unit
) : Dialog(context) {

    private lateinit var logOutTV: TextView
    private lateinit var cancelTV: TextView

    companion object {
        const val NO_VALUE = 0
    }
    /**
     * Lets callers fire the callback directly with either answer, without going through the
     * buttons.
     */
    fun logout(confirmed: Boolean) = onLogout.invoke(confirmed)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_logout)

        // The !! makes inflation fail at once if dialog_logout lacks either id.
        logOutTV = findViewById<TextView>(R.id.logOutTV)!!
        cancelTV = findViewById<TextView>(R.id.cancelTV)!!

        val layoutParams = window!!.attributes
        layoutParams.apply {
            // The width is in pixels and does not scale with screen density.
            width = 750
            gravity = Gravity.CENTER
        }
        window!!.setAttributes(layoutParams)
        // A transparent window background leaves only the layout's own drawing visible.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        logOutTV.setOnClickListener {
            cancel()
            onLogout.invoke(true)
        }
        cancelTV.setOnClickListener {
            cancel()
        }
    }
}
