// Stand-in for ExoPlayer's Consumer under a renamed name.
package mediautil

interface Consumer {
    fun accept(listener: Any?)
}
