// Stand-in for Timber under its obfuscated name: a is d, b is e, c is i, and d is tag.
package nq

import timber.log.Timber

object a_2 {
    @JvmStatic
    fun a(message: String?) = Timber.d(message)

    @JvmStatic
    fun b(message: String?) = Timber.e(message)

    @JvmStatic
    fun c(message: String?) = Timber.i(message)

    @JvmStatic
    fun d(tag: String): Tagged = Tagged(tag)

    /** Timber.tag(tag) followed by one log call: a is d, d is i. */
    class Tagged(private val tag: String) {
        fun a(message: String?) = Timber.tag(tag).d(message)

        fun d(message: String?) = Timber.tag(tag).i(message)
    }
}
