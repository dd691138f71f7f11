/*
 * Collects the editable settings of a group and its challenge. Gson sends each field under its
 * serialized key, but skips the transient cover file. timeZone defaults to the device's current
 * zone id.
 */
package model.request

import com.google.gson.annotations.SerializedName
import ek.e_2
import java.io.File
import java.util.TimeZone

/**
 * Request model with the parameters of a group and its challenge.
 */
data class GroupRequest(
    @Transient
    var groupCover: File? = null,

    @SerializedName("name")
    var groupName: String? = null,

    @SerializedName("goal")
    var weightTarget: Int? = null,

    @SerializedName("steps")
    var stepsTarget: Int? = null,

    @SerializedName("floors")
    var floorsTarget: Int? = null,

    @SerializedName("water")
    var waterTarget: Int? = null,

    @SerializedName("checkday")
    var weightDay: Int? = null,

    @SerializedName("duration")
    var challengeDuration: Int? = null,

    @SerializedName("prize")
    var challengePrize: String? = null,

    @SerializedName("start")
    var startDate: String? = null,

    @SerializedName("end")
    var endDate: String? = null,

    @SerializedName("timezone")
    val timeZone: String = TimeZone.getDefault().id
) {
    /**
     * The step, floor and water defaults are read once, when the companion first loads. Each is
     * converted with toInt, which throws if the value is not a whole number.
     */
    companion object {
        val defaultSteps = e_2.e().f("step_default").toInt();
        val defaultFloors = e_2.e().f("floor_default").toInt();
        val defaultWater = e_2.e().f("water_default").toInt();
    }

    /**
     * True when a cover is picked or any group field is set.
     */
    fun hasContent() = groupCover != null || hasGroupData()

    /**
     * An empty name counts as unset. The targets, day, duration and prize count as set once
     * non-null, even when zero or empty. start, end and timeZone are ignored.
     */
    fun hasGroupData() = groupName.isNullOrEmpty().not() ||
            weightTarget != null ||
            stepsTarget != null ||
            floorsTarget != null ||
            waterTarget != null ||
            weightDay != null ||
            challengeDuration != null ||
            challengePrize != null
}
