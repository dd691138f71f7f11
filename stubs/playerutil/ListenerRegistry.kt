// Stand-in for ExoPlayer's ListenerSet under a renamed name: Notification is its Event, CompletionNotification its IterationFinishedEvent.
package playerutil

class ListenerRegistry private constructor() {
    fun interface Notification<T> {
        fun invoke(o: T)
    }

    fun interface CompletionNotification<T> {
        fun onCompleted(o: T, flags: EventFlags)
    }
}
