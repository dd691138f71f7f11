/*
 * A RecyclerView that ignores touch scrolling unless scrollingEnabled is set, so the pages move
 * only when code scrolls them.
 */
package com.pelmevio.screens.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import nq.Logger

class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
    var scrollingEnabled = false
        set(value) {
            Logger.info("Check Scrolling : ${value}")
            field = value
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Short-circuit means super never sees the event while disabled, so a drag cannot scroll.
        return scrollingEnabled && super.onTouchEvent(event)
    }

}
