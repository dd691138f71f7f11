/*
 * View contract the password-reset screen is told through once the change succeeds.
 */
package app.password.reset

import app.callbacks2.BaseView

interface ChangePasswordView : BaseView {

  fun onPasswordChanged()
}
