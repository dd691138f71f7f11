/*
 * Logs a failed message deletion using only the error's message text.
 */
package app.chat.handlers

import nq.Logger

object DeleteMessageErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(" deleteChatMessage: Error: ${error.message}")
    }
}
