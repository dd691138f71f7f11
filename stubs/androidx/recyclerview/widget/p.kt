// Stand-in for AndroidX DiffUtil under its obfuscated name; b_2 is its Callback (d old size, c new size, b same item, a same contents).
package androidx.recyclerview.widget

class p private constructor() {
    abstract class b_2 : DiffUtil.Callback() {
        abstract fun d(): Int

        abstract fun c(): Int

        abstract fun b(oldItemPosition: Int, newItemPosition: Int): Boolean

        abstract fun a(oldItemPosition: Int, newItemPosition: Int): Boolean

        override fun getOldListSize(): Int = d()

        override fun getNewListSize(): Int = c()

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = b(oldItemPosition, newItemPosition)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = a(oldItemPosition, newItemPosition)
    }
}
