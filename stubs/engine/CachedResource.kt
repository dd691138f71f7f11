// Stand-ins for Glide's Resource and Initializable under renamed names: a loaded resource that the memory cache sizes and recycles, and one that prepares itself once loaded.
package engine

interface CachedResource {
    fun get(): Any?

    fun getResourceClass(): Class<*>

    fun getSize(): Int

    fun recycle()
}

interface Initializable {
    fun initialize()
}
