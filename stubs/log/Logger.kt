// Stand-in for Timber under a renamed name.
package log

import timber.log.Timber

object Logger {
    @JvmStatic
    fun debug(message: String?) = Timber.d(message)
}
