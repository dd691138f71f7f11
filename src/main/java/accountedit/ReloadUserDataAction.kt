/*
 * Function that ignores its Unit input and asks the API service to delete the account, running the
 * call on the IO scheduler and emitting the response on the main thread.
 */
package accountedit

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ReloadUserDataAction(private val presenter: ProfilePresenter) : (Unit) -> Single<BaseResponse<UserData>> {
    override operator fun invoke(unit: Unit): Single<BaseResponse<UserData>> {
        return presenter.interactor.authorizedService.deleteAccount().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
