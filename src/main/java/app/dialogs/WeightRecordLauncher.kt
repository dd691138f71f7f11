/*
 * When invoked, opens the weight record screen, carrying the constructor values as extras under
 * fixed keys. It starts that screen for a result with request code 1450, so the reply arrives in
 * this activity's onActivityResult under that code.
 */
package app.dialogs

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.pelmevio.screens.records.weight.WeightRecordActivity

class WeightRecordLauncher(
    private val lastRecordedWeight: Float,
    private val targetWeight: Float,
    private val groupId: Int,
    private val activity: FragmentActivity,
    private val currentWeek: Int?,
    private val measureType: String,
    private val recordId: String?,
    private val isProfilePrivate: Boolean
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WeightRecordActivity::class.java)
        intent.putExtra("group_id", groupId)
        intent.putExtra("measure_type", measureType)
        intent.putExtra("last_recorded_weight", lastRecordedWeight)
        intent.putExtra("target_weight", targetWeight)
        intent.putExtra("record_id", recordId)
        // An Int? goes through the Serializable overload, so a null week is stored as null and
        // getIntExtra returns its default.
        intent.putExtra("current_week", currentWeek)
        intent.putExtra("is_profile_private", isProfilePrivate)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }
    companion object {
        private const val REQUEST_CODE = 1450
    }
}
