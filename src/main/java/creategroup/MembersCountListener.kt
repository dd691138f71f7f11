/*
 * Stores the picked number as the draft's water target and shows it, as plain digits, in the water
 * field.
 */
package creategroup

import app.callback.ResultCallback
import com.pelmevio.screens.group.create.CreateGroupActivity

internal class MembersCountListener(private val activity: CreateGroupActivity) : ResultCallback<Int> {
    override fun onResult(value: Int) {
        val result = value
        activity.groupDraft.waterTarget = result
        activity.binding.tvWaterTarget.text = "$result"
    }
}
