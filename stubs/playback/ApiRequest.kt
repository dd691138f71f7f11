// Stand-in for ExoPlayer's ListenerSet under a renamed name: RequestListener is its Event, CompletionListener its IterationFinishedEvent.
package playback

class ApiRequest private constructor() {
    interface RequestListener {
        fun invoke(listener: Any?)
    }

    interface CompletionListener {
        fun onIterationFinished(listener: Any?, flags: FlagSet)
    }
}
