/*
 * Stores the picked weight target on the group draft and derives the challenge duration from it,
 * so a new weight pick overrides any duration chosen earlier. Both fields are redrawn, and the
 * create button is refreshed last, after the draft holds both values.
 */
package creategroup

import app.callback.ResultCallback
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.us.R

internal class WeightTargetListener(private val activity: CreateGroupActivity) : ResultCallback<Int> {
    override fun onResult(value: Int) {
        val result = value
        // The weight is stored and shown before the duration is derived from it.
        activity.groupDraft.weightTarget = result
        activity.binding.tvWeight.text = activity.getString(R.string.weight_target_value, result)
        activity.groupDraft.apply {
            // Maps the weight target to a duration: 0 gives 26, 1 or 2 give 4, 3 or 4 give 8, 5
            // gives 10, 6 gives 12, and 7 or more give 26. For example, a pick of 3 sets 8, and a
            // pick of 9 sets 26. A negative value matches no branch and leaves the duration as it
            // was.
            when (result) {
                0 -> {
                    challengeDuration = 26
                    activity.binding.tvChallengeDuration.text =
                        activity.getString(R.string.challenge_duration_value, challengeDuration)
                }

                1, 2 -> {
                    challengeDuration = 4
                    activity.binding.tvChallengeDuration.text =
                        activity.getString(R.string.challenge_duration_value, challengeDuration)
                }

                3, 4 -> {
                    challengeDuration = 8
                    activity.binding.tvChallengeDuration.text =
                        activity.getString(R.string.challenge_duration_value, challengeDuration)
                }

                5 -> {
                    challengeDuration = 10
                    activity.binding.tvChallengeDuration.text =
                        activity.getString(R.string.challenge_duration_value, challengeDuration)
                }

                6 -> {
                    challengeDuration = 12
                    activity.binding.tvChallengeDuration.text =
                        activity.getString(R.string.challenge_duration_value, challengeDuration)
                }

                in 7..Int.MAX_VALUE -> {
                    challengeDuration = 26
                    activity.binding.tvChallengeDuration.text =
                        activity.getString(R.string.challenge_duration_value, challengeDuration)
                }
            }
        }
        // Runs after both the weight and the duration are set, so the button state uses the final
        // draft.
        activity.updateCreateButton()
    }
}
