// Stand-in for ExoPlayer's PercentageRating under a renamed name: unrated, or rated with a percentage.
package app.dispatch

import dispatch.Bundleable

class BillingHelper private constructor(val percent: Float) : Bundleable {
    constructor() : this(-1f)

    constructor(percent: Float, rated: Boolean = true) : this(percent)

    val isRated: Boolean get() = percent != -1f
}
