/*
 * Turns a group dashboard response into photo settings for the view, or dismisses them. It reads
 * the presenter's group and user, which GroupDetailsHandler sets before it starts the dashboard
 * request.
 */
package app.chat.handlers

import androidx.activity.n_2
import com.pelmevio.remote.model.response.DashboardResponse

class DashboardResponseHandler(
    private val presenter: ChatPresenter
) : (DashboardResponse) -> Unit {

    override fun invoke(response: DashboardResponse) {
        val group = presenter.group
        val isChallengeActive = n_2.o(group)

        val photoListener = presenter.view

        // The view only gets onDismiss when n_2.o(group) is false or the group's challenge has
        // ended.
        if (isChallengeActive) {
            val challengeEnded = group.hasEndedChallenge()
            if (challengeEnded) {
                photoListener.onDismiss()
                return
            }

            val user = presenter.user!!
            val metrics = user.metrics!!
            val initialWeight: Float
            val phase: Boolean

            // When the graph has points, the start weight is the current weight, or the initial
            // weight when current is 0. Phase is true only if the last point's week matches
            // currentWeek; for example, last x 3.0 with week 3 gives true. A null currentWeek
            // never matches.
            phase = if (response.graph.values.isNotEmpty()) {
                initialWeight =
                    if (response.weightInfo.current == 0f) {
                        response.weightInfo.initial
                    } else response.weightInfo.current
                val weekNo = response.graph.values.last().x.toInt()
                weekNo == group.currentWeek
            } else {
                // With no graph points, the weight defaults to 75 for kg and 165 for any other
                // unit, and phase is false.
                initialWeight = if (metrics == "kg") 75f else 165f
                false
            }
            // The record id is passed only when the last point belongs to the current week.
            val recordId = if (phase) response.graph.values.last().recordId else null
            photoListener.onImageSettingsChanged(
                group.id!!,
                initialWeight,
                response.weightInfo.target,
                user.metrics!!,
                user.weightPrivate!!,
                recordId,
                group.currentWeek ?: 0,
                phase
            )
        } else {
            photoListener.onDismiss()
        }
    }
}
