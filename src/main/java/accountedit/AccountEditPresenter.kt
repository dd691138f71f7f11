/*
 * Loads the user's profile once the screen attaches: user data is fetched on the io scheduler,
 * then on the main thread it is saved to preferences and shown, errors go to showError, and
 * hideLoading runs after either outcome.
 */
package accountedit

import app.user.prefs.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import rx.RxUtils
import ui.base.BasePresenter

class AccountEditPresenter(
    view: AccountEditView,
    val interactor: ProfileInteractor,
    val preferenceData: UserPrefs
) : BasePresenter<AccountEditView>(view) {
    override fun onAttach() {
        view.onRemoteEvent()
        addDisposable(
            RxUtils.subscribe(
                RxUtils.subscribeOnIo(Single.just(Unit))
                    .flatMap { interactor.fetchUserData() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { view.hideLoading() }
                    .doOnSuccess { userData ->
                        userData?.let {
                            // A null result is neither saved nor shown, and the loader is still
                            // hidden.
                            preferenceData.setUserData(it)
                            view.showUserData(it)
                        }
                    }
                    .doOnError { error ->
                        showError(error)
                    }
            )
        )
    }

}
