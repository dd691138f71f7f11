/*
 * Orders members by steps, most first. It uses the weekly flag given at construction, together
 * with the adapter's useCurrentWeek and selectedDate as they stand when each pair is compared. A
 * null total sorts after every number, because compareValues ranks null lowest and the arguments
 * are swapped.
 */
package app.leaderboard

import com.pelmevio.remote.model.common.UserData

class StepsComparator(private val weekly: Boolean, private val adapter: MemberProgressAdapter) :
  Comparator<UserData> {
  override fun compare(o1: UserData, o2: UserData): Int {
    val o1Months = if (weekly) {
      if (adapter.useCurrentWeek) {
        o1.dashboard?.stepsInfo?.currentWeekTotal
      } else {
        o1.dashboard?.stepsInfo?.previousWeekTotal
      }
    } else {
      o1.dashboard?.stepsInfo?.getDaySteps(adapter.selectedDate)
    }
    val o2Months = if (weekly) {
      if (adapter.useCurrentWeek) {
        o2.dashboard?.stepsInfo?.currentWeekTotal
      } else {
        o2.dashboard?.stepsInfo?.previousWeekTotal
      }
    } else {
      o2.dashboard?.stepsInfo?.getDaySteps(adapter.selectedDate)
    }
    // descending: most steps first
    return compareValues(o2Months, o1Months)
  }
}
