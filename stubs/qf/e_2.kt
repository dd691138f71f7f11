// Stand-in for Firebase transport's StorageMetrics under its obfuscated name.
package qf

class e_2(@JvmField val currentCacheSizeBytes: Long, @JvmField val maxCacheSizeBytes: Long)
