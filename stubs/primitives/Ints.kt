// Stand-in for Guava's Ints under a renamed name; IntArrayAsList is a list view of part of an int array.
package primitives

object Ints {
    class IntArrayAsList(private val start: Int, private val end: Int, private val array: IntArray) : java.util.AbstractList<Int>() {
        override val size: Int get() = end - start

        override fun get(index: Int): Int = array[start + index]
    }
}
