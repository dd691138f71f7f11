// Stand-in for the rating-bar library's view under its renamed name: the platform RatingBar with the library's change listener.
package com.pelmevio.views.ratingbar

import android.content.Context
import android.util.AttributeSet

class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.RatingBar(context, attrs) {

    fun setOnRatingChangedListener(listener: (RatingBar, Float, Boolean) -> Unit) {
        setOnRatingBarChangeListener { _, rating, fromUser -> listener(this, rating, fromUser) }
    }
}
