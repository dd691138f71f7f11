package app.callbacks2

import androidx.annotation.StringRes

/**
 * What every screen offers its presenter: setting up its views and the app's two dialogs.
 */
interface BaseView {
    fun initViews()

    fun showErrorDialog(errorMessage: String)

    fun showMessageDialog(@StringRes messageRes: Int)

    fun onPushReceived()

    fun onRemoteEvent()
}
