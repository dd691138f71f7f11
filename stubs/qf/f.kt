// Stand-in for Firebase transport's TimeWindow under its obfuscated name.
package qf

class f(@JvmField val startMs: Long, @JvmField val endMs: Long)
