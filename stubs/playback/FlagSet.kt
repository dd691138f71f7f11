// Stand-in for ExoPlayer's FlagSet under a renamed name: the set of events that happened.
package playback

class FlagSet(private val flags: Set<Int>) {
    fun contains(flag: Int): Boolean = flag in flags
}
