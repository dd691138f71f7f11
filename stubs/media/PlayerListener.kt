// Stand-in for ExoPlayer's ListenerSet event (Factory) and a loader callback (Loader) under renamed names.
package media

class PlayerListener private constructor() {
    interface Factory {
        fun invoke(listener: Any?)
    }

    interface Loader {
        fun onDone(value: Any?, source: Source)
    }
}
