/*
 * Shows one member's progress on the group details screen, choosing a branch from the activity's
 * members mode after it is formatted. In Steps mode, a member is shown if found and if it has a
 * dashboard. In Weight mode, a member whose dashboard has no current weight gets a welcome message
 * instead. Any other mode does nothing.
 */
package app.groupdetails

import app.formatting.MembersModeFormatter
import com.pelmevio.screens.group.details.GroupDetailsActivity

class MemberProgressUpdater(private val activity: GroupDetailsActivity) : (Int) -> Unit {
    override fun invoke(userId: Int) {
        val mode = MembersModeFormatter.format(activity.membersMode)
        // The branches match exact formatted strings, so any other formatter output leaves the
        // screen unchanged.
        if (mode == "Steps") {
            val presenter = activity.getGroupPresenter()
            // This lookup is null-safe, so a missing group or member list skips the update.
            val members = presenter.group?.members
            val member = members?.firstOrNull { it.id == userId }
            if (member != null && member.dashboard != null) {
                val view = presenter.view
                // Requires a known current user ID and a group with a duration; if either is null,
                // a NullPointerException is thrown.
                val currentUserId = presenter.getUserId()!!
                val currentWeek = presenter.group!!.currentWeek
                val duration = presenter.group!!.duration!!
                val goal = presenter.group?.goal
                // Only a challenge that has ended and whose group is inactive counts as ended; an
                // ended challenge in a still-active group gives false.
                val ended = presenter.group!!.hasEndedChallenge() && !presenter.group!!.active
                view.showMemberProgress(member, currentUserId, currentWeek, duration, goal, ended)
            }
        } else if (mode == "Weight") {
            val presenter = activity.getGroupPresenter()
            // Unlike the Steps branch, this one requires the group and its member list to be
            // loaded; if either is null, a NullPointerException is thrown.
            val user = presenter.group!!.members!!.firstOrNull { it.id == userId }
            if (user != null) {
                val dashboard = user.dashboard
                if (dashboard != null) {
                    // No weight entered yet for this member
                    if (dashboard.weightInfo.current == 0.0f) {
                        presenter.view.showWelcome(user.firstName!!)
                    } else {
                        val view = presenter.view
                        val currentUserId = presenter.getUserId()!!
                        val currentWeek = presenter.group!!.currentWeek
                        val duration = presenter.group!!.duration!!
                        val goal = presenter.group?.goal
                        val ended = presenter.group!!.hasEndedChallenge() && !presenter.group!!.active
                        view.showMemberProgress(user, currentUserId, currentWeek, duration, goal, ended)
                    }
                }
            }
        }
    }
}
