// Stand-in for ExoPlayer's Player.Listener under a renamed name: the error event.
package listeners

interface PlayerListener {
    fun onPlayerError(error: player.PlaybackException)
}
