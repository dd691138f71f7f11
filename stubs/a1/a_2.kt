// Stand-in for Kotlin's internal getProgressionLastElement under its obfuscated name: the last value of start..end stepping by step.
package a1

object a_2 {
    @JvmStatic
    fun T(start: Int, end: Int, step: Int): Int = when {
        step > 0 -> if (start >= end) end else end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step)
        step < 0 -> if (start <= end) end else end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
