/*
 * Logs the settings view out whenever it is handed a Throwable error.
 */
package app.settings

class LogoutErrorHandler(private val presenter : SettingsPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        val e = p1 as Throwable

        presenter.view.logout()
    }
}
