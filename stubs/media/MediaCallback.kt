// Stand-in for a one-argument ExoPlayer consumer under a renamed name.
package media

interface MediaCallback {
    fun accept(value: Any?)
}
