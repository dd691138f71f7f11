// Stand-ins for AndroidX EmojiCompat and its metadata loader under renamed names: the shared instance, and a loader that reports its result to a holder.
package app.emoji2

class EmojiManager private constructor() {
    /** Receives what a loader loaded. */
    open class ResultHolder

    class Loading {
        class LoadResult : ResultHolder()
    }

    companion object {
        private val instance = EmojiManager()

        @JvmStatic
        fun getInstance(): EmojiManager = instance
    }
}

class EmojiLoaders {
    /** Loads the emoji metadata and reports to [callback]. */
    abstract class EmojiLoader {
        @JvmField var callback: EmojiManager.ResultHolder? = null

        abstract fun load()
    }
}
