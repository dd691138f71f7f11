package pelmevio.screens.confirmation

import androidx.annotation.StringRes
import app.callbacks2.BaseView

/**
 * View for the email confirmation screen.
 */
interface EmailConfirmationView : BaseView {

    /**
     * Show a loader.
     */
    fun showLoading()

    /**
     * Show a confirmation error.
     */
    fun showUnverifiedError()

    /**
     * Called when the email has been confirmed.
     */
    fun onConfirmed()

    /**
     * Show a message for a wrong code.
     */
    fun showError(@StringRes messageRes: Int)

}
