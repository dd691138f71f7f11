// Stand-in for the stories SDK's drawing gesture detector: takes the canvas's touch events.
package app.brinonex

import android.view.MotionEvent

class GestureDetectorHelper {
    var lastEvent: Int = -1
        private set

    fun onTouchEvent(event: MotionEvent): Boolean {
        lastEvent = event.actionMasked
        return true
    }
}
