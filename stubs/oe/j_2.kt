// Stand-in for an obfuscated Facebook SDK feature manager: a is its instance, b its enabled flag, a() its start, which has nothing to start here.
package oe

import java.util.concurrent.atomic.AtomicBoolean

object j_2 {
    @JvmField
    val a: j_2 = this

    @JvmField
    val b: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun a() {
    }
}
