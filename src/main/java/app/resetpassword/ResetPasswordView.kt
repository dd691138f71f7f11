/*
 * Callbacks the reset-password presenter and its handlers use to show outcomes.
 */
package app.resetpassword

import androidx.annotation.StringRes
import app.callbacks2.BaseView

interface ResetPasswordView : BaseView {
    fun showSuccess()

    fun showErrorMessage(@StringRes messageRes: Int)
}
