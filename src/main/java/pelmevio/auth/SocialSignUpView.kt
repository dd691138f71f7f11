/*
 * Contract the social sign-up presenter drives: loading state, activity access and the post-login
 * destination screens.
 */
package pelmevio.auth

import android.app.Activity
import app.callbacks2.BaseView

interface SocialSignUpView : BaseView {

    fun getActivity(): Activity

    fun setLoading(loading: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showIncompleteProfile()
    fun showEmailConfirmation()
}
