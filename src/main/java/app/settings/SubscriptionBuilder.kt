/*
 * Turns an EmptyResponse into a Single that runs userDao().deleteAll() first and only then the
 * KeyValueCallable built with this presenter and 0.
 */
package app.settings

import app.remote.response.EmptyResponse
import io.reactivex.Single

class SubscriptionBuilder(private val presenter: SettingsPresenter) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val result = p1 as EmptyResponse

        val deletion = presenter.usersRepository.database.userDao().deleteAll()
        val callable = KeyValueCallable(presenter, 0)
        val fromCallable = Single.fromCallable(callable)
        // Runs the callable once the deletion has completed
        return fromCallable.delaySubscription(deletion)
    }
}
