// Stand-in for ExoPlayer's HeartRating under a renamed name: unrated, or rated with a heart or not.
package dispatch

class Empty private constructor(@JvmField val rated: Boolean, @JvmField val isHeart: Boolean) : Extra() {
    constructor() : this(false, false)
    constructor(isHeart: Boolean) : this(true, isHeart)
}
