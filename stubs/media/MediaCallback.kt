// Stand-in for a two-argument ExoPlayer callback under a renamed name.
package media

interface MediaCallback {
    fun apply(first: Any?, second: Any?): Any?
}
