// Stand-in for ExoPlayer's AudioAttributes under a renamed name: content type, flags and usage.
package app.media.audio

class PlaybackAttributes(@JvmField val contentType: Int, @JvmField val flags: Int, @JvmField val usage: Int)
