// Stand-in for the stories SDK's named styling colours.
package palette

enum class StylingColor(private val argb: Long) {
    COLOR_AD27FF(0xFFAD27FF);

    fun value(): Int = argb.toInt()
}
