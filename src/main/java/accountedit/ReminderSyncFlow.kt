/*
 * Deletes every user row through the DAO, then reads users from the repository. On success it
 * tells the view that its data was cleared, and on failure it asks the presenter to show the
 * error.
 */
package accountedit

import com.pelmevio.remote.model.response.BaseResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ReminderSyncFlow(private val presenter: ProfilePresenter) : (BaseResponse<*>) -> Unit {
    override operator fun invoke(response: BaseResponse<*>) {
        presenter.interactor.run {
            Single.fromCallable {
                usersRepository.observeUsers()
            }
                // The callable only runs after the DAO completable has finished.
                .delaySubscription(usersRepository.database.userDao().deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // The view and error work lives in doOnSuccess and doOnError because the final
                    // subscribe passes empty handlers; the presenter receives its disposable.
                    presenter.view.onDataCleared()
                }
                .doOnError {
                    presenter.showError(it)
                }
        }
            .run { presenter.addDisposable(subscribe({ }, { })) }
    }
}
