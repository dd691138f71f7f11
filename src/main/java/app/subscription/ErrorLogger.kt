/*
 * Logs a throwable's message as a subscription error and does nothing else with it.
 */
package app.subscription

import nq.Logger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.error(" Subscription: getUpdatedMe Error: ${throwable.message}")
    }
}
