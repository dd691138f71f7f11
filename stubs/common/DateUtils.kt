// Stand-in for a date format holder under a renamed name: the server's day format.
package common

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
