/*
 * Stores a picked challenge duration: the index selects an entry of durations, which is parsed to
 * Int, saved on the request and shown formatted.
 */
package app.editgroup

import app.callback.ResultCallback2
import com.pelmevio.us.R
import com.pelmevio.screens.group.edit.EditGroupActivity
import kotlin.jvm.internal.Ref

class ChallengeDurationListener(
    private val activity: EditGroupActivity, private val durations: Ref.ObjectRef<Array<String>>
) : ResultCallback2 {

    override fun onResult(value: Int?)  {
        with(activity) {
            // The value is an index: with durations ["7", "14", "30"] and value 1 this stores 14;
            // a null value or a non-numeric entry throws.
            request.challengeDuration = (durations.element[value!!].toInt())
            binding.tvChallengeDuration.text = (getString(R.string.challenge_duration_value, request.challengeDuration))
            updateSaveButton()
        }
    }
}
