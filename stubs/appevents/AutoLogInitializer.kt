// Stand-in for the Facebook SDK's automatic app-event logging starter under a renamed name: whether it has started.
package appevents

object AutoLogInitializer {
    @JvmField
    var started: Boolean = false
}
