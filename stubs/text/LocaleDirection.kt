// Stand-in for AndroidX TextUtilsCompat under a renamed name: the layout direction of a locale.
package text

import androidx.core.text.TextUtilsCompat
import java.util.Locale

class LocaleDirection {
    object Impl {
        @JvmStatic
        fun getLayoutDirection(locale: Locale): Int = TextUtilsCompat.getLayoutDirectionFromLocale(locale)
    }
}
