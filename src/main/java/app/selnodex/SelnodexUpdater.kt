/*
 * Pushes two custom attributes to the Selnodex profile: the last digit of the group id and a group
 * start value, with external analytics left enabled. Both methods do nothing when groupId is null.
 * The second method fixes group_start at 0 and hands onFinish to its callback instead of calling
 * it itself.
 */
package app.selnodex

import nq.Logger
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfileParameters

object SelnodexUpdater {

    fun updateGroupProfile(groupStart: Int, groupId: Int?) {
        groupId?.let {
            Logger.info("SELNODEX_UPDATE_GROUP  $groupId groupStart:$groupStart")
            // groupId % 10 keeps the sign: 123 gives 3.0 and -123 gives -3.0. group_start is sent
            // as a string.
            val params = SelnodexProfileParameters.Builder()
                .withCustomAttribute("group_id_digit", (groupId % 10).toDouble())
                .withCustomAttribute("group_start", groupStart.toString())
                .withExternalAnalyticsDisabled(false)
                .build()

            Selnodex.updateProfile(
                params,
                HealthCallback(groupStart, 0, groupId)
            )
        }
    }

    fun updateGroupProfileFromStart(groupId: Int?, onFinish: (Boolean) -> Unit) {
        groupId?.let {
            Logger.info("SELNODEX_UPDATE_GROUP  $groupId groupStart:0")
            val params = SelnodexProfileParameters.Builder()
                .withCustomAttribute("group_id_digit", (groupId % 10).toDouble())
                .withCustomAttribute("group_start", 0.toString())
                .withExternalAnalyticsDisabled(false)
                .build()

            // onFinish is only passed into SelnodexUpdateCallback, so it never runs when groupId
            // is null.
            Selnodex.updateProfile(
                params,
                SelnodexUpdateCallback(onFinish, 0, 1, groupId)
            )
        }
    }
}
