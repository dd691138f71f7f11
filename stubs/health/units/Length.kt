// Stand-in for Health Connect's Length unit under a renamed package: a value in one of its units, compared by its length in meters.
package health.units

class Length private constructor(private val value: Double, val type: Type) : Comparable<Length> {
    val inMeters: Double get() = value * type.metersPerUnit

    override fun compareTo(other: Length): Int =
        if (type == other.type) value.compareTo(other.value) else inMeters.compareTo(other.inMeters)

    override fun equals(other: Any?): Boolean =
        other is Length && (if (type == other.type) value == other.value else inMeters == other.inMeters)

    override fun hashCode(): Int = inMeters.hashCode()

    override fun toString(): String = "$value ${type.name.lowercase()}"

    enum class Type(val metersPerUnit: Double) {
        METERS(1.0),
        KILOMETERS(1000.0),
        MILES(1609.34),
        INCHES(0.0254),
        FEET(0.3048),
    }

    companion object {
        @JvmField
        val ZEROS: Map<Type, Length> = Type.values().associateWith { Length(0.0, it) }

        @JvmStatic
        fun meters(value: Double): Length = Length(value, Type.METERS)
    }
}

fun lengthInMeters(value: Int): Length = Length.meters(value.toDouble())
