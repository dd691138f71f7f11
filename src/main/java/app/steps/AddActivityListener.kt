package app.steps

import app.callbacks2.BaseView

/**
 * What the record presenter drives on its dialog.
 */
interface AddActivityListener : BaseView {
    fun onDataCleared()
    fun hideLoading()
    fun showError(message: Int)
    fun showErrorMessage(errorMessage: String)
    fun showLoading()
    fun onDismiss()
}
