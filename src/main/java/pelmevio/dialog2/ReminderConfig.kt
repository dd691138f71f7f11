/*
 * Sealed reminder intervals; its one variant, Release, defaults six Int values, for example 10,
 * 180 and 30.
 */
package pelmevio.dialog2

sealed class ReminderConfig {
    data class Release(
        val firstReminder: Int = 10,
        val nextReminder: Int = 3 * 60,
        val nonProUserNextReminder: Int = 3 * 60,
        val proUserNotRatedReminder: Int = 1 * 30,
        val proUserRatedReminder: Int = 3 * 60,
        val notMetWeeklyTargetReminder: Int = 3,
    ) : ReminderConfig()
}
