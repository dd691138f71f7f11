/*
 * Reports a negative press to the activity's rate-us helper, always with the change flag set and
 * false as the second argument.
 */
package app.groupdetails

import com.pelmevio.screens.group.details.GroupDetailsActivity

class ToggleNotificationsAction(
    private val activity: GroupDetailsActivity
) : () -> Unit {
    private val notifyChange = true

    override fun invoke() {
        activity.rateUsHelper.onNegativePressed(notifyChange, false)
    }
}
