// Stand-in for ExoPlayer's Format under a renamed name: the sample mime type a codec is matched on.
package player

class TrackFormat(@JvmField val sampleMimeType: String?)
