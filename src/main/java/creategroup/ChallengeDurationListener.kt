/*
 * Stores the challenge duration picked in a dialog on the activity's group draft and shows it,
 * formatted, in the duration field.
 */
package creategroup

import app.callback.ResultCallback
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.us.R

internal class ChallengeDurationListener(private val activity: CreateGroupActivity) : ResultCallback<Int> {
    override fun onResult(value: Int) {
        val result = value
        // The value picks an entry of durationOptions by position, and that entry is converted
        // with toInt before it is stored.
        activity.groupDraft.challengeDuration = CreateGroupActivity.durationOptions[result].toInt()
        activity.binding.tvChallengeDuration.text =
            activity.getString(R.string.challenge_duration_value, activity.groupDraft.challengeDuration)
    }
}
