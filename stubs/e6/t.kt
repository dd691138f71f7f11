// Stand-in for ExoPlayer's Timeline under its obfuscated name; b_2 is its Period, g() its set(...).
package e6

/**
 * Nested period whose g overwrites all seven fields in place and returns that same object.
 */
abstract class t {
    class b_2 : e6.b_2 {
        @JvmField var id: Any? = null
        @JvmField var uid: Any? = null
        @JvmField var windowIndex: Int = 0
        @JvmField var durationUs: Long = 0
        @JvmField var positionInWindowUs: Long = 0
        @JvmField var isPlaceholder: Boolean = false
        @JvmField var adPlaybackState: h6.a_2 = h6.a_2.s

        fun g(
            id: Any?,
            uid: Any?,
            windowIndex: Int,
            durationUs: Long,
            positionInWindowUs: Long,
            adPlaybackState: h6.a_2,
            isPlaceholder: Boolean,
        ): b_2 {
            this.id = id
            this.uid = uid
            this.windowIndex = windowIndex
            this.durationUs = durationUs
            this.positionInWindowUs = positionInWindowUs
            this.adPlaybackState = adPlaybackState
            this.isPlaceholder = isPlaceholder
            return this
        }
    }
}
