/*
 * Ignores the boolean result and refreshes the group by its id, passing null when no group was
 * given.
 */
package app.subscription

import com.pelmevio.remote.model.common.GroupData

class GroupRefresher(private val viewModel: BillingHelper, private val group: GroupData?) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) =
        viewModel.refreshGroup(groupId = group?.id)
}
