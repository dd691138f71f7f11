// Stand-in for the stories SDK's drawing action manager: the canvas size and its gesture detector.
package app.brinonex

class ActionManager {
    @JvmField var size: Pair<Int, Int>? = null
    @JvmField var detector: GestureDetectorHelper? = null
}
