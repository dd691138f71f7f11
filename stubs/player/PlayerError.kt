// Stand-in for ExoPlayer's PlaybackException under a renamed name.
package player

class PlayerError(message: String?) : Exception(message)
