/*
 * Puts members whose hasNoRecordedWeight is false before those where it is true.
 */
package app.leaderboard

import com.pelmevio.remote.model.common.UserData

class NoWeightSorter : Comparator<UserData> {
  override fun compare(o1: UserData, o2: UserData): Int {
    return compareValues(o1.hasNoRecordedWeight(), o2.hasNoRecordedWeight())
  }
}
