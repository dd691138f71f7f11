// Stand-in for the Facebook SDK's attribution token holder under a renamed name: the last token read, and whether it was found.
package push

object PushHelper {
    @JvmField
    val instance: PushHelper = this

    @JvmField
    var token: String? = null

    @JvmField
    var enabled: Boolean = false
}
