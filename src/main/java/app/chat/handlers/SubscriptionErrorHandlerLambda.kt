package app.chat.handlers

/**
 * Lambda for handling errors in the chat flow.
 * Resets the view.
 */

class SubscriptionErrorHandlerLambda(private val presenter: ChatPresenter) : Function1<Throwable, Unit>
{
	/**
	 * Any error only resets the view; the error itself is ignored.
	 */
	override fun invoke(it: Throwable)
	{
		presenter.view.resetView()
	}
}
