// Stand-in for ExoPlayer's ExoTimeoutException under a renamed name: which operation timed out.
package player

class PlaybackTimeoutException(val timeoutOperation: Int) : RuntimeException("Player timed out")
