package app.chat.handlers

import nq.Logger
import com.pelmevio.remote.model.common.UserData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lambda for handling successful subscription response.
 * Invoked after successful subscription update via Interactor.
 * Fetches the current user and updates the views for its subscription status.
 */

class SubscriptionSuccessLambda(private val presenter: ChatPresenter) : Function1<UserData, Unit>
{
	override fun invoke(it: UserData)
	{
		Logger.info(" Subscription: Success: " + Gson().toJson(it))
		// After the update succeeds the current user is fetched again so the views follow the
		// backend flag; the empty error handler keeps failures from being rethrown.
		presenter.addDisposable(presenter.interactor.authorizedService.getCurrentUserV2().subscribeOn(Schedulers.io()).map(UserDataResponseMapper)
			.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(UserSubscriptionHandler(presenter)).doOnError(UpdatedMeErrorLogger).subscribe({}, {}))
	}
}
