// Stand-in for Firebase transport's GlobalMetrics under its obfuscated name.
package qf

class b_2(@JvmField val storageMetrics: e_2)
