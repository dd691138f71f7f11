package app.chat.handlers

import nq.Logger

/**
 * Logs a failed updated-user request under the Subscription label, using only the message text.
 */
object UpdatedMeErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(" Subscription: getUpdatedMe Error: ${error.message}")
    }
}
