/*
 * Builds a Single that loads the current user from the authorized service and extracts the
 * UserData. The request is subscribed on the IO scheduler and observed on the main thread; the
 * GroupData argument is not used.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.subscribeOnIo

class GroupObservableFactory(
        private val presenter: GroupDetailsPresenter
) : (GroupData) -> Single<UserData> {

    override fun invoke(data: GroupData): Single<UserData> {
        return presenter.interactor.authorizedService.getCurrentUser()
                .map(UserDataExtractor)
                .subscribeOnIo()
                .observeOn(AndroidSchedulers.mainThread())
    }
}
