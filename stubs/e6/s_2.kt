// Stand-in for ExoPlayer's ThumbRating under its obfuscated name; p restores one from a Bundle.
package e6

class s_2(private val rated: Boolean, @JvmField val isThumbsUp: Boolean) : q_2() {
    override fun isRated(): Boolean = rated

    companion object {
        @JvmField
        val p: b_2.a_2 = object : b_2.a_2 {
            override fun d(bundle: android.os.Bundle): b_2 {
                require(bundle.getInt(ratingKey(0), -1) == 3)
                return s_2(bundle.getBoolean(ratingKey(1), false), bundle.getBoolean(ratingKey(2), false))
            }
        }
    }
}
