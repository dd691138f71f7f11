// Stand-in for Timber under a renamed name, with both the named and the obfuscated calls.
package nq

import timber.log.Timber

object Logger {
    @JvmStatic
    fun log(message: String?) = Timber.d(message)

    @JvmStatic
    fun debug(message: String?) = Timber.d(message)

    /** Timber.i */
    @JvmStatic
    fun c(message: String?) = Timber.i(message)

    /** Timber.tag */
    @JvmStatic
    fun d(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    /** Timber.tag(tag) followed by one debug call. */
    class Tagged(private val tag: String) {
        fun a(message: String?) = Timber.tag(tag).d(message)

        fun debug(message: String?) = Timber.tag(tag).d(message)
    }
}
