// Stand-in for ExoPlayer's ExoPlaybackException under a renamed name: its type, cause and error code.
package player

open class PlaybackException(val type: Int, cause: Throwable?, val errorCode: Int) : Exception(cause)
