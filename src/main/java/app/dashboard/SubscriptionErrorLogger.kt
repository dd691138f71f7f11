/*
 * Logs a subscription failure using only the throwable's message, which prints as null when
 * absent.
 */
package app.dashboard

import nq.Logger

object SubscriptionErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Logger.logError(" Subscription: Error: ${throwable.message}")
    }
}
