/*
 * Ignores its Unit input and returns a Single that fetches the group by id on IO, observes on the
 * main thread and maps the response through ExtractGroupData.
 */
package app.dashboard

import io.reactivex.android.schedulers.AndroidSchedulers
import rx.subscribeOnIo

class ObservableSyncMapper (
    private val presenter: DashboardPresenter,
    private val groupId: Int
) : Function1<Unit, Any> {
    override fun
            invoke(t: Unit): Any {
        return presenter.interactor.authorizedService
            .getGroup(groupId)
            .subscribeOnIo()
            .observeOn(AndroidSchedulers.mainThread())
            .map(ExtractGroupData)
    }
}
