// Stand-in for ExoPlayer's Format under a renamed name: a video track's size.
package app.dispatch

class TrackFormat(@JvmField val width: Int, @JvmField val height: Int)
