// Stand-in for Timber under a renamed name, with both the named and the obfuscated calls.
package nq

import timber.log.Timber

object Logger {
    @JvmStatic
    fun log(message: String?) = Timber.d(message)

    @JvmStatic
    fun debug(message: String?) = Timber.d(message)

    @JvmStatic
    fun info(message: String?) = Timber.i(message)

    /** Timber.i */
    @JvmStatic
    fun c(message: String?) = Timber.i(message)

    @JvmStatic
    fun i(message: String?) = Timber.i(message)

    @JvmStatic
    fun warn(message: String?) = Timber.w(message)

    @JvmStatic
    fun error(message: String?) = Timber.e(message)

    @JvmStatic
    fun logError(message: String?) = Timber.e(message)

    /** Timber.tag */
    @JvmStatic
    fun d(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    /** Timber.tag(tag) followed by one call. */
    class Tagged(private val tag: String) {
        // Tagged can log only at debug and info level, unlike the Tree that Timber.tag returns,
        // which also logs verbose, warn, error and wtf.
        fun a(message: String?) = Timber.tag(tag).d(message)

        fun log(message: String?) = Timber.tag(tag).d(message)

        fun debug(message: String?) = Timber.tag(tag).d(message)

        fun info(message: String?) = Timber.tag(tag).i(message)
    }
}
