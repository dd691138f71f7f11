// Stand-in for ExoPlayer's Metadata (as the stories SDK bundles it): a list of metadata entries.
package com.fentavio.peltedor.exoplayer2.common.metadata

class Metadata(vararg entries: Entry) {
    /** One piece of metadata. */
    interface Entry

    private val entries: Array<out Entry> = entries

    fun length(): Int = entries.size

    fun get(index: Int): Entry = entries[index]
}
