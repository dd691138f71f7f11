// Stand-in for ExoPlayer's pooled allocation under a renamed name: a Holder keeps one resource that is released when returned.
package playback

class ResourcePool private constructor() {
    fun interface Resource {
        fun release()
    }

    class Holder(@JvmField val resource: Resource)
}
