/*
 * Logs any throwable at info level, for use wherever an error callback is expected.
 */
package app.main

import nq.Logger

object ErrorLogger : (Throwable) -> Unit{
    override fun invoke(it: Throwable) = Logger.info("Error $it")
}
