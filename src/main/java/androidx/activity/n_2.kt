package androidx.activity

import android.graphics.Typeface
import android.widget.TextView
import com.pelmevio.remote.model.common.GroupData
import java.util.Calendar
import java.util.Date

/**
 * Chat and dashboard helpers that callers reach under this name.
 */
object n_2 {

    /**
     * The start of the local day the timestamp falls on; messages of one day share this date.
     */
    @JvmStatic
    fun n(timestamp: Long): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Whether the group's challenge is running: it has started.
     */
    @JvmStatic
    fun o(group: GroupData): Boolean = group.hasStartedChallenge()

    /**
     * The text style of the story product sheet's labels: the regular typeface.
     */
    @JvmStatic
    fun g(view: TextView) {
        view.typeface = Typeface.DEFAULT
    }
}
