// Stand-in for an R8-outlined string helper: concatenates a text and an int.
package a

object a_2 {
    @JvmStatic
    fun k(text: String, value: Int): String = text + value
}
