/*
 * Callbacks the login presenter uses to show confirmation, registration, loading and to reach the
 * activity.
 */
package app.login

import android.app.Activity
import app.callbacks2.BaseView

/**
 * Login callback interface
 */
interface LoginView : BaseView {

    fun showPendingConfirmation()

    fun showIncompleteRegistration()

    fun showLoading(boolean: Boolean)

    fun getActivity(): Activity
}
