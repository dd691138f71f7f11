// Stand-in for ExoPlayer's MediaCodecInfo under its obfuscated name: a is the codec name.
package t6

class n_2(@JvmField val a: String)
