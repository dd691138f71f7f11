// Stand-in for Firebase transport's PriorityMapping under a renamed name: the priority of its stored number.
package priority

object PriorityMapping {
    enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

    @JvmStatic
    fun valueOf(value: Int): Priority = Priority.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
