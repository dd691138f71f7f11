/*
 * Stores the picked number as the draft's steps target and shows it, as plain digits, in the steps
 * field.
 */
package creategroup

import app.callback.ResultCallback
import com.pelmevio.screens.group.create.CreateGroupActivity

internal class MinGroupSizeListener(private val activity: CreateGroupActivity) : ResultCallback<Int> {
    override fun onResult(value: Int) {
        val result = value
        activity.groupDraft.stepsTarget = result
        activity.binding.tvStepsTarget.text = "$result"
    }
}
