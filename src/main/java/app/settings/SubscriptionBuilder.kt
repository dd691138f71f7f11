package app.settings

import app.remote.response.EmptyResponse

class SubscriptionBuilder(private val presenter: SettingsPresenter) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val result = p1 as EmptyResponse

        // Clears every stored user row; the response value is only cast and never read.
        val deletion = presenter.usersRepository.database.userDao().deleteAll()
        val callable = KeyValueCallable(presenter, 0)
        val fromCallable = gn.h_2(callable)
        // Runs the callable once the deletion has completed
        return gn.b_2(fromCallable, deletion)
    }
}
