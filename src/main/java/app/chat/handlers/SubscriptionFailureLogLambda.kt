/*
 * Logs the message of a failed subscription update as an error.
 */
package app.chat.handlers

import nq.Logger

object SubscriptionFailureLogLambda : Function1<Throwable, Unit>
{
	override fun invoke(it: Throwable)
	{
		Logger.error(" Subscription: Error: " + it.message)
	}
}
