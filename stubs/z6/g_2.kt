// Stand-in for ExoPlayer's DefaultTrackSelector under its obfuscated name; d_2 is its SelectionOverride.
package z6

class g_2 private constructor() {
    class d_2(@JvmField val groupIndex: Int, @JvmField val type: Int, tracks: IntArray) : e6.b_2 {
        @JvmField
        val tracks: IntArray = tracks.copyOf()
    }
}
