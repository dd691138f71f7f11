/*
 * Opens the chat's weight entry when the scale button is tapped. The values captured when the
 * listener is built are forwarded to ChatActivity.openWeightRecord.
 */
package chat

import android.view.View
import com.pelmevio.screens.chat.view.ChatActivity

/**
 * The chat's scale button: opens the weight entry with the group's current weight settings.
 */
class WeightRecordClickListener(
    private val lastRecordedWeight: Float,
    private val targetWeight: Float,
    private val groupId: Int,
    private val activity: ChatActivity,
    private val currentWeek: Int?,
    private val measureType: String,
    private val recordId: String?,
    private val isPrivateProfile: Boolean
) : View.OnClickListener {

    /**
     * Passes the captured values in openWeightRecord's parameter order, which differs from the
     * constructor's order.
     */
    override fun onClick(view: View) {
        activity.openWeightRecord(
            groupId,
            lastRecordedWeight,
            targetWeight,
            measureType,
            recordId,
            currentWeek,
            isPrivateProfile
        )
    }
}
