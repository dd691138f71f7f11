// Stand-in for ExoPlayer's PercentageRating under its obfuscated name; o restores one from a Bundle.
package e6

class m_2(@JvmField val percent: Float) : q_2() {
    override fun isRated(): Boolean = percent != -1.0f

    companion object {
        @JvmField
        val o: b_2.a_2 = object : b_2.a_2 {
            override fun d(bundle: android.os.Bundle): b_2 {
                require(bundle.getInt(ratingKey(0), -1) == 1)
                return m_2(bundle.getFloat(ratingKey(1), -1.0f))
            }
        }
    }
}
