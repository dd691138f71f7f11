// Stand-in for ExoPlayer's ListenerSet event under a renamed name: invoke runs the event on one listener.
package api

class ApiRequest private constructor() {
    interface RequestListener {
        fun invoke(result: Any?)
    }
}
