// R8-merged static helpers under androidx.activity.n_2: o tells whether a group's challenge is running (started).
package androidx.activity

import com.pelmevio.remote.model.common.GroupData

object n_2 {
    @JvmStatic
    fun o(group: GroupData): Boolean = group.hasStartedChallenge()
}
