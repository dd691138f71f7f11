// Stand-in for Kotlin's String.capitalize(Locale) under a renamed name: the first letter in title case.
package app.text

import java.util.Locale

object TextCase {
    @JvmStatic
    fun capitalize(text: String, locale: Locale): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}
