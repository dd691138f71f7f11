// Stand-in for ExoPlayer's MediaItem under its obfuscated name; e_2 is its LiveConfiguration.
package e6

class j_2 private constructor() {
    class e_2(
        @JvmField val targetOffsetMs: Long,
        @JvmField val minOffsetMs: Long,
        @JvmField val maxOffsetMs: Long,
        @JvmField val minPlaybackSpeed: Float,
        @JvmField val maxPlaybackSpeed: Float,
    ) : b_2
}
