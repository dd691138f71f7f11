// Stand-in for ExoPlayer's StreamKey (as the stories SDK bundles it): m the period, n the group (for HLS the kind of stream), o the stream's index.
package com.fentavio.peltedor.exoplayer2.common.offline

class StreamKey(@JvmField val m: Int, @JvmField val n: Int, @JvmField val o: Int)
