// Stand-in for ExoPlayer's ListenerSet under a renamed name; Event runs on each listener.
package app.media.util

class ListenerDispatcher private constructor() {
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
