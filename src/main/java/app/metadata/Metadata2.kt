/*
 * Holds record metadata with value equality over all seven fields. Two instances match only when
 * every field does, including nested DataOrigin and Device equality.
 */
package app.metadata

import java.time.Instant

class Metadata2(
    val id: String = "",
    val dataOrigin: DataOrigin = DataOrigin(""),
    val lastModifiedTime: Instant = Instant.EPOCH,
    val clientRecordId: String? = null,
    val clientRecordVersion: Long = 0,
    val device: Device? = null,
    val recordingMethod: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata2) return false
        if (id != other.id) return false
        if (dataOrigin != other.dataOrigin) return false
        if (lastModifiedTime != other.lastModifiedTime) return false
        if (clientRecordId != other.clientRecordId) return false
        if (clientRecordVersion != other.clientRecordVersion) return false
        if (device != other.device) return false
        return recordingMethod == other.recordingMethod
    }

    /**
     * Folds the fields in declaration order with factor 31, matching the fields equals compares. A
     * null clientRecordId or device adds 0 at its step, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + dataOrigin.hashCode()
        result = 31 * result + lastModifiedTime.hashCode()
        result = 31 * result + (clientRecordId?.hashCode() ?: 0)
        result = 31 * result + clientRecordVersion.hashCode()
        result = 31 * result + (device?.hashCode() ?: 0)
        result = 31 * result + recordingMethod
        return result
    }
}
