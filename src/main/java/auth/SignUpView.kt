/*
 * Screen callbacks that the sign-up presenter drives after a request finishes.
 */
package auth

import android.app.Activity
import app.callbacks2.BaseView

interface SignUpView : BaseView {
    fun getActivity(): Activity?
    fun showLoading()
    fun showPartialRegistration()
    fun showEmailConfirmation()

}
