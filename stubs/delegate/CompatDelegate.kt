// Stand-in for AppCompat's AppCompatDelegate statics under a renamed name: active delegates, requested locales, the locale sync flag, and the platform locale calls.
package delegate

import android.content.Context
import android.os.LocaleList
import java.lang.ref.WeakReference
import oscompat.Locales

/**
 * Locale calls here go through reflection and drop failures, giving null or doing nothing, where
 * AppCompat calls LocaleManager directly.
 */
abstract class CompatDelegate {
    abstract fun getContext(): Context?

    object LocaleManagerApi {
        @JvmStatic
        fun getLocales(localeManager: Any): LocaleList? =
            runCatching { localeManager.javaClass.getMethod("getApplicationLocales").invoke(localeManager) as LocaleList }.getOrNull()

        @JvmStatic
        fun setLocales(localeManager: Any, locales: LocaleList) {
            runCatching { localeManager.javaClass.getMethod("setApplicationLocales", LocaleList::class.java).invoke(localeManager, locales) }
        }
    }

    object LocaleListApi {
        @JvmStatic
        fun forLanguageTags(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
    }

    companion object {
        @JvmField val executor = LocaleStorage.SerialExecutor()
        @JvmField val activeDelegates: MutableSet<WeakReference<CompatDelegate>> = LinkedHashSet()
        @JvmField var requestedLocales: Locales? = null
        @JvmField var storageSynced = false
    }
}
