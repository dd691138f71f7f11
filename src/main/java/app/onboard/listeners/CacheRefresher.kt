package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData
import io.reactivex.Observable

class CacheRefresher(val presenter: ProfilePresenter) : (Unit) -> Observable<UserData?> {
    override fun invoke(unit: Unit): Observable<UserData?> {
        // Ignores its Unit input and streams the repository's users; emissions may be null.
        return presenter.interactor.usersRepository.observeUsers()
    }
}
