// Stand-in for an R8-merged helper class under an AndroidX name: f joins two strings, i is the null check of an unboxed enum (0 stands for null).
package androidx.fragment.app

object m_2 {
    @JvmStatic
    fun f(first: String?, second: String?): String = first + second

    @JvmStatic
    fun i(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
