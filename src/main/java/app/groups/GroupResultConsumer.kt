package app.groups

import wm.f

/**
 * Consumer adapter for the group request's result; the id tells the call sites apart.
 */
class GroupResultConsumer(val id: Int, val block: (Any?) -> Unit) : f {
    override fun accept(value: Any?) {
        block(value)
    }
}
