// Stand-in for ExoPlayer's Rating under a renamed name: a rating kept in a media's metadata.
package dispatch

open class Extra : Bundleable {
    companion object {
        @JvmField
        val CREATOR: codec.ExtraCreator = codec.ExtraCreator { Empty() }
    }
}
