package ui.base

import app.callbacks2.BaseView
import app.network.NoNetworkException
import com.pelmevio.us.R
import io.sentry.u1_2
import retrofit2.HttpException
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base class for presenters, typed by the view they attach to.
 */
abstract class BasePresenter<View : BaseView> (@JvmField val view: View) {
    open fun onAttach() {}

    /** The view, for Java callers that read it through a getter. */
    fun getView(): View = view
    private val disposables = CompositeDisposable()

    fun <T> Observable<T>.track() {
        val d = this.subscribe(
            { },
            { throwable -> throwable.printStackTrace() }
        )
        addDisposable(d)
    }

    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    fun addDisposable2(d: Disposable) = addDisposable(d)

    /** Disposes the tracked subscriptions; the view calls it once it is destroyed. */
    fun clear() = disposables.clear()

    open fun reset() {
        view.initViews()
    }

    fun showError(error: Throwable) {
        u1_2.e(javaClass.name)
        u1_2.b().n(error)
        when {
            error is HttpException -> view.showMessageDialog(R.string.something_went_wrong)
            error is NoNetworkException -> view.showErrorDialog(error.message)
            else -> view.showMessageDialog(R.string.server_problem)
        }
    }
}
