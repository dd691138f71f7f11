// Stand-in for Firebase transport-runtime's EventStoreConfig under its obfuscated name: a is the default, b its maximum storage size in bytes.
package uf

class e_2(@JvmField val b: Long) {
    companion object {
        @JvmField
        val a: e_2 = e_2(10L * 1024 * 1024)
    }
}
