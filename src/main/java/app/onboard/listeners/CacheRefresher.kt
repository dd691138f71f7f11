package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData
import io.reactivex.Single

class CacheRefresher(val presenter: ProfilePresenter) : (Unit) -> Single<UserData> {
    override fun invoke(unit: Unit): Single<UserData> {
        // Ignores its Unit input and reads the repository's current user.
        return presenter.interactor.usersRepository.observeUsers()
    }
}
