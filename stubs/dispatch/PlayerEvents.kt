// Stand-in for ExoPlayer's Player listener under a renamed name; onEvent is the one event the merged dispatcher sends.
package dispatch

class PlayerEvents private constructor() {
    interface Listener {
        fun onEvent()
    }
}
