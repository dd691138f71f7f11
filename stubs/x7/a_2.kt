// Stand-in for ExoPlayer's Id3Decoder under its obfuscated name; a_3 is its FramePredicate.
package x7

class a_2 private constructor() {
    interface a_3 {
        fun c(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
