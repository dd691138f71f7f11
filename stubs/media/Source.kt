// Stand-in for ExoPlayer's MediaSource under a renamed name; the dispatchers only pass it along.
package media

interface Source
