// Stand-in for a player state update under a renamed name.
package media

class MediaUpdate(@JvmField val state: Int)
