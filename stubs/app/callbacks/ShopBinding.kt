// Stand-in for ExoPlayer's StreamVolumeManager state under a renamed name: whether the stream is muted.
package app.callbacks

class ShopBinding(@JvmField val muted: Boolean)
