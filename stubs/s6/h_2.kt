// Stand-in for ExoPlayer's DrmSessionManager under its obfuscated name; b_2 is its DrmSessionReference.
package s6

interface h_2 {
    interface b_2 {
        fun release()
    }
}
