/*
 * Presenter for the profile view that holds the interactor and the Health Connect manager; the
 * listener objects in this package read its view and interactor and send errors to its showError.
 */
package app.onboard.listeners

import com.pelmevio.healthConnect2.HealthConnectManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.base.BasePresenter

class ProfilePresenter(
    view: ProfileView,
    @JvmField val interactor: ProfileInteractor,
    val healthConnectManager: HealthConnectManager
) : BasePresenter<ProfileView>(view) {

    /**
     * Reads the stored user on io and shows it with showUpdatedUserDetails.
     */
    fun fetchUserDetails() {
        // Starting from Single.just(Unit) lets CacheRefresher run inside flatMap, so the
        // repository read happens on the io scheduler while the result reaches the view on the
        // main thread.
        addDisposable(
            Single.just(Unit).flatMap(CacheRefresher(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileViewUpdater(this), ProfileErrorHandlerSecondary(this))
        )
    }
}
