// Stand-in for ExoPlayer's HeartRating under its obfuscated name; p restores one from a Bundle.
package e6

class h_2 private constructor(private val rated: Boolean, @JvmField val isHeart: Boolean) : q_2() {
    constructor() : this(false, false)
    constructor(isHeart: Boolean) : this(true, isHeart)

    override fun isRated(): Boolean = rated

    companion object {
        @JvmField
        val p: b_2.a_2 = object : b_2.a_2 {
            override fun d(bundle: android.os.Bundle): b_2 {
                require(bundle.getInt(ratingKey(0), -1) == 0)
                return if (bundle.getBoolean(ratingKey(1), false)) h_2(bundle.getBoolean(ratingKey(2), false)) else h_2()
            }
        }
    }
}
