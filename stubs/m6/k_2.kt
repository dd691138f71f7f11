// Stand-in for ExoPlayer's ListenerSet under its obfuscated name; a_2 is its Event, invoked with each listener.
package m6

class k_2 private constructor() {
    interface a_2 {
        fun invoke(listener: Any?)
    }
}
