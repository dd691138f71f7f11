package app.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared "yyyy-MM-dd" formatter (system default locale).
 */
object IsoDateFormats {

    @JvmField
    val defaultDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
}
