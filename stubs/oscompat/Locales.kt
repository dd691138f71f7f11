// Stand-in for AndroidX core's LocaleListCompat under a renamed name: a locale list and its empty value.
package oscompat

class Locales(@JvmField val impl: Impl) {
    interface Impl {
        fun isEmpty(): Boolean
    }

    companion object {
        @JvmField
        val EMPTY = Locales(PlatformLocales(null))
    }
}
