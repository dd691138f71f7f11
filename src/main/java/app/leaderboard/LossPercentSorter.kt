/*
 * Orders members by ascending dashboard lossPercent, and a missing value sorts first.
 */
package app.leaderboard

import com.pelmevio.remote.model.common.UserData

class LossPercentSorter : Comparator<UserData> {
  override fun compare(o1: UserData, o2: UserData): Int {
    return compareValues(o1.dashboard?.lossPercent, o2.dashboard?.lossPercent)
  }
}
