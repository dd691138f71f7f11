// Stand-in for a date format holder of the billing code under a renamed name: the day format of activation dates.
package billing

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    @JvmField
    val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
