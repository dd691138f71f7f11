/*
 * Turns a failed group-details load into a view reaction: an HTTP 404 shows loading, and any other
 * error shows a generic message dialog.
 */
package app.groupdetails

import com.pelmevio.us.R
import retrofit2.HttpException

class GroupDetailsErrorHandler(private val presenter: GroupDetailsPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (error is HttpException && error.code() == 404)
            presenter.view.showLoading()
        else
            presenter.view.showMessageDialog(R.string.something_went_wrong)
    }
}
