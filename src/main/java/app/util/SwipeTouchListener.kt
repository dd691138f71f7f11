/*
 * Turns horizontal flings on a view into intro step changes: onTouch feeds each event to a
 * GestureDetector whose listener is created in init. A right fling decrements the activity's
 * currentStep and a left fling increments it. The step change casts this listener to
 * IntroActivityDelegate, so only that subclass moves steps; for any other subclass the cast
 * throws, is caught, and the fling is ignored.
 */
package app.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ui.intro.IntroActivityDelegate

open class SwipeTouchListener(context: Context) : View.OnTouchListener {
    val gestureDetector: GestureDetector

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // If ACTION_DOWN is not consumed, the later events of the gesture never arrive and
            // onFling is not called.
            return true // Important to return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // A null start event makes the !! throw, and the catch turns that into returning
                // false.
                val diffX = e2.x - (if (e1 != null) e1.x else null)!!
                val diffY = e2.y - e1!!.y

                // Horizontal swipe
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Distance and speed must both exceed 100 pixels and pixels per second, e.g. a
                    // 150px fling at 80 px/s is ignored.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            // Swipe right
                            val activity = (this@SwipeTouchListener as IntroActivityDelegate).activity
                            activity.currentStep = activity.currentStep - 1
                        } else {
                            // Swipe left
                            val activity = (this@SwipeTouchListener as IntroActivityDelegate).activity
                            activity.currentStep = activity.currentStep + 1
                        }
                        // The fling is consumed only when the step changed; vertical or weak
                        // flings fall through to false.
                        return true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    init {
        gestureDetector = GestureDetector(context, SwipeGestureListener())
    }
}
