// Stand-in for ExoPlayer's FlagSet under a renamed name: the events that happened.
package playerutil

class EventFlags(private val flags: Set<Int>) {
    fun contains(flag: Int): Boolean = flag in flags
}
