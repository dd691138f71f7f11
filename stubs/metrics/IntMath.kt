// Stand-in for a Facebook SDK manager object under a renamed name; only its instance is read.
package metrics

object IntMath {
    @JvmField
    val instance: IntMath = this
}
