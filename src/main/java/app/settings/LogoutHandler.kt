package app.settings

import app.bridge.MultiTypeHandler
import com.selnodex.Selnodex

class LogoutHandler(private val presenter : SettingsPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as Unit
        // Selnodex logout is started first, and the view logs out without waiting for its callback.
        Selnodex.logout(MultiTypeHandler(22));
        presenter.view.logout()
    }
}
