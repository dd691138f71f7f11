/*
 * Stores the picked number as the draft's floors target and shows it, as plain digits, in the
 * floors field.
 */
package creategroup

import app.callback.ResultCallback
import com.pelmevio.screens.group.create.CreateGroupActivity

internal class MaxGroupSizeListener(private val activity: CreateGroupActivity) : ResultCallback<Int> {
    override fun onResult(value: Int) {
        val result = value
        activity.groupDraft.floorsTarget = result
        activity.binding.tvFloorsTarget.text = "$result"
    }
}
