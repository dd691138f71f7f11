// Stand-in for the stories SDK's product quantity state under a renamed package: whether it changed, and refreshing it.
package item

class ProductItemState {
    @JvmField var dirty = false

    fun update() {
        dirty = false
    }
}
