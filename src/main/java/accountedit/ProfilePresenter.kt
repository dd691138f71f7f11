/*
 * Drives the account-edit screen. Each load runs the interactor's fetch on the IO scheduler and
 * delivers the UserData on the main thread. The view shows it between showLoading and hideLoading.
 * Subscriptions are registered through addDisposable so that BasePresenter holds them.
 */
package accountedit

import app.user.prefs.UserPrefs
import com.pelmevio.healthConnect2.HealthConnectManager
import com.pelmevio.remote.model.common.UserData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.base.BasePresenter

class ProfilePresenter(
        view: accountedit.AccountEditView,
        val interactor: accountedit.ProfileInteractor,
        val preferenceData: UserPrefs,
        val healthConnectManager: HealthConnectManager
) :
    BasePresenter<accountedit.AccountEditView>(view) {

    /**
     * Holds the string form of the metrics from the last reset; a null metrics value becomes the
     * text "null".
     */
    var metricsText: String = ""

    override fun reset() {
        super.reset()
        view.showLoading()
        // Wrapping the fetch in Single.just(Unit).flatMap defers building the request until
        // subscription, so it is created on the IO thread.
        addDisposable(
            Single.just(Unit).flatMap { interactor.fetchUserData() }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {

            }
                .subscribe(
                    { userData: UserData ->
                        userData?.let { preferenceData.setUserData(it) }
                        metricsText = userData?.metrics.toString()
                        view.showUserData(userData)
                        view.hideLoading()
                    },
                    {
                        showError(it)
                    },
                ),
        )
    }

    /**
     * Runs the same load as reset but leaves preferences and metricsText unchanged.
     */
    fun refreshProfile() {
        view.showLoading()
        addDisposable(
            Single.just(Unit).flatMap { interactor.fetchUserData() }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {

            }
                .subscribe(
                    { userData ->
                        view.showUserData(userData)
                        view.hideLoading()
                    },
                    {
                        showError(it)
                    },
                ),
        )
    }
}
