/*
 * Title, body and type of a water reminder push; each may be null.
 */
package la

data class WaterReminderMessage(
    val title: String?,
    val body: String?,
    val type: String?
)
