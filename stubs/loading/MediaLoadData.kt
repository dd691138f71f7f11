// Stand-in for ExoPlayer's MediaLoadData under a renamed name: what kind of data a load brought.
package loading

class MediaLoadData(@JvmField val dataType: Int, @JvmField val trackType: Int)
