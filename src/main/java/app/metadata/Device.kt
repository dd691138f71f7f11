/*
 * Describes a recording device by type, manufacturer and model. Two devices are equal only when
 * all three match and both are exactly Device, not a subclass.
 */
package app.metadata

class Device(
    val type: Int = 0,
    val manufacturer: String? = null,
    val model: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Device
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        return type == other.type
    }

    /**
     * A null manufacturer or model adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = manufacturer?.hashCode() ?: 0
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }
}
