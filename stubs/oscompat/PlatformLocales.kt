// Stand-in for AndroidX core's LocaleListPlatformWrapper under a renamed name.
package oscompat

import android.os.LocaleList

class PlatformLocales(private val list: LocaleList?) : Locales.Impl {
    override fun isEmpty(): Boolean = list == null || list.isEmpty
}
