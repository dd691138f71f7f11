// Stand-in for ExoPlayer's StarRating under its obfuscated name; p restores one from a Bundle.
package e6

class r_2(@JvmField val maxStars: Int, @JvmField val starRating: Float) : q_2() {
    override fun isRated(): Boolean = starRating != -1.0f

    companion object {
        @JvmField
        val p: b_2.a_2 = object : b_2.a_2 {
            override fun d(bundle: android.os.Bundle): b_2 {
                require(bundle.getInt(ratingKey(0), -1) == 2)
                return r_2(bundle.getInt(ratingKey(1), 5), bundle.getFloat(ratingKey(2), -1.0f))
            }
        }
    }
}
